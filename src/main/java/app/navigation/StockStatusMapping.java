/*
 * Lookup table from a StockStatus ordinal to a switch case number: IN_STOCK maps to 1,
 * OUT_OF_STOCK to 2, and any other constant stays 0.
 */
package app.navigation;

import com.renneno.ecommerce.data.api.enums.StockStatus;

public abstract class StockStatusMapping {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$StockStatus;

    static {
        int[] mapping = new int[StockStatus.values().length];
        try {
            // Each entry is guarded, so a missing enum constant leaves its slot at 0 instead of
            // failing class loading.
            mapping[StockStatus.IN_STOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StockStatus.OUT_OF_STOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$StockStatus = mapping;
    }
}
