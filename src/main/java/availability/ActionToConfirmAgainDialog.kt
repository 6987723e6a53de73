/*
 * Navigation directions to the confirm-again dialog, carrying one Product; the notify view model
 * posts it when a request fails with code 400. The arguments bundle is rebuilt on every read.
 */
package availability

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionToConfirmAgainDialog(
    public val product: Product,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_confirm_again_dialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Product goes under "product" as Parcelable when its class implements that, else as
            // Serializable; a class with neither makes every read of arguments throw.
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
