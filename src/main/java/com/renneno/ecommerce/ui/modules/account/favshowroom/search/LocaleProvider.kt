package com.renneno.ecommerce.ui.modules.account.favshowroom.search

import app.cart5.AppPreferences

/** The app's language (declared nowhere; written from the favourite showroom search's call): the one kept in its preferences. */
class LocaleProvider(private val preferences: AppPreferences) {
    val languageCode: String get() = preferences.getAppLanguage()
}
