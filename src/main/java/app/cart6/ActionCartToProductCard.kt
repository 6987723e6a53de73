/*
 * Navigation action from the cart to a product card. It sends the SKU and the id, and productSlug
 * is always written as null.
 */
package app.cart6

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionCartToProductCard(
    val productSku: String?,
    val productId: Int,
) : NavDirections {

    override val actionId: Int get() = R.id.action_cart_to_product_card

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putString("productSku", this@ActionCartToProductCard.productSku)
        __result.putString("productSlug", null)
        __result.putInt("productId", this@ActionCartToProductCard.productId)
        return __result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ActionCartToProductCard) return false
        // productSlug takes no part in equality, since it is fixed.
        if (productSku != other.productSku) return false
        if (productId != other.productId) return false
        return true
    }

    override fun hashCode(): Int {
        // The always-null slug only adds a multiply by 31. For example, sku null and productId 7
        // give 0, then 0, then 7.
        var result = productSku?.hashCode() ?: 0
        result = 31 * result
        result = 31 * result + productId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionCartToProductCard(productSku=$productSku, productSlug=null, productId=$productId)"
    }
}
