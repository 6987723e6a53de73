/*
 * Navigation action from the loyalty card preview to card personalization. Its arguments bundle
 * always carries showNavBar and showToolbar as false.
 */
package app.loyalty;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionLoyaltyCardPreviewToLoyaltyCardPersonalization
    implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final int getActionId() {
        return R.id.action_loyalty_card_preview_to_loyalty_card_personalization;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionLoyaltyCardPreviewToLoyaltyCardPersonalization)) {
            return false;
        }
        // With no fields to compare, any instance equals any other instance of this class.
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two false values in order: 1237 * 31 + 1237 = 39584, the same for every
        // instance.
        int result = Boolean.hashCode(false);
        result = (result * 31) + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionLoyaltyCardPreviewToLoyaltyCardPersonalization(showNavBar=false, showToolbar=false)";
    }
}
