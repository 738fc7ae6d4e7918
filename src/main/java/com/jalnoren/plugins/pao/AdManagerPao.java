/*
 * Forwards ad checks and commands to the plugin registered under the name "AdManager". Each
 * forwarding method fetches that plugin through the inherited getPlugin instead of keeping it in a
 * field, so a plugin that loads later is picked up on the next call. When no plugin is present,
 * each method falls back to a fixed default: false for checks, null for views and beans, an empty
 * string for text, and no action for commands. The banner helpers turn an Activity into a string
 * key with toString() before forwarding. The two game native ad methods check
 * GooglePlayPurchasesPao before the plugin is looked up.
 */
package com.jalnoren.plugins.pao;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.ad.BBADSplashActionListener;
import com.jalnoren.ad.IADPollingRequestListener;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.plugins.interfaces.IAdManager;

/**
 * Description：统一广告管理类
 * <br>
 */

public class AdManagerPao extends BasePao{

    /**
     * Key handed to getPlugin. BBAdSystemPao writes the same "AdManager" literal for its list
     * requests, so both places must agree if the name changes.
     */
    private static final String NAME = "AdManager";

    private static String mExitName = "";

    /**
     * Every forwarding method gets its lookup key here, so this is the only place in this class
     * where the plugin name is chosen.
     */
    private static String getPluginName(){
        return NAME;
    }

    /* ---***************************************AdManager***************************************--- */

    /**
     * 是否开启插屏广告
     */
    public static boolean isAdInfixOpen(){
        // A missing plugin reads as "not open", so callers can treat false as "do not show"
        // without checking for the plugin themselves.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdInfixOpen();
        }
    }

    /**
     * 是否开启启动页广告
     *
     * @return true 开启广告,false 不开启广告
     */
    public static boolean isAdStartUpOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdStartUpOpen();
        }
    }

    /**
     * webview广告 activity退出时，获取上缩退广告控件
     */
    public static AdShutdownBean getShutdownAdView(){
        // With no plugin this returns null, so callers must null-check the bean before they read a
        // shutdown view from it.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return null;
        } else {
            return manager.getShutdownAdView();
        }
    }

    /**
     * 是否开启上缩退广告
     *
     * @return true 开启广告
     */
    public static boolean isAdShutDownOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdShutDownOpen();
        }
    }

    /**
     * 是否开启banner广告
     *
     * @return true 开启广告
     */
    public static boolean isAdBannerOpen(){
        // This asks the plugin's isAdBannerOpen. isBannerOpen further down asks a separate plugin
        // method, and the two answers come from different calls.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdBannerOpen();
        }
    }

    public static boolean isAdPCBannerOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdPCBannerOpen();
        }
    }

    /**
     * 检查addBanner的view是否已经加入，防止malloc错误
     */
    public static boolean checkBanner(){
        // Without a plugin this answers false. With one, the plugin alone decides whether a banner
        // view is already attached.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.checkBanner();
        }
    }

    /**
     * 创建并添加Banner广告
     *
     * @param location 显示广告的位置
     */
    public static void showBanner(int location){
        // This reads the public curActivity field directly, while addBanner(int) and
        // removeBanner() call getCurAct(). The banner key is the activity's toString(), by default
        // the class name plus a hash, so it is unique per activity instance. If there is no
        // current activity, nothing is added.
        Activity curActivity = App.get().curActivity;
        if (curActivity == null) {
            return;
        } else {
            addBanner(location, curActivity.toString());
        }
    }

    /**
     * 创建并添加Banner广告
     *
     * @param location 显示广告的位置
     */
    public static void addBanner(int location){
        // Uses the same key scheme as showBanner but goes through getCurAct(). If that returns
        // null, the call stops here and no banner is requested.
        Activity curAct = App.get().getCurAct();
        if (curAct == null) return;
        addBanner(location, curAct.toString());
    }

    /**
     * 创建并添加Banner广告
     *
     * @param location 显示广告的位置
     */
    public static void addBanner(int location, String activityName){
        // Each addBanner overload ends either here or in the three-argument form. The location and
        // key reach the plugin unchanged.
        IAdManager manager = getPlugin(getPluginName());
        if (manager != null) {
            manager.addBanner(location, activityName);
        }
    }

    /**
     * 创建并添加Banner广告
     *
     * @param activityName 存Banner view的key，一般是activity的toString
     */
    public static void addBanner(String activityName){
        // Location 0 is passed, the same value addBanner(Activity) uses when no location is given.
        IAdManager manager = getPlugin(getPluginName());
        if (manager != null) {
            manager.addBanner(0, activityName);
        }
    }

    /**
     * 创建并添加Banner广告
     *
     * @param activity 显示广告的activity
     */
    public static void addBanner(Activity activity){
        // The null guard is needed because calling toString() on a null activity would throw.
        if (activity != null) addBanner(0, activity.toString());
    }

    /**
     * 添加Banner广告
     *
     * @param location       显示广告的位置
     * @param activityName   存Banner view的key，一般是activity的toString
     * @param isFourActivity 点击4点广告后是否进入白名单
     */
    public static void addBanner(int location, String activityName, boolean isFourActivity){
        // This is the only overload that passes isFourActivity. The other overloads call the
        // plugin's two-argument addBanner.
        IAdManager manager = getPlugin(getPluginName());
        if (manager != null) {
            manager.addBanner(location, activityName, isFourActivity);
        }
    }

    /**
     * 删除当前显示的banner广告
     */
    public static void removeBanner(){
        // Removal uses the same key as addBanner(int). It only matches the stored banner while the
        // activity that was current at add time is still the current one.
        Activity curAct = App.get().getCurAct();
        if (curAct == null) return;
        removeBanner(curAct.toString());
    }

    /**
     * 删除指定activityName的banner广告
     *
     * @param activityName 存Banner view的key，一般是activity的toString
     */
    public static void removeBanner(String activityName){
        // The key is forwarded as given. What happens when no banner is stored under it is decided
        // inside the plugin.
        IAdManager manager = getPlugin(getPluginName());
        if (manager != null) {
            manager.removeBanner(activityName);
        }
    }

    /**
     * 删除指定activity的banner广告
     *
     * @param activity
     */
    public static void removeBanner(Activity activity){
        // Guarded for the same reason as addBanner(Activity). A null activity is ignored.
        if (activity != null) removeBanner(activity.toString());
    }

    /**
     * 删除广告平台的banner广告
     */
    public static void removeAllBanner(){
        // Takes no key, unlike removeBanner, and does nothing when the plugin is absent.
        IAdManager manager = getPlugin(getPluginName());
        if (manager != null) {
            manager.removeAllBanner();
        }
    }

    /**
     * 是否开启自研广告生效
     *
     * @return
     */
    public static boolean isAdCustomOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdCustomOpen();
        }
    }

    /**
     * 是否开启静默下载广告
     *
     * @return
     */
    public static boolean isAdRestOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdRestOpen();
        }
    }

    public static boolean isRestAppOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isRestAppOpen();
        }
    }

    public static boolean isRestStoryOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isRestStoryOpen();
        }
    }

    /**
     * 是否开启绿色直登商店地址广告
     *
     * @return
     */
    public static boolean isAdMvPasterOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdMvPasterOpen();
        }
    }

    /**
     * 是否开启激励视频广告
     *
     * @return
     */
    public static boolean isAdUnlockOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isAdUnlockOpen();
        }
    }


    /**
     * 是否开启banner广告
     *
     * @return true 开启广告
     */
    public static boolean isBannerOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isBannerOpen();
        }
    }

    /**
     * 是否开启全网请求更新广告
     *
     * @return
     */
    public static boolean isRightNet4ThirdAd(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isRightNet4ThirdAd();
        }
    }

    /* ---********************************** Self AD *********************************--- */

    /**
     * 调用AdManager接口，获取默认的广告
     *
     * @return
     */
    public static String getDefaultSelfAdData(String id){
        // Without a plugin this returns an empty string. The id is forwarded without checks,
        // unlike BBAdSystemPao.getADData, which rejects an empty key first.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return "";
        } else {
            return manager.getDefaultSelfAdData(id);
        }
    }

    /* ---********************************** EXIT *********************************--- */

    /*****提前缓存退出迷你广告 *****/
    public static void preloadRewordVideo(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return;
        } else {
            manager.preloadRewordVideo();
        }
    }

    /**
     * 以退出视频形式展示退出广告
     *
     * @return
     */
    public static boolean isRewordVideoReady(){
        // Without a plugin this is false. A caller that checks it before showRewordVideo then
        // skips the show, which would be a no-op anyway.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isRewordVideoReady();
        }
    }

    /*****显示退出迷你广告*****/
    public static void showRewordVideo(boolean isRight, boolean isExit){
        // Both flags go to the plugin untouched. This class does not check readiness, so callers
        // decide whether to ask isRewordVideoReady first.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return;
        } else {
            manager.showRewordVideo(isRight, isExit);
        }
    }

    /*****停止退出声音*****/
    public static void stopRewardVideoSound(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return;
        } else {
            manager.stopRewardVideoSound();
        }
    }

    /*****插屏广告是否已经准备好*****/
    public static boolean isDomesticInterstitialReady(){
        // Reports false when the plugin is missing, matching showDomesticInterstitial, which then
        // does nothing.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isDomesticInterstitialReady();
        }
    }

    /*****展示插页广告****/
    public static void showDomesticInterstitial(String domesticName){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return;
        } else {
            manager.showDomesticInterstitial(domesticName);
        }
    }

    /**
     * Same shape as the other getters with the branches swapped. It returns the plugin's string,
     * or an empty string when there is no plugin.
     */
    public static String getWelReDefaultData(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager != null) {
            return manager.getWelReDefaultData();
        } else {
            return "";
        }
    }

    /* ---********************************** PARENT ENTRY *********************************--- */

    /**
     * 是否开启家长入口广告
     *
     * @return
     */
    public static boolean isParentEntryOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isParentEntryOpen();
        }
    }

    /* ---********************************** MEDIA *********************************--- */

    /**
     * 是否开启媒体banner开启
     *
     * @return true 开启广告
     */
    public static boolean isMediaBannerOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaBannerOpen();
        }
    }

    /**
     * 是否开启媒体详情页banner开启
     *
     * @return true 开启广告
     */
    public static boolean isMediaMvReOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaMvReOpen();
        }
    }

    /**
     * 是否开启推送运营广告
     *
     * @return true 开启广告
     */
    public static boolean isMediaPushOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaPushOpen();
        }
    }

    /**
     * 是否开启媒体插屏广告
     *
     * @return true 开启广告
     */
    public static boolean isMediaInfixOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaInfixOpen();
        }
    }

    /**
     * 是否开启媒体退出时启动页广告
     *
     * @return true 开启广告
     */
    public static boolean isMediaStartUpOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaStartUpOpen();
        }
    }

    /**
     * 是否开启媒体上缩退广告
     *
     * @return true 开启广告
     */
    public static boolean isMediaShutDownOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaShutDownOpen();
        }
    }

    /* ---********************************** AD RE *********************************--- */

    /**
     * 是否开启媒体点击进入的欢迎页
     *
     * @return true 开启广告
     */
    public static boolean isMediaWelcomReOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaWelcomReOpen();
        }
    }

    /**
     * 是否限制欢迎页广告只展示1条
     *
     * @return true 开启广告
     */
    public static boolean isMediaWelcomReOnlyOne(){
        // BBAdSystemPao.insertPushInfo uses this flag to decide whether a push item replaces the
        // whole banner list for key "4".
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaWelcomReOnlyOne();
        }
    }

    /**
     * 是否开启媒体广告墙
     *
     * @return true 开启广告
     */
    public static boolean isMediaWallAdOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isMediaWallAdOpen();
        }
    }

    /* ---********************************** other *********************************--- */

    public static boolean isInspireOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isInspireOpen();
        }
    }

    /**
     * Without a plugin this is false, so an open-screen ad is never reported as ready.
     */
    public static boolean isOpenScreenReady(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isOpenScreenReady();
        }
    }

    public static boolean isThirdBannerOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isThirdBannerOpen();
        }
    }

    /**
     * Without a plugin, the container view is left untouched and the listener is never called, so
     * the caller must not wait solely on that callback.
     */
    public static void showOpenScreen(ViewGroup view, BBADSplashActionListener listener){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return;
        } else {
            manager.showOpenScreen(view, listener);
        }
    }

    /**
     * Same as showOpenScreen: with no plugin the listener gets no callback. index is passed
     * through unchanged.
     */
    public static void preloadOpenScreen(IADPollingRequestListener listener, int index){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return;
        } else {
            manager.preloadOpenScreen(listener, index);
        }
    }


    public static boolean isInfixOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isInfixOpen();
        }
    }

    /**
     * Returns null when no plugin is loaded, so callers must null-check before adding the view to
     * a layout.
     */
    public static View getVideoPatchPreView(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return null;
        } else {
            return manager.getVideoPatchPreView();
        }
    }

    public static boolean isVideoPatchPreReady(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isVideoPatchPreReady();
        }
    }

    public static void removeGameNativeAd(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return;
        } else {
            manager.removeGameNativeAd();
        }
    }

    public static boolean isGameNativeAdLoad(){
        // When GooglePlayPurchasesPao reports isAllow() as true, this returns false before the
        // plugin is even looked up.
        if (GooglePlayPurchasesPao.INSTANCE.isAllow()) {
            return false;
        }
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isGameNativeAdLoad();
        }
    }

    public static boolean showGameNativeAd(int x, int y, int width, int height){
        // Uses the same gate as isGameNativeAdLoad, so the load check and the show call agree.
        // While isAllow() is true, this returns false without reaching the plugin.
        if (GooglePlayPurchasesPao.INSTANCE.isAllow()) {
            return false;
        }
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            // Position and size are handed over without conversion, so their units are whatever
            // the plugin expects.
            return manager.showGameNativeAd(x, y, width, height);
        }
    }

    /**
     * With no plugin this has nothing to release and returns at once.
     */
    public static void releaseOpenScreen(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return;
        } else {
            manager.releaseOpenScreen();
        }
    }

    /**
     * The fallback is an empty string, not a numeric text, so any caller that parses the rate must
     * handle "".
     */
    public static String getCollectRate(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return "";
        } else {
            return manager.getCollectRate();
        }
    }

    public static boolean isCollectThirdAdMaterial(){
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isCollectThirdAdMaterial();
        }
    }

    public static boolean isSplashSelfADClickAreaFull() {
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.isSplashSelfADClickAreaFull();
        }
    }

    /**
     * 是否走所有全网广告
     * @return
     */
    public static boolean startupThirdAdJumpUrlIsFull() {
        // Without a plugin this answers false.
        IAdManager manager = getPlugin(getPluginName());
        if (manager == null) {
            return false;
        } else {
            return manager.startupThirdAdJumpUrlIsFull();
        }
    }

    public static boolean isThirdAdStartupOpen() {
        IAdManager manager = getPlugin(getPluginName());
        if(manager == null){
            return false;
        }else{
            return manager.isThirdAdStartupOpen();
        }
    }

    /**
     * Without a plugin no shutdown ad is ever reported as ready, which matches getShutdownAdView
     * returning null in that case.
     */
    public static boolean isShutdownAdReady() {
        IAdManager manager = getPlugin(getPluginName());
        if(manager == null){
            return false;
        }else{
            return manager.isShutdownAdReady();
        }
    }

    public static boolean isStartUpOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if(manager == null){
            return false;
        }else{
            return manager.isStartUpOpen();
        }
    }

    public static boolean isWelcomeInsertOpen() {
        IAdManager manager = getPlugin(getPluginName());
        if(manager == null){
            return false;
        }else{
            return manager.isWelcomeInsertOpen();
        }
    }

    public static boolean isShutDownOpen(){
        IAdManager manager = getPlugin(getPluginName());
        if(manager == null){
            return false;
        }else{
            return manager.isShutDownOpen();
        }
    }

}
