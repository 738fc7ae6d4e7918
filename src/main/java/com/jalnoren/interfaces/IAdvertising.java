/*
 * Contract between AdController and each ad platform module. AdController calls initAd to start
 * loading an entry, isLoaded to poll it and show to display it, passing itself as the Callback.
 * Adapters report load failures and hand banner views back through that Callback.
 */
package com.jalnoren.interfaces;

import android.view.View;

import com.jalnoren.bean.AdConfigItemBean;

import java.util.Map;

/**
 * 第三方广告平台模块
 */
public interface IAdvertising {

    boolean checkAd(AdConfigItemBean adBean);

    Map<String, String> getSdkVersions();

    /**
     * AdController.ensureLoaded calls this again whenever an entry is found not loaded.
     */
    boolean initAd(AdConfigItemBean adBean, Callback callback);

    boolean isLoaded(AdConfigItemBean adBean);

    boolean show(AdConfigItemBean adBean, Callback callback);

    void removeCallback(AdConfigItemBean adBean, Callback callback);

    void removeGameNativeAd();

    boolean showGameNativeAd(AdConfigItemBean adBean, int x, int y, int width, int height, Callback callback);

    interface Callback {

        void sendUmAdKey(AdConfigItemBean adBean, String msg);

        void loadFailure(AdConfigItemBean adBean, String msg);

        /** 适配器交出一个要显示的View **/
        void showView(AdConfigItemBean adBean, View view);
    }
}
