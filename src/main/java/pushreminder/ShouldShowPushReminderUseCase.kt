package pushreminder

import app.cart5.AppPreferences
import com.renneno.ecommerce.util.JallaVoHelper

/** The push reminder's popup check, held by the dashboard's popup use case. */
class ShouldShowPushReminderUseCase(private val preferences: AppPreferences, private val jallaVoHelper: JallaVoHelper)
