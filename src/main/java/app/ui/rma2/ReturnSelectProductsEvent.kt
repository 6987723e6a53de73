package app.ui.rma2

/**
 * What the return product-selection screen sends to its view model: the back arrow, a product row
 * tapped (ProductClicked) and a quantity chosen (QuantityClicked).
 */
sealed interface ReturnSelectProductsEvent {
    data object BackClick : ReturnSelectProductsEvent
}
