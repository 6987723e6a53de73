/*
 * Holds one cart item option: an integer item id, a string code and a value of any JSON-decoded
 * type.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CartProductOption(
    @Json(name = "itemId")
    val itemId: Int,
    @Json(name = "code")
    val code: String,
    @Json(name = "optionValue")
    val optionValue: Any
) : Serializable
