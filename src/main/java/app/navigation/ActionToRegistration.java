/*
 * Stateless navigation direction to registration, sending fixed defaults for all four arguments
 * the action passes.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import app.ui.avatar.ResourceUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionToRegistration implements NavDirections {
    @Override
    public final Bundle getArguments() {
        // Every key is written with its default: not the main graph, no guest email, no skip to
        // the card step, toolbar hidden.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMainGraph", false);
        bundle.putString("guestEmailAfterOrder", null);
        bundle.putBoolean("isSkipToCard", false);
        bundle.putBoolean("showToolbar", false);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_to_registration;
    }

    @Override
    public final boolean equals(Object other) {
        return this != other && !(other instanceof ActionToRegistration) ? false : true;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared; all inputs are constants, so every instance hashes the same, matching
        // equals, which treats all instances as equal.
        return ResourceUtils.hashCombine(Boolean.hashCode(false) * 961, 0x1F, false) + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "ActionToRegistration(isMainGraph=false, guestEmailAfterOrder=null, isSkipToCard=false, showToolbar=false)";
    }
}
