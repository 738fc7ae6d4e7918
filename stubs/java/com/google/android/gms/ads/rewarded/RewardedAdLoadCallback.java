/*
 * Stand-in for the Google Mobile Ads SDK, which the registries here do not serve: only the members
 * this project calls. Loads answer on the main looper (see AdRequest).
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
