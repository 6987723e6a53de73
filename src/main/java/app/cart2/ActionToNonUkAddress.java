/*
 * Navigation action to the non-UK address destination; its only argument is showNavBar set to
 * false.
 */
package app.cart2;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToNonUkAddress implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_non_uk_address;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("showNavBar", false);
    }

    @Override
    public final int hashCode() {
        // Returns 1237, Boolean.hashCode(false), for every instance, since there is no
        // per-instance state.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToNonUkAddress(showNavBar=false)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToNonUkAddress)) {
            return false;
        }
        return true;
    }
}
