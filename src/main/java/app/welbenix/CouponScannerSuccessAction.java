/*
 * Navigation direction from the coupon scanner to its success destination. Its arguments always
 * carry isDialog set to true. The class has no fields, so all instances compare equal and share
 * one hash code.
 */
package app.welbenix;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class CouponScannerSuccessAction implements NavDirections {

    @Override
    public final Bundle getArguments() {
        return ContainerUtils.buildFlagBundle("isDialog", true);
    }

    @Override
    public final int getActionId() {
        return R.id.action_coupon_scanner_to_coupon_scanner_success;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CouponScannerSuccessAction)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, because any two instances are equal.
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        // Fixed text, because isDialog can only ever be true.
        return "ActionCouponScannerToCouponScannerSuccess(isDialog=true)";
    }
}
