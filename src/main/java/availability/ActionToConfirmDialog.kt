/*
 * Navigation directions to the confirm dialog, carrying one Product; as a data class it compares
 * and hashes by that product, and its arguments bundle is rebuilt on every read.
 */
package availability

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionToConfirmDialog(
    public val product: Product,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_confirm_dialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a Product implementing both goes in as Parcelable;
            // one implementing neither makes reading arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                result.putParcelable("product", this.product as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                result.putSerializable("product", this.product as Serializable)
            } else {
                throw UnsupportedOperationException("${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
