package popupcheck

import app.cart5.AppPreferences

/**
 * One of the dashboard's popup checks; [kind] picks the popup (the graph builds 0, 1 and 2): 0 the UA country
 * changes, due in the Ukrainian shop until the sheet has been seen (it records that as it closes); 1 the rating
 * prompt, whose rule no file tells (only a skip's date is kept), so it is not offered; 2 the visited showroom, due
 * while one is kept as the last visited (its dialog forgets it as it closes).
 */
class IfShouldShowPopupUseCase(private val preferences: AppPreferences, private val kind: Int) {
    operator fun invoke(): Boolean = when (kind) {
        0 -> preferences.getAppLanguage() == "ua" && !preferences.preferences.getBoolean("is_user_already_seen_ua_country_changes", false)
        2 -> preferences.lastVisitedShowroom != null
        else -> false
    }
}
