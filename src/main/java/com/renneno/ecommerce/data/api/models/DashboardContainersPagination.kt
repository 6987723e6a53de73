/*
 * Page metadata with four required integers, page size, current page, page count and object count,
 * each under a snake_case key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class DashboardContainersPagination(
    @Json(name = "page_size")
    public val pageSize: Int,
    @Json(name = "current_page")
    public val currentPage: Int,
    @Json(name = "pages")
    public val pages: Int,
    @Json(name = "objects")
    public val objects: Int,
) : Serializable
