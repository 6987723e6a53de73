/*
 * Navigation action from coupon groups to the coupon list, carrying a CouponListNavArgs value
 * alongside two fixed false flags. getArguments packs the flags and the args into a bundle,
 * choosing how to store the args from the args class's type. equals and hashCode depend only on
 * navArgs, because the flags are constant.
 */
package app.coupon2;

import android.os.Bundle;
import android.os.Parcelable;

import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs;

import java.io.Serializable;

import androidx.navigation.NavDirections;

import app.ui.pagecontainer.ContainerUtils;

import pl.com.renneno.ecommerce.R;

public final class CouponGroupsToCouponListAction implements NavDirections {
    /**
     * Must not be null: equals and hashCode call methods on it.
     */
    public final CouponListNavArgs navArgs;
    @Override
    public int getActionId() {
        return R.id.action_coupon_groups_to_coupon_list;
    }

    public CouponGroupsToCouponListAction(CouponListNavArgs navArgs) {
        this.navArgs = navArgs;
    }

    @Override
    public Bundle getArguments() {
        // Both flags, showNavBar and showToolbar, are always false for this action.
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false,
                false);
        // The check is on the declared class, not the instance: Parcelable wins if the class is
        // both, and if it is neither, no navArgs entry is written.
        if (Parcelable.class.isAssignableFrom(CouponListNavArgs.class)) {
            result.putParcelable("navArgs", (Parcelable)this.navArgs);
        } else if (Serializable.class.isAssignableFrom(CouponListNavArgs.class)) {
            result.putSerializable("navArgs", (Serializable) (Object) this.navArgs);
        }

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CouponGroupsToCouponListAction)) {
            return false;
        } else {
            CouponGroupsToCouponListAction that = (CouponGroupsToCouponListAction)other;
            // Two actions are equal exactly when their navArgs are equal, since the flags never
            // differ.
            return this.navArgs.equals(that.navArgs);
        }
    }

    @Override
    public int hashCode() {
        // The two constant flags contribute 0*31+1237=1237, then 1237*31+1237=39584, so the result
        // is 39584*31, that is 1227104, plus navArgs.hashCode().
        int result = 0;
        result = result * 31 + Boolean.hashCode(false);
        result = result * 31 + Boolean.hashCode(false);
        result = result * 31 + this.navArgs.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append(
                "ActionCouponGroupsToCouponList(showNavBar=");
        builder = builder.append(false);
        builder = builder.append(", showToolbar=");
        builder = builder.append(false);
        builder = builder.append(", navArgs=");
        builder = builder.append((Object) this.navArgs);
        builder = builder.append(')');
        return builder.toString();
    }
}
