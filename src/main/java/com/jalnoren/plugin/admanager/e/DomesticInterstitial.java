/*
 * Readiness and display of the format "5" ad through AdController, which picks the first
 * configured entry of that format and its platform module.
 */
package com.jalnoren.plugin.admanager.e;

import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.g.AdController;
import com.jalnoren.utils.BBLogUtil;

/**
 * 国内插屏（原生广告，格式"5"）
 */
public class DomesticInterstitial {

    public static boolean isReady() {
        // A false result also starts a fresh load when an entry and module exist.
        return AdController.get().ensureLoaded("5");
    }

    public static void show(String name) {
        BBLogUtil.ad("showDomesticInterstitial " + name);
        AdController ads = AdController.get();
        IAdvertising module = ads.getModule("5");
        // Does nothing when there is no format "5" entry or no module for its platform.
        if (module != null) {
            module.show(ads.getItem("5"), ads);
        }
    }
}
