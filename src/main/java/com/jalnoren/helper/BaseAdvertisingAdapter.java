/*
 * Shared state for the Admob adapters: the config entry they load and the callback they report to.
 */
package com.jalnoren.helper;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IAdvertising;

/**
 * 广告适配器基类：保存配置与回调
 */
public abstract class BaseAdvertisingAdapter {

    protected AdConfigItemBean adBean;

    protected IAdvertising.Callback callback;

    public void removeCallback(AdConfigItemBean adBean, IAdvertising.Callback callback) {
        // Identity comparison: only the exact callback object set by init is cleared, so passing a
        // different instance leaves the current one in place.
        if (this.callback == callback) {
            this.callback = null;
        }
    }
}
