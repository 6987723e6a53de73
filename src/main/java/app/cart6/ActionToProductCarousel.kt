/*
 * Navigation action to a similar-products carousel for queryLink. It is titled with a fixed string
 * resource, and referer_id is always null.
 */
package app.cart6

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToProductCarousel(
    val queryLink: String?,
) : NavDirections {

    override val actionId: Int get() = R.id.action_to_product_carousel

    override val arguments: Bundle get() {
        val __result = Bundle()
        __result.putString("queryLink", this@ActionToProductCarousel.queryLink)
        // dialogTitle is the resource id itself, not resolved text.
        __result.putInt("dialogTitle", R.string.cart_product_choose_similar_products)
        __result.putString("referer_id", null)
        return __result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ActionToProductCarousel) return false
        if (queryLink != other.queryLink) return false
        return true
    }

    override fun hashCode(): Int {
        var result = queryLink?.hashCode() ?: 0
        // The fixed title id only adds a constant term, and a null queryLink hashes as 0.
        result = 31 * result + R.string.cart_product_choose_similar_products.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToProductCarousel(refererId=null, queryLink=$queryLink, dialogTitle=2132017585)"
    }
}
