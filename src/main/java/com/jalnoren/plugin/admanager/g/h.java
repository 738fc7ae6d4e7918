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
        return AdController.get().isReady("5");
    }

    public boolean do__3(int x, int y, int width, int height) {
        IAdvertising module = AdController.get().getModule("5");
        return module != null && module.showGameNativeAd(AdController.get().getItem("5"), x, y, width, height, AdController.get());
    }

    public void else_() {
        IAdvertising module = AdController.get().getModule("5");
        if (module != null) {
            module.removeGameNativeAd();
        }
    }
}
