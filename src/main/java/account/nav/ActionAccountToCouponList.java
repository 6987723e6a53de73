/*
 * Navigation directions to the coupon list, sending showNavBar and showToolbar as false plus a
 * navArgs entry that is always null.
 */
package account.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs;
import hashing.HashUtils;

import java.io.Serializable;

import pl.com.renneno.ecommerce.R;

public final class ActionAccountToCouponList implements NavDirections {
    @Override
    public Bundle getArguments() {
        Bundle __result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
        // The null navArgs is stored as a Parcelable when CouponListNavArgs is Parcelable,
        // otherwise as a Serializable when it is Serializable. If neither holds, the bundle has no
        // navArgs key.
        if (Parcelable.class.isAssignableFrom(CouponListNavArgs.class)) {
            __result.putParcelable("navArgs", null);
            return __result;
        }
        if (Serializable.class.isAssignableFrom(CouponListNavArgs.class)) {
            __result.putSerializable("navArgs", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_account_to_coupon_list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionAccountToCouponList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A constant built through HashUtils.combine from the false flags and the null navArgs,
        // shared by all instances, which are all equal.
        return HashUtils.combine(Boolean.hashCode(false) * 31, 31, false);
    }

    @Override
    public String toString() {
        return "ActionAccountToCouponList(showNavBar=false, showToolbar=false, navArgs=null)";
    }
}
