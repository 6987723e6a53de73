package app.cart2;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import app.ui.lambda.b0_2;

import pl.com.renneno.ecommerce.R;

/**
 * Stateless action. It hides the nav bar only, and any two instances compare equal.
 */
public final class ActionToNonUkAddress implements b0_2 {
    @Override
    public final int b() {
        return R.id.action_to_non_uk_address;
    }

    @Override
    public final Bundle a() {
        return ContainerUtils.buildFlagBundle("showNavBar", false);
    }

    @Override
    public final int hashCode() {
        // Constant hash, agreeing with the always-equal equals.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToNonUkAddress(showNavBar=false)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToNonUkAddress)) {
            return false;
        }
        return true;
    }
}
