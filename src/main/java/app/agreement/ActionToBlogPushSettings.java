package app.agreement;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

/**
 * Navigation action to the blog push settings screen: getActionId() is the action id and getArguments() its
 * arguments, which are fixed, so all instances are equal.
 */
public final class ActionToBlogPushSettings
        implements NavDirections {

    public ActionToBlogPushSettings() {}

    @Override
    public final int getActionId() {
        return R.id.action_to_blog_push_settings;
    }

    @Override
    public final Bundle getArguments() {
        // Both flags are false, so the target opens without the navigation bar or toolbar.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionToBlogPushSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash mirrors a two-field data class, 31 * hash(showNavBar) + hash(showToolbar), with
        // both fields fixed at false.
        int n = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + n;
    }

    @Override
    public final String toString() {
        return "ActionToBlogPushSettings(showNavBar=false, showToolbar=false)";
    }
}
