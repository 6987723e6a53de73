/*
 * Pairs a loading flag with the addresses to show; the list itself may be null.
 */
package address

data class AddressUiState(
    val isLoading: Boolean,
    val addresses: List<AddressUiModel>?
)
