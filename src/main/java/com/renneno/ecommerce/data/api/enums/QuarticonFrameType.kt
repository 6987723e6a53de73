/*
 * Defines product carousel frame types, each read by Moshi through its @Json name and carrying a
 * title string resource; BY_PRODUCT reuses the cross-sold title.
 */
package com.renneno.ecommerce.data.api.enums

import androidx.annotation.StringRes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.com.renneno.ecommerce.R

@JsonClass(generateAdapter = false)
enum class QuarticonFrameType(@StringRes val titleRes: Int) {
    @Json(name = "chosen_for_you")
    RECOMMENDATION(R.string.product_carousel_chosen_for_you_title),
    @Json(name = "cross_sold")
    CROSS_SOLD(R.string.product_carousel_cross_sold_title),
    @Json(name = "by_product")
    BY_PRODUCT(R.string.product_carousel_cross_sold_title),
    @Json(name = "cross_checked")
    CROSS_CHECKED(R.string.product_carousel_cross_checked_title),
    @Json(name = "recently_deleted")
    RECENTLY_DELETED(R.string.product_carousel_recently_deleted_title),
    @Json(name = "bestseller")
    BESTSELLER(R.string.product_category_bestseller);

    /**
     * fromKey compares the key with each constant's lowercased name, case-sensitively, so
     * "cross_sold" gives CROSS_SOLD, and a key matching no name makes first throw
     * NoSuchElementException.
     */
    companion object {
        /** The frame type whose JSON name is [key] (the response's `type`). */
        fun fromKey(key: String): QuarticonFrameType = entries.first { it.name.lowercase() == key }
    }
}
