/*
 * Navigation direction to the product card. It is identified only by a nullable SKU, and it sends
 * fixed defaults for the slug, id, deeplink and referer arguments with the toolbar hidden.
 */
package app.coupon2

import android.os.Bundle
import app.ui.avatar.hashCombine
import app.ui.pagecontainer.ContainerUtils
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionCouponGroupsToProductCard(
    val sku: String?
) : NavDirections {

    override val actionId: Int get() = R.id.action_coupon_groups_to_product_card

    override val arguments: Bundle get() {
        val bundle = ContainerUtils.buildFlagBundle("showToolbar", false)
        // A null sku is stored as a null string without any check.
        bundle.putString("productSku", this.sku)
        bundle.putString("productSlug", null as String?)
        // productId is always 0 here, so the destination has only the SKU to go by.
        bundle.putInt("productId", 0)
        bundle.putBoolean("isDeeplink", false)
        bundle.putString("referer_id", null)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionCouponGroupsToProductCard) return false
        return this.sku == other.sku
    }

    /**
     * A null sku contributes 0. For example, sku=null gives firstHash = (1237*31+0)*961 =
     * 36851467, with 1237 being false.hashCode(). The other inputs are constants, so the hash
     * matches equals.
     */
    override fun hashCode(): Int {
        val firstHash = (false.hashCode() * 31 + (this.sku?.hashCode() ?: 0)) * 961
        return hashCombine(hashCombine(0, firstHash, 31), 31, false)
    }

    override fun toString(): String {
        return (
            "ActionCouponGroupsToProductCard(showToolbar=false, productSku=" +
            this.sku +
            ", productSlug=null, productId=0, isDeeplink=false, refererId=null)"
        )
    }
}
