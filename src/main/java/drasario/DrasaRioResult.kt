/*
 * Groups a product, its optional cart product, a required variant, a request code and a key into
 * one value.
 */
package drasario

import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

data class DrasaRioResult(
    val product: Product,
    val cartProduct: CartProduct?,
    val variant: ProductVariant,
    val requestCode: Int,
    val requestKey: String
)
