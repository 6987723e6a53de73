/*
 * Describes a navigation to the coupon list with both bar flags false and a navArgs entry that is
 * always null. getArguments picks how to store that null by checking at runtime which Android
 * serialization interface CouponListNavArgs implements. hashCode and toString reflect the same
 * null.
 */
package app.navigation7;

import android.os.Bundle;
import android.os.Parcelable;

import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs;
import androidx.navigation.NavDirections;
import app.ui.pagecontainer.ContainerUtils;
import pl.com.renneno.ecommerce.R;

import java.io.Serializable;

public final class ActionGlobalToCouponList implements NavDirections {
    @Override
    public final int getActionId() {
        return R.id.action_global_to_coupon_list;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar",
                                false, false);
        String key = "navArgs";
        // Parcelable is tried first, so a type that implements both goes in with putParcelable. If
        // the type implements neither, no navArgs key is written at all.
        if (Parcelable.class.isAssignableFrom(CouponListNavArgs.class)) {
            result.putParcelable(key, null);
        } else if (Serializable.class.isAssignableFrom(CouponListNavArgs.class)) {
            result.putSerializable(key, null);
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ActionGlobalToCouponList;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        result = Boolean.hashCode(false);
        result = 31 * result + Boolean.hashCode(false);
        // The trailing 0 stands for the null navArgs: 31*1237+1237=39584, then 31*39584+0=1227104.
        return 31 * result + 0;
    }

    @Override
    public final String toString() {
        // The cast gives the null a type; string concatenation prints it as "null".
        return "ActionGlobalToCouponList(showNavBar=" + false + ", showToolbar=" + false + ", " +
                "navArgs=" + (CouponListNavArgs) null + ')';
    }
}
