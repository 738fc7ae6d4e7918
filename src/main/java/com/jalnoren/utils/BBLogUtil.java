/*
 * Wraps Android debug logging with the tag BBLog, or with its _ad and _baAd variants, so that log
 * filters can separate ad output.
 */
package com.jalnoren.utils;

import android.util.Log;

public class BBLogUtil {

    private static final String TAG = "BBLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void ad(String msg) {
        Log.d(TAG + "_ad", msg);
    }

    public static void baAd(String msg) {
        Log.d(TAG + "_baAd", msg);
    }
}
