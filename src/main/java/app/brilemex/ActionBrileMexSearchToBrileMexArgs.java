/*
 * Navigation directions from BrileMex search to BrileMex. They carry a fixed action id and
 * arguments that set both showNavBar and showToolbar to false.
 */
package app.brilemex;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionBrileMexSearchToBrileMexArgs implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // Both flags are passed as false, so every instance yields the same arguments.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_fav_store_search_to_fav_store;
    }

    public final boolean equals(Object obj) {

        // Instances hold no state, so any two instances of this class are equal, which matches the
        // constant hashCode.
        if ((obj instanceof ActionBrileMexSearchToBrileMexArgs)&& ((ActionBrileMexSearchToBrileMexArgs) obj).getClass()==getClass()) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // This is a constant: Boolean.hashCode(false) is 1237, so the result is 1237 + 1237 * 31 =
        // 39584.
        return Boolean.hashCode(false) + Boolean.hashCode(false) * 31;
    }

    public final String toString() {
        return  "ActionBrileMexSearchToBrileMex(showNavBar=false, showToolbar=false)";
    }
}
