/*
 * Holds one delivery point received as JSON, with every field an optional string that defaults to
 * null, latitude and longitude included. The JsonClass annotation has Moshi's code generator build
 * its adapter, and the paired param and property Json names make reading and writing use the same
 * snake_case keys, such as point_type.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null key leaves its field null, so callers must handle null for each one.
 */
@JsonClass(generateAdapter = true)
data class PaxyDeliveryPoint(
    @param:Json(name = "address")
    @property:Json(name = "address")
    val address: String? = null,
    @param:Json(name = "city")
    @property:Json(name = "city")
    val city: String? = null,
    @param:Json(name = "country")
    @property:Json(name = "country")
    val country: String? = null,
    @param:Json(name = "name")
    @property:Json(name = "name")
    val name: String? = null,
    @param:Json(name = "point_type")
    @property:Json(name = "point_type")
    val pointType: String? = null,
    @param:Json(name = "postcode")
    @property:Json(name = "postcode")
    val postcode: String? = null,
    @param:Json(name = "sap")
    @property:Json(name = "sap")
    val sap: String? = null,
    @param:Json(name = "kind")
    @property:Json(name = "kind")
    val kind: String? = null,
    @param:Json(name = "latitude")
    @property:Json(name = "latitude")
    val latitude: String? = null,
    @param:Json(name = "longitude")
    @property:Json(name = "longitude")
    val longitude: String? = null,
)
