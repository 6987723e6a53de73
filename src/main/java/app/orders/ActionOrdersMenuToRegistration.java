/*
 * Navigation direction for the orders menu to registration action. It carries fixed arguments:
 * three false flags and a null guest email, with equality and hashing that treat all instances
 * alike.
 */
package app.orders;

import android.os.Bundle;

import app.ui.avatar.ResourceUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionOrdersMenuToRegistration implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_orders_menu_to_registration;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMainGraph", false);
        // The key is written with a null String, so it is present in the Bundle but has no value.
        bundle.putString("guestEmailAfterOrder", null);
        bundle.putBoolean("isSkipToCard", false);
        bundle.putBoolean("showToolbar", false);
        return bundle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // No fields exist to compare, so any two instances are equal.
        return other instanceof ActionOrdersMenuToRegistration;
    }

    @Override
    public final int hashCode() {
        // The seed is 1237 * 961 = 1188757; hashCombine folds in the next false, and the final
        // Boolean.hashCode(false) adds 1237.
        return ((ResourceUtils.hashCombine((Boolean.hashCode(false) * 961), 31, false)) + Boolean.hashCode(false));
    }

    @Override
    public final String toString() {
        return "ActionOrdersMenuToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=false, showToolbar=false)";
    }
}
