/*
 * Navigation direction to the return-success destination, carrying guest status, shipping method
 * type, an optional address, protocol and label, with showNavBar and showToolbar fixed at false.
 * Each read of arguments starts from buildBooleanBundle with those two false flags and then adds
 * every property under a key of the same name. equals, hashCode and toString cover the same
 * properties, and the hash also counts the two constant flags.
 */
package app.returns

import android.os.Bundle
import android.os.Parcelable
import app.ui.pagecontainer.ContainerUtils.buildBooleanBundle
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionToReturnSuccess(
    val isGuest: Boolean,
    val rmaShippingMethodType: RmaShippingMethodType,
    val cartAddress: CartAddress?,
    val rmaProtocol: String?,
    val rmaLabel: String?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_returnSuccess

    /**
     * The shipping method type and the address are each stored as Parcelable if their class
     * implements it, otherwise as Serializable. If a class implements neither, this getter throws
     * UnsupportedOperationException.
     */
    override val arguments: Bundle
        get() = buildBooleanBundle(
            "showNavBar", "showToolbar", false, false,
        ).also {
            it.putBoolean("isGuest", isGuest)
            if (Parcelable::class.java.isAssignableFrom(RmaShippingMethodType::class.java)) {
                it.putParcelable("rmaShippingMethodType", rmaShippingMethodType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RmaShippingMethodType::class.java)) {
                it.putSerializable("rmaShippingMethodType", rmaShippingMethodType as Serializable)
            } else {
                throw UnsupportedOperationException(RmaShippingMethodType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(CartAddress::class.java)) {
                // The nullable cast lets a null address through, so the key is still written, with
                // a null value. A reader then finds the key present but empty.
                it.putParcelable("cartAddress", cartAddress as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CartAddress::class.java)) {
                it.putSerializable("cartAddress", cartAddress as Serializable?)
            } else {
                throw UnsupportedOperationException(CartAddress::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // putString also stores null protocol or label values under their keys rather than
            // leaving the keys out.
            it.putString("rmaProtocol", rmaProtocol)
            it.putString("rmaLabel", rmaLabel)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToReturnSuccess) return false
        // The constant flags are left out because they can never differ between two instances.
        return isGuest == other.isGuest &&
            rmaShippingMethodType == other.rmaShippingMethodType &&
            cartAddress == other.cartAddress &&
            rmaProtocol == other.rmaProtocol &&
            rmaLabel == other.rmaLabel
    }

    override fun hashCode(): Int {
        var result = isGuest.hashCode()
        result = result * 31 + rmaShippingMethodType.hashCode()
        // Null properties contribute 0. For example, a guest return with no address, protocol or
        // label hashes only the guest flag, the method type and the two false terms, with zeros in
        // the other places.
        result = result * 31 + (cartAddress?.hashCode() ?: 0)
        result = result * 31 + (rmaProtocol?.hashCode() ?: 0)
        // showNavBar and showToolbar are always false
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        // The label is folded in last, after the flag terms. It does not follow the constructor
        // order, but the hash still agrees with equals.
        result = result * 31 + (rmaLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionToReturnSuccess(isGuest=$isGuest, rmaShippingMethodType=$rmaShippingMethodType, " +
            "cartAddress=$cartAddress, rmaProtocol=$rmaProtocol, showNavBar=false, showToolbar=false, " +
            "rmaLabel=$rmaLabel)"
}
