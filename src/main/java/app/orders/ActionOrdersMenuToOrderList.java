/*
 * Navigation direction for the orders menu to order list action. The action id comes from
 * resources, and the arguments pass showNavBar and showToolbar, both false.
 */
package app.orders;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionOrdersMenuToOrderList implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_orders_menu_to_order_list;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class has no state, so every instance equals every other, which matches the constant
        // hash.
        return other instanceof ActionOrdersMenuToOrderList;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so every instance hashes to 1237 * 31 + 1237 = 39584.
        return ((Boolean.hashCode(false) * 31) + Boolean.hashCode(false));
    }

    @Override
    public final String toString() {
        return "ActionOrdersMenuToOrderList(showNavBar=false, showToolbar=false)";
    }
}
