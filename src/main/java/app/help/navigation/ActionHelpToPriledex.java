/*
 * Describes the navigation action from help to the priledex screen, using a generated resource id.
 * Its bundle always sets showNavBar and showToolbar to false. With no fields, all instances are
 * equal and share one hash code.
 */
package app.help.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionHelpToPriledex implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_help_to_priledex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof ActionHelpToPriledex;
        }
        return true;
    }

    public int hashCode() {
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    public String toString() {
        return "ActionHelpToPriledex(showNavBar=false, showToolbar=false)";
    }
}
