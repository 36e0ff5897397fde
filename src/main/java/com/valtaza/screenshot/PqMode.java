package com.valtaza.screenshot;

import androidx.annotation.Keep;

/**
 * 画质模式
 */
@Keep
public enum PqMode {
    /**
     * 最高
     */
    FHD,
    /**
     * 高
     */
    HD,
    /**
     * 低
     */
    SD,
    /**
     * 自定义模式
     */
    CUSTOM
}
