/*
 * Singleton that places and removes the format "5" ad at caller-given coordinates. It goes through
 * the platform module of the first format "5" entry in AdController.
 */
package com.jalnoren.plugin.admanager.g;

import com.jalnoren.interfaces.IAdvertising;

/**
 * 游戏原生广告（格式"5"）
 */
public class GameNativeAd {

    private static final GameNativeAd INSTANCE = new GameNativeAd();

    public static GameNativeAd get() {
        return INSTANCE;
    }

    public boolean isReady() {
        // A false result also starts a load when an entry and module exist.
        return AdController.get().ensureLoaded("5");
    }

    public boolean show(int x, int y, int width, int height) {
        IAdvertising module = AdController.get().getModule("5");
        // False when no module is available or the module declines; the coordinates pass through
        // unchanged.
        return module != null && module.showGameNativeAd(AdController.get().getItem("5"), x, y, width, height, AdController.get());
    }

    public void remove() {
        IAdvertising module = AdController.get().getModule("5");
        if (module != null) {
            // No-op when there is no format "5" module.
            module.removeGameNativeAd();
        }
    }
}
