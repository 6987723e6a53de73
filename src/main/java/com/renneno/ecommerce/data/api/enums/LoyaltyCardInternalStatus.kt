package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class LoyaltyCardInternalStatus {
    /**
     * Wire names here are upper case, unlike most other enums.
     */
    @o_2(name = "ACTIVE") ACTIVE,
    @o_2(name = "INACTIVE") INACTIVE,
}
