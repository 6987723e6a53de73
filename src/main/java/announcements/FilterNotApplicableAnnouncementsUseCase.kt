package announcements

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.models.AnnouncementScreen
import core.AppInfo

/**
 * The announcements' popup check, held by the dashboard's popup use case: of the shop's announcements, those for this
 * version of the app (their platform version) not shown yet (by their analytics ids, as the announcement keeps them).
 */
class FilterNotApplicableAnnouncementsUseCase(private val appInfo: AppInfo, private val preferences: AppPreferences) {
    operator fun invoke(announcements: List<AnnouncementScreen>): List<AnnouncementScreen> {
        val shown = preferences.preferences.getStringSet("announcements_shown", emptySet()).orEmpty()
        return announcements.filter { it.platformVersion == appInfo.versionName && it.analyticsId !in shown }
    }
}
