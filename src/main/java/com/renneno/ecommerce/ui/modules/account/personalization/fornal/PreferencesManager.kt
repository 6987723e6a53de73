/*
 * Reads and writes the user's data preferences by passing each call straight to the store, with no
 * caching of its own.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.fornal

import app.cart5.UserDataPreferencesStore
import com.renneno.ecommerce.data.api.models.UserDataPreferences

/** The user's preferences as stored on the device. */
class PreferencesManager(private val store: UserDataPreferencesStore) {
    fun get(): UserDataPreferences = store.getUserDataPreferences()
    fun save(preferences: UserDataPreferences) = store.setUserDataPreferences(preferences)
}
