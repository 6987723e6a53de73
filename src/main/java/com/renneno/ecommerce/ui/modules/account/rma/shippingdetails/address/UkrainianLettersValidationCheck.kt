/*
 * Re-checks four fields for the Ukrainian-letters rule: first name, last name, street1 and
 * postcode. Each goes through sanitizeField with a flag that is true when the given state's
 * country is UA. The result then sets inputType and hasUkrainianLettersError.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R
import state.RmaAddressState

internal class UkrainianLettersValidationCheck(
    private val viewModel: RmaAddressViewModel,
) {
    suspend operator fun invoke(state: RmaAddressState) {
        // The flag comes from the state argument, but the checked fields come from the current
        // _state value inside update.
        val isUkrainianCountry = state.country == "UA"

        viewModel._state.update {
            val copyState = it.copy(
                firstnameError = viewModel.sanitizeField(
                    isUkrainianCountry,
                    it.firstname,
                    it.firstnameError,
                ),
                lastnameError = viewModel.sanitizeField(
                    isUkrainianCountry,
                    it.lastname,
                    it.lastnameError,
                ),
                street1Error = viewModel.sanitizeField(
                    isUkrainianCountry,
                    it.street1,
                    it.street1Error,
                ),
                postcodeInputError = viewModel.sanitizeField(
                    isUkrainianCountry,
                    it.postcode,
                    it.postcodeInputError,
                ),
            )

            // The error flag is true if any of the four errors equals the Ukrainian-only message.
            // For example, UA with that firstnameError gives inputType 9 and a true flag.
            copyState.copy(
                inputType = if (isUkrainianCountry) 9 else 17,
                hasUkrainianLettersError = copyState.firstnameError == R.string.error_only_ukrainian_characters_allowed ||
                    copyState.lastnameError == R.string.error_only_ukrainian_characters_allowed ||
                    copyState.street1Error == R.string.error_only_ukrainian_characters_allowed ||
                    copyState.postcodeInputError == R.string.error_only_ukrainian_characters_allowed,
            )
        }
    }

}
