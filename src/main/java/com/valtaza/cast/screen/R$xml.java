/*
 * Empty XML resource class with only a no-argument constructor.
 */
package com.valtaza.cast.screen;

public final class R$xml {
    public R$xml() {
    }
}
