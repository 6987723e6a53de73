/*
 * Reads and saves the user's data preferences through AccountRepository.
 */
package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.UserDataPreferences

/** The user's preferences at the server (through [AccountRepository]). */
class UserDataRepository(private val accountRepository: AccountRepository) {
    /**
     * A null answer becomes a default UserDataPreferences(), so callers never receive null.
     */
    suspend fun getUserDataPreferences(): UserDataPreferences =
        accountRepository.getUserDataPreferences() ?: UserDataPreferences()

    suspend fun saveUserDataPreferences(preferences: UserDataPreferences) =
        accountRepository.updateUserDataPreferences(preferences)
}
