/*
 * An AddressEvent that carries the single address UI model to be edited.
 */
package address

data class EditAddressClicked(
    val address: AddressUiModel,
) : AddressEvent
