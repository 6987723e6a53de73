/*
 * Describes the global action that opens a product carousel as a dialog, keyed by a referer, a
 * query link and a dialog title resource. The arguments fix bundleSku and productSku to null and
 * productId to -1, so this action names no single product. equals compares only the three
 * constructor values, while hashCode and toString also fold in the fixed ones.
 */
package app.navigation7

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

class ActionGlobalToProductCarousel(
        val refererId: String?,
        val queryLink: String?,
        val dialogTitle: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_to_product_carousel

    override val arguments: Bundle
        get() = ContainerUtils.buildFlagBundle("isDialog", true).apply {
            putString("queryLink", queryLink)
            putString("bundleSku", null)
            putInt("productId", -1)
            putString("productSku", null)
            putInt("dialogTitle", dialogTitle)
            putString("referer_id", refererId)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ActionGlobalToProductCarousel

        if (refererId != other.refererId) return false
        if (queryLink != other.queryLink) return false
        if (dialogTitle != other.dialogTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Unlike equals, the hash starts from refererId, and a null referer yields 0. Each step
        // multiplies by 31 and adds the next part, and Int overflow wraps silently. For a null
        // refererId, the first two steps give 0 * 31 + 1231 = 1231.
        var result = refererId?.hashCode() ?: 0
        result = 31 * result + true.hashCode()
        result = 31 * result + (queryLink?.hashCode() ?: 0)
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + -1
        result = 31 * result + (null?.hashCode() ?: 0)
        result = 31 * result + dialogTitle
        return result
    }

    override fun toString(): String {
        return StringBuilder("ActionGlobalToProductCarousel(").apply {
            append("refererId=").append(refererId).append(", ")
            append("isDialog=").append(true).append(", ")
            append("queryLink=").append(queryLink).append(", ")
            append("bundleSku=").append("null").append(", ")
            append("productId=").append(-1).append(", ")
            append("productSku=").append("null").append(", ")
            append("dialogTitle=").append(dialogTitle)
            append(")")
        }.toString()
    }
}
