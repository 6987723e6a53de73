/*
 * Describes a parameterless navigation to the basketball start destination that passes showToolbar
 * false, showNavBar true and isDialog true. Its arguments are fixed, so all instances are equal.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionToBasketballStart implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_basketball_start;
    }

    @Override
    public final Bundle getArguments() {
        // The toolbar key comes first here, and hashCode and toString read the flags as
        // showToolbar false, showNavBar true; isDialog is then added to the returned Bundle.
        Bundle result = ContainerUtils.buildBooleanBundle("showToolbar",
                                "showNavBar", false, true);
        boolean value = true;
        String key = "isDialog";
        result.putBoolean(key, value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionToBasketballStart;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        // Folds false, true, true: 1237, then 39578, then 31*39578+1231=1228149.
        result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(true);
        return 31 * result + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionToBasketballStart(showToolbar=" + false + ", showNavBar=" + true + ", " +
                "isDialog="
                + true + ')';
    }
}
