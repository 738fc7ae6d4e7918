package com.jalnoren.plugin.admanager.h;

import com.jalnoren.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告开关：后台开关数据（SpUtil "ad_switch"）中与IAdManager方法同名的key为"1"时开启
 */
public class e {

    /** 开关数据中key的值，没有时为"" **/
    private static String do__3(String key) {
        try {
            return new JSONObject(SpUtil.getString("ad_switch", "{}")).optString(key);
        } catch (JSONException ex) {
            return "";
        }
    }

    /** key的开关是否开启 **/
    private static boolean do__4(String key) {
        return "1".equals(do__3(key));
    }

    /** 采集比例 **/
    public static String do__2() {
        return do__3("getCollectRate");
    }

    public static boolean goto_() {
        return do__4("isAdShutDownOpen");
    }

    public static boolean else_() {
        return do__4("isAdRestOpen");
    }

    public static boolean if_() {
        return do__4("isAdBannerOpen");
    }

    public static boolean this_() {
        return do__4("isAdStartUpOpen");
    }

    public static boolean break_() {
        return do__4("isAdUnlockOpen");
    }

    public static boolean case_() {
        return do__4("isAdPCBannerOpen");
    }

    public static boolean for_() {
        return do__4("isAdCustomOpen");
    }

    public static boolean class_() {
        return do__4("isCollectThirdAdMaterial");
    }

    public static boolean protected_() {
        return do__4("isThirdAdStartupOpen");
    }

    public static boolean transient_() {
        return do__4("isThirdBannerOpen");
    }

    public static boolean extends_() {
        return do__4("isParentEntryOpen");
    }

    public static boolean finally_() {
        return do__4("isRestAppOpen");
    }

    public static boolean package_() {
        return do__4("isRestStoryOpen");
    }

    public static boolean strictfp_() {
        return do__4("isSplashSelfADClickAreaFull");
    }

    public static boolean synchronized_() {
        return do__4("startupThirdAdJumpUrlIsFull");
    }

    public static boolean return_() {
        return do__4("isMediaShutDownOpen");
    }

    public static boolean static_() {
        return do__4("isMediaStartUpOpen");
    }

    public static boolean super_() {
        return do__4("isInfixOpen");
    }

    public static boolean import_() {
        return do__4("isMediaInfixOpen");
    }

    public static boolean throw_() {
        return do__4("isInspireOpen");
    }

    public static boolean switch_() {
        return do__4("isMediaWallAdOpen");
    }

    public static boolean try_() {
        return do__4("isAdMvPasterOpen");
    }

    public static boolean new_() {
        return do__4("isAdInfixOpen");
    }

    public static boolean catch_() {
        return do__4("isBannerOpen");
    }

    public static boolean native_() {
        return do__4("isMediaMvReOpen");
    }

    public static boolean continue_() {
        return do__4("isShutDownOpen");
    }

    public static boolean while_() {
        return do__4("isMediaBannerOpen");
    }

    public static boolean volatile_() {
        return do__4("isStartUpOpen");
    }

    public static boolean public_() {
        return do__4("isMediaPushOpen");
    }

    public static boolean private_() {
        return do__4("isRightNet4ThirdAd");
    }

    public static boolean instanceof_() {
        return do__4("isWelcomeInsertOpen");
    }

    public static boolean default_() {
        return do__4("isMediaWelcomReOpen");
    }

    public static boolean throws_() {
        return do__4("isMediaWelcomReOnlyOne");
    }
}
