/*
 * Rebuilds coupon-details dialog arguments from a Bundle. isDialog is optional and defaults to
 * true. navArgs is required, its type must be Parcelable or Serializable, and its value must not
 * be null. Each failed rule throws before any argument object is built.
 */
package app.util;

import android.os.Bundle;
import android.os.Parcelable;

import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs;

import account.coupons.CouponDetailsDialogFragmentArgs;
import app.ui.MiscHelpers;

import java.io.Serializable;

public abstract class CouponDetailsFragmentArgs {
    public static final int STABILITY = 0;
    public static final int ARGS_STABILITY = 0;

    public static CouponDetailsDialogFragmentArgs fromBundle(Bundle bundle) {
        // The key is checked before reading, so a Bundle without isDialog yields true rather than
        // getBoolean's default of false.
        boolean isDialog = MiscHelpers.hasBundleKey(bundle, "bundle", CouponDetailsDialogFragmentArgs.class, "isDialog")
                ? bundle.getBoolean("isDialog") : true;
        if (!bundle.containsKey("navArgs")) {
            throw new IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue");
        }
        // Tests the declared class rather than the stored value, so if CouponDetailsNavArgs
        // implements neither interface this fails for every Bundle.
        if (!Parcelable.class.isAssignableFrom(CouponDetailsNavArgs.class)
                && !Serializable.class.isAssignableFrom(CouponDetailsNavArgs.class)) {
            throw new UnsupportedOperationException(CouponDetailsNavArgs.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // The cast throws ClassCastException if the key holds another type. A key that is present
        // but holds null gets past containsKey and is rejected just below.
        CouponDetailsNavArgs navArgs = (CouponDetailsNavArgs) bundle.get("navArgs");
        if (navArgs == null) {
            throw new IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.");
        }
        return new CouponDetailsDialogFragmentArgs(navArgs, isDialog);
    }
}
