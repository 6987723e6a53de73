/*
 * Dashboard audiences keyed by Moshi wire names; the empty companion lets extensions on
 * DashboardKind.Companion be called as DashboardKind.name.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DashboardKind {
    @Json(name = "male") MALE,
    @Json(name = "female") FEMALE,
    @Json(name = "kids") KIDS,
    @Json(name = "boys") BOYS,
    @Json(name = "girls") GIRLS,
    @Json(name = "children") CHILDREN;

    companion object
}
