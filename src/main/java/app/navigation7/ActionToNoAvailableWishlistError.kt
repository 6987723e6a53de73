/*
 * Holds the navigation action whose id is action_to_no_available_wishlist_error. Its one argument
 * is the product, stored under the key product.
 */
package app.navigation7

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToNoAvailableWishlistError(
    val product: Product,
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_no_available_wishlist_error

    override val arguments: Bundle get() {
        val result = Bundle()
        // The branch depends only on Product's declared class. If Product can be stored neither
        // way, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
            result.putParcelable("product", product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
            result.putSerializable("product", product as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }
}
