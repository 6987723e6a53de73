package com.renneno.ecommerce.ui.modules.product.card.sizechooser

import app.cart5.AppPreferences

/**
 * Whether an unavailable size leads to the stores' availability screen (V2) rather than the notify form: for the
 * shop's default store and its F-stores, as RegionConfig.isFStoreAllowed tells the product card.
 */
internal val AppPreferences.isAvailabilityV2Enabled: Boolean
    get() = getAppStoreCode().let { it == "default" || "fstore" in it }
