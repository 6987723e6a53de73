/*
 * Fixed navigation direction to the privacy policy with constant arguments, so all instances
 * behave the same.
 */
package app.availability;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToPrivacyPolicy implements NavDirections {

    // arguments: showNavBar = true, showToolbar = false
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", true, false);
    }

    // navigation action id
    @Override
    public final int getActionId() {
        return R.id.action_to_privacyPolicy;
    }

    /**
     * The class holds no state, so any two instances are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToPrivacyPolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, which matches equals: 1231 * 31 + 1237 = 39398, from Boolean's
        // hash codes for true and false.
        return Boolean.hashCode(false) + (Boolean.hashCode(true) * 31);
    }

    @Override
    public final String toString() {
        // The text mirrors the argument values built in getArguments.
        return "ActionToPrivacyPolicy(showNavBar=true, showToolbar=false)";
    }
}
