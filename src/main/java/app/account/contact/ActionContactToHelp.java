/*
 * Describes a navigation action with a fixed destination id and two boolean arguments, showNavBar
 * and showToolbar, both always false. The object holds no state, so every instance is equal to
 * every other and shares one hash code.
 */
package app.account.contact;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionContactToHelp implements NavDirections {

    @Override
    public final Bundle getArguments() {
        // The keys are listed as showNavBar and then showToolbar, but both values are false, so
        // their order does not change the values stored.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_contact_to_help;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionContactToHelp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With Boolean.hashCode(false) = 1237, this gives 1237 * 31 + 1237 = 39584 for every
        // instance.
        int result = (0 * 31 + Boolean.hashCode(false)) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionContactToHelp(showNavBar=false, showToolbar=false)";
    }
}
