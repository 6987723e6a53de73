/*
 * Reads the confirm screen's navigation arguments from SavedStateHandle and keeps the email and
 * the benefits screen content as final fields. Both are required and non-null, so construction
 * fails fast if navigation omits either one. The isDialog flag is validated but not stored.
 */
package com.renneno.ecommerce.ui.modules.confirm;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.renneno.ecommerce.data.api.models.BenefitsScreen;
import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import java.io.Serializable;

public final class ConfirmViewModel extends BaseRxViewModel {

    public final String email;
    public final BenefitsScreen screenContent;
    /** The order the screen is about (the screen sets it from its arguments). */
    public String orderId;

    public ConfirmViewModel(SavedStateHandle savedStateHandle) {
        super();
        // A missing email key and a present-but-null email throw separate
        // IllegalArgumentExceptions, so the message shows which case occurred.
        if (!savedStateHandle.contains("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = (String) savedStateHandle.get("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value");
        }
        Boolean isDialog;
        // An absent isDialog defaults to true. A present key holding null is rejected rather than
        // defaulted.
        if (savedStateHandle.contains("isDialog")) {
            isDialog = (Boolean) savedStateHandle.get("isDialog");
            if (isDialog == null) {
                throw new IllegalArgumentException("Argument \"isDialog\" of type boolean does not support null values");
            }
        } else {
            isDialog = Boolean.TRUE;
        }
        // screenContent has no default, so a missing key throws before the class check below runs.
        if (!savedStateHandle.contains("screenContent")) {
            throw new IllegalArgumentException("Required argument \"screenContent\" is missing and does not have an android:defaultValue");
        }
        // This checks the BenefitsScreen type, not the stored instance. It throws only if that
        // class implements neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(BenefitsScreen.class)
                && !Serializable.class.isAssignableFrom(BenefitsScreen.class)) {
            throw new UnsupportedOperationException(BenefitsScreen.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        BenefitsScreen screenContent = (BenefitsScreen) savedStateHandle.get("screenContent");
        if (screenContent == null) {
            throw new IllegalArgumentException("Argument \"screenContent\" is marked as non-null but was passed a null value");
        }
        isDialog.booleanValue();
        this.email = email;
        this.screenContent = screenContent;
    }
}
