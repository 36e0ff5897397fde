/*
 * The commands sent to the screen-recording service to drive its float window and the recording.
 */
package com.valtaza.screenshot;

/**
 * 录屏服务指令
 */
public enum ScreenAction {
    /**
     * 显示浮窗
     */
    REC_SHOW_HIDE,
    /**
     * 隐藏浮窗
     */
    REC_HIDE,
    REC_START,
    REC_PAUSE,
    REC_RESUME,
    REC_STOP
}
