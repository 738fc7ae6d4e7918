/*
 * Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: only the members
 * this project calls. Loads answer on the main looper (see AdRequest).
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        request.answer(builder.adUnitId, () -> {
            builder.onNativeAdLoaded.onNativeAdLoaded(new NativeAd("Ad " + builder.adUnitId));
            builder.adListener.onAdLoaded();
        }, builder.adListener::onAdFailedToLoad);
    }

    public static class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onNativeAdLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
