/*
 * Wraps the view that ShutdownAd.getShutdownAdView builds from the local shutdown ad data.
 */
package com.jalnoren.bean;

import android.view.View;

/**
 * 上缩退广告
 */
public class AdShutdownBean {

    private final View view;

    public AdShutdownBean(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
