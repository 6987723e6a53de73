/*
 * Holds one washing instruction as a required pictogram and label; Moshi generates its adapter,
 * and the class is Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WashingRule(

    @Json(name = "pictogram")
    val pictogram: String,

    @Json(name = "label")
    val label: String,
) : Serializable
