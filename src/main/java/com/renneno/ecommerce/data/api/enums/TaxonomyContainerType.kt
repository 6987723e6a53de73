package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class TaxonomyContainerType {
    @o_2(name = "categories") CATEGORIES,
    /**
     * Shares the "appstories" wire name with PageContainerKind.APP_STORIES, but belongs to a
     * separate enum.
     */
    @o_2(name = "appstories") APPSTORIES
}
