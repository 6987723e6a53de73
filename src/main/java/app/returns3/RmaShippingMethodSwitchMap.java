/*
 * Fills one int array, indexed by RmaShippingMethodType ordinal, when the class initializes: DPD,
 * DPD_OTHER, INPOST, MANUAL and DPD_PICKUP get case numbers 1 to 5 in that order, and any other
 * constant reads 0.
 */
package app.returns3;

import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType;

// Lookup table mapping RMA shipping method ordinals to switch case indices.
public abstract class RmaShippingMethodSwitchMap {
    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$account$rma$RmaShippingMethodType;

    static {
        int[] types = new int[RmaShippingMethodType.values().length];
        try {
            // Each entry sits in its own try, so a constant missing at run time leaves only its
            // own slot at 0.
            types[RmaShippingMethodType.DPD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[RmaShippingMethodType.DPD_OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            types[RmaShippingMethodType.INPOST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            types[RmaShippingMethodType.MANUAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            types[RmaShippingMethodType.DPD_PICKUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$account$rma$RmaShippingMethodType = types;
    }
}
