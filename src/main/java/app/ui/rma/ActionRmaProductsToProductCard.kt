/*
 * Navigation directions from the RMA products list to the product card, taking only a product SKU.
 * The other five arguments stay fixed at false, null or 0. On every read they are written to the
 * Bundle together with the SKU.
 */
package app.ui.rma

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

internal class ActionRmaProductsToProductCard(public val productSku: String?) : NavDirections {
    override val actionId: Int = R.id.action_rma_products_to_product_card

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("showToolbar", showToolbar)
            result.putString("productSku", this.productSku)
            // The Bundle accepts null strings, so the productSlug key, and productSku when it is
            // null, are present with null values.
            result.putString("productSlug", productSlug)
            result.putInt("productId", productId)
            result.putBoolean("isDeeplink", isDeeplink)
            // The key is spelled with an underscore, unlike the property name refererId.
            result.putString("referer_id", refererId)
            return result
        }

    public val showToolbar: Boolean = false

    public val productSlug: String? = null

    public val productId: Int = 0

    public val isDeeplink: Boolean = false

    public val refererId: String? = null

    /**
     * Only productSku is compared. The other fields are the same for every instance, so hashCode
     * still agrees with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionRmaProductsToProductCard) return false

        if (productSku != other.productSku) return false
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + showToolbar.hashCode()
        result = 31 * result + (productSku?.hashCode() ?: 0)
        result = 31 * result + (productSlug?.hashCode() ?: 0)
        result = 31 * result + productId
        result = 31 * result + isDeeplink.hashCode()
        result = 31 * result + (refererId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "ActionRmaProductsToProductCard(showToolbar=$showToolbar, productSku=$productSku, productSlug=$productSlug, productId=$productId, isDeeplink=$isDeeplink, refererId=$refererId)"
}
