/*
 * Builds the loyalty card preview state from navigation arguments held in a SavedStateHandle, and
 * logs an analytics event when it is created. The constructor checks three keys: showToolbar,
 * which defaults to false, showNavBar, which defaults to true, and loyaltyCard, which is required.
 * Any of these keys that is present must hold a non-null value, otherwise an
 * IllegalArgumentException stops construction. The card ends up in the loyaltyCard LiveData, and a
 * Firebase Analytics event named card_drawer is sent with an empty Bundle.
 */
package com.renneno.ecommerce.ui.modules.loyaltycard.preview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.renneno.ecommerce.analytics.AnalyticsProvider;
import com.renneno.ecommerce.analytics.AnalyticsTracker;
import com.renneno.ecommerce.data.api.models.LoyaltyCard;
import com.renneno.ecommerce.ui.base.BaseViewModel2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.util.Map;

public final class LoyaltyCardPreviewViewModel extends BaseViewModel2 {
    /**
     * Holds the card read from saved state; the constructor sets it once, and the value is never
     * null at that point.
     */
    public final MutableLiveData loyaltyCard;

    public LoyaltyCardPreviewViewModel(
            AnalyticsProvider analyticsProvider,
            SavedStateHandle savedStateHandle) {
        super();
        // Key presence is tested on this map, while the values themselves are read through get.
        Map values = savedStateHandle.a;

        Boolean showToolbar;
        // An absent key falls back to a default, but a key that is present with a null value is
        // rejected.
        if (values.containsKey("showToolbar")) {
            showToolbar = (Boolean) savedStateHandle.get("showToolbar");
            if (showToolbar == null) {
                throw new IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values");
            }
        } else {
            showToolbar = Boolean.FALSE;
        }
        Boolean showNavBar;
        if (values.containsKey("showNavBar")) {
            showNavBar = (Boolean) savedStateHandle.get("showNavBar");
            if (showNavBar == null) {
                throw new IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values");
            }
        } else {
            showNavBar = Boolean.TRUE;
        }
        LoyaltyCard loyaltyCard;

        if (values.containsKey("loyaltyCard")) {
            // This test depends only on the LoyaltyCard type, so it gives the same answer on every
            // call; when it fails, construction throws even though the key is present.
            if (Parcelable.class.isAssignableFrom(LoyaltyCard.class) ||
                    Serializable.class.isAssignableFrom(LoyaltyCard.class)) {
                Object obj = savedStateHandle.get("loyaltyCard");
                loyaltyCard = (LoyaltyCard) obj;

                if (loyaltyCard == null) {
                    throw new IllegalArgumentException("Argument \"loyaltyCard\" is marked as non-null but was passed a null value");

                }
            } else {
                throw new UnsupportedOperationException(LoyaltyCard.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

        } else {
            throw new IllegalArgumentException("Required argument \"loyaltyCard\" is missing and does not have an android:defaultValue");
        }
        // The toolbar and navigation bar flags are validated but not kept by this view model.
        showToolbar.booleanValue();
        showNavBar.booleanValue();
        this.loyaltyCard = new MutableLiveData(loyaltyCard);
        // The event fires once for each view model instance; the cast throws a ClassCastException
        // if analyticsTracker is of another type.
        FirebaseAnalytics firebaseAnalytics = ((AnalyticsTracker) analyticsProvider.analyticsTracker).getFirebaseAnalytics();
        firebaseAnalytics.logEvent("card_drawer", new Bundle());
    }
}
