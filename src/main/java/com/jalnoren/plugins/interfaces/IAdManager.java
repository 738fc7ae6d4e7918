/*
 * Contract of the ad-manager plug-in. It has one yes/no switch query per ad placement, plus
 * request, preload and readiness calls, and show and remove calls for banners, the open screen,
 * reward video, the domestic interstitial and the game native ad. AdManagerPao calls into it, and
 * the tests reach it by the registry name AdManager.
 */
package com.jalnoren.plugins.interfaces;

import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.ad.BBADSplashActionListener;
import com.jalnoren.ad.IADPollingRequestListener;
import com.jalnoren.bean.AdShutdownBean;

/**
 * 广告管理插件
 */
public interface IAdManager {

    String getDefaultSelfAdData(String adId);

    String getWelReDefaultData();

    View getVideoPatchPreView();

    boolean isVideoPatchPreReady();

    boolean isAdShutDownOpen();

    boolean isAdRestOpen();

    boolean isAdBannerOpen();

    boolean isAdStartUpOpen();

    boolean isAdUnlockOpen();

    boolean isAdPCBannerOpen();

    boolean isAdCustomOpen();

    boolean isCollectThirdAdMaterial();

    boolean isThirdAdStartupOpen();

    boolean isThirdBannerOpen();

    boolean isParentEntryOpen();

    boolean isRestAppOpen();

    boolean isRestStoryOpen();

    boolean isSplashSelfADClickAreaFull();

    boolean startupThirdAdJumpUrlIsFull();

    boolean isMediaShutDownOpen();

    boolean isMediaStartUpOpen();

    boolean isInfixOpen();

    boolean isMediaInfixOpen();

    boolean isInspireOpen();

    boolean isMediaWallAdOpen();

    boolean isAdMvPasterOpen();

    boolean isAdInfixOpen();

    boolean isBannerOpen();

    boolean isMediaMvReOpen();

    boolean isShutDownOpen();

    boolean isMediaBannerOpen();

    boolean isStartUpOpen();

    boolean isMediaPushOpen();

    boolean isRightNet4ThirdAd();

    boolean isWelcomeInsertOpen();

    boolean isMediaWelcomReOpen();

    boolean isMediaWelcomReOnlyOne();

    /**
     * The tests see the rate sent as the rate query parameter of the third-party config request;
     * the parent-centre request sends its own rate in the same way.
     */
    void requestAdList(String rate);

    void requestParentCenterAd();

    void preloadRewordVideo();

    /**
     * The listener hears success or fail for the entry at index. isOpenScreenReady then reflects
     * that result, showOpenScreen shows the ad, and releaseOpenScreen removes it and clears
     * readiness.
     */
    void preloadOpenScreen(IADPollingRequestListener listener, int index);

    boolean isShutdownAdReady();

    boolean isOpenScreenReady();

    boolean isRewordVideoReady();

    boolean isDomesticInterstitialReady();

    void showDomesticInterstitial(String domesticName);

    boolean isGameNativeAdLoad();

    /**
     * Returns whether a panel was placed at pixel margins x and y with the given size;
     * removeGameNativeAd takes it down again.
     */
    boolean showGameNativeAd(int x, int y, int width, int height);

    void removeGameNativeAd();

    AdShutdownBean getShutdownAdView();

    void showOpenScreen(ViewGroup splashRecovery, BBADSplashActionListener bbSplashActionListener);

    boolean addBanner();

    /**
     * key names the banner so that removeBanner can drop just that banner; isOnlyAddSelfBanner
     * limits the add to the app's own image banner.
     */
    boolean addBanner(int index, String key);

    boolean addBanner(int index, String key, boolean isOnlyAddSelfBanner);

    boolean showBanner(int index);

    void removeBanner(String key);

    void removeAllBanner();

    boolean checkBanner();

    String getCollectRate();

    void stopRewardVideoSound();

    void showRewordVideo(boolean isPlaySound, boolean isPlayMusic);

    void releaseOpenScreen();
}
