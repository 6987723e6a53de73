/*
 * Navigation action to the user filters destination. Its arguments always set showNavBar and
 * showToolbar to false.
 */
package app.filters.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionFiltersDashboardToFiltersUser
    implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_filters_dashboard_to_filters_user;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionFiltersDashboardToFiltersUser)) {
            return false;
        }
        // Instances hold no state, so any two objects of this class are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the two false arguments in order: Boolean.hashCode(false) is 1237, and 1237 * 31
        // + 1237 gives 39584 for every instance.
        int result = Boolean.hashCode(false);
        result = (result * 31) + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionFiltersDashboardToFiltersUser(showNavBar=false, showToolbar=false)";
    }
}
