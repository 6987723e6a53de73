package com.renneno.ecommerce.ui.modules.cartfinal

import app.core.RegionConfig
import com.jallavo.sdk.Beacon

/** Puts the app's language on a push beacon (a helper of the older order success screen; written from its call). */
object BeaconAttributes {
    fun put(config: RegionConfig, beacon: Beacon, key: String): Beacon = beacon.put(config.preferences.getAppLanguage(), key)
}
