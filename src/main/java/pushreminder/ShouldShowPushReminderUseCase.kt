package pushreminder

import app.cart5.AppPreferences
import app.cart5.PREFERENCE_DATE_OF_DISABLE_PUSH_NOTIFICATIONS
import app.cart5.PREFERENCE_LAST_PUSH_REMINDER_DATE
import com.renneno.ecommerce.util.JallaVoHelper
import java.time.LocalDate

/**
 * The push reminder's popup check, held by the dashboard's popup use case: due for a customer whose pushes the app
 * handles (signed in, the Polish or Romanian shop) once they turned them off, until the reminder has been shown since
 * (it keeps the day it was shown).
 */
class ShouldShowPushReminderUseCase(private val preferences: AppPreferences, private val jallaVoHelper: JallaVoHelper) {
    operator fun invoke(): Boolean {
        val turnedOff = preferences.preferences.getString(PREFERENCE_DATE_OF_DISABLE_PUSH_NOTIFICATIONS, null)?.let(LocalDate::parse) ?: return false
        val shown = preferences.preferences.getString(PREFERENCE_LAST_PUSH_REMINDER_DATE, null)?.let(LocalDate::parse)
        return jallaVoHelper.isPushConfigured && (shown == null || shown.isBefore(turnedOff))
    }
}
