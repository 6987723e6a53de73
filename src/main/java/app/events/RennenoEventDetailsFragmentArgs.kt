/*
 * Holds the arguments of the event details screen and reads them back from a Bundle or a
 * SavedStateHandle. Both readers fall back to the same defaults for missing keys: false for both
 * bar flags, -1 for eventId and null for eventSlug.
 */
package app.events

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.ui.MiscHelpers

public data class RennenoEventDetailsFragmentArgs(
  public val showNavBar: Boolean,
  public val showToolbar: Boolean,
  public val eventSlug: String?,
  public val eventId: Int,
) : NavArgs {
  // Printed and hashed with eventId ahead of eventSlug.
  public override fun toString(): String =
      "RennenoEventDetailsFragmentArgs(showNavBar=$showNavBar, showToolbar=$showToolbar, eventId=$eventId, eventSlug=$eventSlug)"

  /**
   * Example: both flags false, eventId 5 and eventSlug null give ((1237 * 31 + 1237) * 31 + 5) *
   * 31 + 0 = 38040379.
   */
  public override fun hashCode(): Int {
    var result = showNavBar.hashCode()
    result = result * 31 + showToolbar.hashCode()
    result = result * 31 + eventId.hashCode()
    result = result * 31 + (eventSlug?.hashCode() ?: 0)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RennenoEventDetailsFragmentArgs {
      val showNavBar: Boolean
      // Only this key goes through MiscHelpers.hasBundleKey; the other keys use containsKey
      // directly.
      if (MiscHelpers.hasBundleKey(bundle, "bundle", RennenoEventDetailsFragmentArgs::class.java, "showNavBar")) {
        showNavBar = bundle.getBoolean("showNavBar")
      } else  {
        showNavBar = false
      }
      val showToolbar: Boolean
      if (bundle.containsKey("showToolbar")) {
        showToolbar = bundle.getBoolean("showToolbar")
      } else  {
        showToolbar = false
      }
      val eventId: Int
      if (bundle.containsKey("eventId")) {
        eventId = bundle.getInt("eventId")
      } else  {
        eventId = -1
      }
      val eventSlug: String?
      if (bundle.containsKey("eventSlug")) {
        // A present key can still hold null, so eventSlug may be null either way.
        eventSlug = bundle.getString("eventSlug")
      } else  {
        eventSlug = null
      }
      // Positional arguments follow the constructor, which takes eventSlug before eventId.
      return RennenoEventDetailsFragmentArgs(showNavBar, showToolbar, eventSlug, eventId)
    }

    /** The same arguments from the view model's saved state, with the same defaults. */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RennenoEventDetailsFragmentArgs =
        RennenoEventDetailsFragmentArgs(
            savedStateHandle.get<Boolean>("showNavBar") ?: false,
            savedStateHandle.get<Boolean>("showToolbar") ?: false,
            savedStateHandle.get<String>("eventSlug"),
            savedStateHandle.get<Int>("eventId") ?: -1,
        )
  }
}
