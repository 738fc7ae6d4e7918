/*
 * True only when the current process name equals the package name, that is, in the app's default
 * process and not in one such as a :push process.
 */
package com.ralbetec.jalnoren.base;

import android.app.Application;
import android.text.TextUtils;

import com.jalnoren.app.App;

public class BBHelper {

    /** 当前是否为主进程 **/
    public static boolean isMainProcess() {
        return TextUtils.equals(Application.getProcessName(), App.get().getPackageName());
    }
}
