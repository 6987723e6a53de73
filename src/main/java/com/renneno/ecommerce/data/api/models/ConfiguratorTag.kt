/*
 * Holds one configurator tag built from JSON title, code and description; selected and enabled are
 * transient, so neither JSON parsing nor Java serialization fills them and they keep their
 * defaults.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class ConfiguratorTag(
    @Json(name = "title")
    val title: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "description")
    val description: String,
    @Transient
    val selected: Boolean = false,
    @Transient
    val enabled: Boolean = true,
) : Serializable
