package com.renneno.ecommerce.util;

import android.annotation.SuppressLint;

/**
 * Default locale formatting is accepted here without a lint warning.
 */
@SuppressLint({"DefaultLocale"})
public enum RemoteConfigDefaults {

}
