/*
 * Banner entry with an id, a query link, a multi-resolution image and an optional analytics id;
 * mapped from JSON and Java-Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BannerListing(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "query_link")
    val queryLink: String?,
    @Json(name = "banner")
    val banner: MultiResImage?,
    @Json(name = "analytics_id")
    val analyticsId: String? = null,
) : Serializable
