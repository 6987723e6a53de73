/*
 * Item kinds, mapped from the JSON strings "checkbox" and "text".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FeedbackFormItemKind {

    @Json(name = "checkbox")
    CHECKBOX,

    @Json(name = "text")
    TEXT
}
