/*
 * Navigation action to the filters info destination. Its arguments bundle always has the single
 * flag isDialog set to true.
 */
package app.filters.actions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionFiltersDashboardToLorvaLia
    implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_filters_dashboard_to_filters_info;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionFiltersDashboardToLorvaLia)) {
            return false;
        }
        // Equality depends only on type, because instances carry no fields.
        return true;
    }

    @Override
    public final int hashCode() {
        // Only one argument is hashed, so the result is always Boolean.hashCode(true), which is
        // 1231.
        int result = Boolean.hashCode(true);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionFiltersDashboardToLorvaLia(isDialog=true)";
    }
}
