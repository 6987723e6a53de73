package com.renneno.ecommerce.util

import advertising.AdvertisingIdReader
import logging.Logger

internal suspend fun ServicesHelper.readAdvertisingId(): String? {
    return try {
        // Any exception, including a missing services provider, is logged and turns into null.
        AdvertisingIdReader.read(context).id
    } catch (e: Exception) {
        Logger.error(e, "Failed to get advertising ID")
        null
    }
}
