package screens

/** What the order products screen sends its handler (declared nowhere; written from the handler). */
sealed interface OrderProductsEvent {
    data object BackClicked : OrderProductsEvent
    data class ProductClicked(val sku: String?) : OrderProductsEvent
    data class AddToCartClicked(val sku: String?) : OrderProductsEvent
}
