/*
 * View model for a cart error screen. It only keeps the injected AppPreferences, under the field
 * name preferencesRepository.
 */
package com.renneno.ecommerce.ui.modules.cart.error;

import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import app.cart5.AppPreferences;

public final class CartErrorViewModel extends BaseRxViewModel {

    public final AppPreferences preferencesRepository;

    public CartErrorViewModel(AppPreferences preferencesRepository) {
        super();
        this.preferencesRepository = preferencesRepository;
    }
}
