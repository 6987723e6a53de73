/*
 * Navigation direction to the cookies-summary action, whose arguments always set showToolbar and
 * showNavBar to false. The class has no fields, so every instance is interchangeable.
 */
package app.ui.splash;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToCookiesSummary  implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // Both flags are fixed to false, and a new Bundle is built on each call.
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_cookies_summary;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionToCookiesSummary)) {
            return false;
        }
        // Because there is no state, any two instances of this class are equal.
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash from two false flags: 1237 * 31 + 1237 = 39584, matching the stateless
        // equals.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionToCookiesSummary(showToolbar=false, showNavBar=false)";
    }
}
