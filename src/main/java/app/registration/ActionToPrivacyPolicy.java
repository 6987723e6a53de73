/*
 * Navigation action to the privacy policy destination, with fixed arguments that turn off the
 * navigation bar and the toolbar.
 */
package app.registration;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToPrivacyPolicy implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_to_privacyPolicy;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int hashCode() {
        // Constant at 39584 for every instance, matching equals, which makes all instances equal.
        return Boolean.hashCode(false) + ((Boolean.hashCode(false) + 0) * 31);
    }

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
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
