package app.orders

/** What the orders menu's screen of another version sends to OrdersMenuScreenEventHandler (written from the handler): a retry, its rows, and a product's taps (by sku). */
sealed interface WardrobeEvent

internal object RetryClicked : WardrobeEvent
internal object ReturnsClicked : WardrobeEvent
internal object ReturnsGuestClicked : WardrobeEvent
internal object NewProductsClicked : WardrobeEvent
internal object ReturnsHistoryClicked : WardrobeEvent
internal object HelpClicked : WardrobeEvent
