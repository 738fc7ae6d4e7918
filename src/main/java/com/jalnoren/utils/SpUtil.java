/*
 * Stores and reads strings in the app's default SharedPreferences. Writes use apply, which updates
 * the in-memory values at once and saves them to disk in the background, so a getString right
 * after putString already sees the new value.
 */
package com.jalnoren.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalnoren.app.App;

public class SpUtil {

    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(App.get());
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
