/*
 * Signs the user out in two stages. First it asks the account service to unsubscribe, passing a
 * value from `jallaVoHelper`. Any failure there is logged, not thrown, unless this coroutine
 * itself was cancelled. Then it resets local state: auth token, user id, email and name, several
 * consent and popup flags, loyalty data, and user data preferences. It also clears the cached cart
 * items and the stored recommendation products, and resets the remaining helper repositories.
 */
package com.renneno.ecommerce.domain.account

import app.wishlist2.SharedPrefsEventCache
import androidx.core.content.edit
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.PriledexHelper
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlinx.coroutines.rx3.await as awaitCallback
import app.cart5.AppPreferences
import app.cart5.FilterState
import app.cart5.UserDataPreferencesStore
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class LogoutUseCase(
    private val preferencesRepository: AppPreferences,
    private val cartRepository: CartRepository,
    private val internalAnalyticsLocal: SharedPrefsEventCache,
    private val accountRepository: AccountRepository,
    private val jallaVoHelper: JallaVoHelper,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val priledexHelper: PriledexHelper,
    private val easterEggRepository: EasterEggRepository,
    private val tempValueRepository: FilterState,
) {
    suspend operator fun invoke() {
        try {
            // The Rx call is awaited as a suspend call. An error only gets logged, so local
            // sign-out still happens when the request fails.
            accountRepository.service.unsubscribePpg(jallaVoHelper.jallaVo.f()).awaitCallback()
        } catch (expected: Exception) {
            // rethrow only if this coroutine itself was cancelled
            if (expected is CancellationException) {
                // `ensureActive` throws only if this coroutine's job is cancelled. A cancellation
                // coming from the call alone is logged like any other error.
                coroutineContext.ensureActive()
            }
            Timber.e(expected)
        }

        // The token is cleared to an empty string, not null, unlike the id and email below.
        preferencesRepository.setAuthToken("")
        preferencesRepository.setUserId(null)
        preferencesRepository.setUserEmail(null)
        // Each `edit` block opens and applies its own editor. With the androidx default this is an
        // asynchronous apply, not a commit.
        preferencesRepository.preferences.edit { putString("user_name", null) }
        preferencesRepository.preferences.edit { putBoolean("is_user_send_request_for_newsletter", false) }
        preferencesRepository.preferences.edit { putBoolean("is_registration_agreement_accepted", false) }
        preferencesRepository.setSavedLoyaltyData(null)
        preferencesRepository.preferences.edit {
            // The set is replaced with an empty set rather than removed.
            putStringSet("languages_requested_create_loyalty_card", emptySet())
        }
        preferencesRepository.setFavouriteStorePopupShowed(false)
        preferencesRepository.preferences.edit { putBoolean("is_push_agreement_shown", false) }
        preferencesRepository.preferences.edit { putBoolean("is_fornal_product_description_enabled", false) }
        userPreferencesRepository.setUserDataPreferences(null)
        cartRepository.cachedItems.clear()
        // Only this one key is removed from the analytics preferences; everything else there
        // stays.
        internalAnalyticsLocal.sharedPref.edit { remove("recommendation_products") }

        // clear remaining state
        priledexHelper.reset()
        easterEggRepository.reset()
        tempValueRepository.items.clear()
    }
}
