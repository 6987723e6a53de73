package com.renneno.ecommerce.ui.modules.cart.error;

import com.renneno.ecommerce.ui.base.BaseViewModel2;

import preferences.PreferencesRepository;

/**
 * Only keeps the preferences repository; the cart error screen reads no navigation arguments here.
 */
public final class CartErrorViewModel extends BaseViewModel2 {

    public final PreferencesRepository preferencesRepository;

    public CartErrorViewModel(PreferencesRepository preferencesRepository) {
        super();
        this.preferencesRepository = preferencesRepository;
    }
}
