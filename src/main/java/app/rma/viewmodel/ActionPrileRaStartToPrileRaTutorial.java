/*
 * Navigation action from the start screen to the tutorial screen, with showNavBar and showToolbar
 * both false.
 */
package app.rma.viewmodel;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionPrileRaStartToPrileRaTutorial implements NavDirections {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionPrileRaStartToPrileRaTutorial)) {
            return false;
        }
        // With no fields to compare, every instance of this class equals every other.
        return true;
    }

    @Override
    public final Bundle getArguments() {
        // The bundle always holds the same two false values, whatever the caller does.
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }
    @Override
    public final int getActionId() {
        return R.id.action_ski_jumping_start_to_ski_jumping_tutorial;
    }

    @Override
    public final int hashCode() {
        // Constant: 1237 + 1237 × 31 = 39584, since Boolean.hashCode(false) is 1237.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    @Override
    public final String toString() {
        return "ActionPrileRaStartToPrileRaTutorial(showNavBar=false, showToolbar=false)";
    }
}
