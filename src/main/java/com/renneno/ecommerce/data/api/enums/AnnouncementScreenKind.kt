package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

/**
 * Adapter generation is off, so values map through the name annotations.
 */
@t_2(generateAdapter = false)
enum class AnnouncementScreenKind {
    @o_2(name = "update_app") UPDATE_APP,
    @o_2(name = "linkable_button") LINKABLE_BUTTON,
    @o_2(name = "linkable_link") LINKABLE_LINK
}
