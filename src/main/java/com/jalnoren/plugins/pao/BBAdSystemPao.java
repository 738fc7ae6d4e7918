/*
 * Forwards ad data handling to the plugin registered as "JalnorenAd", plus two list requests that
 * go to the "AdManager" plugin instead. Each method looks up its plugin through getPlugin. When
 * the plugin is absent, it returns a default: an empty string, "0", false or a new empty list, or
 * it does nothing. The exception is requestOppoDynamicToken, which reports failure to its
 * listener. getADData adds one step after the plugin returns the ad JSON for a position key.
 * insertPushInfo merges a pending push item from PushManager into that JSON, chosen by the key,
 * and records the push as shown.
 */
package com.jalnoren.plugins.pao;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.AdDetailBean;
import com.jalnoren.bean.DomesticDataBean;
import com.jalnoren.interfaces.IRequestOppoDynamicToken;
import com.jalnoren.managers.PushManager;
import com.jalnoren.managers.push.PushInfoBean;
import com.jalnoren.plugins.interfaces.IAdManager;
import com.jalnoren.plugins.interfaces.IJalnorenAd;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：广告系统管理类
 * <br>
 */

public class BBAdSystemPao extends BasePao{

    /**
     * Plugin key for most methods here. requestAdList and requestParentCenterAd use "AdManager"
     * instead.
     */
    private static final String NAME = "JalnorenAd";

    /**
     * Log tag for the two debug lines in getADData.
     */
    private static final String TAG = "BBAdSystemPao";

    private static String getPluginName(){
        return NAME;
    }

    /**
     * Both arguments are forwarded unchanged. Nothing happens when the plugin is missing.
     */
    public static void onHandleData(DomesticDataBean domestic, String applyNetData){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.onHandleData(domestic, applyNetData);
        }
    }

    public static void onHandleAlgorithmData(List<AdDetailBean> list){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.onHandleAlgorithmData(list);
        }
    }

    /**
     * 处理本地的配置文件数据
     *
     * @param pic 广告类型, 从0开始
     */
    public static void handleLocalData(String pic){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.handleLocalData(pic);
        }
    }

    /**
     * 处理算法本地数据
     */
    public static void handleLocalAlgorithmData(){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.handleLocalAlgorithmData();
        }
    }

    public static void handleLocalApkBlackListData(String pic){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.handleLocalApkBlackListData(pic);
        }
    }

    /**
     * 获取指定广告的数据
     *
     * @param advertising
     * @return
     */
    public static String getADData(String advertising){
        // A null or empty key returns "" before any plugin lookup, because TextUtils.isEmpty
        // covers both cases.
        if (android.text.TextUtils.isEmpty(advertising)) {
            return "";
        }
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return "";
        } else {
            String adData = jalnorenAd.getADData(advertising);
            // The plugin output is logged here and again after the push merge, so the two log
            // lines show what insertPushInfo changed.
            BBLogUtil.d(TAG, "ADData = " + adData);

            // When no push applies, insertPushInfo gives back the plugin's string as it was.
            adData = insertPushInfo(advertising, adData);
            BBLogUtil.d(TAG, "Add PushData Result = " + adData);
            return adData;
        }
    }

    /**
     * 配置服务器的配置信息
     *
     * @param advertising
     * @return
     */
    public static String getDefaultData(String advertising){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return "";
        } else {
            String ret = jalnorenAd.getDefaultData(advertising);
            return ret;
        }
    }

    /**
     * 获取本地应用
     *
     * @param advertising 广告类型, 从0开始
     */
    public static String getLocalApkData(String advertising){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return "";
        } else {
            return jalnorenAd.getLocalApkData(advertising);
        }
    }

    /**
     * 是否超过广告展示上限
     *
     * @param position
     * @return
     */
    public static String getShowTime(String position) {
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            // The fallback is the string "0", not a number or null.
            return "0";
        } else {
            return jalnorenAd.getShowTime(position);
        }
    }

    /**
     * 是否在web广告activity上
     *
     * @return
     */
    public static boolean isInWebAdActivity(){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return false;
        } else {
            return jalnorenAd.isInWebAdActivity();
        }
    }

    /**
     * 显示广告Activity
     *
     * @param adId 广告ID
     */
    public static void openAdWebView(String adId, String channel, String position, String source,String pic,
                                     boolean enableAnim,boolean isHorizontal){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.openAdWebView(adId, channel, position, source,pic,enableAnim,isHorizontal);
        }
    }

    /**
     * 添加广告WebView
     *
     * @param url 广告链接
     */
    public static void addAdWebView(String url){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.addAdWebView(url);
        }
    }

    /**
     * 写广告展示次数
     *
     * @param packageName
     * @param name        广告名字
     * @param source      广告服务平台
     */
    public static void writeAdShowNum(String packageName, String name, String source, String channel){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.writeAdShowNum(packageName, name, source, channel);
        }
    }

    /**
     * 写本地应用的展示次数
     *
     * @param packageName
     * @param name        广告名字
     * @param source      广告服务平台
     */
    public static void writeLocalApkShowNum(String packageName, String name, String source){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.writeLocalApkShowNum(packageName, name, source);
        }
    }

    /**
     * 根据包名写广告开始展示的时间，channelFlag为"5"时不写
     *
     * @param packageName
     * @param name        广告名字
     */
    public static void writeShowTime(String packageName, String name, String channel, String channelFlag){
        // TextUtils.equals is null-safe, so a null channelFlag does not match "5" and the write
        // goes ahead.
        if(TextUtils.equals("5", channelFlag)){
            return;
        }
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.writeShowTime(packageName, name, channel);
        }
    }


    /**
     * 根据包名写广告开始展示的时间
     *
     * @param packageName
     * @param name        广告名字
     */
    public static void writeShowTime(String packageName, String name, String channel){
        // This overload has no channelFlag check and always forwards when the plugin exists.
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        } else {
            jalnorenAd.writeShowTime(packageName, name, channel);
        }
    }

    /**
     * 以广告集合形式缓存的广告列表
     *
     * @param jsonStr
     */
    public static void requestAdList(String jsonStr){
        // Uses the AdManager plugin, not JalnorenAd, even though the method sits in this class.
        IAdManager manager = getPlugin("AdManager");
        if (manager == null) {
            return;
        } else {
            manager.requestAdList(jsonStr);
        }
    }

    /**
     * 缓存家长中心广告
     */
    public static void requestParentCenterAd(){
        // Resolves the same "AdManager" plugin that requestAdList uses.
        IAdManager manager = getPlugin("AdManager");
        if (manager == null) {
            return;
        } else {
            manager.requestParentCenterAd();
        }
    }

    public static String insertPushInfo(String advertising, String adData){
        // International builds skip the merge and return the plugin data untouched.
        if (ApkUtil.isInternationalApp()) return adData;
        try {
            PushInfoBean pushInfo = PushManager.getInstance().getPushInfo(advertising);
            // If there is no push for this key, the data is returned unchanged and
            // PushManager.show is not called.
            if (pushInfo == null) return adData;
            Gson gson = new Gson();
            ADMediaBean mediaData = pushInfo.toADMediaBean();

            // Key "4" merges the push item into a JSON list. Keys "1", "2", "3" and "22" replace
            // the data with the push item alone. Any other key leaves adData unchanged, but the
            // push is still marked shown below.
            switch (advertising) {
                case "4":
                    List<ADMediaBean> bannerDatas = new ArrayList<>();
                    // Empty input starts from an empty list. A parse failure keeps the empty list
                    // created above, and a null parse result is replaced by one, so the code below
                    // always works on a list.
                    if (!TextUtils.isEmpty(adData)) {
                        try {
                            TypeToken<List<ADMediaBean>> listDataTypeToken = new TypeToken<List<ADMediaBean>>() {};
                            bannerDatas = gson.fromJson(adData, listDataTypeToken.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bannerDatas == null) {
                            bannerDatas = new ArrayList<>();
                        }
                    }
                    if (bannerDatas.size() > 0) {
                        // Removes the first entry whose app key equals the push item's, so the
                        // push item does not appear twice. The break is required because
                        // continuing a for-each loop after remove would throw
                        // ConcurrentModificationException.
                        for (ADMediaBean data : bannerDatas) {
                            //去重
                            if (data.getAppKey().equals(mediaData.getAppKey())) {
                                bannerDatas.remove(data);
                                break;
                            }
                        }
                    }
                    //添加到索引为2的位置
                    if (AdManagerPao.isMediaWelcomReOnlyOne()) {
                        // Placement, with P as the push item. In only-one mode [A,B] becomes [P].
                        // In vertical mode it becomes [P,A,B]. In horizontal mode [A,B,C] becomes
                        // [A,B,P,C] and [A,B] becomes [A,B,P], because index 2 is used only when
                        // at least three items exist.
                        bannerDatas.clear();
                        bannerDatas.add(mediaData);
                    } else if (App.get().isScreenVertical) {
                        bannerDatas.add(0, mediaData);
                    } else {
                        if (bannerDatas.size() >= 3) {
                            bannerDatas.add(2, mediaData);
                        } else {
                            bannerDatas.add(mediaData);
                        }
                    }
                    adData = gson.toJson(bannerDatas);
                    break;
                case "1":
                    // For these single-ad keys the push item replaces the plugin's data entirely,
                    // serialized as one object rather than a list.
                    adData = gson.toJson(mediaData);
                    break;
                case "2":
                    adData = gson.toJson(mediaData);
                    break;
                case "3":
                    adData = gson.toJson(mediaData);
                    break;
                case "22":
                    adData = gson.toJson(mediaData);
                    break;
            }
            // This runs after the switch for every key that got this far, including keys the
            // switch does not handle.
            PushManager.getInstance().show(pushInfo.getId());
        } catch (Exception e) {
            // On any exception, adData is returned as it stands at that point. That is the merged
            // JSON if serialization already finished, and the plugin data otherwise.
            e.printStackTrace();
        }
        return adData;
    }

    /**
     * 请求Logo
     */
    public static void requestIconLib() {
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            return;
        }
        jalnorenAd.requestIconLib();
    }

    /**
     * 请求OPPO动态token
     */
    public static void requestOppoDynamicToken(String reqStyle, IRequestOppoDynamicToken listener){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            // Unlike the other methods, a missing plugin is reported through listener.fail(), so a
            // caller waiting on the token still gets an answer.
            if (null != listener) {listener.fail();}
            return;
        }
        jalnorenAd.requestOppoDynamicToken(reqStyle,listener);
    }

    public static List<String> getEnjoyDatas(){
        IJalnorenAd jalnorenAd = getPlugin(getPluginName());
        if (jalnorenAd == null) {
            // A new empty list is made on each call, so callers may modify the fallback without
            // affecting later calls.
            return new ArrayList<>();
        } else {
            return jalnorenAd.getEnjoyDatas();
        }
    }
}
