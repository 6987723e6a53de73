/*
 * Navigation direction to the onboarding action, with showToolbar and forceLogout both fixed to
 * false. Having no fields, every instance is equal to every other.
 */
package app.ui.splash;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToOnboard  implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // Unlike the cookie actions, the second key is forceLogout rather than showNavBar.
        return ContainerUtils.buildBooleanBundle("showToolbar", "forceLogout", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_onboard;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionToOnboard)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(false) * 31;
        // Two false flags give 1237 * 31 + 1237 = 39584, a constant that agrees with equals.
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionToOnboard(showToolbar=false, forceLogout=false)";
    }
}
