/*
 * Loads one Admob banner for a config entry and hands the loaded AdView to the caller's callback
 * through showView. init creates a new AdView and starts the request, and the listener sets loaded
 * or reports failure to whichever callback is current. show succeeds only while the view is loaded
 * and not attached, so the same view is handed out once per placement.
 */
package com.jalnoren.plugin.admob.c;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.helper.BaseAdvertisingAdapter;
import com.jalnoren.interfaces.IAdvertising;

/**
 * Banner（格式"2"）
 */
public class BannerAdapter extends BaseAdvertisingAdapter {

    private AdView adView;

    private boolean loaded;

    public void init(AdConfigItemBean bean, IAdvertising.Callback callback) {
        this.adBean = bean;
        this.callback = callback;
        // Reset so that isLoaded is false while the new request is in flight.
        loaded = false;
        // Each init replaces the AdView reference, so a banner already on screen is no longer the
        // one tracked here.
        adView = new AdView(App.get());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bean.getAdUnitId());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Reads the field, not the init argument, so removeCallback stops failure reports.
                if (BannerAdapter.this.callback != null) {
                    BannerAdapter.this.callback.loadFailure(adBean, error.getMessage());
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean show(IAdvertising.Callback callback) {
        // An attached view is already on screen, and adding it to a second parent would throw from
        // addView, so the call is refused.
        if (!loaded || adView.getParent() != null) {
            return false;
        }
        // Passed back synchronously; AdController.addBanner reads the view as soon as this
        // returns.
        callback.showView(adBean, adView);
        return true;
    }
}
