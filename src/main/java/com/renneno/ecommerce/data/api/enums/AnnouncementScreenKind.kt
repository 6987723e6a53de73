/*
 * Announcement screen kinds read and written through their Moshi wire names; Moshi's built-in enum
 * adapter throws JsonDataException for an unlisted name.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AnnouncementScreenKind {
    @Json(name = "update_app") UPDATE_APP,
    @Json(name = "linkable_button") LINKABLE_BUTTON,
    @Json(name = "linkable_link") LINKABLE_LINK
}
