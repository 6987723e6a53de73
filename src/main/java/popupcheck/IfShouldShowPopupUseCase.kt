package popupcheck

import app.cart5.AppPreferences

/**
 * One of the dashboard's popup checks; [kind] picks the popup (the graph builds 0, 1 and 2). The
 * dashboard's popup use case holds it and consults none of its checks.
 */
class IfShouldShowPopupUseCase(private val preferences: AppPreferences, private val kind: Int)
