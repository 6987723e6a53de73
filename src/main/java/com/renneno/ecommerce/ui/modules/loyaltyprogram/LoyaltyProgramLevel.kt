/*
 * Lists the loyalty program levels, each with a tier index, a title, level and coupon icons,
 * coupon prefixes keyed by store name with a "default" fallback key, a minimum point count, a
 * discount and a coupon value. Moshi's code-generated adapter is switched off for this enum.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram

import com.renneno.ecommerce.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoyaltyProgramLevel(
    val tier: Int,
    val title: String,
    val levelIconRes: Int,
    val couponIconRes: Int,
    val couponPrefixes: Map<String, String>,
    val minimalPoints: Int,
    val discount: Int,
    val coupon: Int
) {

    BRONZE(0,
        "bronze",
        R.drawable.ic_level_bronze,
        R.drawable.ic_coupon_bronze,
        mapOf("four_fstore_ro" to "RBR", "default" to "POW"),
        0,
        5,
        20),
    SILVER(1,
        "silver",
        R.drawable.ic_level_silver,
        R.drawable.ic_coupon_silver,
        mapOf("four_fstore_ro" to "RSI", "default" to "SIL"),
        500,
        5,
        50),
    GOLD(2,
        "gold",
        R.drawable.ic_level_gold,
        R.drawable.ic_coupon_gold,
        mapOf("four_fstore_ro" to "RGO", "default" to "GOL"),
        1_000,
        5,
        100),
    ELITE(3,
        "elite",
        R.drawable.ic_level_elite,
        R.drawable.ic_coupon_elite,
        mapOf("four_fstore_ro" to "REL", "default" to "ELI"),
        1_500,
        10,
        100),
    /**
     * Shares ELITE's title, icons and prefixes but needs 500 points rather than 1,500, so
     * minimalPoints does not grow with tier here.
     */
    ELITE_2(4,
        "elite",
        R.drawable.ic_level_elite,
        R.drawable.ic_coupon_elite,
        mapOf("four_fstore_ro" to "REL", "default" to "ELI"),
        500,
        10,
        100);

    /**
     * True for both ELITE and ELITE_2, which share the "elite" title.
     */
    val isElite: Boolean
        get() = this == ELITE || this == ELITE_2

    companion object
}
