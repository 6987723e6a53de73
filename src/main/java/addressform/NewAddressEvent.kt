/*
 * Models the address form's input as events: actions for back and submit, and field changes that
 * each fold their own value into NewAddressUiState. A handler can apply any NewAddressFieldChanged
 * by calling applyTo on the current state, without a branch for each field kind. Each applyTo
 * returns a copy built with copy, with only its own fields replaced.
 */
package addressform

import app.account.change.NewAddressUiState

/** What the address form sends: the top bar's and the form's actions ([NewAddressAction]) and a field's new value ([NewAddressFieldChanged]). */
sealed interface NewAddressEvent

/**
 * Separate from NewAddressFieldChanged, so one is-check tells actions apart from field edits.
 */
sealed interface NewAddressAction : NewAddressEvent {
    /** The top bar's back. */
    object NavigateBack : NewAddressAction

    /** Save: a new address, or the one being edited. */
    object SubmitAddress : NewAddressAction
}

/** A field's new value; editing a field clears that field's error. */
sealed interface NewAddressFieldChanged : NewAddressEvent {
    /**
     * Returns a new state with this event's field set. Every text field also sets its matching
     * error to null.
     */
    fun applyTo(state: NewAddressUiState): NewAddressUiState
}

/**
 * For example, NameChanged("Ann") on a state with firstNameError set gives firstName "Ann" and a
 * null firstNameError.
 */
data class NameChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(firstName = newValue, firstNameError = null)
}

data class SurnameChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(lastName = newValue, lastNameError = null)
}

data class CompanyChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(company = newValue, companyError = null)
}

data class VatIdChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(vatId = newValue, vatIdError = null)
}

data class StreetChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(street = newValue, streetError = null)
}

/**
 * The house number goes into the state's building field and clears buildingError.
 */
data class HouseNumberChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(building = newValue, buildingError = null)
}

data class ApartmentChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(apartment = newValue, apartmentError = null)
}

/**
 * Only stores the text and clears postcodeError; no format check runs here.
 */
data class PostalCodeChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(postcode = newValue, postcodeError = null)
}

data class CityChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(city = newValue, cityError = null)
}

data class RegionChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(region = newValue, regionError = null)
}

/** The country's name; the view model looks up its code, postcode mask, phone prefix and regions. */
data class CountryChanged(val newValue: String) : NewAddressFieldChanged {
    /**
     * Only the name and its error change here; countryName is a name, not a code.
     */
    override fun applyTo(state: NewAddressUiState) = state.copy(countryName = newValue, countryNameError = null)
}

data class PhoneChanged(val newValue: String) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(telephone = newValue, telephoneError = null)
}

/**
 * The two switches have no error field, so only the flag changes.
 */
data class DefaultDeliveryChanged(val checked: Boolean) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(isDefaultDelivery = checked)
}

/**
 * Independent of the delivery flag, so both can be true at once.
 */
data class DefaultBillingChanged(val checked: Boolean) : NewAddressFieldChanged {
    override fun applyTo(state: NewAddressUiState) = state.copy(isDefaultBilling = checked)
}
