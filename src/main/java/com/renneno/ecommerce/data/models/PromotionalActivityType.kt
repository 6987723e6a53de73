/*
 * Lists the kinds of promotional activity, each bound by its Json annotation to the camelCase
 * string that stands for it in JSON.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No adapter is generated for this enum, so Moshi's built-in enum adapter reads and writes these
 * Json names.
 */
@JsonClass(generateAdapter = false)
enum class PromotionalActivityType {
    @Json(name = "referAFriend")
    REFER_A_FRIEND,

    @Json(name = "militaryPrize")
    MILITARY_PRIZE,

    @Json(name = "addPushAgreement")
    ADD_PUSH_AGREEMENT,

    @Json(name = "productsOnlyOnce")
    PRODUCTS_ONLY_ONCE,

    @Json(name = "productsPerItem")
    PRODUCTS_PER_ITEM,

    @Json(name = "categoryOnlyOnce")
    CATEGORY_ONLY_ONCE,

    @Json(name = "categoryPerItem")
    CATEGORY_PER_ITEM,

    @Json(name = "verifyStudentStatus")
    VERIFY_STUDENT_STATUS,

    @Json(name = "stickersCollection")
    STICKERS_COLLECTION
}
