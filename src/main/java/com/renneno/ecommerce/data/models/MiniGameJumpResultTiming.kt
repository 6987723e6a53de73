/*
 * Pairs a takeoff timing with a landing timing; each is nullable, so Moshi still parses JSON that
 * lacks either key.
 */
package com.renneno.ecommerce.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class MiniGameJumpResultTiming(
    @Json(name = "takeoff") val takeoff: MiniGameJumpResultTimingValue? = null,
    @Json(name = "landing") val landing: MiniGameJumpResultTimingValue? = null,
) : Parcelable
