package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2
import java.io.Serializable

/**
 * All fields are nullable, so any missing or null key is accepted.
 */
@t_2(generateAdapter = true)
data class ProductChart(

    @o_2(name = "attribute_name")
    val attributeName: String?,

    @o_2(name = "description")
    val description: String?,

    @o_2(name = "value")
    val value: Int?

) : Serializable
