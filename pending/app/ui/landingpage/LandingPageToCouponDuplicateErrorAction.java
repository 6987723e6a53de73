/*
 * Navigation action to the coupon duplicate error screen that carries no state and always sends
 * showNavBar and showToolbar as false.
 */
package app.ui.landingpage;

import android.os.Bundle;

import app.ui.lambda.NavDirections;
import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class LandingPageToCouponDuplicateErrorAction implements NavDirections {
    public LandingPageToCouponDuplicateErrorAction() {
    }

    @Override
    public boolean equals(Object other) {
        // All instances are equal because the class has no fields, which matches the constant
        // hashCode.
        return this == other || other instanceof LandingPageToCouponDuplicateErrorAction;
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(false);
        // Boolean.hashCode(false) is 1237, so every instance hashes to 31 * 1237 + 1237 = 39584.
        return 31 * hash + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "ActionLandingPageToCouponDuplicateError(showNavBar=false, showToolbar=false)";
    }

    @Override
    public int getActionId() {
        return R.id.action_landing_page_to_coupon_duplicate_error;
    }

    @Override
    public Bundle getArguments() {
        return ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
    }
}
