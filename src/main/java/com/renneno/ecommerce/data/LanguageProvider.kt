package com.renneno.ecommerce.data

import app.cart5.AppPreferences

/** The app's language (the shop's, as the preferences keep it) as a language tag, for dates in its words. */
class LanguageProvider(private val preferences: AppPreferences) {
    fun languageTag(): String = preferences.getAppLanguage()
}
