/*
 * Navigation direction from RMA details to the product card. arguments builds a new Bundle on each
 * read, holding all six properties; only productSku has no default value.
 */
package app.rma.details

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionRmaDetailsToProductCard(
    val showToolbar: Boolean = false,
    val productSku: String?,
    val productSlug: String? = null,
    val productId: Int = 0,
    val isDeeplink: Boolean = false,
    val refererId: String? = null
) : NavDirections {
    override val actionId: Int = R.id.action_rma_details_to_product_card

    override val arguments: Bundle get() = Bundle().also { bundle ->
        bundle.putBoolean("showToolbar", this.showToolbar)
        // A null productSku or productSlug is stored as a null string under its key.
        bundle.putString("productSku", this.productSku)
        bundle.putString("productSlug", this.productSlug)
        bundle.putInt("productId", this.productId)
        bundle.putBoolean("isDeeplink", this.isDeeplink)
        // The key is referer_id, which differs from the property name refererId, so the receiving
        // side must read that key.
        bundle.putString("referer_id", this.refererId)
    }
}
