package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2
import com.renneno.ecommerce.data.api.qualifier.HexColor
import java.io.Serializable

/**
 * Only label is required; swatchValue carries the HexColor qualifier, so a matching qualified
 * adapter is needed for it.
 */
@t_2(generateAdapter = true)
data class ProductColor(

    @o_2(name = "label")
    val label: String,

    @o_2(name = "value")
    val value: Int?,

    @o_2(name = "swatch_value")
    @HexColor
    val swatchValue: Int?,

) : Serializable
