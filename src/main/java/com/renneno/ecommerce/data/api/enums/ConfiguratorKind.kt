/*
 * Configurator kinds; Moshi reads the JSON string "gogle-configurator" as GOGGLE, whose code holds
 * that same string.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ConfiguratorKind(val code: String) {
    @Json(name = "gogle-configurator")
    GOGGLE("gogle-configurator"),

    UNKNOWN("");

    companion object
}
