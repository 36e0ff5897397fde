/*
 * The three states of a screen recording: idle, recording and paused.
 */
package com.valtaza.screenshot;

/**
 * 录制状态
 */
public enum RecordState {
    IDLE,
    RECORDING,
    PAUSE
}
