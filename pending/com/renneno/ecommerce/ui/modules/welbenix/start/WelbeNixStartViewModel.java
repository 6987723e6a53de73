package com.renneno.ecommerce.ui.modules.welbenix.start;

import androidx.lifecycle.SavedStateHandle;

import com.renneno.ecommerce.ui.base.BaseViewModel2;

import preferences.PreferencesRepository;

/**
 * Only openCoupon survives construction; the toolbar and nav-bar flags are checked but dropped.
 */
public final class WelbeNixStartViewModel extends BaseViewModel2 {

    public final boolean openCoupon;
    public final PreferencesRepository preferencesRepository;

    public WelbeNixStartViewModel(PreferencesRepository preferencesRepository, SavedStateHandle savedStateHandle) {
        super();
        this.preferencesRepository = preferencesRepository;
        Boolean elevatedToolbar;
        // Each flag follows the same rule: a missing key takes its default, a stored null throws.
        if (savedStateHandle.contains("elevatedToolbar")) {
            elevatedToolbar = (Boolean) savedStateHandle.get("elevatedToolbar");
            if (elevatedToolbar == null) {
                throw new IllegalArgumentException("Argument \"elevatedToolbar\" of type boolean does not support null values");
            }
        } else {
            // The toolbar is elevated by default.
            elevatedToolbar = Boolean.TRUE;
        }
        Boolean showNavBar;
        if (savedStateHandle.contains("showNavBar")) {
            showNavBar = (Boolean) savedStateHandle.get("showNavBar");
            if (showNavBar == null) {
                throw new IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values");
            }
        } else {
            showNavBar = Boolean.TRUE;
        }
        Boolean openCoupon;
        if (savedStateHandle.contains("openCoupon")) {
            openCoupon = (Boolean) savedStateHandle.get("openCoupon");
            if (openCoupon == null) {
                throw new IllegalArgumentException("Argument \"openCoupon\" of type boolean does not support null values");
            }
        } else {
            // Unlike the other two flags, openCoupon defaults to false, so the coupon opens only
            // when asked for.
            openCoupon = Boolean.FALSE;
        }
        // These reads only force a null check; their values are thrown away.
        elevatedToolbar.booleanValue();
        showNavBar.booleanValue();
        this.openCoupon = openCoupon;
    }
}
