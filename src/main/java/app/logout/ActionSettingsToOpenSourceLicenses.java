/*
 * Navigation directions from settings to the open source licenses destination, without state,
 * carrying a single showToolbar flag set to false.
 */
package app.logout;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionSettingsToOpenSourceLicenses implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_settings_to_open_source_licenses;
    }

    @Override
    public final Bundle getArguments() {
        // Only one flag is sent here, unlike the two-key bundles of the other settings directions.
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsToOpenSourceLicenses)) {
            return false;
        }
        // Any two instances compare equal, since none holds state.
        return true;
    }

    @Override
    public final int hashCode() {
        // A single false flag gives the constant hash 1237, with no multiply step.
        int result = Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionSettingsToOpenSourceLicenses(showToolbar=false)";
    }
}
