/*
 * Holds and rebuilds the arguments of a screen that shows one regulation: a required title and
 * RegulationElement, plus two display flags with defaults. fromBundle reads the flags first and
 * falls back to their defaults when a flag is absent. It then requires title and regulation in
 * that order, so a bundle lacking both reports title.
 */
package app.account.regulations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import com.renneno.ecommerce.data.api.models.RegulationElement
import java.io.Serializable

data class RegulationWebViewFragmentArgs(
    val title: String, 
    val regulation: RegulationElement, 
    val showNavBar: Boolean = false, 
    val showToolbar: Boolean = true, 
) : NavArgs {

  companion object {
    /**
     * A missing or null title or regulation raises IllegalArgumentException. For example, a bundle
     * holding only title "Terms" and a regulation r yields ("Terms", r, false, true).
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): RegulationWebViewFragmentArgs {
      val __showNavBar : Boolean
      // Only this flag goes through MiscHelpers.hasBundleKey; showToolbar uses a plain containsKey
      // check.
      if (MiscHelpers.hasBundleKey(bundle, "bundle", RegulationWebViewFragmentArgs::class.java, "showNavBar")) {
        __showNavBar = bundle.getBoolean("showNavBar")
      } else {
        __showNavBar = false
      }
      val __showToolbar : Boolean
      if (bundle.containsKey("showToolbar")) {
        __showToolbar = bundle.getBoolean("showToolbar")
      } else {
        __showToolbar = true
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
      val __regulation : RegulationElement?
      if (bundle.containsKey("regulation")) {
        if (Parcelable::class.java.isAssignableFrom(RegulationElement::class.java) ||
            Serializable::class.java.isAssignableFrom(RegulationElement::class.java)) {
          // The cast fails with ClassCastException if the key holds some other type.
          __regulation = bundle.get("regulation") as RegulationElement?
        } else {
          throw UnsupportedOperationException(RegulationElement::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__regulation == null) {
          throw IllegalArgumentException("Argument \"regulation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"regulation\" is missing and does not have an android:defaultValue")
      }
      return RegulationWebViewFragmentArgs(__title, __regulation, __showNavBar, __showToolbar)
    }
  }
}
