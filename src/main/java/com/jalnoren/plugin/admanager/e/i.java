package com.jalnoren.plugin.admanager.e;

import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.g.d;

/**
 * 激励视频（格式"4"）
 */
public class i {

    public static final i case_ = new i();

    public boolean else_() {
        return d.do__2().do__7("4");
    }

    public void do__3(boolean isPlaySound, boolean isPlayMusic) {
        com.jalnoren.plugin.admanager.h.d.if_.do__2(!isPlaySound && !isPlayMusic);
        IAdvertising module = d.do__2().do__10("4");
        if (module != null) {
            module.show(d.do__2().do__3("4"), d.do__2());
        }
    }
}
