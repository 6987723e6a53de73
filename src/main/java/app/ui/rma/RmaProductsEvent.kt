package app.ui.rma

/** What a return's products screen sends to its view model (declared nowhere; written from the view model's handling). */
interface RmaProductsEvent

object Retry : RmaProductsEvent

/** A product's row: opens its card. */
data class OpenProductCard(val itemSku: String?) : RmaProductsEvent

/** Adds the returned product's size to the cart again. */
data class AddToCart(val itemSku: String?) : RmaProductsEvent

/** A product's row tapped (the compiled row callback `NavigationLambda`'s, declared nowhere; the view model doesn't handle it). */
data class ProductClicked(val sku: String?) : RmaProductsEvent

/** A product's details tapped (as [ProductClicked]). */
data class ProductDetailsClicked(val sku: String?) : RmaProductsEvent
