/*
 * Pairs a DashboardKind with an integer external id; both JSON keys, "kind" and "external_id", are
 * required.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class DashboardCategory(
    @Json(name = "kind")
    public val kind: DashboardKind,
    @Json(name = "external_id")
    public val externalId: Int,
) : Serializable
