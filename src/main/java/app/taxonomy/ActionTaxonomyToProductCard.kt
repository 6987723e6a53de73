/*
 * Describes a navigation to the product card destination for one product SKU. The arguments are
 * rebuilt on each read, and every other argument is held at a fixed default.
 */
package app.taxonomy

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

data class ActionTaxonomyToProductCard(
    val productSku: String?
) : NavDirections {
    override val actionId = R.id.action_taxonomy_to_product_card
    override val arguments: Bundle
        get() = ContainerUtils.buildFlagBundle("showToolbar", false).apply {
            putString("productSku", this@ActionTaxonomyToProductCard.productSku)
            putString("productSlug", null)
            putInt("productId", 0)
            putBoolean("isDeeplink", false)
            putString("referer_id", null)
        }

    // Hash over all arguments, fixed ones included: showToolbar, productSku, productSlug, productId, isDeeplink, refererId
    override fun hashCode(): Int {
        var result = false.hashCode()
        result = result * 31 + (productSku?.hashCode() ?: 0)
        // Null arguments add 0, so these steps only multiply by 31.
        result = result * 31
        result = result * 31 + 0.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31
        return result
    }

    override fun toString(): String =
        "ActionTaxonomyToProductCard(showToolbar=false, productSku=" + productSku +
            ", productSlug=null, productId=0, isDeeplink=false, refererId=null)"
}
