/*
 * Four resolution modes in rising order; @Keep stops code shrinkers from removing or renaming
 * them.
 */
package com.valtaza.screenshot;

import androidx.annotation.Keep;

/**
 * 分辨率模式
 */
@Keep
public enum ResolutionMode {
    RES_480P,
    RES_720P,
    RES_1080P,
    RES_2K,
}
