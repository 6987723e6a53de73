/*
 * Builds the navigation directions for the product-to-easter-egg action. The arguments bundle
 * starts from a flag bundle with "isDialog" set to true, then carries the nav args object under
 * "navArgs". Equality and hashing depend only on navArgs, and the constant dialog flag is folded
 * into the hash, so two instances with equal args count as the same destination.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.product.card.easteregg.ProductEasterEggDialogFragmentNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

internal class ActionProductToEasterEgg(
    val navArgs: ProductEasterEggDialogFragmentNavArgs
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = ContainerUtils.buildFlagBundle("isDialog", true)
            // The check tests the args class, not the instance, so every call takes the same
            // branch. If the type were neither Parcelable nor Serializable, reading arguments
            // would throw.
            if (Parcelable::class.java.isAssignableFrom(ProductEasterEggDialogFragmentNavArgs::class.java)) {
                result.putParcelable("navArgs", navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductEasterEggDialogFragmentNavArgs::class.java)) {
                result.putSerializable("navArgs", navArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ProductEasterEggDialogFragmentNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_product_to_easter_egg
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionProductToEasterEgg) return false
        if (navArgs != other.navArgs) return false
        return true
    }
    override fun hashCode(): Int {
        var result = navArgs.hashCode()
        // true.hashCode() is the constant 1231, so the hash is 31 times the navArgs hash plus
        // 1231.
        result = 31 * result + true.hashCode()
        return result
    }
    override fun toString(): String {
        return "ActionProductToEasterEgg(navArgs=$navArgs, isDialog=true)"
    }
}
