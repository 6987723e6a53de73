/*
 * An AddReviewEvent data value holding one Product, compared by that product.
 */
package app.nav.reviews

import com.renneno.ecommerce.data.api.models.Product

data class ProductAddToCartClicked(
    val product: Product,
) : AddReviewEvent
