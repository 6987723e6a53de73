/*
 * Navigation directions from the filters ad dialog to the filters dashboard, without state, always
 * giving showNavBar and showToolbar as false.
 */
package ui.filters;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionFiltersAdToFiltersDashboard implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_filters_ad_to_filters_dashboard;
    }

    @Override
    public final Bundle getArguments() {
        // Both keys are passed with false, matching what toString prints.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionFiltersAdToFiltersDashboard)) {
            return false;
        }
        // Any instance equals any other of this class, since there is no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        // Two false flags give the constant hash 1237 * 31 + 1237 = 39584, consistent with equals
        // treating all instances alike.
        int result = Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        // The text is fixed because the argument values never change.
        return "ActionFiltersAdToFiltersDashboard(showNavBar=false, showToolbar=false)";
    }
}
