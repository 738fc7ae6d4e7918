package com.jalnoren.plugin.admanager.e;

import android.view.View;

import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.plugin.admanager.g.SelfAdData;

/**
 * 上缩退广告（自有"shutdown"）
 */
public class j {

    public static boolean this__2() {
        return SelfAdData.get().getItem("shutdown", 0) != null;
    }

    public static AdShutdownBean goto__2() {
        View view = SelfAdData.get().createView("shutdown", 0);
        return view == null ? null : new AdShutdownBean(view);
    }
}
