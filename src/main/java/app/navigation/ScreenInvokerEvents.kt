package app.navigation

/*
 * Another version's product card taps (declared nowhere in the first commit; written from the R8 holder
 * ScreenEventInvoker's cases 0 to 11, beside the card's ShareClicked, AddToCartClicked and PersonalizationClicked),
 * and the ConfirmEvent that ValueDispatchLambda's case 23 sends beside the card's SelectEvent and CloseEvent. The
 * built card's handler has no branch of these.
 */
object BackClicked : ProductEvent
object FavoriteClicked : ProductEvent
object SizeGuideClicked : ProductEvent
object DeliveryInfoClicked : ProductEvent
object ReturnInfoClicked : ProductEvent
object DescriptionClicked : ProductEvent
object ReviewsClicked : ProductEvent
object CompositionClicked : ProductEvent
object ChatClicked : ProductEvent
object ConfirmEvent : ProductEvent
