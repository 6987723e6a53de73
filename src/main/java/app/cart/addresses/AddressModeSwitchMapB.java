/*
 * Fills an int table indexed by CartOverviewAddressesMode ordinal for switch dispatch, with
 * DELIVERY giving case 1 and BILLING giving case 2.
 */
package app.cart.addresses;

import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesMode;

public abstract class AddressModeSwitchMapB {

    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$cart$overview$addresses$CartOverviewAddressesMode;

    // Maps each address mode to its switch case index
    static {
        // The table is sized to the enum's current value count, and any ordinal not written below
        // stays 0, which matches no case.
        int[] buffer = new int[CartOverviewAddressesMode.values().length];
        try {
            buffer[CartOverviewAddressesMode.DELIVERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buffer[CartOverviewAddressesMode.BILLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$renneno$ecommerce$ui$modules$cart$overview$addresses$CartOverviewAddressesMode = buffer;
    }
}
