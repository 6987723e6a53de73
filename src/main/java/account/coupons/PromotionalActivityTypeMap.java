/*
 * Builds, once during class initialization, a table that maps each PromotionalActivityType ordinal
 * to a case number from 1 to 4. Each assignment is guarded, so a constant missing at run time is
 * skipped and its slot stays 0.
 */
package account.coupons;

import com.renneno.ecommerce.data.api.models.PromotionalActivityType;

// Maps enum ordinals to the case indices used by switches over PromotionalActivityType.
public abstract class PromotionalActivityTypeMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$PromotionalActivityType;

    static {
        // The table is sized from the live enum, so every ordinal is a valid index. Unlisted
        // constants keep 0, which matches no case.
        int[] mapping = new int[PromotionalActivityType.values().length];
        try {
            mapping[PromotionalActivityType.PRODUCTS_PER_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromotionalActivityType.PRODUCTS_ONLY_ONCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromotionalActivityType.CATEGORY_PER_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PromotionalActivityType.CATEGORY_ONLY_ONCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$models$PromotionalActivityType = mapping;
    }
}
