package com.renneno.ecommerce.ui.modules.account.loyalty

/** The loyalty programme's levels, stored and sent by their names. */
enum class LoyaltyLevel {
    BRONZE,
    SILVER,
    GOLD,
    ELITE,
    ELITE_2,
}
