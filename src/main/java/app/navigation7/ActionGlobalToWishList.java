/*
 * Describes a parameterless navigation to the wish list with both bar flags false and
 * elevatedShadowToolbar set to true; all instances are equal.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToWishList implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_wish_list;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar",
                                "showToolbar", false, false);
        // Added after the helper call, into the Bundle that the call returns.
        boolean value = true;
        String key = "elevatedShadowToolbar";
        result.putBoolean(key, value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToWishList;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        // Folds false, false, true: 1237, then 39584, then 31*39584+1231=1228335. This equals the
        // NoInternet hash with retry on, but equals still separates the two classes.
        result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return 31 * result + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionGlobalToWishList(showNavBar=" + false + ", showToolbar=" + false + ", " +
                "elevatedShadowToolbar="
                + true + ')';
    }
}
