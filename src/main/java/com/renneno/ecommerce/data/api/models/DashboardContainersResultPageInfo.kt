/*
 * Holds the one required "pagination" object read from the "meta" key of a dashboard containers
 * result.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DashboardContainersResultPageInfo(
    @Json(name = "pagination") val pagination: DashboardContainersPagination,
) : Serializable
