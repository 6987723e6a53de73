package loyalty

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel

object LoyaltyTiers {

    fun fromTier(tier: Int): LoyaltyLevel {
        return when (tier) {
            LoyaltyLevel.BRONZE.h() -> LoyaltyLevel.BRONZE
            LoyaltyLevel.SILVER.h() -> LoyaltyLevel.SILVER
            LoyaltyLevel.GOLD.h() -> LoyaltyLevel.GOLD
            LoyaltyLevel.ELITE.h() -> LoyaltyLevel.ELITE
            // Any tier that no level's h() value matches throws IllegalArgumentException instead
            // of returning a default level.
            LoyaltyLevel.ELITE_2.h() -> LoyaltyLevel.ELITE_2
            else -> throw IllegalArgumentException("Unknown tier: $tier")
        }
    }

    // A level matches when it has an entry for the store (or a "default" entry) and one of its prefixes is the given one.
    fun findLevelByPrefixAndStore(prefix: String, store: String): LoyaltyLevel? {
        // Levels are searched in e() order, so the first match wins when several levels qualify.
        return LoyaltyLevel.e().find { level ->
            val storeGroups = level.b()
            storeGroups.entries.any { entry ->
                (entry.key == store || entry.key == "default") && entry.value == prefix
            }
        }
    }
}
