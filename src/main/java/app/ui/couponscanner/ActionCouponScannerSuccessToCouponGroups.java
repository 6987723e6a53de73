/*
 * Navigation directions without state for the action from coupon scanner success to coupon groups.
 * getActionId returns its resource id, and getArguments asks ContainerUtils for a bundle with both
 * bar flags false.
 */
package app.ui.couponscanner;

import android.os.Bundle;

import app.ui.pagecontainer.ContainerUtils;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class ActionCouponScannerSuccessToCouponGroups implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_coupon_scanner_success_to_coupon_groups;
    }

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // There is no state, so every instance equals every other instance of this class.
            return other instanceof ActionCouponScannerSuccessToCouponGroups;
        }
    }

    public final int hashCode() {
        // Always the same value from two false flags, so equal instances share one hash, as equals
        // requires.
        int result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    public final String toString() {
        return "ActionCouponScannerSuccessToCouponGroups(showNavBar=false, showToolbar=false)";
    }
}
