/*
 * Holds an ambassador profile decoded by a generated Moshi adapter that maps snake_case keys such
 * as "card_template" to properties. Every property is nullable with a null default, so absent keys
 * stay null, and nested values use their own adapters.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ambassador(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "surname") val surname: String? = null,
    @Json(name = "bio") val bio: String? = null,
    @Json(name = "image") val image: ImageUrl? = null,
    @Json(name = "card_template") val cardTemplate: LoyaltyCardTemplate? = null,
    @Json(name = "content_blocks") val contentBlocks: List<AmbassadorContentBlock>? = null,
    @Json(name = "additional_description") val additionalDescription: String? = null,
    @Json(name = "declination_name") val declinationName: String? = null,
    @Json(name = "gender") val gender: AmbassadorGender? = null,
)
