/*
 * Builds a static int table, sized to the number of ProductStockStatusUiModel constants, for use
 * as a lookup that maps a status slot to a switch case number.
 */
package app.callbacks;

import com.renneno.ecommerce.ui.modules.product.card.ProductStockStatusUiModel;

public abstract class StockStatusMapping {
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$product$card$ProductStockStatusUiModel;

    static {
        // Slots 1, 2 and 0 receive case numbers 1, 2 and 3. Any other slot keeps its default of 0.
        int[] is = new int[ProductStockStatusUiModel.values().length];
        // each entry is skipped if the constant is missing at runtime
        try {
            ProductStockStatusUiModel model = ProductStockStatusUiModel.IN_STOCK;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProductStockStatusUiModel model = ProductStockStatusUiModel.IN_STOCK;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProductStockStatusUiModel model = ProductStockStatusUiModel.IN_STOCK;
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$product$card$ProductStockStatusUiModel = is;
    }
}
