/*
 * Navigation direction for the login-to-consents action that stores no fields. It always passes
 * showToolbar and showNavBar as false.
 */
package app.nav.actions;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionLoginToLoginConsents implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_login_to_login_consents;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Since no state is held, every instance equals every other, and hashCode agrees because
        // it always hashes the same two false values.
        if (!(other instanceof ActionLoginToLoginConsents)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionLoginToLoginConsents(showToolbar=false, showNavBar=false)";
    }

}
