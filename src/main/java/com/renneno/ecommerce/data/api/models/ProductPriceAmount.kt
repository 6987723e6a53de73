/*
 * Wraps one required Price under the JSON key "amount"; it has no default, so the key must appear.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductPriceAmount(
    @param:Json(name = "amount") @property:Json(name = "amount") val amount: Price
): Serializable
