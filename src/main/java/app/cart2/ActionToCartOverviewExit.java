/*
 * Navigation action to the cart overview exit destination; it always sends showToolbar as false.
 */
package app.cart2;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToCartOverviewExit implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_cart_overview_exit;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public final int hashCode() {
        // Fixed at 1237, Boolean.hashCode(false). With no fields, every instance hashes alike, and
        // equals accepts them all.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToCartOverviewExit(showToolbar=false)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToCartOverviewExit)) {
            return false;
        }
        return true;
    }
}
