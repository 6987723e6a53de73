package app.navigation

/*
 * The product card's events that carry nothing, written from ProductCardViewModel.onUiEvent (the
 * card's other events are the data classes beside this file).
 */
object RetryEvent : ProductEvent
object ShowBasketClicked : ProductEvent
/** Opens the product's size and care instruction. */
object QuickReplyMessage : ProductEvent
object CloseEvent : ProductEvent
object DetailsClicked : ProductEvent
object MiniBannerClicked : ProductEvent
/** Opens the return info. */
object PriledexClicked : ProductEvent
object DeliveryTimeClicked : ProductEvent
object ResetEvent : ProductEvent
object SelectEvent : ProductEvent
object PersonalizationClicked : ProductEvent
object EasterEggClicked : ProductEvent
object CharityClicked : ProductEvent
/** Opens the stores that hold the product. */
object ApplyEvent : ProductEvent
/** The card's heart: puts the product on the wishlist or takes it off. */
object WishlistClicked : ProductEvent
/** Shares the product's name and address. */
object ShareClicked : ProductEvent
/** Opens the listing of the product's recommended category. */
object OpenEvent : ProductEvent
/** Opens the delivery delay's explanation. */
object DeliveryDelayClicked : ProductEvent
object InfoClicked : ProductEvent
/** Opens the product's availability in stores. */
object CancelEvent : ProductEvent
/** Adds a one-size product to the cart, else opens the size chooser. */
object AddToCartClicked : ProductEvent
