/*
 * Navigation directions from filter size to filter color, with arguments that set both showNavBar
 * and showToolbar to false. The class has no fields, so all instances are equal, and the hash
 * combines the two false flags with the usual 31 multiplier.
 */
package app.ui.filters;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionFiltersSizeToFiltersColor implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_filters_size_to_filters_color;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionFiltersSizeToFiltersColor)) {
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
        return "ActionFiltersSizeToFiltersColor(showNavBar=false, showToolbar=false)";
    }
}
