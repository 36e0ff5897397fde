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
        return PqMode.valueOf(sp().getString("pq_mode", PqMode.HD.name()));
    }

    public static void setPqMode(PqMode pqMode) {
        sp().edit().putString("pq_mode", pqMode.name()).apply();
    }

    public static ResolutionMode getResolutionMode() {
        return ResolutionMode.valueOf(sp().getString("resolution_mode", ResolutionMode.RES_720P.name()));
    }

    public static void setResolutionMode(ResolutionMode resolutionMode) {
        sp().edit().putString("resolution_mode", resolutionMode.name()).apply();
    }

    public static int getBitrate() {
        return sp().getInt("bitrate", 1024 * 1024 * 4);
    }

    public static void setBitrate(int bitrate) {
        sp().edit().putInt("bitrate", bitrate).apply();
    }

    public static int getFrameRate() {
        return sp().getInt("frame_rate", 30);
    }

    public static void setFrameRate(int frameRate) {
        sp().edit().putInt("frame_rate", frameRate).apply();
    }

    public static boolean getRecMute() {
        return sp().getBoolean("rec_mute", false);
    }

    public static void setRecMute(boolean mute) {
        sp().edit().putBoolean("rec_mute", mute).apply();
    }

    public static boolean getIsLandscape() {
        return sp().getBoolean("is_landscape", false);
    }

    public static void setIsLandscape(boolean landscape) {
        sp().edit().putBoolean("is_landscape", landscape).apply();
    }
}
