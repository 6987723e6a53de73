/*
 * Holds two static values, each made by passing an ImageMessage built with 5 or 6 to the same
 * factory call.
 */
package app.imageloader;

import app.cart2.ImageMessage;

public abstract class LazyProviders {
    public static final u60.i_2 firstLazy = kotlin.a_2.b(new ImageMessage(5));
    public static final u60.i_2 secondLazy = kotlin.a_2.b(new ImageMessage(6));
}
