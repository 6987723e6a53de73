/*
 * Navigation directions from settings to the regulations destination, without state, giving
 * showNavBar false and elevatedShadowToolbar true.
 */
package app.logout;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionSettingsToRegulations implements NavDirections {

    @Override
    public final int getActionId() {
        // The resource name ends in an underscore; it must match the action id exactly as
        // declared.
        return R.id.action_settings_to_regulations_;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "elevatedShadowToolbar", false, true);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsToRegulations)) {
            return false;
        }
        // No fields are present, so equality holds for any two instances.
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant: 1237 * 31 + 1231 = 39578.
        int result = Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(true);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionSettingsToRegulations(showNavBar=false, elevatedShadowToolbar=true)";
    }
}
