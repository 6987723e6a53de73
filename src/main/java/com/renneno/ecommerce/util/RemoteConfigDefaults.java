package com.renneno.ecommerce.util;

import android.annotation.SuppressLint;

/**
 * Default locale formatting is accepted here without a lint warning.
 */
@SuppressLint({"DefaultLocale"})
public enum RemoteConfigDefaults {
    /** Landing-page containers asked per page (ScreenRepository). */
    LANDING_PAGES_PAGE_SIZE(10);

    private final Object defaultValue;

    RemoteConfigDefaults(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The in-app default, set under the constant's lower-case name (RemoteConfigHelper). */
    public Object getDefaultValue() {
        return defaultValue;
    }
}
