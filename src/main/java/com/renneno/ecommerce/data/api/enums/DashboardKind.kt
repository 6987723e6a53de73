package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json as o_2
import com.squareup.moshi.JsonClass as t_2

@t_2(generateAdapter = false)
enum class DashboardKind {
    @o_2(name = "male") MALE,
    @o_2(name = "female") FEMALE,
    @o_2(name = "kids") KIDS,
    @o_2(name = "boys") BOYS,
    @o_2(name = "girls") GIRLS,
    @o_2(name = "children") CHILDREN;

    /**
     * The empty companion leaves room for extension functions on DashboardKind.
     */
    companion object
}
