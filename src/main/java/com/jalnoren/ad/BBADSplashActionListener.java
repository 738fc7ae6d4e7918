/*
 * Receives the show, click and close events that AdController.showOpenScreen fires for the splash
 * ad.
 */
package com.jalnoren.ad;

/**
 * 开屏广告展示事件
 */
public interface BBADSplashActionListener {

    void onShow();

    void onClick();

    void onClose();
}
