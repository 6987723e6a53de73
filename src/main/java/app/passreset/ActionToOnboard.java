/*
 * Navigation direction to the onboarding destination; its bundle always sets both showToolbar and
 * forceLogout to false, and since the class holds no state, all instances are equal.
 */
package app.passreset;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionToOnboard implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_onboard;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "forceLogout", false, false);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToOnboard)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the two false flags as 31 * hash + hash, which is 1237 * 31 + 1237 = 39584 for
        // every instance, consistent with equals.
        return (Boolean.hashCode(false) + (Boolean.hashCode(false) * 31));
    }

    public final String toString() {
        return "ActionToOnboard(showToolbar=false, forceLogout=false)";
    }
}
