/*
 * Describes a benefits screen decoded from JSON, with colors, texts, a background image, an
 * optional kind and a list of page elements. Almost every field may be null, while kind and
 * elements fall back to defaults when absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.renneno.ecommerce.data.api.enums.BenefitsKind

import java.io.Serializable
import java.time.LocalDateTime

/**
 * timestamp is transient, so Moshi and Java serialization both skip it. It holds the construction
 * time, but an instance restored by Java deserialization gets null.
 */
@JsonClass(generateAdapter = true)
data class BenefitsScreen(
    @Json(name = "background")
    val background: MultiResImage?,
    @Json(name = "kind")
    val kind: BenefitsKind? = null,
    @Json(name = "background_color")
    val backgroundColor: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "button_color")
    val buttonColor: String?,
    @Json(name = "button_text_color")
    val buttonTextColor: String?,
    @Json(name = "text_color")
    val textColor: String?,
    @Json(name="header_color")
    val headerColor: String?,
    @Json(name = "button_text")
    val buttonText: String?,
    @Json(name = "elements")
    val elements: List<PageElement> = listOf(),
    @Transient
    val timestamp: LocalDateTime? = LocalDateTime.now()
) : Serializable
