/*
 * A stateless navigation action to the order list destination, passing showNavBar and showToolbar
 * as false; it holds no fields, so every instance equals every other.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToOrderList implements NavDirections {

    @Override
    public int getActionId() {
        return R.id.action_global_to_order_list;
    }

    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionGlobalToOrderList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The same fixed fold of two false flags, 1237 * 31 + 1237 = 39584, gives one value for
        // all instances, as equals requires.
        int result = Boolean.hashCode(false);
        result = result * prime + Boolean.hashCode(false);
        return result;
    }

    @Override
    public String toString() {
        return "ActionGlobalToOrderList(showNavBar=false, showToolbar=false)";
    }
}
