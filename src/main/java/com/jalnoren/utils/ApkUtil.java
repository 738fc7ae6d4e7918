/*
 * Reads the boolean meta-data flag international from this app's manifest entry. Missing meta-data
 * or an unknown package both count as false.
 */
package com.jalnoren.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalnoren.app.App;

public class ApkUtil {

    /** 是否为海外版：清单meta-data "international" **/
    public static boolean isInternationalApp() {
        try {
            ApplicationInfo info = App.get().getPackageManager()
                    .getApplicationInfo(App.get().getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getBoolean gives false when the key is absent, so only an explicit true marks
            // the international build.
            return info.metaData != null && info.metaData.getBoolean("international");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
