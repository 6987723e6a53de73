/*
 * Navigation directions for the main-graph action that always pass isFromLogin=true; with no
 * state, every instance equals every other.
 */
package app.onboarding;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionToMainGraph implements NavDirections {
    public ActionToMainGraph() {
    }

    @Override
    public final Bundle getArguments() {
        // The one argument is built from the key isFromLogin and the value true through
        // ContainerUtils.buildFlagBundle.
        Bundle bundleBuildFlagBundle = ContainerUtils.buildFlagBundle("isFromLogin", true);
        return bundleBuildFlagBundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_main_graph;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof app.onboarding.ActionToMainGraph == false) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash that agrees with equals; Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionToMainGraph(isFromLogin=true)";
    }
}
