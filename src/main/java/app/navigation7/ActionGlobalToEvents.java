/*
 * Describes a parameterless navigation to the events destination that shows the nav bar, hides the
 * toolbar and turns on elevatedShadowToolbar. Its arguments are constant, so equals treats all
 * instances alike and hashCode returns one fixed value.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToEvents implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_renneno_events;
    }

    @Override
    public final Bundle getArguments() {
        // The two-key helper takes the bar flags; elevatedShadowToolbar goes into the returned
        // Bundle afterwards.
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar",
                                true, false);
        boolean value = true;
        String key = "elevatedShadowToolbar";
        result.putBoolean(key, value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToEvents;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        // Folds true, false, true: 1231, then 39398, then 31*39398+1231=1222569.
        result = Boolean.hashCode(true);
        result = 31 * result + Boolean.hashCode(false);
        return 31 * result + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionGlobalToElriNia(showNavBar=" + true + ", showToolbar=" + false + ", "
                + "elevatedShadowToolbar="
                + true + ')';
    }
}
