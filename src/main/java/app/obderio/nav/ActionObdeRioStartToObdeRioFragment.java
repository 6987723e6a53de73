/*
 * Navigation directions with a fixed action id and an argument bundle that sets both showNavBar
 * and showToolbar to false; instances hold no state, so any two of them are equal.
 */
package app.obderio.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

import app.ui.pagecontainer.ContainerUtils;

public final class ActionObdeRioStartToObdeRioFragment implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_coupon_merge_start_to_coupon_merge_fragment;
    }

    @Override
    public final Bundle getArguments() {
        // Both keys come first, then their values in the same order.
        Bundle __outBundle = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
        return __outBundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, which matches the stateless equals: Boolean.hashCode(false) is 1237, so the
        // result is 31 * 1237 + 1237 = 39584.
        int result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ActionObdeRioStartToObdeRioFragment("
            + "showNavBar=false"
            + ", showToolbar=" + false
            + ")";
    }
}
