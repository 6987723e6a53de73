/*
 * Describes the navigation from order details to order cancel, packing one OrderCancelNavArgs and
 * two display flags that default to false.
 */
package app.account.orders

import android.os.Bundle
import android.os.Parcelable
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionOrderDetailsToOrderCancel(
    val navArgs: OrderCancelNavArgs,
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false,
) : androidx.navigation.NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        // Starts from the bundle that ContainerUtils.buildBooleanBundle returns for the two flag
        // keys and their values, and navArgs is then added to that same bundle.
        val result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", this.showNavBar, this.showToolbar)
        // Parcelable is checked before Serializable, so a type that implements both is stored with
        // putParcelable. A type with neither throws when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(OrderCancelNavArgs::class.java)) {
            result.putParcelable("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderCancelNavArgs::class.java)) {
            result.putSerializable("navArgs", this.navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                OrderCancelNavArgs::class.java.name + " must implement Parcelable or " +
                    "Serializable or must be an Enum."
            )
        }
        return result
    }

    override val actionId: Int get() = R.id.action_order_details_to_order_cancel
}
