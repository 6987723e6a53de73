/*
 * Navigation action from an order's product list to a product card, identified only by an optional
 * SKU. Every other card argument is fixed: the toolbar is hidden, slug and referer are null, the
 * product id is 0 and it is not a deep link.
 */
package order

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R.id as ResourceIds

class ActionOrderProductsToProductCard(
    val productSku: String? = null,
) : NavDirections {
    override val actionId: Int = ResourceIds.action_order_products_to_product_card

    override val arguments: Bundle
        get() {
            // The bundle is built fresh on each read. A null SKU is stored as a null string entry
            // rather than left out.
            val result = ContainerUtils.buildFlagBundle("showToolbar", false)
            result.putString("productSku", productSku)
            result.putString("productSlug", null)
            result.putInt("productId", 0)
            result.putBoolean("isDeeplink", false)
            result.putString("referer_id", null)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOrderProductsToProductCard) return false
        // Only the SKU decides equality, since the other arguments never vary.
        return productSku == other.productSku
    }

    // Fixed arguments (showToolbar, productSlug, productId, isDeeplink, refererId) hash with their constant values
    override fun hashCode(): Int = false.hashCode()
        .times(31)
        .plus(productSku?.hashCode() ?: 0).times(31).plus(0).times(31).plus(0.hashCode())
        .times(31).plus(false.hashCode()).times(31).plus(0)

    override fun toString(): String =
        "ActionOrderProductsToProductCard(showToolbar=false, productSku=$productSku, productSlug=null, productId=0, isDeeplink=false, refererId=null)"
}
