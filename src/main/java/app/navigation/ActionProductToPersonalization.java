/*
 * Stateless navigation direction that fires the product-to-personalization action and asks the
 * destination to hide both the navigation bar and the toolbar.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionProductToPersonalization implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // Both flags are fixed at false, so every call builds an equal bundle.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_product_to_personalization;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ActionProductToPersonalization)) {
            return false;
        }
        // Any two instances are equal, and hashCode returns one constant to stay consistent with
        // that.
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false) + Boolean.hashCode(false) * 0x1F;
    }

    @Override
    public final String toString() {
        return "ActionProductToPersonalization(showNavBar=false, showToolbar=false)";
    }
}
