/*
 * Builds the text and analytics side of the order-success screen from its navigation arguments and
 * the stored user token. A missing or blank token marks the user as a guest. That flag, combined
 * with whether the payment request carries an active delivery delay, picks one of four description
 * strings. Construction also edits the analytics provider's user properties, so each new instance
 * repeats that edit.
 */
package com.renneno.ecommerce.ui.modules.cart.success;

import android.os.Parcelable;

import androidx.fragment.app.g_2;
import androidx.lifecycle.SavedStateHandle;

import com.renneno.ecommerce.analytics.AnalyticsProvider;
import com.renneno.ecommerce.data.api.models.DeliveryDelay;
import com.renneno.ecommerce.data.api.models.PaymentRequest;
import com.renneno.ecommerce.ui.base.BaseViewModel2;

import io.TextChecks;

import java.io.Serializable;

import pl.com.renneno.ecommerce.R;

import preferences.PreferencesRepository;

public final class CartSuccessViewModel extends BaseViewModel2 {

    public final boolean isGuest;
    public final int finalDescriptionRes;

    public CartSuccessViewModel(AnalyticsProvider analyticsProvider, PreferencesRepository preferencesRepository,
                                SavedStateHandle savedStateHandle) {
        super();
        Boolean showToolbar;
        // An absent showToolbar defaults to false, but a key that is present with a null value
        // throws.
        if (savedStateHandle.contains("showToolbar")) {
            showToolbar = (Boolean) savedStateHandle.get("showToolbar");
            if (showToolbar == null) {
                throw new IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values");
            }
        } else {
            showToolbar = Boolean.FALSE;
        }
        PaymentRequest paymentRequest;
        if (savedStateHandle.contains("paymentRequest")) {
            // This tests the PaymentRequest class, not the stored value, so it passes whenever
            // that class implements Parcelable or Serializable.
            if (!Parcelable.class.isAssignableFrom(PaymentRequest.class)
                    && !Serializable.class.isAssignableFrom(PaymentRequest.class)) {
                throw new UnsupportedOperationException(PaymentRequest.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            paymentRequest = (PaymentRequest) savedStateHandle.get("paymentRequest");
        } else {
            // With no payment request, deliveryDelay below is null, so only the two strings
            // without a delivery delay can be chosen.
            paymentRequest = null;
        }
        showToolbar.booleanValue();

        // A null token and an all-whitespace token both count as guest.
        this.isGuest = TextChecks.isNullOrBlank(preferencesRepository.getUserToken());
        DeliveryDelay deliveryDelay =
                paymentRequest != null ? paymentRequest.deliveryDelay : null;
        // The four branches cover every pairing of guest and active delay. For example, a
        // logged-in user whose delay has active false gets cart_final_description_logged, and a
        // guest with an active delay gets cart_final_description_guest_sfs.
        if (isGuest && (deliveryDelay != null && deliveryDelay.active)) {
            this.finalDescriptionRes = R.string.cart_final_description_guest_sfs;
        } else if (!isGuest && (deliveryDelay != null && deliveryDelay.active)) {
            this.finalDescriptionRes = R.string.cart_final_description_logged_sfs;
        } else if (isGuest && !(deliveryDelay != null && deliveryDelay.active)) {
            this.finalDescriptionRes = R.string.cart_final_description_guest;
        } else if (!isGuest && !(deliveryDelay != null && deliveryDelay.active)) {
            this.finalDescriptionRes = R.string.cart_final_description_logged;
        } else {
            throw new IllegalStateException("invalid state".toString());
        }

        // The editor comes from analyticsProvider.userProperties, and the calls below set two
        // named entries with true and false before h() is called on it.
        g_2 bundle = analyticsProvider.userProperties.edit();
        bundle.i(true, "app_success_page");
        bundle.i(false, "app_visited_category");
        bundle.h();
    }
}
