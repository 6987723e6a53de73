/*
 * Holds one timing reading: a result string and a seconds value, both null when the JSON omits
 * them.
 */
package com.renneno.ecommerce.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class MiniGameJumpResultTimingValue(
    @Json(name = "result") val result: String? = null,
    @Json(name = "seconds") val seconds: Double? = null,
) : Parcelable
