/*
 * Navigation directions for the country action that always carry showNavBar=false; having no
 * fields, every instance is equal to every other.
 */
package app.onboarding;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToCountry implements NavDirections {
    public ActionToCountry() {
    }

    @Override
    public final Bundle getArguments() {
        // The single argument is built from the key showNavBar and the value false through
        // ContainerUtils.buildFlagBundle.
        Bundle bundleBuildFlagBundle = ContainerUtils.buildFlagBundle("showNavBar", false);
        return bundleBuildFlagBundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_country;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof app.onboarding.ActionToCountry == false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals: every instance returns Boolean.hashCode(false), which is 1237.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToCountry(showNavBar=false)";
    }
}
