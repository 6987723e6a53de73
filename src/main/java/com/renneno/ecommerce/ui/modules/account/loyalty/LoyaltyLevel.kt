package com.renneno.ecommerce.ui.modules.account.loyalty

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
}
