/*
 * Events for an address form: one change event per field, each carrying the new text, plus
 * message, validation, suggestion and submit events.
 */
package screens

/** The other version's return address form's events (declared nowhere; written from RmaAddressEventHandler and the form). */
sealed interface RmaAddressEvent {
    data class FirstNameChanged(val value: String) : RmaAddressEvent
    data class LastNameChanged(val value: String) : RmaAddressEvent
    data class AddressLineChanged(val value: String) : RmaAddressEvent
    data class CityChanged(val value: String) : RmaAddressEvent
    data class PostalCodeChanged(val value: String) : RmaAddressEvent
    data class CountryChanged(val value: String) : RmaAddressEvent
    data class PhoneChanged(val value: String) : RmaAddressEvent
    data class RegionChanged(val value: String) : RmaAddressEvent
    data class ShowMessage(val value: String) : RmaAddressEvent
    /**
     * Carries every validation error at once as a list of strings, not one event per field.
     */
    data class ValidationErrors(val value: List<String>) : RmaAddressEvent
    data class AddressSuggestion(val value: String) : RmaAddressEvent
    data object SubmitClicked : RmaAddressEvent
}
