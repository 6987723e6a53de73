package com.renneno.ecommerce.ui.modules.account.loyalty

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

    /** The level's emblem on its card (the welcome dialog). */
    val imageRes: Int get() = R.drawable.ic_loyalty_level

    /** Whether the welcome dialog's button only closes it (the levels below elite); elite levels go on to their coupons. */
    val closesOnConfirm: Boolean get() = this == BRONZE || this == SILVER || this == GOLD
}
