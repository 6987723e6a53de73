/*
 * Describes a parameterless navigation that passes only a false showToolbar flag through the
 * single-key helper; every instance is equal.
 */
package app.navigation7;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

public final class ActionGlobalWelbeNix implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_clothes_machine;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("showToolbar", false);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalWelbeNix;
        }
    }

    @Override
    public final int hashCode() {
        // One false flag hashes to 1237 for every instance.
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionGlobalWelbeNix(showToolbar=" + false + ')';
    }
}
