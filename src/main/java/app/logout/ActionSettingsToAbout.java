/*
 * Navigation directions from settings to the about destination, carrying no state and always
 * supplying both showNavBar and showToolbar as false.
 */
package app.logout;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionSettingsToAbout implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_settings_to_about;
    }

    @Override
    public final Bundle getArguments() {
        // The keys showNavBar and showToolbar are passed with the values false and false, matching
        // the text in toString.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsToAbout)) {
            return false;
        }
        // With no fields, every instance equals every other instance of this class.
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed flags give a constant hash: 1237 * 31 + 1237 = 39584.
        int result = Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionSettingsToAbout(showNavBar=false, showToolbar=false)";
    }
}
