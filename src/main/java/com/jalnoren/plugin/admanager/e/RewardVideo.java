/*
 * Singleton for the format "4" ad. Readiness and display go through AdController's first entry of
 * that format and its platform module, and the device music stream is muted or unmuted before
 * showing.
 */
package com.jalnoren.plugin.admanager.e;

import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.g.AdController;
import com.jalnoren.plugin.admanager.h.RewardVideoSound;

/**
 * 激励视频（格式"4"）
 */
public class RewardVideo {

    public static final RewardVideo INSTANCE = new RewardVideo();

    /** 已加载时为true；未加载时开始加载 **/
    public boolean ensureLoaded() {
        // Delegates to AdController.ensureLoaded, which calls initAd again when the ad is not
        // loaded.
        return AdController.get().ensureLoaded("4");
    }

    public void show(boolean isPlaySound, boolean isPlayMusic) {
        // Mutes only when both flags are false. For example, show(false, true) calls
        // setMuted(false), which unmutes STREAM_MUSIC.
        RewardVideoSound.INSTANCE.setMuted(!isPlaySound && !isPlayMusic);
        IAdvertising module = AdController.get().getModule("4");
        // Without an entry or module, the mute state is still changed but nothing is shown.
        if (module != null) {
            module.show(AdController.get().getItem("4"), AdController.get());
        }
    }
}
