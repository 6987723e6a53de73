/*
 * A navigation action to the filters dashboard that carries no state: every instance is equal, and
 * its arguments turn off both the nav bar and the toolbar.
 */
package app.filters2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionFiltersSuccessToFiltersDashboard implements NavDirections {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionFiltersSuccessToFiltersDashboard)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so every instance hashes to 1237 * 31 + 1237 = 39584.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionFiltersSuccessToFiltersDashboard(showNavBar=false, showToolbar=false)";
    }

    @Override
    public final Bundle getArguments() {
        // Both flags are always false here, matching what toString reports.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_filters_success_to_filters_dashboard;
    }

}
