package app.cart.addresses

/** What the checkout's address list asks of its view model (CartOverviewAddressesEventHandler). */
sealed interface CartAddressAction

/** The actions' name in SelectAddressAction and EditAddressAction. */
typealias ComponentBuilder = CartAddressAction

/** Save the selected address in the cart. */
data object ConfirmAddressEvent : CartAddressAction

/** A new address: the form opens with no address. */
data object ClearAddressEvent : CartAddressAction
