/*
 * Holds the basketball matches screen's navigation arguments and rebuilds them from a Bundle or a
 * SavedStateHandle. request and title are required and must be non-null, while
 * elevatedShadowToolbar falls back to true when absent. A missing or null required value throws
 * IllegalArgumentException.
 */
package app.basketball.matches

import android.os.Bundle
import android.os.Parcelable
import app.ui.MiscHelpers
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesRequest
import java.io.Serializable

data class BasketballMatchesFragmentArgs(
  val request: BasketballMatchesRequest,
  val title: String,
  val elevatedShadowToolbar: Boolean
) : NavArgs {

  companion object {

    @JvmStatic fun fromBundle(bundle: Bundle): BasketballMatchesFragmentArgs {
      // The default is kept unless the key is found; for example, a bundle holding only request
      // and title yields true.
      var elevatedShadowToolbar = true
      if (MiscHelpers.hasBundleKey(bundle, "bundle", BasketballMatchesFragmentArgs::class.java,
            "elevatedShadowToolbar")) {
        elevatedShadowToolbar = bundle.getBoolean("elevatedShadowToolbar")
      }
      val request : BasketballMatchesRequest?
      if (bundle.containsKey("request")) {
        // This runtime check runs before the value is read: a request type that is neither
        // Parcelable nor Serializable throws UnsupportedOperationException, even though the key is
        // present.
        if (!Parcelable::class.java.isAssignableFrom(BasketballMatchesRequest::class.java) &&
            !Serializable::class.java.isAssignableFrom(BasketballMatchesRequest::class.java)) {
          throw UnsupportedOperationException(BasketballMatchesRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The untyped get is cast, so a stored value of another non-null type throws
        // ClassCastException instead of IllegalArgumentException.
        request = bundle.get("request") as BasketballMatchesRequest?
        if (request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      val title : String?
      if (bundle.containsKey("title")) {
        // A present key is not enough: a title stored as null still throws below.
        title = bundle.getString("title")
        if (title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // The three checks run in order (elevatedShadowToolbar, then request, then title), so with
      // both required values missing only the request error is reported.
      return BasketballMatchesFragmentArgs(request, title, elevatedShadowToolbar)
    }

    /** The same arguments from the view model's saved state (the destination's arguments). */
    @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BasketballMatchesFragmentArgs =
      BasketballMatchesFragmentArgs(
        savedStateHandle.get<BasketballMatchesRequest>("request") ?: throw IllegalArgumentException("Required argument \"request\" is missing"),
        savedStateHandle.get<String>("title") ?: throw IllegalArgumentException("Required argument \"title\" is missing"),
        savedStateHandle.get<Boolean>("elevatedShadowToolbar") ?: true)
  }
}
