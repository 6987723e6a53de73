/*
 * Holds a shared instance and an EMPTY StringValue text source, both created once when the class
 * loads.
 */
package com.renneno.ecommerce.ui.common.utils;

public final class CommonTextSources {
    public static final CommonTextSources instance;

    public static final TextSource.StringValue EMPTY;

    static {
        instance = new CommonTextSources();
        EMPTY = new TextSource.StringValue("");
    }
}
