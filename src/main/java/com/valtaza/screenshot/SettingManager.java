/*
 * Reads the screen-recording settings from the private preferences file screen_rec_setting, with
 * defaults for any absent key: HD quality, 720p resolution, a bitrate of 4,194,304 (1024*1024*4),
 * 30 fps, sound on and portrait.
 */
package com.valtaza.screenshot;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 录屏设置：画质、分辨率、比特率、帧率、静音、横屏。
 */
public class SettingManager {

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("screen_rec_setting", Context.MODE_PRIVATE);
    }

    public static PqMode getPqMode() {
        // valueOf throws IllegalArgumentException if the stored name matches no PqMode constant;
        // getResolutionMode works the same way.
        return PqMode.valueOf(sp().getString("pq_mode", PqMode.HD.name()));
    }

    public static ResolutionMode getResolutionMode() {
        return ResolutionMode.valueOf(sp().getString("resolution_mode", ResolutionMode.RES_720P.name()));
    }

    public static int getBitrate() {
        return sp().getInt("bitrate", 1024 * 1024 * 4);
    }

    public static int getFrameRate() {
        return sp().getInt("frame_rate", 30);
    }

    public static boolean getRecMute() {
        return sp().getBoolean("rec_mute", false);
    }

    public static boolean getIsLandscape() {
        return sp().getBoolean("is_landscape", false);
    }
}
