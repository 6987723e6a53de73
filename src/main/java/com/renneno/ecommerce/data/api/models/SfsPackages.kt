/*
 * Holds a package label, a message and a package count, each of which the JSON must supply; the
 * class is also Java Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SfsPackages(
    @Json(name = "packages_label")
    val packagesLabel: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "packages_number")
    val packagesNumber: Int
) : Serializable
