/*
 * Navigation action from order details to the product card that carries product identifiers, a
 * deep-link flag, a referer and a toolbar flag in a Bundle built anew on every read.
 */
package app.account.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

data class ActionOrderDetailsToProductCard(
    val showToolbar: Boolean = false,
    val productSku: String?,
    val productSlug: String? = null,
    val productId: Int = 0,
    val isDeeplink: Boolean = false,
    val refererId: String? = null,
) : NavDirections {

    override val arguments: Bundle get() = ContainerUtils.buildFlagBundle(
        "showToolbar", showToolbar,
    ).also {
        it.putString("productSku", productSku)
        it.putString("productSlug", productSlug)
        it.putInt("productId", productId)
        it.putBoolean("isDeeplink", isDeeplink)
        // The referer goes under the key "referer_id", so the receiving side must read that exact
        // key.
        it.putString("referer_id", refererId)
    }

    override val actionId: Int get() = R.id.action_order_Details_to_product_card
}
