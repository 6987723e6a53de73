/*
 * Reads coupon details from navigation arguments in a SavedStateHandle and keeps the code and the
 * description as fields. The optional isDialog flag defaults to true, couponCode must be present
 * and non-null, and couponDescription must be present.
 */
package com.renneno.ecommerce.ui.modules.coupon.details;

import androidx.lifecycle.SavedStateHandle;

import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import java.util.Set;

public final class CouponDetailsViewModel extends BaseRxViewModel {
    public final String couponCode;

    /**
     * May be null: the key is required, but its value is never null-checked.
     */
    public final String couponDescription;

    public CouponDetailsViewModel(SavedStateHandle savedStateHandle) {
        super();
        Set values = savedStateHandle.keys();

        Boolean isDialog;
        // A missing isDialog key is allowed, yet a key that is present with a null value throws.
        if (values.contains("isDialog")) {
            isDialog = (Boolean) savedStateHandle.get("isDialog");
            if (isDialog == null) {
                throw new IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values");
            }
        } else {
            isDialog = Boolean.TRUE;
        }
        // Both coupon keys are required, so a missing one throws an IllegalArgumentException.
        if (!values.contains("couponCode")) {
            throw new IllegalArgumentException("Required argument \"couponCode\" is missing and does not have an android:defaultValue");
        }
        String couponCode = (String) savedStateHandle.get("couponCode");
        if (couponCode == null) {
            throw new IllegalArgumentException("Argument \"couponCode\" is marked as non-null but was passed a null value");
        }
        if (!values.contains("couponDescription")) {
            throw new IllegalArgumentException("Required argument \"couponDescription\" is missing and does not have an android:defaultValue");
        }
        String couponDescription = (String) savedStateHandle.get("couponDescription");
        // The dialog flag is validated but not kept by this view model.
        isDialog.booleanValue();
        this.couponCode = couponCode;
        this.couponDescription = couponDescription;
    }
}
