/*
 * Navigation direction with a fixed action id whose arguments always carry isDialog set to true.
 */
package app.filters;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionFiltersColorToFiltersSuccess
implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_filters_color_to_filters_success;
    }

    /**
     * Having no fields, every instance equals every other, in line with the constant hash code of
     * 1231 from Boolean.hashCode(true) and the fixed toString text.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionFiltersColorToFiltersSuccess)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionFiltersColorToFiltersSuccess(isDialog=true)";
    }
}
