/*
 * Stores a new birthday string in the view model's preferences and checks that it parses as a
 * ddMMyyyy date, setting an error string resource and the validity flag.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.birthday

import com.renneno.ecommerce.R
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

internal fun PreferencesPanelBirthdayViewModel.onBirthdayChanged(birthday: String) {
    if (userDataPreferences.birthday != birthday) {
        userDataPreferences = userDataPreferences.copy(birthday = birthday)

        // For example, "01022000" parses and clears the error, while "0102" throws and sets it.
        birthdayErrorRes = try {
            val formatter = DateTimeFormatter.ofPattern("ddMMyyyy")
            LocalDate.parse(birthday, formatter)
            null
        } catch (e: DateTimeParseException) {
            R.string.profile_preferencesPanel_birthdayError
        }

        isBirthdayValid.value = birthdayErrorRes == null
    }
}
