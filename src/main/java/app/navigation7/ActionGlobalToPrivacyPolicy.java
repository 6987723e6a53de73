/*
 * Describes a parameterless navigation to the privacy policy with both bar flags false; every
 * instance equals every other.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalToPrivacyPolicy implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_privacy_policy;
    }

    @Override
    public final Bundle getArguments() {
        // Passes key, key, flag, flag with both flags false.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false,
                               false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToPrivacyPolicy;
        }
    }

    @Override
    public final int hashCode() {
        // Constant 39584 for every instance, which fits equals treating them all alike.
        int result;
        result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionGlobalToPrivacyPolicy(showNavBar=" + false + ", showToolbar=" + false + ')';
    }
}
