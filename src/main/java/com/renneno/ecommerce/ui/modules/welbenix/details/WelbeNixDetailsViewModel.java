/*
 * Reads the coupon-details arguments from SavedStateHandle and keeps only the coupon. isDialog
 * defaults to true when absent. The coupon is required, and a missing, null or non-parcelable type
 * fails construction with an exception.
 */
package com.renneno.ecommerce.ui.modules.welbenix.details;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.renneno.ecommerce.data.api.models.WelbeNixCoupon;
import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import java.io.Serializable;

import navargs.ClothesMachineDetailsArgs;

public final class WelbeNixDetailsViewModel extends BaseRxViewModel {

    public final WelbeNixCoupon coupon;

    public WelbeNixDetailsViewModel(SavedStateHandle savedStateHandle) {
        super();
        Boolean isDialog;
        // A present isDialog key holding null throws. Only an absent key falls back to true.
        if (savedStateHandle.contains("isDialog")) {
            isDialog = (Boolean) savedStateHandle.get("isDialog");
            if (isDialog == null) {
                throw new IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values");
            }
        } else {
            isDialog = Boolean.TRUE;
        }
        // Missing coupon is checked before the type check, so a missing key always reports the
        // missing-argument message.
        if (!savedStateHandle.contains("coupon")) {
            throw new IllegalArgumentException("Required argument \"coupon\" is missing and does not have an android:defaultValue");
        }
        // The check is on the WelbeNixCoupon class, so any coupon value passes once that class
        // implements Parcelable or Serializable.
        if (!Parcelable.class.isAssignableFrom(WelbeNixCoupon.class)
                && !Serializable.class.isAssignableFrom(WelbeNixCoupon.class)) {
            throw new UnsupportedOperationException(WelbeNixCoupon.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        WelbeNixCoupon coupon = (WelbeNixCoupon) savedStateHandle.get("coupon");
        if (coupon == null) {
            throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value");
        }
        // The coupon goes into ClothesMachineDetailsArgs together with isDialog and is read back
        // out. isDialog ends up only in that temporary object.
        this.coupon = new ClothesMachineDetailsArgs(coupon, isDialog).coupon;
    }
}
