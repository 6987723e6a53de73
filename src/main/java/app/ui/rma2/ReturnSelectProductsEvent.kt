package app.ui.rma2

/**
 * What the return product-selection screen sends to its view model: the back arrow, a product row
 * tapped (ProductClicked), a quantity chosen (QuantityClicked) and its NextButton (NextClick).
 */
sealed interface ReturnSelectProductsEvent {
    data object BackClick : ReturnSelectProductsEvent
    data object NextClick : ReturnSelectProductsEvent
}
