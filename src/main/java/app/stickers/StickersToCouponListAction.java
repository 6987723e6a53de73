/*
 * Describes navigation from stickers to the coupon list with a fixed action id and a fixed
 * argument Bundle; the class holds no state, so all instances are interchangeable.
 */
package app.stickers;

import android.os.Bundle;
import android.os.Parcelable;

import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListNavArgs;

import java.io.Serializable;

import app.ui.pagecontainer.ContainerUtils;
import hashing.HashUtils;
import androidx.navigation.NavDirections;

import pl.com.renneno.ecommerce.R;

public final class StickersToCouponListAction implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.action_stickers_to_coupon_list;
    }

    @Override
    public final Bundle getArguments() {
        Bundle buildBooleanBundle = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false);
        // navArgs is stored as a null Parcelable if CouponListNavArgs implements Parcelable, and
        // otherwise as a null Serializable if it implements Serializable; if it implements
        // neither, the key is left out.
        if (Parcelable.class.isAssignableFrom(CouponListNavArgs.class)) {
            buildBooleanBundle.putParcelable("navArgs", null);
        } else if (Serializable.class.isAssignableFrom(CouponListNavArgs.class)) {
            buildBooleanBundle.putSerializable("navArgs", null);
        }
        return buildBooleanBundle;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof StickersToCouponListAction;
        }
        return true;
    }

    public final int hashCode() {
        // The same for every instance, as equals requires; the first argument works out to 1237 *
        // 31 = 38347.
        return HashUtils.combine(Boolean.hashCode(false) * 31, 31, false);
    }

    public final String toString() {
        return "ActionStickersToCouponList(showNavBar=false, showToolbar=false, navArgs=null)";
    }
}
