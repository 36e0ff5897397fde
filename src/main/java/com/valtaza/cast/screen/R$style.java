/*
 * Empty style resource class with only a no-argument constructor.
 */
package com.valtaza.cast.screen;

public final class R$style {
    public R$style() {
    }
}
