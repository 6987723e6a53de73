/*
 * Navigation directions from settings to cookie settings, without state, sending showNavBar as
 * false and elevatedShadowToolbar as true.
 */
package app.logout;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionSettingsToCookiesSettings implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_settings_to_cookies_settings;
    }

    @Override
    public final Bundle getArguments() {
        // The same key and value pair as the agreement and regulations directions, so all three
        // destinations get matching bars.
        return ContainerUtils.buildBooleanBundle("showNavBar", "elevatedShadowToolbar", false, true);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionSettingsToCookiesSettings)) {
            return false;
        }
        // Having no fields, every instance is equal to every other.
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant: 1237 for false, times 31, plus 1231 for true gives 39578.
        int result = Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(true);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionSettingsToCookiesSettings(showNavBar=false, elevatedShadowToolbar=true)";
    }
}
