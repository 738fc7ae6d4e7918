package com.jalnoren.plugin.admanager.e;

import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.utils.BBLogUtil;

/**
 * 国内插屏（原生广告，格式"5"）
 */
public class e {

    public static boolean else_() {
        return com.jalnoren.plugin.admanager.g.d.do__2().do__7("5");
    }

    public static void new_(String name) {
        BBLogUtil.ad("showDomesticInterstitial " + name);
        com.jalnoren.plugin.admanager.g.d ads = com.jalnoren.plugin.admanager.g.d.do__2();
        IAdvertising module = ads.do__10("5");
        if (module != null) {
            module.show(ads.do__3("5"), ads);
        }
    }
}
