package callbacks

import app.availability4.ProductAvailabilityEvent
import availability.SimilarProductsClicked

/**
 * A click that sends an event chosen by [index] (written from its one caller, the availability content: index 29,
 * the product header's similar-products link).
 */
class IndexedCallback(
    private val index: Int,
    private val onAction: Function1<ProductAvailabilityEvent, Unit>,
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            29 -> onAction(SimilarProductsClicked)
        }
    }
}
