/*
 * Navigation directions from settings to the onboard destination, without state, passing
 * showToolbar and forceLogout, both false.
 */
package app.logout;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionSettingsToOnboard implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_settings_to_onboard;
    }

    @Override
    public final Bundle getArguments() {
        // forceLogout goes as false, so this route leads to onboarding without requesting a forced
        // logout.
        return ContainerUtils.buildBooleanBundle("showToolbar", "forceLogout", false, false);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsToOnboard)) {
            return false;
        }
        // No fields exist, so equality depends only on the type.
        return true;
    }

    @Override
    public final int hashCode() {
        // Both values are false, so the hash is always 1237 * 31 + 1237 = 39584.
        int result = Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionSettingsToOnboard(showToolbar=false, forceLogout=false)";
    }
}
