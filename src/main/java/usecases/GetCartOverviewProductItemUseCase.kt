/*
 * Builds the checkout overview's product row from a cart line, taking the name, cover, prices,
 * size and personalization values from the line and its product.
 */
package usecases

import app.cart6.CartItem
import cartoverview.CartOverviewProduct
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product

/** A cart line as a product of the checkout overview: name, cover, prices, quantity, size and personalization. */
class GetCartOverviewProductItemUseCase {
    operator fun invoke(line: CartProduct, personalizationProduct: Any?): CartItem {
        val product: Product = line.product
        // The options are read by position: the first option's first value is the number and the
        // second's is the text. With a single option, the text is null.
        val personalization = line.customizableOptions.orEmpty()
        // The cover falls back to the thumbnail, and the size comes from the option labelled
        // exactly "size". Regular price is always null, so no struck-through price shows.
        return CartOverviewProduct(
            name = product.name,
            coverSafe = product.image ?: product.thumbnail,
            price = line.priceInclTax,
            regularPrice = null,
            quantity = line.quantity,
            sizeSafe = line.configurableOptions?.find { it.optionLabel == "size" }?.valueLabel,
            isFuel = false,
            hasPersonalization = line.personalized,
            personalizationNumber = personalization.getOrNull(0)?.values?.firstOrNull()?.value,
            personalizationText = personalization.getOrNull(1)?.values?.firstOrNull()?.value,
        )
    }
}
