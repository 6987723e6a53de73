/*
 * Describes a navigation action with no state. The action id is the confirm-to-login-consents
 * action, and both showToolbar and showNavBar are false in its arguments.
 */
package app.benefits;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionConfirmToLoginConsents implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // Both flags are fixed at false, so every instance yields the same arguments.
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_confirm_to_login_consents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionConfirmToLoginConsents)) {
            return false;
        }
        // Any two instances are equal because the class has no fields.
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a constant consistent with equals: 1237·31 + 1237 = 39584.
        int i = Boolean.hashCode(false);
        return Boolean.hashCode(false) + (i * 31);
    }

    @Override
    public final String toString() {
        return "ActionConfirmToLoginConsents(showToolbar=false, showNavBar=false)";
    }
}
