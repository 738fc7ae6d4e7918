package com.jalnoren.plugin.admanager.e;

import android.view.View;

import com.jalnoren.plugin.admanager.g.g;

/**
 * 视频贴片（自有"patch"）
 */
public class k {

    public static View case_() {
        return g.do__2().do__4("patch", 0);
    }

    public static boolean else_() {
        return g.do__2().do__6("patch", 0) != null;
    }
}
