/*
 * Builds the fragment's three navigation arguments from either a Bundle or a SavedStateHandle. In
 * both paths cartAddress is required and a missing key or null value throws
 * IllegalArgumentException. Both booleans fall back to true when their key is absent.
 */
package app.address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.api.models.CartAddress
import java.io.Serializable

public data class ReturnAddressFragmentArgs(
  public val cartAddress: CartAddress,
  public val showToolbar: Boolean,
  public val elevatedShadowToolbar: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReturnAddressFragmentArgs {
      // The loader is set before any read, so the parcelled CartAddress can be rebuilt with a
      // loader that knows this app's classes.
      bundle.setClassLoader(ReturnAddressFragmentArgs::class.java.classLoader)
      val showToolbar : Boolean
      if (bundle.containsKey("showToolbar")) {
        showToolbar = bundle.getBoolean("showToolbar")
      } else {
        // An absent key yields true, not false; a bundle holding only cartAddress gives
        // showToolbar = true.
        showToolbar = true
      }
      val elevatedShadowToolbar : Boolean
      if (bundle.containsKey("elevatedShadowToolbar")) {
        elevatedShadowToolbar = bundle.getBoolean("elevatedShadowToolbar")
      } else {
        elevatedShadowToolbar = true
      }
      val cartAddress : CartAddress?
      if (bundle.containsKey("cartAddress")) {
        // The check tests the class, not the value, so its outcome is the same for every bundle;
        // if CartAddress implemented neither interface, any bundle with this key would throw.
        if (Parcelable::class.java.isAssignableFrom(CartAddress::class.java) ||
            Serializable::class.java.isAssignableFrom(CartAddress::class.java)) {
          cartAddress = bundle.get("cartAddress") as CartAddress?
        } else {
          throw UnsupportedOperationException(CartAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected just as a missing key is, only with
        // a different message.
        if (cartAddress == null) {
          throw IllegalArgumentException("Argument \"cartAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cartAddress\" is missing and does not have an android:defaultValue")
      }
      return ReturnAddressFragmentArgs(cartAddress, showToolbar, elevatedShadowToolbar)
    }

    /** The same from the view model's saved state (declared nowhere; written from the view model's call). */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReturnAddressFragmentArgs {
      // Here a missing key and a null value end in the same exception, and no Parcelable check is
      // made.
      val cartAddress = savedStateHandle.get<CartAddress>("cartAddress")
          ?: throw IllegalArgumentException("Argument \"cartAddress\" is marked as non-null but was passed a null value.")
      // A handle holding only cartAddress gives (cartAddress, true, true), matching the bundle
      // path's defaults.
      return ReturnAddressFragmentArgs(cartAddress, savedStateHandle.get<Boolean>("showToolbar") ?: true,
          savedStateHandle.get<Boolean>("elevatedShadowToolbar") ?: true)
    }
  }
}
