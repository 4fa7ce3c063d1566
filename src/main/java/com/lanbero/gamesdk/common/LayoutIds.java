/*
 * Holds web_browser, an int constant assigned once in the static initializer.
 */
package com.lanbero.gamesdk.common;

public final class LayoutIds {

    public static final int web_browser;

    static {
        web_browser = 2131427328;
    }
}
