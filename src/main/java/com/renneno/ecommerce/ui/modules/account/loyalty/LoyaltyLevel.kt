package com.renneno.ecommerce.ui.modules.account.loyalty

import androidx.compose.ui.graphics.Color
import pl.com.renneno.ecommerce.R

/** The loyalty programme's levels, stored and sent by their names. */
enum class LoyaltyLevel {
    BRONZE,
    SILVER,
    GOLD,
    ELITE,
    ELITE_2,
    ;

    /** The level's number in the API (`loyalty_level`): 1 for BRONZE, rising in this order. */
    val id: Int get() = ordinal + 1

    /** The level's rank, for comparing levels (BRONZE lowest). */
    val score: Int get() = ordinal

    /** The points from which the level starts: a band of 500 points a level. */
    fun requiredPoints(storeCode: String): Int = ordinal * 500

    /** The level's emblem on the account's loyalty card. */
    val iconRes: Int get() = R.drawable.ic_loyalty_level

    /** The level's colours (the progress dot on the account's loyalty card). */
    val gradientColors: List<Color>
        get() = when (this) {
            BRONZE -> listOf(Color(0xFFD39900), Color(0xFFA34C00))
            SILVER -> listOf(Color(0xFFC4C4CD), Color(0xFF81909D))
            GOLD -> listOf(Color(0xFFF8C300), Color(0xFFD39900))
            ELITE, ELITE_2 -> listOf(Color(0xFF4FBAF0), Color(0xFF212D96))
        }

    /** The level's name as the account's loyalty card writes it ("gold", "elite 2"). */
    val displayName: String get() = name.lowercase().replace('_', ' ')

    /** The level's emblem on its card (the welcome dialog). */
    val imageRes: Int get() = R.drawable.ic_loyalty_level

    /** Whether the welcome dialog's button only closes it (the levels below elite); elite levels go on to their coupons. */
    val closesOnConfirm: Boolean get() = this == BRONZE || this == SILVER || this == GOLD

    /** The level's coupon value in the shop's currency (the loyalty info's benefits): 25 zł a level in the Polish shop, 5 € elsewhere. */
    fun couponValue(storeCode: String): String = if (storeCode == "default") "${(score + 1) * 25} zł" else "${(score + 1) * 5} €"

    /** The least order for the level's coupon: four times its value. */
    fun couponMinimumOrder(storeCode: String): String = if (storeCode == "default") "${(score + 1) * 100} zł" else "${(score + 1) * 20} €"

    /** The level's permanent discount (the loyalty info's benefits): 2 % more a level. */
    fun discount(): String = "${(score + 1) * 2}%"
}
