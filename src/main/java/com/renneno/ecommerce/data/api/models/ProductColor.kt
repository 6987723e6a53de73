/*
 * A product color made of a label, a nullable value and a nullable swatch value, which Moshi
 * decodes through the adapter bound to @HexColor.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.renneno.ecommerce.data.api.qualifier.HexColor
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductColor(

    @Json(name = "label")
    val label: String,

    @Json(name = "value")
    val value: Int?,

    @Json(name = "swatch_value")
    @HexColor
    val swatchValue: Int?,

) : Serializable
