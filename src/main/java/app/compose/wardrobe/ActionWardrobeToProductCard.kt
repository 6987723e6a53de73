/*
 * Navigation direction from the wardrobe to the product card, built around one nullable sku; every
 * other destination argument is a constant. NavController.navigate reads actionId and the
 * arguments bundle from it.
 */
package app.compose.wardrobe

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

class ActionWardrobeToProductCard(
    val sku: String?
) : NavDirections {
    override val actionId = R.id.action_wardrobe_to_product_card

    /**
     * A new Bundle is built on every read: the showToolbar flag first, then the product keys, with
     * productSlug and referer_id as null and productId as 0.
     */
    override val arguments: Bundle
        get() = ContainerUtils.buildFlagBundle(
            "showToolbar",
            false
        ).also {
            it.putString("productSku", sku)
            it.putString("productSlug", null)
            it.putInt("productId", 0)
            it.putBoolean("isDeeplink", false)
            it.putString("referer_id", null)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionWardrobeToProductCard) return false
        // Only sku is compared because every other argument is the same for all instances.
        return sku == other.sku
    }

    // The fixed argument values are hashed in alongside the sku.
    override fun hashCode(): Int {
        var result = false.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + 0
        result = 31 * result + 0.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + 0
        return result
    }

    override fun toString(): String =
        "ActionWardrobeToProductCard(showToolbar=false, productSku=$sku, productSlug=null, productId=0, isDeeplink=false, refererId=null)"
}
