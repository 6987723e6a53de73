/*
 * Holds a table from StockStatus ordinal to switch case number: IN_STOCK maps to 1, OUT_OF_STOCK
 * to 2, and any other constant to 0.
 */
package app.availability4;

import com.renneno.ecommerce.data.api.enums.StockStatus;

public abstract class StockStatusMappings {
    public static final int[] $SwitchMap$com$renneno$ecommerce$data$api$enums$StockStatus;

    // Maps enum ordinals to switch case indices
    static {
        // Sized from the enum at class load so every ordinal has a slot, and a slot left at 0
        // matches no case.
        int[] ordinals = new int[StockStatus.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its slot
        // at 0 instead of failing class setup.
        try {
            ordinals[StockStatus.IN_STOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StockStatus.OUT_OF_STOCK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$data$api$enums$StockStatus = ordinals;
    }
}
