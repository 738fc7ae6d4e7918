/*
 * Reads the ad switch JSON that AdSwitchRequest saved under "ad_switch" and treats each named key
 * as on only when its value reads as "1". Every accessor re-parses the stored string, so new data
 * takes effect on the next call without any cache. Missing data, missing keys, malformed JSON and
 * values such as "true" or "0" all read as off.
 */
package com.jalnoren.plugin.admanager.h;

import com.jalnoren.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告开关：后台开关数据（SpUtil "ad_switch"）中与IAdManager方法同名的key为"1"时开启
 */
public class AdSwitch {

    /** 开关数据中key的值，没有时为"" **/
    private static String getValue(String key) {
        try {
            // The "{}" default makes an empty store read every key as "". optString also turns
            // numbers into text, so a stored number 1 reads as "1".
            return new JSONObject(SpUtil.getString("ad_switch", "{}")).optString(key);
        } catch (JSONException ex) {
            // Stored text that is not a JSON object makes every switch read as off.
            return "";
        }
    }

    /** key的开关是否开启 **/
    private static boolean isOpen(String key) {
        // For example, "1" gives true, while "0", "" and "yes" give false.
        return "1".equals(getValue(key));
    }

    /** 采集比例 **/
    public static String getCollectRate() {
        // Returned as raw text, not as a flag; "" when the key is absent.
        return getValue("getCollectRate");
    }

    public static boolean isAdShutDownOpen() {
        return isOpen("isAdShutDownOpen");
    }

    public static boolean isAdRestOpen() {
        return isOpen("isAdRestOpen");
    }

    public static boolean isAdBannerOpen() {
        return isOpen("isAdBannerOpen");
    }

    public static boolean isAdStartUpOpen() {
        return isOpen("isAdStartUpOpen");
    }

    public static boolean isAdUnlockOpen() {
        return isOpen("isAdUnlockOpen");
    }

    public static boolean isAdPCBannerOpen() {
        return isOpen("isAdPCBannerOpen");
    }

    public static boolean isAdCustomOpen() {
        return isOpen("isAdCustomOpen");
    }

    public static boolean isCollectThirdAdMaterial() {
        return isOpen("isCollectThirdAdMaterial");
    }

    public static boolean isThirdAdStartupOpen() {
        return isOpen("isThirdAdStartupOpen");
    }

    /**
     * AdController.addBanner checks this before it tries a third-party banner.
     */
    public static boolean isThirdBannerOpen() {
        return isOpen("isThirdBannerOpen");
    }

    public static boolean isParentEntryOpen() {
        return isOpen("isParentEntryOpen");
    }

    public static boolean isRestAppOpen() {
        return isOpen("isRestAppOpen");
    }

    public static boolean isRestStoryOpen() {
        return isOpen("isRestStoryOpen");
    }

    public static boolean isSplashSelfADClickAreaFull() {
        return isOpen("isSplashSelfADClickAreaFull");
    }

    public static boolean startupThirdAdJumpUrlIsFull() {
        return isOpen("startupThirdAdJumpUrlIsFull");
    }

    public static boolean isMediaShutDownOpen() {
        return isOpen("isMediaShutDownOpen");
    }

    public static boolean isMediaStartUpOpen() {
        return isOpen("isMediaStartUpOpen");
    }

    public static boolean isInfixOpen() {
        return isOpen("isInfixOpen");
    }

    public static boolean isMediaInfixOpen() {
        return isOpen("isMediaInfixOpen");
    }

    public static boolean isInspireOpen() {
        return isOpen("isInspireOpen");
    }

    public static boolean isMediaWallAdOpen() {
        return isOpen("isMediaWallAdOpen");
    }

    public static boolean isAdMvPasterOpen() {
        return isOpen("isAdMvPasterOpen");
    }

    public static boolean isAdInfixOpen() {
        return isOpen("isAdInfixOpen");
    }

    public static boolean isBannerOpen() {
        return isOpen("isBannerOpen");
    }

    public static boolean isMediaMvReOpen() {
        return isOpen("isMediaMvReOpen");
    }

    public static boolean isShutDownOpen() {
        return isOpen("isShutDownOpen");
    }

    public static boolean isMediaBannerOpen() {
        return isOpen("isMediaBannerOpen");
    }

    public static boolean isStartUpOpen() {
        return isOpen("isStartUpOpen");
    }

    public static boolean isMediaPushOpen() {
        return isOpen("isMediaPushOpen");
    }

    public static boolean isRightNet4ThirdAd() {
        return isOpen("isRightNet4ThirdAd");
    }

    public static boolean isWelcomeInsertOpen() {
        return isOpen("isWelcomeInsertOpen");
    }

    public static boolean isMediaWelcomReOpen() {
        return isOpen("isMediaWelcomReOpen");
    }

    public static boolean isMediaWelcomReOnlyOne() {
        return isOpen("isMediaWelcomReOnlyOne");
    }
}
