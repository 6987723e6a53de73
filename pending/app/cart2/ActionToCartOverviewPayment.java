package app.cart2;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import app.ui.lambda.b0_2;

import pl.com.renneno.ecommerce.R;

/**
 * Stateless action to payment. It carries only showToolbar=false, and any two instances are equal.
 */
public final class ActionToCartOverviewPayment implements b0_2 {
    @Override
    public final int b() {
        return R.id.action_to_cart_overview_payment;
    }

    @Override
    public final Bundle a() {
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public final int hashCode() {
        // Constant hash, because the only field is fixed to false.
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
