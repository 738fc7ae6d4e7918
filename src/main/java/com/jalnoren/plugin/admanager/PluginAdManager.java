/*
 * Connects the app's ad features to the shared ad singletons and lets the module base class
 * register this object as its own IAdManager implementation. onHomePageCreate starts the switch
 * request, ad config request, self-ad data load and SDK version log. Activity lifecycle callbacks
 * then show, hide and drop banners using Activity.toString() as the banner key. The addBanner()
 * and showBanner(int) overloads build that same key from App.get().curActivity. Every other method
 * forwards unchanged to AdSwitch, AdController, SelfAdData, BannerStore, RewardVideo, ShutdownAd,
 * DomesticInterstitial, VideoPatchAd or GameNativeAd.
 */
package com.jalnoren.plugin.admanager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.ad.BBADSplashActionListener;
import com.jalnoren.ad.IADPollingRequestListener;
import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.plugin.admanager.e.BannerStore;
import com.jalnoren.plugin.admanager.e.DomesticInterstitial;
import com.jalnoren.plugin.admanager.e.RewardVideo;
import com.jalnoren.plugin.admanager.e.ShutdownAd;
import com.jalnoren.plugin.admanager.e.VideoPatchAd;
import com.jalnoren.plugin.admanager.g.AdController;
import com.jalnoren.plugin.admanager.g.AdSwitchRequest;
import com.jalnoren.plugin.admanager.g.GameNativeAd;
import com.jalnoren.plugin.admanager.g.SelfAdData;
import com.jalnoren.plugin.admanager.h.AdSwitch;
import com.jalnoren.plugin.admanager.h.RewardVideoSound;
import com.jalnoren.plugins.interfaces.IAdManager;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;

/**
 * 广告管理组件实现
 */
public class PluginAdManager extends AppModule<IAdManager> implements IAdManager {

    public PluginAdManager(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "广告管理组件";
    }

    /**
     * Returning this makes the module object and the IAdManager implementation the same instance,
     * so callers that obtain the implementation reach these methods directly.
     */
    @Override
    protected IAdManager getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return AppModuleName.AD_AdManager;
    }

    @Override
    public void onHomePageCreate() {
        // The base class handles the event first. The four calls below then run in this order each
        // time the home page is created; none of them is guarded against running again.
        super.onHomePageCreate();
        BBLogUtil.d("PluginAdManager onCreate");
        AdSwitchRequest.INSTANCE.request();
        AdController.get().requestAdConfig();
        SelfAdData.get().load();
        SdkVersions.log();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // The key is activity.toString(), the same string addBanner() and showBanner(int) derive
        // from App.get().curActivity. A banner added for an activity through those overloads is
        // therefore shown and hidden here by that same key.
        AdController.get().showBanner(activity.toString());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        AdController.get().hideBanner(activity.toString());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The banner entry is removed by the same toString() key before the base class sees the
        // destroy. Banners added under any other key are not touched here.
        BannerStore.get().remove(activity.toString());
        super.onActivityDestroyed(activity);
    }

    @Override
    public String getDefaultSelfAdData(String adId) {
        // The lookup goes straight to SelfAdData by adId; what is returned for an unknown id is
        // whatever SelfAdData.getData gives.
        return SelfAdData.get().getData(adId);
    }

    @Override
    public String getWelReDefaultData() {
        return SelfAdData.get().getWelReData();
    }

    @Override
    public View getVideoPatchPreView() {
        return VideoPatchAd.getView();
    }

    @Override
    public boolean isVideoPatchPreReady() {
        return VideoPatchAd.isReady();
    }

    @Override
    public boolean isAdShutDownOpen() {
        // Each is...Open check below returns AdSwitch's answer unchanged. This class adds no caching
        // or fallback.
        return AdSwitch.isAdShutDownOpen();
    }

    @Override
    public boolean isAdRestOpen() {
        return AdSwitch.isAdRestOpen();
    }

    @Override
    public boolean isAdBannerOpen() {
        return AdSwitch.isAdBannerOpen();
    }

    @Override
    public boolean isAdStartUpOpen() {
        return AdSwitch.isAdStartUpOpen();
    }

    @Override
    public boolean isAdUnlockOpen() {
        return AdSwitch.isAdUnlockOpen();
    }

    @Override
    public boolean isAdPCBannerOpen() {
        return AdSwitch.isAdPCBannerOpen();
    }

    @Override
    public boolean isAdCustomOpen() {
        return AdSwitch.isAdCustomOpen();
    }

    @Override
    public boolean isCollectThirdAdMaterial() {
        return AdSwitch.isCollectThirdAdMaterial();
    }

    @Override
    public boolean isThirdAdStartupOpen() {
        return AdSwitch.isThirdAdStartupOpen();
    }

    @Override
    public boolean isThirdBannerOpen() {
        return AdSwitch.isThirdBannerOpen();
    }

    @Override
    public boolean isParentEntryOpen() {
        return AdSwitch.isParentEntryOpen();
    }

    @Override
    public boolean isRestAppOpen() {
        return AdSwitch.isRestAppOpen();
    }

    @Override
    public boolean isRestStoryOpen() {
        return AdSwitch.isRestStoryOpen();
    }

    @Override
    public boolean isSplashSelfADClickAreaFull() {
        return AdSwitch.isSplashSelfADClickAreaFull();
    }

    @Override
    public boolean startupThirdAdJumpUrlIsFull() {
        return AdSwitch.startupThirdAdJumpUrlIsFull();
    }

    @Override
    public boolean isMediaShutDownOpen() {
        return AdSwitch.isMediaShutDownOpen();
    }

    @Override
    public boolean isMediaStartUpOpen() {
        return AdSwitch.isMediaStartUpOpen();
    }

    @Override
    public boolean isInfixOpen() {
        return AdSwitch.isInfixOpen();
    }

    @Override
    public boolean isMediaInfixOpen() {
        return AdSwitch.isMediaInfixOpen();
    }

    @Override
    public boolean isInspireOpen() {
        return AdSwitch.isInspireOpen();
    }

    @Override
    public boolean isMediaWallAdOpen() {
        return AdSwitch.isMediaWallAdOpen();
    }

    @Override
    public boolean isAdMvPasterOpen() {
        return AdSwitch.isAdMvPasterOpen();
    }

    @Override
    public boolean isAdInfixOpen() {
        return AdSwitch.isAdInfixOpen();
    }

    @Override
    public boolean isBannerOpen() {
        return AdSwitch.isBannerOpen();
    }

    @Override
    public boolean isMediaMvReOpen() {
        return AdSwitch.isMediaMvReOpen();
    }

    @Override
    public boolean isShutDownOpen() {
        return AdSwitch.isShutDownOpen();
    }

    @Override
    public boolean isMediaBannerOpen() {
        return AdSwitch.isMediaBannerOpen();
    }

    @Override
    public boolean isStartUpOpen() {
        return AdSwitch.isStartUpOpen();
    }

    @Override
    public boolean isMediaPushOpen() {
        return AdSwitch.isMediaPushOpen();
    }

    @Override
    public boolean isRightNet4ThirdAd() {
        return AdSwitch.isRightNet4ThirdAd();
    }

    @Override
    public boolean isWelcomeInsertOpen() {
        return AdSwitch.isWelcomeInsertOpen();
    }

    @Override
    public boolean isMediaWelcomReOpen() {
        return AdSwitch.isMediaWelcomReOpen();
    }

    @Override
    public boolean isMediaWelcomReOnlyOne() {
        return AdSwitch.isMediaWelcomReOnlyOne();
    }

    @Override
    public void requestAdList(String rate) {
        // The rate string is passed through untouched. requestParentCenterAd below uses this same
        // AdController path with the rate fixed.
        AdController.get().requestAdList(rate);
    }

    @Override
    public void requestParentCenterAd() {
        // Equivalent to requestAdList("3"): the only difference from the general request is the
        // constant rate argument.
        AdController.get().requestAdList("3");
    }

    @Override
    public void preloadRewordVideo() {
        // Preloading reuses RewardVideo.ensureLoaded; its boolean result is dropped here, while
        // isRewordVideoReady returns it.
        RewardVideo.INSTANCE.ensureLoaded();
    }

    @Override
    public void preloadOpenScreen(IADPollingRequestListener listener, int index) {
        // The open-screen flow runs entirely through the AdController singleton: preload with a
        // listener and index, check isOpenScreenReady, show into a ViewGroup, then
        // releaseOpenScreen.
        AdController.get().preloadOpenScreen(listener, index);
    }

    @Override
    public boolean isShutdownAdReady() {
        return ShutdownAd.isReady();
    }

    @Override
    public boolean isOpenScreenReady() {
        return AdController.get().isOpenScreenReady();
    }

    @Override
    public boolean isRewordVideoReady() {
        // Readiness is read by calling ensureLoaded, the same call preloadRewordVideo makes. A
        // readiness check therefore goes through the preload path as well.
        return RewardVideo.INSTANCE.ensureLoaded();
    }

    @Override
    public boolean isDomesticInterstitialReady() {
        return DomesticInterstitial.isReady();
    }

    @Override
    public void showDomesticInterstitial(String domesticName) {
        DomesticInterstitial.show(domesticName);
    }

    @Override
    public boolean isGameNativeAdLoad() {
        return GameNativeAd.get().isReady();
    }

    @Override
    public boolean showGameNativeAd(int x, int y, int width, int height) {
        return GameNativeAd.get().show(x, y, width, height);
    }

    @Override
    public void removeGameNativeAd() {
        GameNativeAd.get().remove();
    }

    @Override
    public AdShutdownBean getShutdownAdView() {
        return ShutdownAd.getShutdownAdView();
    }

    @Override
    public void showOpenScreen(ViewGroup splashRecovery, BBADSplashActionListener bbSplashActionListener) {
        AdController.get().showOpenScreen(splashRecovery, bbSplashActionListener);
    }

    @Override
    public boolean addBanner() {
        BBLogUtil.ad("PluginAdManager addBanner");
        // With no arguments the banner slot is index 0 and the key is the current activity's
        // toString(). If curActivity is null the method returns false without calling
        // AdController.
        Activity activity = App.get().curActivity;
        if (activity == null) {
            return false;
        }
        return AdController.get().addBanner(0, activity.toString());
    }

    @Override
    public boolean addBanner(int index, String key) {
        BBLogUtil.ad("PluginAdManager addBanner");
        // The key is used as given. For the lifecycle show/hide callbacks above to reach this
        // banner, the caller must pass the owning activity's toString().
        return AdController.get().addBanner(index, key);
    }

    @Override
    public boolean addBanner(int index, String key, boolean isOnlyAddSelfBanner) {
        // This overload goes through the three-argument addBanner. It is the only path that takes
        // isOnlyAddSelfBanner.
        return AdController.get().addBanner(index, key, isOnlyAddSelfBanner);
    }

    @Override
    public boolean showBanner(int index) {
        BBLogUtil.baAd("showBanner");
        // Same as addBanner() but with a caller-chosen index and a different log tag. For example,
        // showBanner(2) with current activity A calls AdController.addBanner(2, A.toString());
        // with no current activity it returns false.
        Activity activity = App.get().curActivity;
        if (activity == null) {
            return false;
        }
        return AdController.get().addBanner(index, activity.toString());
    }

    @Override
    public void removeBanner(String key) {
        BBLogUtil.ad("PluginAdManager removeBanner");
        // Removal goes only through BannerStore by key; AdController is not called here.
        BannerStore.get().remove(key);
    }

    @Override
    public void removeAllBanner() {
        BBLogUtil.ad("PluginAdManager removeAllBanner");
        // Every stored banner is dropped, whatever activity or key it was added under.
        BannerStore.get().removeAll();
    }

    @Override
    public boolean checkBanner() {
        // The answer comes from BannerStore alone, so banners only known to AdController are not
        // counted.
        return BannerStore.get().hasCurrentActivityBanner();
    }

    @Override
    public void releaseOpenScreen() {
        AdController.get().releaseOpenScreen();
    }

    @Override
    public String getCollectRate() {
        // The collect rate comes as a string from the same AdSwitch source as the boolean switches
        // above.
        return AdSwitch.getCollectRate();
    }

    @Override
    public void stopRewardVideoSound() {
        RewardVideoSound.INSTANCE.stop();
    }

    @Override
    public void showRewordVideo(boolean isPlaySound, boolean isPlayMusic) {
        // Both flags are captured by the lambda and passed unchanged to RewardVideo.show. The
        // moment the show actually runs is decided by UIUtil.postTaskSafely, not by this method.
        UIUtil.postTaskSafely(() -> {
            showRewordVideoInternal(isPlaySound, isPlayMusic);
        });
    }

    /**
     * This is a static helper holding the single call the posted task makes, so the lambda keeps
     * no reference to this module.
     */
    private static void showRewordVideoInternal(boolean isPlaySound, boolean isPlayMusic) {
        RewardVideo.INSTANCE.show(isPlaySound, isPlayMusic);
    }
}
