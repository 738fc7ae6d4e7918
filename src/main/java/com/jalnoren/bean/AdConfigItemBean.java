/*
 * One third-party ad entry that Gson parses from the server ad config. AdController keys it by
 * unit id and hands it to the module registered under adPlatform.
 */
package com.jalnoren.bean;

/**
 * 后台下发的一条第三方广告配置
 */
public class AdConfigItemBean {

    /** 广告平台，即模块名，如"Admob" **/
    private String adPlatform;
    /** 广告格式："2" banner，"4" 激励视频，"5" 原生 **/
    private String adFormat;
    private String adAppId;
    /**
     * Used as the map key in AdController, so two entries with the same unit id collapse into one.
     */
    private String adUnitId;

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
