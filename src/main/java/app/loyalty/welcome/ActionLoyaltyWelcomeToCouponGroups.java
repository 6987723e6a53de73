/*
 * Navigation action from the loyalty welcome screen to coupon groups. It passes two boolean
 * arguments fixed at false, so every instance equals every other and all share one hash and one
 * text form.
 */
package app.loyalty.welcome;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionLoyaltyWelcomeToCouponGroups implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_loyalty_welcome_to_coupon_groups;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionLoyaltyWelcomeToCouponGroups)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is the first flag plus 31 times the second. With Boolean.hashCode(false) = 1237
        // this is always 39584, consistent with equals.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    public final String toString() {
        return "ActionLoyaltyWelcomeToCouponGroups(showNavBar=false, showToolbar=false)";
    }
}
