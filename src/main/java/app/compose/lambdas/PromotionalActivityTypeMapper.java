/*
 * Builds a table once, at class load, from each listed PromotionalActivityType ordinal to a small
 * case number, so code can branch on an int instead of on the enum.
 */
package app.compose.lambdas;

import com.renneno.ecommerce.data.api.models.PromotionalActivityType;

public abstract class PromotionalActivityTypeMapper {
    /**
     * Index it by value.ordinal(). The eight listed constants map to 1 through 8 in listing order
     * (STICKERS_COLLECTION gives 7), and any other constant reads 0.
     */
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$models$PromotionalActivityType;

    // Each entry is skipped if the constant is missing from the enum at runtime.
    static {
        // Sizing by values().length keeps every ordinal in range, and slots that are never set
        // stay 0 by Java's array defaults.
        int[] mapping = new int[PromotionalActivityType.values().length];
        try {
            mapping[PromotionalActivityType.MILITARY_PRIZE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PromotionalActivityType.CATEGORY_PER_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PromotionalActivityType.PRODUCTS_PER_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PromotionalActivityType.PRODUCTS_ONLY_ONCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PromotionalActivityType.CATEGORY_ONLY_ONCE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PromotionalActivityType.VERIFY_STUDENT_STATUS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PromotionalActivityType.STICKERS_COLLECTION.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PromotionalActivityType.PLAY_SKI_JUMP_GAME.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        // The field is assigned only after all eight entries are attempted, so it never exposes a
        // partly filled table.
        $SwitchMap$com$renneno$ecommerce$data$api$models$PromotionalActivityType = mapping;
    }
}
