/*
 * Describes a parameterless navigation to the cart overview destination that passes a single
 * openOverview flag set to true.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToCartOverview implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_cart_overview;
    }

    @Override
    public final Bundle getArguments() {
        // Only one key and one flag are passed, through buildFlagBundle rather than the two-key
        // helper.
        return ContainerUtils.buildFlagBundle("openOverview", true);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToCartOverview;
        }
    }

    @Override
    public final int hashCode() {
        // A single true flag gives Boolean.hashCode(true), 1231, for every instance.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionGlobalToCartOverview(openOverview=" + true + ')';
    }
}
