/*
 * Fetches the ad switch JSON through ThreadManager.run and stores the raw body under "ad_switch"
 * in SpUtil, where AdSwitch reads it on every query.
 */
package com.jalnoren.plugin.admanager.g;

import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.ApiManager;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 请求广告开关
 */
public class AdSwitchRequest {

    public static final AdSwitchRequest INSTANCE = new AdSwitchRequest();

    public void request() {
        ThreadManager.run(() -> {
            try {
                String body = ApiManager.get(UrlUtil.getAdSwitchUrl());
                // Parsed only to validate. A body that is not a JSON object throws JSONException,
                // and the previously stored value is kept.
                new JSONObject(body);
                SpUtil.putString("ad_switch", body);
            } catch (IOException | JSONException e) {
                // Network and parse failures are only logged, and no retry is scheduled here.
                BBLogUtil.ad("ad switch request failed: " + e);
            }
        });
    }
}
