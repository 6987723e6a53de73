/*
 * Navigation action from the coupon list that always opens its destination as a dialog, with a
 * fixed action id and a fixed argument bundle.
 */
package app.account.coupons;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionCouponListToObdeRioStart implements NavDirections {
    
    @Override
    public final Bundle getArguments() {
        // Each call builds a new bundle whose only flag is isDialog set to true.
        Bundle bundle = ContainerUtils.buildFlagBundle("isDialog", true);
        return bundle;
    }

    
    @Override
    public final int getActionId() {
        return R.id.action_coupon_list_to_coupon_merge_start;
    }

    @Override
    public final boolean equals(Object objS) {
        // The class has no state, so every instance equals every other instance.
        boolean flag = true;
        if (this != objS) {
            if (!(objS instanceof ActionCouponListToObdeRioStart)) {
                flag = false;
            }
        }

        return flag;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike; 1231 is the value Boolean.hashCode
        // gives for true.
        return 1231;
    }

    @Override
    public final String toString() {
        return "ActionCouponListToObdeRioStart(isDialog=true)";
    }

    public ActionCouponListToObdeRioStart() {
    }
}
