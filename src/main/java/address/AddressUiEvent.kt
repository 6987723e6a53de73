package address

/** The address list's events as its handler (`AddressScreenEventHandler`) takes them; `EditAddressClicked` is the third. */
sealed interface AddressEvent

typealias AddressUiEvent = AddressEvent

object AddAddressClicked : AddressEvent

object RetryClicked : AddressEvent
