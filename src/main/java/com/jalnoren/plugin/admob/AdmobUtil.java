/*
 * Logging and SDK version reporting for the Admob plugin.
 */
package com.jalnoren.plugin.admob;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.util.HashMap;
import java.util.Map;

public class AdmobUtil {

    private static final String TAG = "Admob";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static Map<String, String> getSdkVersions() {
        Map<String, String> versions = new HashMap<>();
        // The version is recorded in its String.valueOf form under the key "admob".
        versions.put("admob", String.valueOf(MobileAds.getVersion()));
        return versions;
    }
}
