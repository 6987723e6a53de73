package announcements

import app.cart5.AppPreferences
import core.AppInfo

/** The announcements' popup check, held by the dashboard's popup use case. */
class FilterNotApplicableAnnouncementsUseCase(private val appInfo: AppInfo, private val preferences: AppPreferences)
