/*
 * Describes a parameterless navigation to the elite activation success screen with both bar flags
 * false. Every instance is equal and hashes to the same constant, 31*1237+1237=39584.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToEliteActivationSuccessFragment implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_eliteActivationSuccessFragment;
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
            // The class is final, so only instances of this class compare equal. Other action
            // classes here with the same two false flags share its hash, but equals still keeps
            // them apart.
            return other instanceof ActionGlobalToEliteActivationSuccessFragment;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalToEliteActivationSuccessFragment(showNavBar=" + false + ", "
                + "showToolbar=" + false + ')';
    }
}
