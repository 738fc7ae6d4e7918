/*
 * Told by AdController.preloadOpenScreen whether a splash view could be built from the local ad
 * data.
 */
package com.jalnoren.ad;

/**
 * 开屏广告预加载结果
 */
public interface IADPollingRequestListener {

    void onSuccess();

    void onFail();
}
