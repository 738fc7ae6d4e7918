/*
 * Gathers the addresses the app calls as static getters. Most pass a relative path to
 * ApiManager.getCommonUrl or ApiManager.getAccountUrl and return its result. Others return fixed
 * addresses, some picking a beta or production host from App.get().debug. getReleaseResourceUrl
 * reads a stored address from the key chain or from shared preferences, depending on
 * App.writeSDCard, and falls back to a built-in default. getUrl decodes with CodeC after first
 * placing the key in CodeC's static sk field, and getHttpsUrl upgrades the scheme of plain-HTTP
 * addresses whose text matches the app's own domain fragments.
 */
package com.jalnoren.utils;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.utils.downloadutils.ApiManager;

/**
 * Describe 获取url的集合
 */
public class UrlUtil {

    /**
     * 媒资接口地址
     */
    public static String getUrl4Json() {
        // The international build asks for a versioned recommendation path, and any other build
        // asks for the media-data path; both go through getCommonUrl.
        if (ApkUtil.isInternationalApp()) {
            return ApiManager.getCommonUrl("v4/get_int_recommend");
        } else {
            return ApiManager.getCommonUrl("get_media_data");
        }
    }

    /**
     * 获取所有开关信息
     */
    public static String getAdSwitchUrl() {
        return ApiManager.getCommonUrl("v2/get_all_switch");
    }

    /**
     * 获取广告配置信息
     */
    public static String getAdConfigUrl() {
        return ApiManager.getCommonUrl("v4/get_third_config");
    }

    /**
     * 获取通用算法配置信息
     */
    public static String getAlgorithmData() {
        return ApiManager.getCommonUrl("get_algorithm_data");
    }

    /**
     * 获取动态域名
     */
    public static String getUrl4ResourceUrl() {
        // Unlike its neighbours this adds no path: it returns the resource domain exactly as
        // ApiManager reports it.
        return ApiManager.getResourceDomain();
    }

    /**
     * 获取放单资源文件的地址
     */
    public static String getReleaseResourceUrl() {
        String resource_url = "";
        // The stored address is read from the key chain when App.writeSDCard is set and from
        // shared preferences otherwise, so the flag decides which saved copy is seen.
        if (App.writeSDCard) {
            resource_url = KeyChainUtil.get().getKeyChain("resource_url");
        } else {
            resource_url = SpUtil.getString("resource_url", "");
        }
        // TextUtils.isEmpty treats null and an empty string alike, so a missing key in either
        // store yields the built-in default address.
        if (TextUtils.isEmpty(resource_url)) {
            return "http://apic.kidsapp.example/";
        } else {
            return resource_url;
        }
    }

    /**
     * 用给定的key解码字符串，失败时返回null
     */
    public static String getUrl(String url, String ak) {
        try {
            // The key is assigned to the static CodeC.sk before decode runs, because decode takes
            // no key argument; the field keeps this value after the call returns.
            CodeC.sk = ak;
            return CodeC.decode(url);
        } catch (Exception e) {
            // Any exception from decoding is swallowed and turned into null, so callers need to
            // check the result for null before use.
            return null;
        }
    }

    /**
     * 获取辅助的ip地址接口
     */
    public static String getIpUrl() {
        return "https://ip.kidsapp.example";
    }

    /**
     * 获取苹果内支付配置开关信息
     */
    public static String getBIAPData() {
        return ApiManager.getCommonUrl("v4/get_global_config");
    }

    /**
     * 获取苹果内支付服务协议地址
     */
    public static String getPayProtocol() {
        return ApiManager.getAccountUrl("Web/Index/protocol");
    }

    /**
     * 获取苹果内支付规则地址
     */
    public static String getPayRule() {
        return ApiManager.getAccountUrl("Web/Index/rule");
    }

    /**
     * 苹果内支付课程套餐地址
     */
    public static String getPayPlans() {
        return ApiManager.getAccountUrl("V2/Goods/getListService");
    }

    /**
     * 苹果内支付反馈地址
     */
    public static String getPayFeedback() {
        return ApiManager.getAccountUrl("V2/Feedback/vip_feedback_add");
    }

    /**
     * 苹果内支付更新信息地址
     */
    public static String getPayUpdateInfo() {
        return ApiManager.getCommonUrl("v4/get_update_version");
    }

    /**
     * 获取苹果内支付VIP解锁视频页标题数据
     */
    public static String getPayVerifyTitle() {
        return ApiManager.getCommonUrl("v4/payadtitle");
    }

    /**
     * 获取苹果内支付VIP权益地址
     */
    public static String getVipInterestsUrl() {
        return ApiManager.getAccountUrl("V2/User/userEquity");
    }

    /**
     * 获取苹果内支付订单交易记录地址
     */
    public static String getRecord() {
        return ApiManager.getAccountUrl("V2/Orders/getPayOrderList");
    }

    /**
     * 获取苹果内支付退款H5地址
     */
    public static String getRefundUrl() {
        // Debug builds point at the beta H5 host and release builds at the CDN host; the page path
        // after the host is the same in both.
        if (App.get().debug) {
            return "https://h5.beta.kids-app.example/combineVip/#/h5/refund/index_and";
        } else {
            return "https://cdnjs.kidsapp.example/combineVip/#/h5/refund/index_and";
        }
    }

    /**
     * 获取苹果内支付用户banner数据地址
     */
    public static String getUserBannerUrl() {
        return ApiManager.getAccountUrl("V2/ParentsCenter/userBanner");
    }

    /**
     * 获取苹果内支付VIP详情H5地址
     */
    public static String getVipDetailH5() {
        // The query string rides inside the path argument, so getAccountUrl receives
        // ?code=vip_permission_explain together with the route.
        return ApiManager.getAccountUrl("V2/ParentsCenter/gethtml5?code=vip_permission_explain");
    }

    /**
     * 获取苹果内支付课程下架说明H5地址
     */
    public static String getSoldOutH5() {
        return ApiManager.getAccountUrl("V2/ParentsCenter/gethtml5?code=sold_out_inform");
    }

    /**
     * 获取苹果内支付微信支付H5地址
     */
    public static String getWeChatPayH5() {
        return "https://pay.paygate.example/gateway/api";
    }

    /**
     * 获取苹果内支付VIP常见问题数据地址
     */
    public static String getVipQuestion() {
        return ApiManager.getAccountUrl("V2/ParentsCenter/get_vip_question");
    }

    /**
     * 获取苹果内支付子包列表
     */
    public static String getVipServiceInfoUrl() {
        return ApiManager.getAccountUrl("V2/User/iosServiceApp");
    }

    /**
     * 获取苹果内支付优惠券列表
     */
    public static String getVoucherList() {
        return ApiManager.getAccountUrl("V2/ParentsCenter/Voucher/getVoucherList");
    }

    /**
     * 获取苹果内支付休息时间列表
     */
    public static String getRestUrl() {
        return ApiManager.getAccountUrl("V2/Rest/restList");
    }

    /**
     * 获取苹果内支付休息时间Tips列表
     */
    public static String getTipsUrl() {
        return ApiManager.getAccountUrl("V2/Rest/tipsList");
    }

    /**
     * 获取闪屏抽取数据
     */
    public static String getBusIconData() {
        return ApiManager.getCommonUrl("v4/BoxImageSwitch");
    }

    /**
     * 预安装接口
     */
    /**
     * 获取预安装自推视频列表地址
     */
    public static String getVideoUrl() {
        return ApiManager.getCommonUrl("v4/get_app_video_list");
    }

    /**
     * 获取预安装视频详情地址
     */
    public static String getVideoInfoUrl() {
        return ApiManager.getCommonUrl("v4/get_app_video_detail");
    }

    /**
     * 获取预安装自推开关
     */
    public static String getSelfPushSwitchUrl() {
        return ApiManager.getCommonUrl("v4/selfPushSwitch");
    }

    /**
     * 获取分享Key数据地址
     */
    public static String getShareKeyUrl() {
        return ApiManager.getCommonUrl("v4/get_share_sdk");
    }

    /**
     * 获取Https证书数据地址
     */
    public static String getCerUrl() {
        return ApiManager.getCommonUrl("v4/get_cert");
    }

    /**
     * 获取推送子包日志数据地址
     */
    public static String getPushSubpackageLogUrl() {
        return ApiManager.getCommonUrl("V4/SuperApp/pushSuperAppLog");
    }

    /**
     * 获取子包日志数据地址
     */
    public static String getSubpackageLogUrl() {
        return ApiManager.getCommonUrl("V4/SuperApp/getSuperAppLog");
    }

    /**
     * 获取母包本地数据地址
     */
    public static String getDefaultSuperAppDataUrl() {
        return ApiManager.getCommonUrl("V4/SuperApp/getAppBaseInfo");
    }

    /**
     * 获取母包压缩文件地址
     */
    public static String getApkDlUrl() {
        return ApiManager.getCommonUrl("v4/get_app_url");
    }

    /**
     * 获取日志数据地址
     */
    public static String getSuperAppLogUrl() {
        return ApiManager.getCommonUrl("V4/SuperApp/getSubpackageLog");
    }

    /**
     * 获取推送日志数据地址
     */
    public static String getSuperAppPushLogUrl() {
        return ApiManager.getCommonUrl("V4/SuperApp/pushSubpackageLog");
    }

    /**
     * 获取注销URL
     */
    public static String getLoginOutUrl() {
        String loginOutUrl;
        // Both base addresses end in a slash, which lets the fixed route be appended directly
        // below without adding a separator.
        if (App.get().debug) {
            loginOutUrl = "http://udb.Development.platform.kidsapp.example/";
        } else {
            loginOutUrl = "https://udb.kidsapp.example/";
        }
        loginOutUrl = loginOutUrl + "OAuthApi/ApplyDeleteAccount";
        return loginOutUrl;
    }

    /**
     * 返回https地址
     */
    public static String getHttpsUrl(String url) {
        // Null or empty strings, addresses not starting with http:, and addresses containing none
        // of the three domain fragments come back unchanged. The fragment check is case-sensitive
        // and matches anywhere in the string, path or query included.
        if (TextUtils.isEmpty(url)
                || !url.startsWith("http:")
                || (!url.contains("kids-app")
                && !url.contains("kidsapp")
                && !url.contains("kidsweb"))) {
            return url;
        }
        return url.replaceFirst("http:", "https:");
    }

}
