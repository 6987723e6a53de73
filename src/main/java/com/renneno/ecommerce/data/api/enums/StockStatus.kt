package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class StockStatus {
    @o_2(name = "IN_STOCK") IN_STOCK,
    /**
     * Wire names are upper case.
     */
    @o_2(name = "OUT_OF_STOCK") OUT_OF_STOCK,
}
