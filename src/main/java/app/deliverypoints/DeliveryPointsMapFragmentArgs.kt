/*
 * Restores the delivery points map screen's arguments from a Bundle or a SavedStateHandle.
 * showToolbar and showNavBar default to false when absent, while navArgs is required and must be
 * non-null. fromSavedStateHandle copies every key and value into a new Bundle, then applies the
 * same fromBundle rules.
 */
package app.deliverypoints

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapNavArgs
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import java.io.Serializable

data class DeliveryPointsMapFragmentArgs(
  val navArgs: DeliveryPointsMapNavArgs,
  val showToolbar: Boolean,
  val showNavBar: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeliveryPointsMapFragmentArgs {
      val __showToolbar : Boolean
      // showToolbar is read only when MiscHelpers.hasBundleKey returns true, whereas showNavBar
      // below is checked with containsKey directly.
      if (MiscHelpers.hasBundleKey(bundle, "bundle", DeliveryPointsMapFragmentArgs::class.java, "showToolbar")) {
        __showToolbar = bundle.getBoolean("showToolbar")
      } else {
        __showToolbar = false
      }
      val __showNavBar : Boolean
      if (bundle.containsKey("showNavBar")) {
        __showNavBar = bundle.getBoolean("showNavBar")
      } else {
        __showNavBar = false
      }
      // A missing navArgs key and a key mapped to null fail with different
      // IllegalArgumentException messages.
      if (!bundle.containsKey("navArgs")) {
        throw IllegalArgumentException("Required argument \"navArgs\" is missing and does not have an android:defaultValue")
      }
      val __navArgs : DeliveryPointsMapNavArgs
      if (Parcelable::class.java.isAssignableFrom(DeliveryPointsMapNavArgs::class.java) ||
          Serializable::class.java.isAssignableFrom(DeliveryPointsMapNavArgs::class.java)) {
        __navArgs = bundle.get("navArgs") as DeliveryPointsMapNavArgs?
            ?: throw IllegalArgumentException("Argument \"navArgs\" is marked as non-null but was passed a null value.")
      } else {
        throw UnsupportedOperationException(DeliveryPointsMapNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return DeliveryPointsMapFragmentArgs(__navArgs, __showToolbar, __showNavBar)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): DeliveryPointsMapFragmentArgs =
      fromBundle(androidx.core.os.bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
  }
}
