package com.renneno.ecommerce.data.api.enums

import a50.o_2
import a50.t_2

@t_2(generateAdapter = false)
enum class TaxonomyContainerType {
    @o_2(name = "categories") CATEGORIES,
    /**
     * Shares the "appstories" wire name with PageContainerKind.APP_STORIES, but belongs to a
     * separate enum.
     */
    @o_2(name = "appstories") APPSTORIES
}
