/*
 * Navigation directions for the debug action whose id is action_debug_to_debug_containers, whose
 * arguments always set showToolbar to false. Since the class holds no state, every instance equals
 * every other and all share one hash code.
 */
package app.ui.debug;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionDebugToZenraRex implements NavDirections {
    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_debug_to_debug_containers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionDebugToZenraRex)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, which is consistent with the single false argument and
        // with equals treating all instances as equal.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionDebugToZenraRex(showToolbar=false)";
    }
}
