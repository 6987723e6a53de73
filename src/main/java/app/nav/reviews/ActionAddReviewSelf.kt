/*
 * Describes the navigation action R.id.action_add_review_self, carrying SKUs, a queue position and
 * a skipped flag. arguments packs these with two flags fixed at false, under the same five keys
 * that AddReviewFragmentArgs.fromBundle reads.
 */
package app.nav.reviews

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionAddReviewSelf(
    val productSkus: Array<String?>,
    val queueIndex: Int,
    val isAnySkipped: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_add_review_self

    /**
     * A new Bundle is built on each read, so changes made to one returned Bundle do not reach
     * later reads.
     */
    override val arguments: Bundle
        get() {
            val result : Bundle = Bundle()
            result.putBoolean("showNavBar", this.showNavBar)
            result.putBoolean("showToolbar", this.showToolbar)
            result.putStringArray("productSkus", this.productSkus)
            result.putInt("queueIndex", this.queueIndex)
            result.putBoolean("isAnySkipped", this.isAnySkipped)
            return result
        }

    /**
     * showNavBar and showToolbar are not constructor parameters, so every instance sends false for
     * both.
     */
    val showNavBar: Boolean = false

    val showToolbar: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionAddReviewSelf) return false
        if (productSkus != other.productSkus) return false
        if (showNavBar != other.showNavBar) return false
        if (showToolbar != other.showToolbar) return false
        if (queueIndex != other.queueIndex) return false
        if (isAnySkipped != other.isAnySkipped) return false
        return true
    }

    override fun hashCode(): Int {
        var result = productSkus.contentHashCode()
        result = 31 * result + showNavBar.hashCode()
        result = 31 * result + showToolbar.hashCode()
        result = 31 * result + queueIndex
        result = 31 * result + isAnySkipped.hashCode()
        return result
    }

    /**
     * contentToString prints the SKUs element by element, for example [A, null], instead of an
     * array reference.
     */
    override fun toString(): String {
        return "ActionAddReviewSelf(" +
                "productSkus=" + productSkus.contentToString() + ", " +
                "showNavBar=" + showNavBar + ", " +
                "showToolbar=" + showToolbar + ", " +
                "queueIndex=" + queueIndex + ", " +
                "isAnySkipped=" + isAnySkipped + ")"
    }
}
