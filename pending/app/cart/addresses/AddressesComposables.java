/*
 * Holds two index constants, both zero, and one shared static composable lambda wrapper that is
 * built once when the class loads.
 */
package app.cart.addresses;

import app.ui2.LoyaltyLambda;

public abstract class AddressesComposables {

    public static final int defaultTabIndex = 0;
    public static final int defaultPageIndex = 0;

    public static final androidx.compose.runtime.internal.a_2 addressesLambda =
            new androidx.compose.runtime.internal.a_2(new LoyaltyLambda(24), 1539013174, false);

}
