/*
 * Lists the form item kinds: checkbox and text map to those JSON strings, and UNKNOWN has no JSON
 * name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FormItemKind {
    @Json(name = "checkbox")
    CHECKBOX,

    @Json(name = "text")
    TEXT,

    UNKNOWN
}
