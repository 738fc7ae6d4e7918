/*
 * Exposes entry 0 of the local "shutdown" ad data. isReady checks that the entry exists, and
 * getShutdownAdView builds a new clickable image for it on each call.
 */
package com.jalnoren.plugin.admanager.e;

import android.view.View;

import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.plugin.admanager.g.SelfAdData;

/**
 * 上缩退广告（自有"shutdown"）
 */
public class ShutdownAd {

    public static boolean isReady() {
        return SelfAdData.get().getItem("shutdown", 0) != null;
    }

    public static AdShutdownBean getShutdownAdView() {
        View view = SelfAdData.get().createView("shutdown", 0);
        // Null when there is no entry.
        return view == null ? null : new AdShutdownBean(view);
    }
}
