/*
 * Declares an empty final class with no fields or methods.
 */
package com.valtaza.screenshot;

public final class R$anim {
}
