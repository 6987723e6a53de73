/*
 * An AppAction value holding the product that the action is about.
 */
package app.coupon2

import com.renneno.ecommerce.data.api.models.Product

data class ProductAddToCartClicked(val product: Product) : AppAction
