package app.util

import androidx.navigation.NavDirections
import app.navigation7.ActionToProductUnavailableSize
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

/**
 * The product's modal after the cart refused its variant (400): the unavailable size dialog, where the user adjusts the
 * selection (declared nowhere in the first commit; CartUseCases and the added-to-cart view model call it).
 */
fun productModel(product: Product, variant: ProductVariant): NavDirections = ActionToProductUnavailableSize(product, variant)
