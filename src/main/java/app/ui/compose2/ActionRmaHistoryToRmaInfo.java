/*
 * Navigation direction with no state: every instance gives the same action id and a bundle with
 * showNavBar and showToolbar both false.
 */
package app.ui.compose2;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionRmaHistoryToRmaInfo implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_rma_history_to_rma_info;
    }

    /**
     * Any two instances are equal, matching the constant hashCode and the fixed toString.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionRmaHistoryToRmaInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Built only from two false flags, so it is the same for every instance.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionRmaHistoryToRmaInfo(showNavBar=false, showToolbar=false)";
    }
}
