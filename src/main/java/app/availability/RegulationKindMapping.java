/*
 * Builds a table, once at class load, from RegulationKind ordinals to case numbers 1 through 15,
 * one for each listed constant in the order this code lists them. Code that switches on a kind can
 * index the table with ordinal() and switch on the stored number instead of on the enum itself.
 */
package app.availability;

import com.renneno.ecommerce.data.api.enums.RegulationKind;

// ordinal-to-case table for switches over RegulationKind
public abstract class RegulationKindMapping {
    /**
     * Indexed by ordinal; a slot left at 0 marks a constant this table does not list.
     */
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$RegulationKind;

    static {
        // The array is sized from the enum at run time, so a constant not listed here still gets a
        // slot, which holds 0.
        int[] is = new int[RegulationKind.values().length];
        // Each entry has its own try, so a constant absent from the enum at run time leaves only
        // its own slot unset and the rest still fill.
        try {
            is[RegulationKind.GENERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.DECLARATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.PRIVACY_POLICY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.PROMOTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.SPECIAL_CAMPAIGN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.FUTURE_REGULATIONS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.HOSTING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.LOYALTY_PROGRAM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.REVIEW_RULES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.SUBSCRIPTION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.SPECIAL_FORCES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.QUIZ.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.NEWSLETTER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.UDO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[RegulationKind.DIGITAL_ACCESSIBILITY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$RegulationKind = is;
    }
}
