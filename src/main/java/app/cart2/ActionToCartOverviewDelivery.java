/*
 * Navigation action to the cart overview delivery destination; it passes a single showToolbar
 * argument set to false.
 */
package app.cart2;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToCartOverviewDelivery implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_cart_overview_delivery;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public final int hashCode() {
        // Always 1237, the hash of false, because the class has no state; equals likewise accepts
        // any instance of this type.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToCartOverviewDelivery(showToolbar=false)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToCartOverviewDelivery)) {
            return false;
        }
        return true;
    }
}
