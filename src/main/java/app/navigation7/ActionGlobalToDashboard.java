/*
 * Describes a parameterless navigation to the dashboard that shows the nav bar and hides the
 * toolbar. It always sends isFromLogin and isSkipToCardLogin as false. All four flags are
 * constants, so equals treats every instance alike and hashCode folds them into one fixed value.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToDashboard implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_dashboard;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar",
                                true, false);
        // The two login flags reuse value and key; each putBoolean runs before the next
        // reassignment, so both entries are stored with false.
        boolean value = false;
        String key = "isFromLogin";
        result.putBoolean(key, value);
        value = false;
        key = "isSkipToCardLogin";
        result.putBoolean(key, value);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToDashboard;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        // Folds true, false, false, false in argument order: 1231, then 39398, then 1222575, then
        // 31*1222575+1237=37901062.
        result = Boolean.hashCode(true);
        result = 31 * result + Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return 31 * result + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionGlobalToDashboard(showNavBar=" + true + ", showToolbar=" + false + ", "
                + "isFromLogin=" + false + ", isSkipToCardLogin="
                + false + ')';
    }
}
