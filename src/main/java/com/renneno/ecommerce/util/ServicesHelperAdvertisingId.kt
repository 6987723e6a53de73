/*
 * Reads the advertising ID from Google Play services using the helper's context. Any exception is
 * logged and returns null, so callers cannot tell a failed lookup from a null id.
 */
package com.renneno.ecommerce.util

import com.google.android.gms.ads.identifier.AdvertisingIdClient as AdvertisingIdReader
import timber.log.Timber

internal suspend fun ServicesHelper.readAdvertisingId(): String? {
    return try {
        AdvertisingIdReader.getAdvertisingIdInfo(context).id
    } catch (e: Exception) {
        Timber.e(e, "Failed to get advertising ID")
        null
    }
}
