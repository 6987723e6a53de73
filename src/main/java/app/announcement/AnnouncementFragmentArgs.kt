/*
 * Holds the announcement screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires a non-null "announcement" entry and lets both flags default to false when they are
 * absent. equals, hashCode and toString all cover the same three fields, so instances compare by
 * value.
 */
package app.announcement

import android.os.Bundle
import android.os.Parcelable
import app.ui.MiscHelpers
import com.renneno.ecommerce.data.api.models.AnnouncementScreen
import java.io.Serializable
import androidx.navigation.NavArgs

class AnnouncementFragmentArgs(val announcement: AnnouncementScreen, val showNavBar: Boolean, val showToolbar: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AnnouncementFragmentArgs {
            // A false result from this key check stops the method before any value is read.
            if (!MiscHelpers.hasBundleKey(bundle, "bundle", AnnouncementFragmentArgs::class.java, "announcement")) throw IllegalArgumentException("Required argument \"announcement\" is missing and does not have an android:defaultValue")
            // Checks only the AnnouncementScreen class, so its outcome never depends on the
            // bundle's contents.
            if (!Parcelable::class.java.isAssignableFrom(AnnouncementScreen::class.java) && !Serializable::class.java.isAssignableFrom(AnnouncementScreen::class.java)) throw UnsupportedOperationException(AnnouncementScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            // A present key mapped to null throws here, while a value of another type fails the
            // cast instead.
            val announcementScreen: AnnouncementScreen = bundle.get("announcement") as AnnouncementScreen?
                ?: throw IllegalArgumentException("Argument \"announcement\" is marked as non-null but was passed a null value.")
            val showNavBar = if (bundle.containsKey("showNavBar")) bundle.getBoolean("showNavBar") else false
            val showToolbar = if (bundle.containsKey("showToolbar")) bundle.getBoolean("showToolbar") else false
            return AnnouncementFragmentArgs(announcementScreen, showNavBar, showToolbar)
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals this one.
        if (other == null || this.javaClass != other.javaClass) return false
        val that = other as AnnouncementFragmentArgs
        if (this.announcement != that.announcement) return false
        if (this.showNavBar != that.showNavBar) return false
        if (this.showToolbar != that.showToolbar) return false
        return true
    }
    /**
     * Combines the fields with a multiplier of 31 so that equal instances share a hash. For
     * example, with an announcement hash of 0 and flags true and false, the result is
     * (0*31+1231)*31+1237 = 39398.
     */
    override fun hashCode(): Int {
        var result = this.announcement.hashCode()
        result = 31 * result + this.showNavBar.hashCode()
        result = 31 * result + this.showToolbar.hashCode()
        return result
    }
    override fun toString(): String {
        return "AnnouncementFragmentArgs(announcement=" + this.announcement + ", showNavBar=" + this.showNavBar + ", showToolbar=" + this.showToolbar + ")"
    }
}
