/*
 * Navigation directions to the clothes giving-away success destination, always passing showToolbar
 * and showNavBar as false.
 */
package app.donation.summary;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ClothesGivingAwaySuccessAction implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_to_clothesGivingAwaySuccess;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two instances are equal, since the class carries no state.
        if (!(o instanceof ClothesGivingAwaySuccessAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mirrors the two false flags: 1237 * 31 + 1237 gives 39584 for every instance, consistent
        // with equals.
        int result = Boolean.hashCode(false) * 31;
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "ActionToClothesGivingAwaySuccess(showToolbar=false, showNavBar=false)";
    }
}
