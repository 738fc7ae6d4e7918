/*
 * Mutes or unmutes the device music stream through AudioManager. RewardVideo.show sets the state
 * from its sound and music flags.
 */
package com.jalnoren.plugin.admanager.h;

import android.content.Context;
import android.media.AudioManager;

import com.jalnoren.app.App;

/**
 * 激励视频声音
 */
public class RewardVideoSound {

    public static final RewardVideoSound INSTANCE = new RewardVideoSound();

    public void stop() {
        // Stopping is only muting; nothing is paused.
        setMuted(true);
    }

    /** 静音或取消静音STREAM_MUSIC **/
    public void setMuted(boolean mute) {
        AudioManager audioManager = (AudioManager) App.get().getSystemService(Context.AUDIO_SERVICE);
        // Flags 0 shows no volume UI. This changes the system-wide music stream, not only the ad's
        // audio.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
    }
}
