/*
 * Describes the navigation action R.id.action_add_review_to_product_card, which takes only a SKU
 * that may be null. arguments adds five fixed values: toolbar off, no slug, product id 0, not a
 * deeplink and no referrer. Since those five never vary, two instances are equal and hash alike
 * exactly when their SKUs are equal, null included.
 */
package app.nav.reviews

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionAddReviewToProductCard(
    val productSku: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_add_review_to_product_card

    override val arguments: Bundle
        get() {
            val result : Bundle = Bundle()
            result.putBoolean("showToolbar", this.showToolbar)
            result.putString("productSku", this.productSku)
            result.putString("productSlug", this.productSlug)
            result.putInt("productId", this.productId)
            result.putBoolean("isDeeplink", this.isDeeplink)
            // The key is the snake_case referer_id, unlike the camelCase property, so a reader
            // must use this exact spelling.
            result.putString("referer_id", this.refererId)
            return result
        }

    val showToolbar: Boolean = false

    val productSlug: String? = null

    val productId: Int = 0

    val isDeeplink: Boolean = false

    val refererId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionAddReviewToProductCard) return false
        if (showToolbar != other.showToolbar) return false
        if (productSku != other.productSku) return false
        if (productSlug != other.productSlug) return false
        if (productId != other.productId) return false
        if (isDeeplink != other.isDeeplink) return false
        if (refererId != other.refererId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = showToolbar.hashCode()
        // A null SKU adds 0. With showToolbar false, whose hash is 1237, the running value after
        // this line is 31 * 1237 = 38347.
        result = 31 * result + (productSku?.hashCode() ?: 0)
        result = 31 * result + (productSlug?.hashCode() ?: 0)
        result = 31 * result + productId
        result = 31 * result + isDeeplink.hashCode()
        result = 31 * result + (refererId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionAddReviewToProductCard(" +
                "showToolbar=" + showToolbar + ", " +
                "productSku=" + productSku + ", " +
                "productSlug=" + productSlug + ", " +
                "productId=" + productId + ", " +
                "isDeeplink=" + isDeeplink + ", " +
                "refererId=" + refererId + ")"
    }
}
