/*
 * Builds a white panel placed by margins at (x, y) with the given width and height. The panel
 * shows the native ad's headline in the centre and a close button in the top-end corner, and the
 * button reports the close through the adapter's listener. Building the panel also stores it on
 * the adapter and makes that adapter the static showingAdapter, so other code can find the ad now
 * on screen and remove it.
 */
package com.jalnoren.plugin.admob.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.jalnoren.plugin.admob.c.NativeAdapter;

/**
 * 在给定位置与大小显示原生广告的标题和关闭按钮
 */
public class InterstitialNativeAdView extends FrameLayout {

    /** 当前在屏幕上的原生广告适配器 **/
    public static NativeAdapter showingAdapter;

    public InterstitialNativeAdView(Activity activity, int x, int y, int width, int height, NativeAdapter adapter) {
        super(activity);
        LayoutParams params = new LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        setLayoutParams(params);
        setBackgroundColor(Color.WHITE);

        TextView headline = new TextView(activity);
        headline.setTextColor(Color.BLACK);
        NativeAd nativeAd = adapter.getNativeAd();
        // With no loaded NativeAd the headline stays empty, but the panel and its close button are
        // still built.
        if (nativeAd != null) {
            headline.setText(nativeAd.getHeadline());
        }
        addView(headline, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Button close = new Button(activity);
        close.setText("关闭");
        close.setOnClickListener(v -> adapter.getAdListener().onAdClosed());
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        adapter.shownView = this;
        showingAdapter = adapter;
    }
}
