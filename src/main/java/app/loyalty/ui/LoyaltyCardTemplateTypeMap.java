/*
 * Maps each LoyaltyCardTemplateType ordinal to a switch case number: MILITARY to 1 and STUDENT to
 * 2, with every other constant left at 0.
 */
package app.loyalty.ui;

import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType;

public abstract class LoyaltyCardTemplateTypeMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$account$loyalty$composables$LoyaltyCardTemplateType;

    static {
        int[] is = new int[LoyaltyCardTemplateType.values().length];
        // Each store has its own try, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialisation.
        try {
            is[LoyaltyCardTemplateType.MILITARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoyaltyCardTemplateType.STUDENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$account$loyalty$composables$LoyaltyCardTemplateType = is;
    }
}
