/*
 * Builds, once at class load, a table for switching on DashboardKind. MALE through KIDS get case
 * numbers 1 to 6 in that order, so FEMALE's slot holds 2, and the slot of any other constant stays
 * 0.
 */
package mapping;

import com.renneno.ecommerce.data.api.enums.DashboardKind;

public abstract class DashboardKindMapping {
    // Switch lookup table indexed by DashboardKind ordinal.
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$DashboardKind;

    static {
        int[] map = new int[DashboardKind.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at runtime
        // (NoSuchFieldError) skips only that entry.
        try {
            map[DashboardKind.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DashboardKind.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DashboardKind.BOYS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[DashboardKind.GIRLS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[DashboardKind.CHILDREN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[DashboardKind.KIDS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$DashboardKind = map;
    }
}
