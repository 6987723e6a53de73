/*
 * Navigation action to the cart overview payment destination, with a single showToolbar argument
 * of false.
 */
package app.cart2;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToCartOverviewPayment implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_cart_overview_payment;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public final int hashCode() {
        // Always 1237, the hash of false. This matches equals, under which any two instances are
        // equal.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToCartOverviewPayment(showToolbar=false)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToCartOverviewPayment)) {
            return false;
        }
        return true;
    }
}
