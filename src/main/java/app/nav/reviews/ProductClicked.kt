/*
 * An AddReviewEvent holding one Product; it is told apart from ProductAddToCartClicked by its type
 * only.
 */
package app.nav.reviews

import com.renneno.ecommerce.data.api.models.Product

data class ProductClicked(
    val product: Product,
) : AddReviewEvent
