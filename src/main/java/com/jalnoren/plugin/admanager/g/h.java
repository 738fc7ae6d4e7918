package com.jalnoren.plugin.admanager.g;

import com.jalnoren.interfaces.IAdvertising;

/**
 * 游戏原生广告（格式"5"）
 */
public class h {

    private static final h INSTANCE = new h();

    public static h for_() {
        return INSTANCE;
    }

    public boolean case_() {
        return d.do__2().do__7("5");
    }

    public boolean do__3(int x, int y, int width, int height) {
        IAdvertising module = d.do__2().do__10("5");
        return module != null && module.showGameNativeAd(d.do__2().do__3("5"), x, y, width, height, d.do__2());
    }

    public void else_() {
        IAdvertising module = d.do__2().do__10("5");
        if (module != null) {
            module.removeGameNativeAd();
        }
    }
}
