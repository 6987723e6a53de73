/*
 * Describes a navigation action with a fixed destination id and two boolean arguments, showToolbar
 * and showNavBar, both always false. The object holds no state, so every instance equals every
 * other and all of them share one hash code.
 */
package app.account.brilemex;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionBrileMexToBrileMexSearch implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_fav_store_to_fav_store_search;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionBrileMexToBrileMexSearch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash keeps the two-boolean form: (0 * 31 + 1237) * 31 + 1237, since
        // Boolean.hashCode(false) is 1237, giving 39584.
        int result = (0 * 31 + Boolean.hashCode(false)) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionBrileMexToBrileMexSearch(showToolbar=false, showNavBar=false)";
    }
}
