/*
 * Builds navigation arguments for opening a product card from anywhere in the app. Only
 * productSku, productId and refererId vary. The Bundle also carries showToolbar false, a null
 * productSlug and isDeeplink false; equals ignores these constants, but hashCode and toString
 * include them.
 */
package app.navigation7

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

class ActionGlobalToProductCard(
        val productSku: String?,
        val productId: Int,
        val refererId: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_to_product_card

    override val arguments: Bundle
        get() = ContainerUtils.buildFlagBundle("showToolbar", false).apply {
            putString("productSku", productSku)
            // productSlug is written explicitly as null rather than left out, so the key is always
            // present in the Bundle.
            putString("productSlug", null)
            putInt("productId", productId)
            putBoolean("isDeeplink", false)
            putString("referer_id", refererId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionGlobalToProductCard

        if (productSku != other.productSku) return false
        if (productId != other.productId) return false
        if (refererId != other.refererId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash follows the order showToolbar, productSku, productSlug, productId, isDeeplink,
        // refererId. A null sku or referer contributes 0, so a null value and a string whose hash
        // is 0 collide here, while equals still tells them apart.
        var result = false.hashCode()
        result = 31 * result + (productSku?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + productId
        result = 31 * result + false.hashCode()
        result = 31 * result + (refererId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder("ActionGlobalToProductCard(").apply {
            append("showToolbar=false, ")
            append("productSku=").append(productSku).append(", ")
            append("productSlug=").append("null").append(", ")
            append("productId=").append(productId).append(", ")
            append("isDeeplink=").append(false).append(", ")
            append("refererId=").append(refererId)
            append(")")
        }.toString()
    }
}
