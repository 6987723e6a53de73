/*
 * Builds, once at class load, a table from each OrderPaymentSource ordinal to a switch index: CART
 * maps to 1, ORDER_LIST to 2 and ORDER_DETAILS to 3.
 */
package app.generated;

import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource;

public abstract class OrderPaymentSourceMapping {
    // Switch index for each OrderPaymentSource ordinal
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$orderpayment$OrderPaymentSource;

    static {
        // Sized to values().length so every ordinal fits; any slot left unset stays 0.
        int[] mapping = new int[OrderPaymentSource.values().length];
        // Each write has its own try, so a NoSuchFieldError for one constant leaves only that slot
        // at 0.
        try {
            mapping[OrderPaymentSource.CART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderPaymentSource.ORDER_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderPaymentSource.ORDER_DETAILS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$orderpayment$OrderPaymentSource = mapping;
    }
}
