/*
 * Turns each action on the giving-away address form into one case of a sealed interface. Each
 * field has its own data class carrying its new text, and confirming is a single object. A handler
 * can match every case with when and needs no else branch.
 */
package shared

/** The account version's giving-away address's events (declared nowhere; written from its handler). */
sealed interface DonationAddressEvent {
    data class EmailChanged(val value: String) : DonationAddressEvent
    data class FirstNameChanged(val value: String) : DonationAddressEvent
    data class LastNameChanged(val value: String) : DonationAddressEvent
    data class StreetChanged(val value: String) : DonationAddressEvent
    data class HouseNumberChanged(val value: String) : DonationAddressEvent
    data class PostalCodeChanged(val value: String) : DonationAddressEvent
    data class CityChanged(val value: String) : DonationAddressEvent
    data class RegionChanged(val value: String) : DonationAddressEvent
    data class PhonePrefixChanged(val value: String) : DonationAddressEvent
    data class PhoneNumberChanged(val value: String) : DonationAddressEvent
    /**
     * It carries no data, so one shared instance stands for every confirm tap.
     */
    object ConfirmClicked : DonationAddressEvent
}
