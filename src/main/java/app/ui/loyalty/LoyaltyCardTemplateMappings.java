/*
 * Builds a lookup table once, at class load, that is indexed by LoyaltyCardTemplateKind ordinal
 * and gives BASIC through CUSTOM the case numbers 1 to 7 for use in switch statements. Any kind
 * without an entry stays 0, which matches no case.
 */
package app.ui.loyalty;

import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplateKind;
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType;

public abstract class LoyaltyCardTemplateMappings {
    /**
     * Indexed by LoyaltyCardTemplateKind ordinals, so the GOLD slot holds 5 and any kind not
     * listed below holds 0.
     */
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$account$loyalty$composables$LoyaltyCardTemplateType;

    static {
        // The template type table is built but only the kind table is kept.
        int[] typeOrdinals = new int[LoyaltyCardTemplateType.values().length];
        // Each assignment sits in its own try. If a constant is missing from the enum at run time,
        // the NoSuchFieldError is caught, that slot stays 0 and the remaining entries are still
        // filled.
        try {
            typeOrdinals[LoyaltyCardTemplateType.MILITARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeOrdinals[LoyaltyCardTemplateType.STUDENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Sized from values(), so every kind present at run time has a slot, even one that gets no
        // number below.
        int[] kindOrdinals = new int[LoyaltyCardTemplateKind.values().length];
        try {
            kindOrdinals[LoyaltyCardTemplateKind.BASIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[LoyaltyCardTemplateKind.DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[LoyaltyCardTemplateKind.BRONZE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[LoyaltyCardTemplateKind.SILVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[LoyaltyCardTemplateKind.GOLD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[LoyaltyCardTemplateKind.ELITE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinals[LoyaltyCardTemplateKind.CUSTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$account$loyalty$composables$LoyaltyCardTemplateType = kindOrdinals;
    }
}
