/*
 * Navigation directions from the order list to the add-review screen. Only the product SKUs vary;
 * every other argument is a fixed value.
 */
package order.navigation

import android.os.Bundle

import androidx.navigation.NavDirections

import app.ui.pagecontainer.ContainerUtils

import pl.com.renneno.ecommerce.R

data class ActionOrderListToAddReview(
    val productSkus: Array<String>,
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_order_list_to_add_review

    /**
     * Builds a new Bundle on every read. It starts with showNavBar and showToolbar both false,
     * then adds the SKUs, a queueIndex of 0 and isAnySkipped false.
     */
    override val arguments: Bundle
        get() = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false).apply {
            putStringArray("productSkus", productSkus)
            putInt("queueIndex", 0)
            putBoolean("isAnySkipped", false)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOrderListToAddReview) return false
        // The array is compared by reference
        if (productSkus != other.productSkus) return false
        return true
    }

    /**
     * Starts from the SKU contents and folds in four constant terms with the factor 31, so two
     * instances whose SKU contents are equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = productSkus.contentHashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + 0.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionOrderListToAddReview(productSkus=" +
            productSkus.contentToString() +
            ", showNavBar=false, showToolbar=false, queueIndex=0, isAnySkipped=false)"
    }
}
