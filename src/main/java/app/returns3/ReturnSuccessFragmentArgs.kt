/*
 * Rebuilds the return success screen's arguments from a Bundle, or from a SavedStateHandle by
 * copying every key into a Bundle first. fromBundle reads each key in turn: the two view flags and
 * the label are optional, while isGuest, the shipping method type, the address and the protocol
 * must be present. A missing required key or a null shipping method raises
 * IllegalArgumentException, and a type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException.
 */
package app.returns3

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import java.io.Serializable

data class ReturnSuccessFragmentArgs(
    val isGuest: Boolean,
    val rmaShippingMethodType: RmaShippingMethodType,
    val cartAddress: CartAddress?,
    val rmaProtocol: String?,
    val showNavBar: Boolean,
    val showToolbar: Boolean = false,
    val rmaLabel: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReturnSuccessFragmentArgs {
            // Gives the bundle this app's class loader before the typed values below are read from
            // it.
            bundle.classLoader = ReturnSuccessFragmentArgs::class.java.classLoader
            // An absent key falls back to false, even though the constructor gives showNavBar no
            // default.
            val __showNavBar : Boolean
            if (bundle.containsKey("showNavBar")) {
                __showNavBar = bundle.getBoolean("showNavBar")
            } else {
                __showNavBar = false
            }
            val __showToolbar : Boolean
            if (bundle.containsKey("showToolbar")) {
                __showToolbar = bundle.getBoolean("showToolbar")
            } else {
                __showToolbar = false
            }
            // A Boolean cannot be null here, so only an absent key needs checking.
            val __isGuest : Boolean
            if (bundle.containsKey("isGuest")) {
                __isGuest = bundle.getBoolean("isGuest")
            } else {
                throw IllegalArgumentException("Required argument \"isGuest\" is missing and does not have an android:defaultValue")
            }
            val __rmaShippingMethodType : RmaShippingMethodType?
            if (bundle.containsKey("rmaShippingMethodType")) {
                if (Parcelable::class.java.isAssignableFrom(RmaShippingMethodType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RmaShippingMethodType::class.java)) {
                    __rmaShippingMethodType = bundle.get("rmaShippingMethodType") as RmaShippingMethodType?
                } else {
                    throw UnsupportedOperationException(RmaShippingMethodType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The shipping method type is non-null in the constructor, so a stored null is
                // rejected just like an absent key.
                if (__rmaShippingMethodType == null) {
                    throw IllegalArgumentException("Argument \"rmaShippingMethodType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rmaShippingMethodType\" is missing and does not have an android:defaultValue")
            }
            // The address key must be present but may hold null: containsKey is true for a null
            // value, so the cast passes null through to the nullable property.
            val __cartAddress : CartAddress?
            if (bundle.containsKey("cartAddress")) {
                if (Parcelable::class.java.isAssignableFrom(CartAddress::class.java) ||
                        Serializable::class.java.isAssignableFrom(CartAddress::class.java)) {
                    __cartAddress = bundle.get("cartAddress") as CartAddress?
                } else {
                    throw UnsupportedOperationException(CartAddress::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cartAddress\" is missing and does not have an android:defaultValue")
            }
            // The protocol key is required, yet getString returns null for a stored null, which
            // the nullable property accepts.
            val __rmaProtocol : String?
            if (bundle.containsKey("rmaProtocol")) {
                __rmaProtocol = bundle.getString("rmaProtocol")
            } else {
                throw IllegalArgumentException("Required argument \"rmaProtocol\" is missing and does not have an android:defaultValue")
            }
            // rmaLabel is the only optional string; an absent key means null, matching the
            // constructor default.
            val __rmaLabel : String?
            if (bundle.containsKey("rmaLabel")) {
                __rmaLabel = bundle.getString("rmaLabel")
            } else {
                __rmaLabel = null
            }
            // Arguments follow the constructor's order, not the reading order above, so the two
            // flags move to the end.
            return ReturnSuccessFragmentArgs(__isGuest, __rmaShippingMethodType, __cartAddress,
                    __rmaProtocol, __showNavBar, __showToolbar, __rmaLabel)
        }

        /** The arguments as the view model's saved state holds them (written from its call), read as [fromBundle] reads them. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnSuccessFragmentArgs =
            fromBundle(android.os.Bundle().apply { savedStateHandle.keys().forEach { k -> putAll(androidx.core.os.bundleOf(k to savedStateHandle.get<Any?>(k))) } })
    }
}
