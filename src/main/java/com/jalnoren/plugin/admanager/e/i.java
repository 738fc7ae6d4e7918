package com.jalnoren.plugin.admanager.e;

import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.g.AdController;

/**
 * 激励视频（格式"4"）
 */
public class i {

    public static final i case_ = new i();

    public boolean else_() {
        return AdController.get().isReady("4");
    }

    public void do__3(boolean isPlaySound, boolean isPlayMusic) {
        com.jalnoren.plugin.admanager.h.d.if_.do__2(!isPlaySound && !isPlayMusic);
        IAdvertising module = AdController.get().getModule("4");
        if (module != null) {
            module.show(AdController.get().getItem("4"), AdController.get());
        }
    }
}
