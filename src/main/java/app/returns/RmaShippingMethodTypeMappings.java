/*
 * Holds a table from RmaShippingMethodType ordinal to switch case number: MANUAL 1, DPD_OTHER 2,
 * INPOST 3, DPD 4, DPD_PICKUP 5, and 0 for any other constant.
 */
package app.returns;

import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType;

public abstract class RmaShippingMethodTypeMappings {
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$account$rma$RmaShippingMethodType;

    // Maps enum ordinals to switch case indices
    static {
        // One slot per constant, sized at class load; the case numbers follow the order of
        // assignment here, not the enum's declaration order.
        int[] ordinals = new int[RmaShippingMethodType.values().length];
        // Separate try blocks keep one missing constant from stopping the rest being filled; its
        // slot stays 0 and matches no case.
        try {
            ordinals[RmaShippingMethodType.MANUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RmaShippingMethodType.DPD_OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RmaShippingMethodType.INPOST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RmaShippingMethodType.DPD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RmaShippingMethodType.DPD_PICKUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$account$rma$RmaShippingMethodType = ordinals;
    }
}
