/*
 * Navigation action to the cart coupons destination that always passes showToolbar and showNavBar
 * as false. It has no fields, so all instances are interchangeable.
 */
package app.cart2;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToCartCoupons implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_cart_coupons;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int hashCode() {
        // Constant hash of the two false flags: 1237 + 1237 * 31 = 39584. This agrees with equals,
        // which treats any two instances as equal.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionToCartCoupons(showToolbar=false, showNavBar=false)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToCartCoupons)) {
            return false;
        }
        return true;
    }
}
