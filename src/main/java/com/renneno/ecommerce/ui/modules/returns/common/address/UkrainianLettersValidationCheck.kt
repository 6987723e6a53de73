/*
 * Re-runs the letters-only checks on the name, street and city fields, and turns the stricter rule
 * on when the given state's country code is UA. It then stores the zip length limit and whether
 * any field now fails that check.
 */
package com.renneno.ecommerce.ui.modules.returns.common.address

import com.renneno.ecommerce.R
import kotlinx.coroutines.flow.update

private class UkrainianLettersValidationCheck(private val viewModel: ReturnsAddressViewModel) {

    suspend operator fun invoke(dataObj: ReturnsAddressUiState) {
        // The country comes from dataObj, but the field values are read from the current state
        // inside update.
        val countrySelected = dataObj.countryCode == "UA"
        viewModel.uiStateInternal.update { state ->
            val copy = state.copy(
                firstNameError = viewModel.validateOnlyLetters(countrySelected, state.firstName, state.firstNameError),
                lastNameError = viewModel.validateOnlyLetters(countrySelected, state.lastName, state.lastNameError),
                streetError = viewModel.validateOnlyLetters(countrySelected, state.street, state.streetError),
                cityError = viewModel.validateOnlyLetters(countrySelected, state.city, state.cityError)
            )
            // The zip length limit is 9 for UA and 17 for any other country.
            val zipCodeLength = if (countrySelected) 9 else 17
            // hasOnlyLetters becomes true when at least one of the four fields carries
            // onlyLettersError.
            val hasError = listOf(copy.firstNameError, copy.lastNameError, copy.streetError, copy.cityError)
                .any { it == R.string.onlyLettersError }
            copy.copy(zipCodeLength = zipCodeLength, hasOnlyLetters = hasError)
        }
    }

}
