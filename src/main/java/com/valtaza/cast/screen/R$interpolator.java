/*
 * Empty interpolator resource class with only a no-argument constructor.
 */
package com.valtaza.cast.screen;

public final class R$interpolator {
    public R$interpolator() {
    }
}
