/*
 * Stores today's date, taken from the system clock in the default time zone, as the last push
 * reminder date whenever this view model is constructed.
 */
package com.renneno.ecommerce.ui.modules.pushreminder;

import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import java.time.LocalDate;

import app.cart5.AppPreferences;

public final class PushReminderViewModel extends BaseRxViewModel {
    public PushReminderViewModel(AppPreferences preferencesRepository) {
        super();
        preferencesRepository.setLastPushReminderDate(LocalDate.now());
    }
}
