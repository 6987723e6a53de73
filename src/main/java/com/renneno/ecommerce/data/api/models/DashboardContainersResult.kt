/*
 * Pairs a list of PageContainer, which defaults to empty when the key is absent, with required
 * page metadata under "meta".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class DashboardContainersResult(
    @Json(name = "dashboard_containers")
    public val containers: List<PageContainer> = emptyList(),
    @Json(name = "meta")
    public val meta: DashboardContainersResultPageInfo,
) : Serializable
