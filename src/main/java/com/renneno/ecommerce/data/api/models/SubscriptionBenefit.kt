/*
 * Holds a nullable title plus optional position and target fields that default to null;
 * implementing Serializable lets instances go through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SubscriptionBenefit(
    @Json(name = "title") val title: String?,
    @Json(name = "position") val position: Int? = null,
    @Json(name = "target") val target: String? = null
) : Serializable
