/*
 * Runs the per-field alphabet check over the address form, then stores in state whether any
 * alphabet error remains and the phone length limit for the chosen country. The country code comes
 * from the form passed in. The field values and their previous errors are read from the current
 * formState inside the atomic update, so the lambda can run again if the state changes at the same
 * time.
 */
package com.renneno.ecommerce.ui.modules.account.profile.address.newaddress

import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import app.account.change.NewAddressUiState

internal suspend fun NewAddressViewModel.checkAlphabetValidation(form: NewAddressUiState) {
    val countryCode = form.countryCode

    val isUa = countryCode == "UA"
    val latinError = R.string.error_only_ukrainian_characters_allowed
    val cyrillicError = R.string.error_cyrillic_not_allowed

    // Ukraine gets a phone number limit of 9; every other code, null included, gets 17.
    val phoneNumberMaxLength = if (isUa) 9 else 17

    formState.update {
        // Each field's error is recomputed from the country, the field value and that field's
        // previous error.
        val validated = it.copy(
            firstNameError = getAlphabetValidationError(countryCode, it.firstName, it.firstNameError),
            lastNameError = getAlphabetValidationError(countryCode, it.lastName, it.lastNameError),
            companyError = getAlphabetValidationError(countryCode, it.company, it.companyError),
            streetError = getAlphabetValidationError(countryCode, it.street, it.streetError),
            buildingError = getAlphabetValidationError(countryCode, it.building, it.buildingError),
            apartmentError = getAlphabetValidationError(countryCode, it.apartment, it.apartmentError),
            cityError = getAlphabetValidationError(countryCode, it.city, it.cityError),
        )

        // building and apartment are only checked for the cyrillic error
        val hasAlphabetErrors = listOf(
            validated.firstNameError,
            validated.lastNameError,
            validated.companyError,
            validated.streetError,
            validated.cityError,
        ).any { error -> error == latinError } ||
            listOf(
                validated.firstNameError,
                validated.lastNameError,
                validated.companyError,
                validated.streetError,
                validated.buildingError,
                validated.apartmentError,
                validated.cityError,
            ).any { error -> error == cyrillicError }

        // Only the two alphabet messages set the flag; any other error left on a field does not.
        validated.copy(
            phoneNumberMaxLength = phoneNumberMaxLength,
            hasAlphabetErrors = hasAlphabetErrors,
        )
    }
}
