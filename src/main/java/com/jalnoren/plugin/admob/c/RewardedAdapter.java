/*
 * Loads one Admob rewarded ad per init and shows it on the current Activity. The ad is single use:
 * show clears it right after starting playback, so isLoaded reads false and
 * AdController.ensureLoaded will request a new one. Earning a reward is only logged.
 */
package com.jalnoren.plugin.admob.c;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.helper.BaseAdvertisingAdapter;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admob.AdmobUtil;

/**
 * 激励视频（格式"4"）
 */
public class RewardedAdapter extends BaseAdvertisingAdapter {

    private RewardedAd rewardedAd;

    public void init(AdConfigItemBean bean, IAdvertising.Callback callback) {
        this.adBean = bean;
        this.callback = callback;
        RewardedAd.load(App.get(), bean.getAdUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // Stored for show; a later init replaces it once its own load finishes.
                rewardedAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Reads the field, so a callback removed after init receives no failure report.
                if (RewardedAdapter.this.callback != null) {
                    RewardedAdapter.this.callback.loadFailure(adBean, error.getMessage());
                }
            }
        });
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    public boolean show(IAdvertising.Callback callback) {
        Activity activity = App.get().getCurAct();
        // Without a loaded ad or a resumed Activity, this returns false and the ad is not
        // consumed.
        if (rewardedAd == null || activity == null) {
            return false;
        }
        // The reward listener only writes a log line; no callback is told about the reward.
        rewardedAd.show(activity, rewardItem -> AdmobUtil.log("onUserEarnedReward"));
        // 展示一次即用完
        rewardedAd = null;
        return true;
    }
}
