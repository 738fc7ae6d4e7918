/*
 * Logs the SDK versions of every registered module whose implementation is an IAdvertising.
 */
package com.jalnoren.plugin.admanager;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.utils.BBLogUtil;

public class SdkVersions {

    /** 打印各广告平台模块的SDK版本 **/
    public static void log() {
        for (AppModule<?> module : App.get().getModules()) {
            // moduleImpl can be any type, so the instanceof check skips modules that are not ad
            // platforms.
            Object impl = module.moduleImpl();
            if (impl instanceof IAdvertising) {
                BBLogUtil.ad(module.getModuleName() + " sdk " + ((IAdvertising) impl).getSdkVersions());
            }
        }
    }
}
