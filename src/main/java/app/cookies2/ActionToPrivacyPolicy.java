/*
 * Navigation directions to the privacy policy screen. They always pass both showNavBar and
 * showToolbar as false.
 */
package app.cookies2;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToPrivacyPolicy implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_privacyPolicy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Carries no state, so any instance equals any other.
        return obj instanceof ActionToPrivacyPolicy;
    }

    @Override
    public final int hashCode() {
        // A constant hash, 1237 + 1237 * 31 = 39584, which is consistent with all instances being
        // equal.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
