package com.jalnoren.plugin.admanager.h;

import android.content.Context;
import android.media.AudioManager;

import com.jalnoren.app.App;

/**
 * 激励视频声音
 */
public class d {

    public static final d if_ = new d();

    public void case_() {
        do__2(true);
    }

    /** 静音或取消静音STREAM_MUSIC **/
    public void do__2(boolean mute) {
        AudioManager audioManager = (AudioManager) App.get().getSystemService(Context.AUDIO_SERVICE);
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
    }
}
