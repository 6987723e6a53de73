/*
 * Navigation action from coupon groups to the coupon scanner, with fixed flags: showNavBar false,
 * and elevatedShadowToolbar and showToolbar true. It holds no fields, so all instances are equal,
 * share one constant hash and build the same argument bundle.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class CouponGroupsToCouponScannerAction implements NavDirections {
    @Override
    public int getActionId() {
        return R.id.action_coupon_groups_to_coupon_scanner;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // With no fields to compare, any instance of this class is equal to any other.
            return other instanceof CouponGroupsToCouponScannerAction;
        }
    }

    @Override
    public int hashCode() {
        // The flags false, true, true hash as 1237, then 1237*31+1231=39578, then
        // 39578*31+1231=1228149 for every instance.
        int result = 0;
        result = result * 31 + Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(true);
        result = result * 31 + Boolean.hashCode(true);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append(
                "ActionCouponGroupsToCouponScanner(showNavBar=");
        builder = builder.append(false);
        builder = builder.append(", elevatedShadowToolbar=");
        builder = builder.append(true);
        builder = builder.append(", showToolbar=");
        builder = builder.append(true);
        builder = builder.append(')');
        return builder.toString();
    }

    @Override
    public Bundle getArguments() {
        // The helper takes two keys, so the third flag, showToolbar, is added separately below.
        Bundle bundle = ContainerUtils.buildBooleanBundle("showNavBar",
                "elevatedShadowToolbar", false, true);
        bundle.putBoolean("showToolbar", true);
        return bundle;
    }
}
