/*
 * Holds a dashboard's kind and integer external id, both required and non-null, mapped to the JSON
 * keys kind and external_id.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.renneno.ecommerce.data.api.enums.DashboardKind
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Dashboard(
    @Json(name = "kind") val kind: DashboardKind,
    @Json(name = "external_id") val externalId: Int,
) : Serializable
