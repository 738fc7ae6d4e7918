/*
 * Entry 0 of the local "patch" data: each getView call builds a new ImageView, or returns null if
 * the entry is absent.
 */
package com.jalnoren.plugin.admanager.e;

import android.view.View;

import com.jalnoren.plugin.admanager.g.SelfAdData;

/**
 * 视频贴片（自有"patch"）
 */
public class VideoPatchAd {

    public static View getView() {
        return SelfAdData.get().createView("patch", 0);
    }

    public static boolean isReady() {
        return SelfAdData.get().getItem("patch", 0) != null;
    }
}
