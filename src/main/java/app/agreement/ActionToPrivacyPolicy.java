/*
 * Describes navigation to the privacy policy screen, with showNavBar and showToolbar both fixed to
 * false, so instances carry no state and compare equal by type alone.
 */
package app.agreement;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToPrivacyPolicy
        implements NavDirections {

    public ActionToPrivacyPolicy() {}

    @Override
    public final int getActionId() {
        return R.id.action_to_privacyPolicy;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActionToPrivacyPolicy)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = Boolean.hashCode(false) * 31;
        // Mirrors the two false arguments: 1237 * 31 + 1237 gives 39584, the same for every
        // instance.
        return Boolean.hashCode(false) + n;
    }

    @Override
    public final String toString() {
        return "ActionToPrivacyPolicy(showNavBar=false, showToolbar=false)";
    }
}
