package com.valtaza.media.recorder;

/**
 * 录音的几个阶段
 */
public enum RecordPhase {
    /**
     * 空闲，起始状态
     */
    IDLE,
    /**
     * 录音
     */
    RECORDING,
    /**
     * 暂停
     */
    PAUSE
}
