/*
 * Stateless navigation direction to the product return information destination, always opened with
 * the toolbar hidden.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToProductReturnInfo implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_product_return_info;
    }

    @Override
    public final boolean equals(Object other) {
        // True for the same object or for any other instance of this class; false for anything
        // else, null included.
        return this != other && !(other instanceof ActionToProductReturnInfo) ? false : true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, matching equals, which treats all instances as equal.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToProductReturnInfo(showToolbar=false)";
    }
}
