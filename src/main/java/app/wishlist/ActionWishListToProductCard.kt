/*
 * Navigation directions from the wishlist to the product card. Each read of arguments builds a new
 * Bundle from the fields, null values included.
 */
package app.wishlist

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

internal data class ActionWishListToProductCard(
    val showToolbar: Boolean = false,
    val productSku: String?,
    val productSlug: String? = null,
    val productId: Int,
    val isDeeplink: Boolean = false,
    val refererId: String? = null,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_wish_list_to_product_card

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("showToolbar", this.showToolbar)
            result.putString("productSku", this.productSku)
            result.putString("productSlug", this.productSlug)
            result.putInt("productId", this.productId)
            result.putBoolean("isDeeplink", this.isDeeplink)
            // The key is snake_case referer_id, unlike the property and the other keys, so the
            // receiving side must read exactly that name.
            result.putString("referer_id", this.refererId)
            return result
        }
}
