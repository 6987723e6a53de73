/*
 * Fills, once at class initialization, a table that maps each LoyaltyLevel ordinal to case numbers
 * 1 through 5, in the order BRONZE to ELITE_2. A missing constant skips only its own assignment,
 * leaving that slot 0.
 */
package app.loyalty.welcome;

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel;

// Maps enum ordinals to the case indices used by switches over LoyaltyLevel.
public abstract class LoyaltyLevelMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$account$loyalty$LoyaltyLevel;

    static {
        // There is one slot per current constant, so lookups by ordinal stay in range. Any level
        // not listed reads 0 and matches no case.
        int[] mapping = new int[LoyaltyLevel.values().length];
        try {
            mapping[LoyaltyLevel.BRONZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyLevel.SILVER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyLevel.GOLD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyLevel.ELITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LoyaltyLevel.ELITE_2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$account$loyalty$LoyaltyLevel = mapping;
    }
}
