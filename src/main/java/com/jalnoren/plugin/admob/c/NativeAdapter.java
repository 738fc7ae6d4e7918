/*
 * Loads one Admob native ad per init and shows it full screen as an InterstitialNativeAdView added
 * to the current Activity's decor view. The view is given this adapter. The close handler detaches
 * shownView, clears InterstitialNativeAdView.showingAdapter and drops the NativeAd, so isLoaded
 * turns false until init runs again.
 */
package com.jalnoren.plugin.admob.c;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.helper.BaseAdvertisingAdapter;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admob.view.InterstitialNativeAdView;

/**
 * 原生广告（格式"5"）
 */
public class NativeAdapter extends BaseAdvertisingAdapter {

    private NativeAd nativeAd;

    /** 正在显示本广告的View **/
    public InterstitialNativeAdView shownView;

    /**
     * One listener instance serves every load and is exposed through getAdListener.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Reads the current callback field, so a cleared callback silences failure reports.
            if (callback != null) {
                callback.loadFailure(adBean, error.getMessage());
            }
        }

        @Override
        public void onAdClosed() {
            // Detaches the view only if one is recorded and still attached.
            if (shownView != null && shownView.getParent() != null) {
                ((ViewGroup) shownView.getParent()).removeView(shownView);
            }
            shownView = null;
            InterstitialNativeAdView.showingAdapter = null;
            // 关闭即用完
            nativeAd = null;
        }
    };

    public void init(AdConfigItemBean bean, IAdvertising.Callback callback) {
        this.adBean = bean;
        this.callback = callback;
        // Each init starts a new request. forNativeAd stores the result, and until it arrives
        // isLoaded stays false.
        new AdLoader.Builder(App.get(), bean.getAdUnitId())
                .forNativeAd(ad -> nativeAd = ad)
                .withAdListener(adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isLoaded() {
        return nativeAd != null;
    }

    public void setCallback(IAdvertising.Callback callback) {
        this.callback = callback;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** 已加载的原生广告 **/
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public boolean show(IAdvertising.Callback callback) {
        Activity activity = App.get().getCurAct();
        // Without a loaded ad or a resumed Activity, this returns false and changes nothing.
        if (nativeAd == null || activity == null) {
            return false;
        }
        // Reporting switches to the show caller before the view goes up. The view covers the whole
        // decor view from 0,0 at MATCH_PARENT size.
        setCallback(callback);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(new InterstitialNativeAdView(activity, 0, 0,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this));
        return true;
    }
}
