/*
 * Builds a lookup table from each CartOverviewAddressesMode ordinal to a case number, so a switch
 * over the mode can index a plain int array. DELIVERY maps to 1 and BILLING maps to 2.
 */
package app.cart.addresses;

import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesMode;

public abstract class AddressModeSwitchMapA {

    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$cart$overview$addresses$CartOverviewAddressesMode;

    // Maps each address mode to its switch case index
    static {
        int[] buffer = new int[CartOverviewAddressesMode.values().length];
        try {
            // Each store sits in its own try, so a constant missing at run time leaves its slot 0
            // and the other stores still run.
            buffer[CartOverviewAddressesMode.DELIVERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buffer[CartOverviewAddressesMode.BILLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        $SwitchMap$com$renneno$ecommerce$ui$modules$cart$overview$addresses$CartOverviewAddressesMode = buffer;
    }
}
