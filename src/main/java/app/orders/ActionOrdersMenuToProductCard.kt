/*
 * Describes the navigation action from the orders menu to the product card, where only the product
 * SKU varies. Every other argument is a fixed constant that is written into the Bundle unchanged.
 */
package app.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionOrdersMenuToProductCard(
    val productSku: String?,
) : NavDirections {

    override val actionId: Int = R.id.action_orders_menu_to_product_card

    val showToolbar: Boolean = false
    /**
     * Typed Nothing?, so these fields can only ever be null and are written to the Bundle as null
     * strings.
     */
    val productSlug: Nothing? = null
    val productId: Int = 0
    val isDeeplink: Boolean = false
    val refererId: Nothing? = null

    /**
     * Builds a new Bundle on each read. The referer goes under the snake_case key referer_id.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("showToolbar", showToolbar)
            result.putString("productSku", this.productSku)
            result.putString("productSlug", productSlug)
            result.putInt("productId", productId)
            result.putBoolean("isDeeplink", isDeeplink)
            result.putString("referer_id", refererId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        // Comparing only productSku is enough because the other fields are constants. hashCode
        // folds all of them in with multiplier 31 and stays consistent with this check.
        return (other === this) || (other is ActionOrdersMenuToProductCard && productSku == other.productSku)
    }

    override fun hashCode(): Int {
        return showToolbar.hashCode().times(31).plus(productSku.hashCode()).times(31).plus(productSlug.hashCode()).times(31).plus(productId).times(31).plus(isDeeplink.hashCode()).times(31).plus(refererId.hashCode())
    }

    override fun toString(): String {
        return "ActionOrdersMenuToProductCard(showToolbar=" + showToolbar + ", productSku=" + productSku + ", productSlug=" + productSlug + ", productId=" + productId + ", isDeeplink=" + isDeeplink + ", refererId=" + refererId + ")"
    }
}
