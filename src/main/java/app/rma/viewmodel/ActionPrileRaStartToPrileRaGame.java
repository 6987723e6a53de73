/*
 * Navigation action from the start screen to the game screen, carrying two boolean arguments that
 * are both false.
 */
package app.rma.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionPrileRaStartToPrileRaGame implements NavDirections {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPrileRaStartToPrileRaGame)) {
            return false;
        }
        // The class holds no state, so any two instances are equal.
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // Both showNavBar and showToolbar are set to false, matching toString.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override 
    public final int getActionId() {
        return R.id.action_ski_jumping_start_to_ski_jumping_game;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is 1237, so this yields 1237 + 1237 × 31 = 39584 for every
        // instance, consistent with equals.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionPrileRaStartToPrileRaGame(showNavBar=false, showToolbar=false)";
    }
}
