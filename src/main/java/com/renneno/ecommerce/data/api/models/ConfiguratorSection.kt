/*
 * Holds one configurator section decoded from JSON with its tags and products; filteredProducts
 * and tagsState default to empty lists, are left out by the JSON adapter, and as transient fields
 * are skipped by Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class ConfiguratorSection(
    @Json(name = "name") val name: String,
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "tags") val tags: List<ConfiguratorTag>,
    @Json(name = "products") val products: List<ConfiguratorProduct>,
    @Transient val filteredProducts: List<ConfiguratorProduct> = emptyList(),
    @Transient val tagsState: List<ConfiguratorTag> = emptyList()
) : Serializable
