package app.orders

internal data class OrdersMenuUiState(
    val isLoading: Boolean,
    val isGuest: Boolean,
    val isRmaEnabled: Boolean,
    val wardrobeProducts: List<WardrobeProductUi?>?,
)
