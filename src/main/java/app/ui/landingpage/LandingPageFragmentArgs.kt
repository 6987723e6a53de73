/*
 * Holds the landing page's navigation arguments and rebuilds them from either a Bundle or a
 * SavedStateHandle. Both factories use the same keys and defaults: every flag falls back to false,
 * and every string and the blog post date fall back to null. An empty source therefore gives an
 * instance with all defaults.
 */
package app.ui.landingpage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers
import java.io.Serializable
import java.time.ZonedDateTime

data class LandingPageFragmentArgs(
  val showNavBar: Boolean,
  val showToolbar: Boolean,
  val landingPageId: String?,
  val anchor: String?,
  val blogPostSlug: String?,
  val blogPostImageUrl: String?,
  val blogPostDate: ZonedDateTime?,
  val showOnlyChosenForYou: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LandingPageFragmentArgs {
      // showNavBar is read only when MiscHelpers.hasBundleKey confirms the key, while the other
      // keys are checked with containsKey directly.
      val showNavBar = if (MiscHelpers.hasBundleKey(bundle, "bundle", LandingPageFragmentArgs::class.java,
          "showNavBar")) bundle.getBoolean("showNavBar") else false
      val showToolbar = if (bundle.containsKey("showToolbar")) bundle.getBoolean("showToolbar") else
        false
      val landingPageId = if (bundle.containsKey("landingPageId")) bundle.getString("landingPageId")
      else null
      val anchor = if (bundle.containsKey("anchor")) bundle.getString("anchor") else null
      val blogPostSlug = if (bundle.containsKey("blogPostSlug")) bundle.getString("blogPostSlug") else
        null
      val blogPostImageUrl = if (bundle.containsKey("blogPostImageUrl"))
        bundle.getString("blogPostImageUrl") else null
      var blogPostDate : ZonedDateTime? = null
      if (bundle.containsKey("blogPostDate")) {
        // ZonedDateTime implements Serializable, so this check passes and the value is read with
        // bundle.get and cast. A value of another type stored under the key throws
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(ZonedDateTime::class.java) ||
            Serializable::class.java.isAssignableFrom(ZonedDateTime::class.java)) {
          blogPostDate = bundle.get("blogPostDate") as ZonedDateTime?
        } else {
          throw UnsupportedOperationException(ZonedDateTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      val showOnlyChosenForYou: Boolean = if (bundle.containsKey("showOnlyChosenForYou"))
        bundle.getBoolean("showOnlyChosenForYou") else false
      return LandingPageFragmentArgs(showNavBar, showToolbar, landingPageId, anchor, blogPostSlug,
          blogPostImageUrl, blogPostDate, showOnlyChosenForYou)
    }

    /**
     * Reads the same keys without presence or type checks, and a missing or null Boolean becomes
     * false through the elvis default.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LandingPageFragmentArgs =
      LandingPageFragmentArgs(savedStateHandle.get<Boolean>("showNavBar") ?: false,
          savedStateHandle.get<Boolean>("showToolbar") ?: false, savedStateHandle.get<String>("landingPageId"),
          savedStateHandle.get<String>("anchor"), savedStateHandle.get<String>("blogPostSlug"),
          savedStateHandle.get<String>("blogPostImageUrl"), savedStateHandle.get<ZonedDateTime>("blogPostDate"),
          savedStateHandle.get<Boolean>("showOnlyChosenForYou") ?: false)
  }
}
