/*
 * Models the cart address form's input as events: object actions for back and save, one data class
 * for each field, and a country change left for the view model to resolve. Each field class has an
 * applyTo that turns the form's state into its next copy. A handler can apply any field change
 * through the shared interface without knowing which field it is. The country change needs lookups
 * that a state copy can't do, so it has no applyTo.
 */
package com.renneno.ecommerce.ui.modules.cart.newaddress

import app.ui3.CartNewAddressUiState

/** What the cart's address form sends: the top bar's back and save ([CartNewAddressAction]) and a field's new value ([CartNewAddressFieldChanged]). */
sealed interface CartNewAddressEvent

/**
 * Actions carry no value, and each is a single object, so a handler matches it by identity.
 */
sealed interface CartNewAddressAction : CartNewAddressEvent {
    object NavigateBack : CartNewAddressAction

    object Submit : CartNewAddressAction
}

/** A field's new value; editing a field clears that field's error. */
sealed interface CartNewAddressFieldChanged : CartNewAddressEvent {
    /**
     * Returns a copy and leaves the given state unchanged. The value is stored as typed and
     * untrimmed, and it is checked only later. For example, a city "Krakow" with a cityError,
     * changed to "Krakow2", yields city "Krakow2" and cityError null, with every other field as
     * before.
     */
    fun applyTo(state: CartNewAddressUiState): CartNewAddressUiState
}

/**
 * Clears both the field's error and the e-mail check's error, so no earlier check result stays in
 * the state for the new address.
 */
data class CartNewAddressEmailChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(email = newValue, emailError = null, emailValidationError = null)
}

data class CartNewAddressFirstNameChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(firstName = newValue, firstNameError = null)
}

data class CartNewAddressLastNameChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(lastName = newValue, lastNameError = null)
}

data class CartNewAddressCompanyChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(company = newValue, companyError = null)
}

data class CartNewAddressVatIdChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(vatId = newValue, vatIdError = null)
}

data class CartNewAddressStreetChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(street = newValue, streetError = null)
}

data class CartNewAddressBuildingChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(building = newValue, buildingError = null)
}

data class CartNewAddressApartmentChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(apartment = newValue, apartmentError = null)
}

data class CartNewAddressPostcodeChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(postcode = newValue, postcodeError = null)
}

data class CartNewAddressCityChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(city = newValue, cityError = null)
}

data class CartNewAddressRegionChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(region = newValue, regionError = null)
}

/** The country's name; the view model looks up its code, postcode mask, phone prefix and regions. */
data class CartNewAddressCountryChanged(val newValue: String) : CartNewAddressEvent

/**
 * Stores only the number; the prefix is set from the country change, not here.
 */
data class CartNewAddressPhoneChanged(val newValue: String) : CartNewAddressFieldChanged {
    override fun applyTo(state: CartNewAddressUiState) = state.copy(phoneNumber = newValue, phoneNumberError = null)
}
