/*
 * Rebuilds the address screen's arguments from either a Bundle or a SavedStateHandle. Both readers
 * follow the same rules. givingAwayType and numberOfBoxes are required and throw
 * IllegalArgumentException when absent. elevatedShadowToolbar falls back to true, and
 * addressToEdit falls back to null.
 */
package app.ui.donation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.io.Serializable
import app.ui.MiscHelpers

data class DonationAddressFragmentArgs(
  val givingAwayType: DonationType,
  val numberOfBoxes: Int,
  val elevatedShadowToolbar: Boolean = true,
  val addressToEdit: ClothesGivingAwayAddress? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DonationAddressFragmentArgs {
      // Presence is tested through MiscHelpers.hasBundleKey rather than bundle.containsKey as for
      // the other keys; whenever it reports the key absent, true is used.
      var __elevatedShadowToolbar : Boolean
      if (MiscHelpers.hasBundleKey(bundle, "bundle", DonationAddressFragmentArgs::class.java,
          "elevatedShadowToolbar")) {
        __elevatedShadowToolbar = bundle.getBoolean("elevatedShadowToolbar")
      } else {
        __elevatedShadowToolbar = true
      }
      val __givingAwayType : DonationType?
      if (bundle.containsKey("givingAwayType")) {
        // The check is made on the class, so if DonationType were neither Parcelable nor
        // Serializable, every bundle carrying the key would throw. The value is fetched untyped
        // and then cast.
        if (Parcelable::class.java.isAssignableFrom(DonationType::class.java) ||
            Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
          __givingAwayType = bundle.get("givingAwayType") as DonationType?
        } else {
          throw UnsupportedOperationException(DonationType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected with its own message, distinct from the
        // missing-key message below.
        if (__givingAwayType == null) {
          throw IllegalArgumentException("Argument \"givingAwayType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"givingAwayType\" is missing and does not have an android:defaultValue")
      }
      val __numberOfBoxes : Int
      if (bundle.containsKey("numberOfBoxes")) {
        __numberOfBoxes = bundle.getInt("numberOfBoxes")
      } else {
        throw IllegalArgumentException("Required argument \"numberOfBoxes\" is missing and does not have an android:defaultValue")
      }
      val __addressToEdit : ClothesGivingAwayAddress?
      if (bundle.containsKey("addressToEdit")) {
        if (Parcelable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java) ||
            Serializable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java)) {
          __addressToEdit = bundle.get("addressToEdit") as ClothesGivingAwayAddress?
        } else {
          throw UnsupportedOperationException(ClothesGivingAwayAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __addressToEdit = null
      }
      return DonationAddressFragmentArgs(__givingAwayType, __numberOfBoxes, __elevatedShadowToolbar, __addressToEdit)
    }

    /** The same arguments read from a view model's saved state (which holds the destination's arguments). */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DonationAddressFragmentArgs {
      // Only a missing or null entry yields the default; a stored false is kept as false.
      val __elevatedShadowToolbar : Boolean = savedStateHandle.get<Boolean>("elevatedShadowToolbar") ?: true
      // Here a null entry and a missing key both raise the missing-argument message, unlike
      // fromBundle, which reports them separately.
      val __givingAwayType : DonationType = savedStateHandle.get<DonationType>("givingAwayType")
          ?: throw IllegalArgumentException("Required argument \"givingAwayType\" is missing and does not have an android:defaultValue")
      val __numberOfBoxes : Int = savedStateHandle.get<Int>("numberOfBoxes")
          ?: throw IllegalArgumentException("Required argument \"numberOfBoxes\" is missing and does not have an android:defaultValue")
      // There is no presence check: a missing key and a null entry both give null.
      val __addressToEdit : ClothesGivingAwayAddress? = savedStateHandle.get<ClothesGivingAwayAddress>("addressToEdit")
      return DonationAddressFragmentArgs(__givingAwayType, __numberOfBoxes, __elevatedShadowToolbar, __addressToEdit)
    }
  }
}
