/*
 * One chart entry: an attribute name, a description and an integer value, all optional and
 * serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductChart(

    @Json(name = "attribute_name")
    val attributeName: String?,

    @Json(name = "description")
    val description: String?,

    @Json(name = "value")
    val value: Int?

) : Serializable
