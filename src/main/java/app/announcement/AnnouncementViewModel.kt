/*
 * Exposes an announcement to its screen and records which announcements have been shown. The init
 * block rebuilds AnnouncementFragmentArgs from the SavedStateHandle with the same required and
 * default rules as fromBundle. Unlike fromBundle, a flag key that is present with a null value
 * throws instead of defaulting. markShown adds the announcement's analyticsId to the
 * "announcements_shown" string set in preferences.
 */
package app.announcement

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.core.EventLiveData
import navigation.QueryLinkNavigator
import com.renneno.ecommerce.data.api.models.AnnouncementScreen
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import java.io.Serializable
import app.cart5.AppPreferences

class AnnouncementViewModel(
    val preferencesRepository: AppPreferences,
    val queryLinkNavigator: QueryLinkNavigator,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel() {
    val args: AnnouncementFragmentArgs

    // Reads the navigation arguments from the saved state
    init {
        // Construction fails when the required key is absent, so the view model cannot exist
        // without an announcement.
        if (!savedStateHandle.contains("announcement")) {
            throw IllegalArgumentException("Required argument \"announcement\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(AnnouncementScreen::class.java) && !Serializable::class.java.isAssignableFrom(AnnouncementScreen::class.java)) {
            throw UnsupportedOperationException(AnnouncementScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        val announcementScreen: AnnouncementScreen = savedStateHandle.get<AnnouncementScreen>("announcement")
            ?: throw IllegalArgumentException("Argument \"announcement\" is marked as non-null but was passed a null value")
        val showNavBar: Boolean = if (savedStateHandle.contains("showNavBar")) {
            savedStateHandle.get<Boolean>("showNavBar")
                ?: throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        } else {
            false
        }
        val showToolbar: Boolean = if (savedStateHandle.contains("showToolbar")) {
            savedStateHandle.get<Boolean>("showToolbar")
                ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        } else {
            false
        }
        args = AnnouncementFragmentArgs(announcementScreen, showNavBar, showToolbar)
    }
    val mutableState = MutableLiveData<Any>()
    val displayedAnnouncementsKey: EventLiveData<Unit> = EventLiveData()
    /**
     * This must follow the init block, because args is assigned there and Kotlin runs initializers
     * in declaration order.
     */
    val announcement: AnnouncementScreen = args.announcement
    fun markShown()  {
        val announcementId = this.announcement.analyticsId
        // Announcements without an analyticsId are never recorded.
        if (announcementId == null) {
            return
        }
        val preferencesRepository = this.preferencesRepository
        val defaultValue = emptySet<String>()
        // getStringSet is nullable, hence the fallback to the empty set.
        val oldValue = preferencesRepository.preferences.getStringSet("announcements_shown", defaultValue) ?: defaultValue
        // plus builds a new set instead of changing the one read from preferences. Adding an id
        // that is already present leaves the set as it was: {"a"} plus "a" gives {"a"}.
        val newValue = oldValue.plus(announcementId)
        val editor = preferencesRepository.preferences.edit()
        editor.putStringSet("announcements_shown", newValue)
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply()
    }
}
