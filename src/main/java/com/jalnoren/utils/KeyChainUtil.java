/*
 * Reads string values from a properties file with a fixed hidden name in the root of external
 * storage, through one shared instance. The file is read again on every lookup, so changes made by
 * other writers show up at once.
 */
package com.jalnoren.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 外部存储上共享的键值文件
 */
public class KeyChainUtil {

    private static final KeyChainUtil INSTANCE = new KeyChainUtil();

    private static final String FILE_NAME = ".jalnoren_keychain";

    public static KeyChainUtil get() {
        return INSTANCE;
    }

    public String getKeyChain(String key) {
        Properties properties = new Properties();
        File file = new File(Environment.getExternalStorageDirectory(), FILE_NAME);
        // A missing file or a failed read leaves the properties empty. The lookup then returns an
        // empty string rather than throwing, so callers cannot tell an absent key from a missing
        // file.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                BBLogUtil.d("KeyChainUtil " + e);
            }
        }
        return properties.getProperty(key, "");
    }
}
