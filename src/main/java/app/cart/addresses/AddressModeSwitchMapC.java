/*
 * Creates a static array that turns a CartOverviewAddressesMode ordinal into a switch case number:
 * DELIVERY becomes 1 and BILLING becomes 2.
 */
package app.cart.addresses;

import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesMode;

public abstract class AddressModeSwitchMapC {

    public static final int[] $SwitchMap$com$renneno$ecommerce$ui$modules$cart$overview$addresses$CartOverviewAddressesMode;

    // Maps each address mode to its switch case index
    static {
        int[] buffer = new int[CartOverviewAddressesMode.values().length];
        try {
            // A NoSuchFieldError for one constant is swallowed, so that slot keeps 0 and the
            // remaining assignment still happens.
            buffer[CartOverviewAddressesMode.DELIVERY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buffer[CartOverviewAddressesMode.BILLING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}

        $SwitchMap$com$renneno$ecommerce$ui$modules$cart$overview$addresses$CartOverviewAddressesMode = buffer;
    }
}
