/*
 * Navigation direction to the product reviews screen that passes the product SKU, review count and
 * average review value with the toolbar turned off. Equality uses the three constructor values.
 * hashCode folds them in with a multiplier of 31 plus a fixed term for the constant showToolbar
 * flag, so equal objects hash alike.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToProductReviews(
    val productSku: String,
    val reviewCount: Int,
    val averageReviewValue: String,
) : NavDirections {

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle
        get() = Bundle().also {
            it.putBoolean("showToolbar", false)
            it.putString("productSku", productSku)
            it.putInt("reviewCount", reviewCount)
            it.putString("averageReviewValue", averageReviewValue)
        }

    override val actionId: Int
        get() = R.id.action_to_product_reviews

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToProductReviews) return false
        return productSku == other.productSku &&
            reviewCount == other.reviewCount &&
            averageReviewValue == other.averageReviewValue
    }

    override fun hashCode(): Int {
        var result = productSku.hashCode()
        result = result * 31 + reviewCount
        result = result * 31 + averageReviewValue.hashCode()
        // showToolbar is always false
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToProductReviews(productSku=$productSku, reviewCount=$reviewCount, " +
            "averageReviewValue=$averageReviewValue, showToolbar=false)"
}
