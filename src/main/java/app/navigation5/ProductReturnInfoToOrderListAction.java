/*
 * Stateless navigation action from product return info to the order list, sending showNavBar and
 * showToolbar both as false.
 */
package app.navigation5;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ProductReturnInfoToOrderListAction implements NavDirections {
    public ProductReturnInfoToOrderListAction() {
    }

    @Override
    public boolean equals(Object other) {
        // Instances carry no fields, so any two are equal.
        return this == other || other instanceof ProductReturnInfoToOrderListAction;
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(false);
        // Equals 31 * 1237 + 1237 = 39584, since Boolean.hashCode(false) is 1237.
        return 31 * hash + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "ActionProductReturnInfoToOrderList(showNavBar=false, showToolbar=false)";
    }

    @Override
    public int getActionId() {
        return R.id.action_product_return_info_to_order_list;
    }

    @Override
    public Bundle getArguments() {
        // Both flags are constant, so every call yields the same key-value pairs.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }
}
