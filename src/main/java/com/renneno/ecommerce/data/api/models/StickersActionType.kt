/*
 * Decodes from the JSON strings qr_code_scan and button_click; any other string fails.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StickersActionType {
    @Json(name = "qr_code_scan")
    QR_CODE,

    @Json(name = "button_click")
    BUTTON_CLICK,
}
