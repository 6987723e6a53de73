/*
 * Holds and rebuilds the arguments of a screen for one regulation group: a required title and
 * Regulation, plus two flags with defaults, showNavBar false and elevatedShadowToolbar true. Two
 * factories build it, fromBundle and fromSavedStateHandle, and they differ at the edges. Only
 * fromBundle checks that Regulation is Parcelable or Serializable, and only fromBundle reports a
 * stored null separately from a missing key. fromSavedStateHandle treats a null like an absent key
 * and reports it as missing.
 */
package app.account.regulations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import androidx.lifecycle.SavedStateHandle
import app.ui.MiscHelpers
import com.renneno.ecommerce.data.api.models.Regulation
import java.io.Serializable

data class RegulationsGroupFragmentArgs(
    val title: String, 
    val regulation: Regulation, 
    val showNavBar: Boolean = false, 
    val elevatedShadowToolbar: Boolean = true, 
) : NavArgs {

  companion object {
    /**
     * Flags are read before the required values, and title before regulation, so a bundle missing
     * both fails on title. A bundle with only title "Rules" and regulation g yields ("Rules", g,
     * false, true).
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegulationsGroupFragmentArgs {
      val __showNavBar : Boolean
      // Only showNavBar goes through MiscHelpers.hasBundleKey; the other keys use containsKey.
      if (MiscHelpers.hasBundleKey(bundle, "bundle", RegulationsGroupFragmentArgs::class.java, "showNavBar")) {
        __showNavBar = bundle.getBoolean("showNavBar")
      } else {
        __showNavBar = false
      }
      val __elevatedShadowToolbar : Boolean
      if (bundle.containsKey("elevatedShadowToolbar")) {
        __elevatedShadowToolbar = bundle.getBoolean("elevatedShadowToolbar")
      } else {
        __elevatedShadowToolbar = true
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __regulation : Regulation?
      if (bundle.containsKey("regulation")) {
        if (Parcelable::class.java.isAssignableFrom(Regulation::class.java) ||
            Serializable::class.java.isAssignableFrom(Regulation::class.java)) {
          // A value of another type under this key raises ClassCastException at this cast.
          __regulation = bundle.get("regulation") as Regulation?
        } else {
          throw UnsupportedOperationException(Regulation::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__regulation == null) {
          throw IllegalArgumentException("Argument \"regulation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"regulation\" is missing and does not have an android:defaultValue")
      }
      return RegulationsGroupFragmentArgs(__title, __regulation, __showNavBar, __elevatedShadowToolbar)
    }

    /** The same arguments from a view model's saved state (declared nowhere; written as fromBundle reads them). */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RegulationsGroupFragmentArgs =
      RegulationsGroupFragmentArgs(
        savedStateHandle.get<String>("title") ?: throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue"),
        savedStateHandle.get<Regulation>("regulation") ?: throw IllegalArgumentException("Required argument \"regulation\" is missing and does not have an android:defaultValue"),
        savedStateHandle.get<Boolean>("showNavBar") ?: false, savedStateHandle.get<Boolean>("elevatedShadowToolbar") ?: true)
  }
}
