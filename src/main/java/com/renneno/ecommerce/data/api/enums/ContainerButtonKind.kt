package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class ContainerButtonKind {
    @o_2(name = "arrow") ARROW,
    @o_2(name = "label") LABEL,
    /**
     * The empty wire string maps to UNKNOWN, so blank values still decode.
     */
    @o_2(name = "") UNKNOWN
}
