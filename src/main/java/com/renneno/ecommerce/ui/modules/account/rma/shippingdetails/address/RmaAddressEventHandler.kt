/*
 * Routes each RmaAddressEvent from the address form into RmaAddressViewModel. Field edits and the
 * ValidationErrors and AddressSuggestion results are written straight into the view model's state
 * flow with update, while ShowMessage and SubmitClicked call into the view model's own methods.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.address

import kotlinx.coroutines.flow.update
import screens.RmaAddressEvent
import screens.RmaAddressEvent.AddressLineChanged
import screens.RmaAddressEvent.AddressSuggestion
import screens.RmaAddressEvent.CityChanged
import screens.RmaAddressEvent.CountryChanged
import screens.RmaAddressEvent.FirstNameChanged
import screens.RmaAddressEvent.LastNameChanged
import screens.RmaAddressEvent.PhoneChanged
import screens.RmaAddressEvent.PostalCodeChanged
import screens.RmaAddressEvent.RegionChanged
import screens.RmaAddressEvent.ShowMessage
import screens.RmaAddressEvent.SubmitClicked
import screens.RmaAddressEvent.ValidationErrors

/**
 * Holds no state of its own, so every change lands in the view model it was built with.
 */
internal class RmaAddressEventHandler(private val viewModel: RmaAddressViewModel) : EventHandler<RmaAddressEvent> {

    // Every edited field also clears the validation error that belongs to it
    override fun RmaAddressEvent.process() {
        // run makes the state flow the receiver, so the bare update calls act on it, and the event
        // must then be reached as this@process.
        viewModel.state.run {
            when (this@process) {
                is FirstNameChanged -> update { it.copy(firstname = this@process.value, firstnameError = null) }
                is LastNameChanged -> update { it.copy(lastname = this@process.value, lastnameError = null) }
                is AddressLineChanged -> update { it.copy(street1 = this@process.value, street1Error = null) }
                is CityChanged -> update { it.copy(city = this@process.value, cityError = null) }
                is PostalCodeChanged -> update { it.copy(postcode = this@process.value, postcodeError = null) }
                is CountryChanged -> update { it.copy(country = this@process.value, countryError = null) }
                is PhoneChanged -> update { it.copy(telephone = this@process.value, phoneError = null) }
                is RegionChanged -> update { it.copy(regionId = this@process.value, regionError = null) }
                is ShowMessage -> viewModel.showMessage(message = this@process.value, isError = false)
                is ValidationErrors -> update { it.copy(validationErrors = this@process.value, formError = null) }
                // Matched without is, so this is an equality check against a single object value.
                SubmitClicked -> {
                    viewModel.submitForm()
                }
                is AddressSuggestion -> update {
                    // Like ValidationErrors, this clears only formError and leaves any per-field
                    // errors untouched.
                    it.copy(suggestedAddress = this@process.value, formError = null)
                }
            }
        }
    }
}
