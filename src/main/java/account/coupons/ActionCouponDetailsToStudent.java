/*
 * Navigation action from coupon details to the student screen. Its two boolean arguments are fixed
 * at false, so instances carry nothing that could tell them apart, and equals, hashCode and
 * toString are constant.
 */
package account.coupons;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class ActionCouponDetailsToStudent implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_coupon_details_to_student;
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
        if (!(o instanceof ActionCouponDetailsToStudent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The two false flags are combined as 1237 + 1237 * 31 = 39584. That value is the same for
        // every instance, as equals requires when all instances compare equal.
        return Boolean.hashCode(false) + (Boolean.hashCode(false) * 31);
    }

    public final String toString() {
        return "ActionCouponDetailsToStudent(showNavBar=false, showToolbar=false)";
    }
}
