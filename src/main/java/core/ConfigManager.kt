package core

import app.cart5.AppPreferences

/** The shop's configuration as the returns history selector reads it (declared nowhere; written from its call): the culture is the app's language. */
class ConfigManager(private val preferences: AppPreferences) {
    val current: Config get() = Config(preferences.getAppLanguage())

    class Config(val selectedCultureCode: String)
}
