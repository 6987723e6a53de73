/*
 * Navigation action to the login consents destination, with fixed arguments that hide both the
 * toolbar and the navigation bar.
 */
package app.registration;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionRegistrationToLoginConsents implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_registration_to_login_consents;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int hashCode() {
        // Has no fields, so the hash is constant: (1237 + 0) * 31 + 1237 = 39584 for every
        // instance. This agrees with equals, which treats any two instances as equal.
        return Boolean.hashCode(false) + ((Boolean.hashCode(false) + 0) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionRegistrationToLoginConsents)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ActionRegistrationToLoginConsents(showToolbar=false, showNavBar=false)";
    }
}
