/*
 * Describes a parameterless navigation to the generic error screen with both bar flags false;
 * every instance equals every other.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToGenericError implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_generic_error;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false,
                               false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToGenericError;
        }
    }

    @Override
    public final int hashCode() {
        // Constant 31*1237+1237=39584. Other actions here with two false flags share this hash,
        // but equals still keeps those classes apart.
        int result;
        result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalToGenericError(showNavBar=" + false + ", showToolbar=" + false + ')';
    }
}
