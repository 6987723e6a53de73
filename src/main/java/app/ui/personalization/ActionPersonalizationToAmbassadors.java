/*
 * A navigation action whose arguments hold two boolean flags, showNavBar and showToolbar, both
 * false. The class has no fields, so all instances are equal and share one constant hash.
 */
package app.ui.personalization;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionPersonalizationToAmbassadors implements NavDirections {

    @Override 
    public final Bundle getArguments() {
        // Both flags are always false, and nothing can set them.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override 
    public final int getActionId() {
        return R.id.action_personalization_to_ambassadors;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPersonalizationToAmbassadors)) {
            return false;
        }
        // With no state to compare, every instance of this class counts as equal.
        return true;
    }

    @Override 
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so the result is always 1237 + 1237*31 = 39584.
        return Boolean.hashCode(false) + Boolean.hashCode(false) * 31;
    }

    @Override
    public final String toString() {
        return "ActionPersonalizationToAmbassadors(showNavBar=false, showToolbar=false)";
    }
}
