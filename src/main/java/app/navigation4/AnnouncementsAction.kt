/*
 * Describes a navigation step to the announcements destination that carries one
 * AnnouncementScreen. Each read of arguments builds a new Bundle, stores the screen under
 * "announcement" as Parcelable or Serializable, and sets showNavBar and showToolbar to false.
 */
package app.navigation4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections as NavigationDirections
import com.renneno.ecommerce.data.api.models.AnnouncementScreen
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class AnnouncementsAction(
    val announcement: AnnouncementScreen
) : NavigationDirections {
    override val actionId: Int = R.id.action_to_announcements

    override val arguments: android.os.Bundle
        get() {
            var result = Bundle()
            when {
                // Parcelable is checked first, so a class that implements both interfaces is
                // stored as Parcelable. A class that implements neither makes every read of
                // arguments throw.
                Parcelable::class.java.isAssignableFrom(AnnouncementScreen::class.java) ->
                    result.putParcelable("announcement", this.announcement as Parcelable)

                Serializable::class.java.isAssignableFrom(AnnouncementScreen::class.java) ->
                    result.putSerializable("announcement", this.announcement as Serializable)

                else ->
                    throw UnsupportedOperationException(
                        "${AnnouncementScreen::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            result.putBoolean("showNavBar", false)
            result.putBoolean("showToolbar", false)
            return result
        }

    // Also hashes the fixed showNavBar and showToolbar values.
    override fun hashCode(): Int =
        (announcement.hashCode() * 31 + false.hashCode()) * 31 + false.hashCode()

    /**
     * The label names the action rather than this class, and it lists the two fixed flags.
     */
    override fun toString(): String =
        "ActionToAnnouncements(announcement=$announcement, showNavBar=false, showToolbar=false)"
}
