/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.valtaza.landevscanner.lib;

public final class R$xml {}
