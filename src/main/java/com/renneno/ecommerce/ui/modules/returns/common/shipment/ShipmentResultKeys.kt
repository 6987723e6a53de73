package com.renneno.ecommerce.ui.modules.returns.common.shipment

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable

/** The keys of the results the shipment takes (declared nowhere; written from its calls; the values are guesses). */
internal object ReturnsConstantsModule {
    const val EXTRA_ADDRESS = "address"
}

internal object DateFragment {
    const val ARG_CALENDAR = "calendar"
}

internal object TimeFragment {
    const val EXTRA_TIME = "time"
}

/** The value under [key] (the address is Serializable in this build); none is an error. */
@Suppress("DEPRECATION")
internal inline fun <reified T> Bundle.requireParcelable(key: String): T =
    requireNotNull(get(key) as T?) { "No $key" }

/** The serializable under [key]; none is an error. */
internal fun Bundle.requireSerializable(key: String): Serializable =
    requireNotNull(BundleCompat.getSerializable(this, key, Serializable::class.java)) { "No $key" }
