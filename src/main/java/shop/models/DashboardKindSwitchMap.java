/*
 * Holds a table from DashboardKind ordinal to switch case number. KIDS maps to 1 and every other
 * kind stays 0.
 */
package shop.models;

import com.renneno.ecommerce.data.api.enums.DashboardKind;

/** Maps DashboardKind ordinals to switch case indices. */
public abstract class DashboardKindSwitchMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$DashboardKind;

    static {
        int[] mapping = new int[DashboardKind.values().length];
        try {
            mapping[DashboardKind.KIDS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$DashboardKind = mapping;
    }
}
