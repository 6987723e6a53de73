package push

import android.app.Application
import app.cart5.AppPreferences
import core.AppInfo

/** What the push SDK is started with (AppModules.initJallaVo). */
class PushConfig(val application: Application, val preferences: AppPreferences, val config: AppInfo)
