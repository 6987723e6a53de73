/*
 * A stateless navigation action to the maintenance error destination, shown as a dialog through an
 * isDialog argument of true; it has no fields, so all instances compare equal.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToMaintenanceError implements NavDirections {

    @Override
    public int getActionId() {
        return R.id.action_to_maintenance_error;
    }

    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionToMaintenanceError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only the constant true flag feeds the hash, giving 1231 for every instance, as equals
        // requires.
        int result = Boolean.hashCode(true);
        return result;
    }

    @Override
    public String toString() {
        return "ActionToMaintenanceError(isDialog=true)";
    }
}
