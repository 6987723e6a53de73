/*
 * An AppAction value holding a product, equal when the products are equal.
 */
package app.coupon2

import com.renneno.ecommerce.data.api.models.Product

data class ProductClicked(val product: Product) : AppAction
