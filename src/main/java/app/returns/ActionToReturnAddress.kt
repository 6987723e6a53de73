/*
 * Navigation direction to the return-address destination, carrying one cart address and two
 * toolbar flags that are always true. Each read of arguments builds a new bundle from
 * buildBooleanBundle with the two flag names, then adds the address under "cartAddress". The
 * address goes in as Parcelable or Serializable, whichever CartAddress implements.
 */
package app.returns

import android.os.Bundle
import android.os.Parcelable
import app.ui.pagecontainer.ContainerUtils.buildBooleanBundle
import com.renneno.ecommerce.data.api.models.CartAddress
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToReturnAddress(val cartAddress: CartAddress) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_returnAddress

    override val arguments: Bundle
        get() = buildBooleanBundle(
            "showToolbar", "elevatedShadowToolbar", true, true,
        ).also {
            // Parcelable is checked first, so a class implementing both is stored as Parcelable.
            // If CartAddress implements neither, reading arguments throws instead of returning a
            // bundle.
            if (Parcelable::class.java.isAssignableFrom(CartAddress::class.java)) {
                it.putParcelable("cartAddress", cartAddress as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CartAddress::class.java)) {
                it.putSerializable("cartAddress", cartAddress as Serializable)
            } else {
                throw UnsupportedOperationException(CartAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the address is compared, because both flags are constants.
        return other is ActionToReturnAddress && cartAddress == other.cartAddress
    }

    override fun hashCode(): Int {
        // The two true terms stand for the fixed flags. With address hash h and t =
        // true.hashCode(), the result is (h*31 + t)*31 + t.
        var result = cartAddress.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + true.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToReturnAddress(cartAddress=$cartAddress, showToolbar=true, elevatedShadowToolbar=true)"
}
