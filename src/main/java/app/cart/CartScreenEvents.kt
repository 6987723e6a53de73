package app.cart

/*
 * The cart screen's taps that carry nothing (declared nowhere in the first commit; written from the R8 holder
 * app/navigation/ScreenEventInvoker, which sends them from its cases 19 to 24).
 */
object CartBackClicked
object CheckoutClicked
object PromoCodeClicked
object LoginClicked
object ShippingInfoClicked
object ClearCartClicked
