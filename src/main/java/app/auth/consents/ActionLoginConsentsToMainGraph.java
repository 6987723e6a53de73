/*
 * Navigation action from the login consents screen to the main graph; every instance supplies the
 * same arguments, a single isFromLogin flag set to true.
 */
package app.auth.consents;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionLoginConsentsToMainGraph implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isFromLogin", true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_login_consents_to_main_graph;
    }

    // Every instance carries the same fixed argument, so all instances are equal.
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionLoginConsentsToMainGraph)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating all instances as equal.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        // Shows the fixed argument, since there is no other state to print.
        return "ActionLoginConsentsToMainGraph(isFromLogin=true)";
    }
}
