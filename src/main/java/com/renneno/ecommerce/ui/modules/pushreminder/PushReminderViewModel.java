package com.renneno.ecommerce.ui.modules.pushreminder;

import com.renneno.ecommerce.ui.base.BaseViewModel2;

import java.time.LocalDate;

import app.cart5.AppPreferences;

public final class PushReminderViewModel extends BaseViewModel2 {
    public PushReminderViewModel(AppPreferences preferencesRepository) {
        super();
        // Creating this view model counts as showing the reminder, so today's date is saved at
        // once.
        preferencesRepository.setLastPushReminderDate(LocalDate.now());
    }
}
