/*
 * Describes the navigation action from help to contact, using a generated resource id. The
 * arguments bundle always carries showNavBar and showToolbar as false. With no fields, every
 * instance equals every other and all share one constant hash code.
 */
package app.help.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionHelpToContact implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_help_to_contact;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ActionHelpToContact;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    public String toString() {
        return "ActionHelpToContact(showNavBar=false, showToolbar=false)";
    }
}
