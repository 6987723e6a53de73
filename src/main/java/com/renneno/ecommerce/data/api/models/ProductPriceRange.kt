/*
 * Holds optional OmnibusPrice and UomPrice values read from the JSON keys "omnibus_price" and
 * "uom_price"; each is null when its key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductPriceRange(
    @param:Json(name = "omnibus_price") @property:Json(name = "omnibus_price")
    val omnibusPrice: OmnibusPrice? = null,
    @param:Json(name = "uom_price") @property:Json(name = "uom_price")
    val uomPrice: UomPrice? = null
): Serializable
