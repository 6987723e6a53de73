/*
 * Holds one configurator read from the API, with its id taken from the JSON key "_id"; all fields
 * are non-null and have no defaults, so each is required.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.ConfiguratorKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Configurator(
    @Json(name = "_id")
    val id: String,
    @Json(name = "code")
    val code: ConfiguratorKind,
    @Json(name = "title")
    val title: String,
    @Json(name = "sections")
    val sections: List<ConfiguratorSection>,
)
