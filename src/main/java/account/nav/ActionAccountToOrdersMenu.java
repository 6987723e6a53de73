/*
 * Navigation directions to the orders menu, with fixed arguments showNavBar and showToolbar set to
 * false and no state of its own.
 */
package account.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionAccountToOrdersMenu implements NavDirections {
    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_orders_menu;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToOrdersMenu)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant 39584, made from Boolean.hashCode(false) = 1237 as 1237 * 31 + 1237, shared
        // by all equal instances.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public String toString() {
        return "ActionAccountToOrdersMenu(showNavBar=false, showToolbar=false)";
    }
}
