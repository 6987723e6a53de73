/*
 * Switches the app to a newly chosen store and language. It saves the new codes, clears the saved
 * carts, checkout methods and delivery points, and re-registers the language and push
 * subscriptions. Then it refreshes the cart, wishlist, loyalty data and tracking before returning
 * the request unchanged. The language read before any write goes to the private helper, so it can
 * compare the old and new languages when it moves the push token on the server. Most remote
 * failures are only logged, but language project errors reach the caller except one tolerated
 * case.
 */
package com.renneno.ecommerce.domain.country

import androidx.core.content.edit
import core.AppInfo as AppConfig
import app.core.AppsFlyerManager
import app.core.RegionConfig
import kotlinx.coroutines.rx3.await as awaitCallback
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.loyaltycard.CreateLoyaltyCardUseCase
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.PriledexHelper
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import timber.log.Timber
import app.network.TokenRefreshInterceptor
import app.cart5.AppPreferences
import parcel.CountryChangeRequest

class ChangeCountryUseCase @Inject constructor(
    val preferencesRepository: AppPreferences,
    private val analytics: Analytics,
    private val cartRepository: CartRepository,
    private val jallaVoHelper: JallaVoHelper,
    private val productRepository: ProductRepository,
    private val accountRepository: AccountRepository,
    val configManager: RegionConfig,
    val appInfo: AppConfig,
    private val createLoyaltyCardUseCase: CreateLoyaltyCardUseCase,
    private val appsFlyerHelper: AppsFlyerManager,
    val loyaltyProgramRepository: LoyaltyProgramRepository,
    val loyaltyCardRepository: LoyaltyCardRepository,
    private val priledexHelper: PriledexHelper,
    private val easterEggRepository: EasterEggRepository,
    private val tokenRefreshInterceptor: TokenRefreshInterceptor,
) {

    /**
     * Must be called from a coroutine. Steps run strictly in order, so every later step sees the
     * preferences already rewritten.
     */
    suspend operator fun invoke(request: CountryChangeRequest): CountryChangeRequest {
        // Read before setAppLanguage overwrites it. Otherwise the helper could not tell which
        // language the old token belonged to.
        val oldAppLanguageCode = preferencesRepository.getAppLanguage()

        preferencesRepository.preferences.run {
            // Captured before the language project update, so the helper can unsubscribe the token
            // tied to the old language and compare it with the one read afterwards.
            val oldPPGoToken = jallaVoHelper.jallaVo.f()

            // Save the selected country code to SharedPreferences
            preferencesRepository.setAppStoreCode(request.storeCode)
            // Save the app language code to SharedPreferences
            preferencesRepository.setAppLanguage(request.code)

            // Empty ids and null values mean no cart and no chosen method or point, so checkout
            // starts from scratch in the new store.
            with(preferencesRepository) {
                // Clear user cart id
                setUserCartId("")
                // Clear guest cart id
                setGuestCartId("")
                // Clear savedBillingMethod
                edit { putString("saved_billing_method", null) }
                // Clear savedShippingMethod
                edit { putString("saved_shipping_method", null) }
                // Clear saved delivery point id
                setInpostDeliveryPointName(null)
                edit { putString("saved_dpd_delivery_point_sap", null) }
                setRennenoStoreDeliveryPointWmsId(null)
                setPacketeryDeliveryPointBranchId(null)
                setMeestDeliveryPointSap(null)
                setMeestNovaDeliveryPointSap(null)
                setPaxyDeliveryPointSap(null)
                // Clear savedBenefitsScreens
                edit { putString("benefits_screens", benefitsScreensAdapter.toJson(mapOf())) }
            }

            // Clear cachedCartItems
            cartRepository.cachedItems.clear()
            // Log the app store name
            analytics.logAppStoreName(preferencesRepository.getAppStoreCode())

            try {
                // Takes the language code, not the store code. Any other exception stops the whole
                // change after the preferences were already rewritten.
                jallaVoHelper.updateLanguageProject(request.code)
            } catch (throwable: Throwable) {
                // Only a "Notifications disabled" IllegalStateException is tolerated
                (throwable as? IllegalStateException)?.let { exception ->
                    if (exception.message?.contains("Notifications disabled") != true) throw exception
                } ?: throw throwable
            }

            try {
                // When no user id is stored, the fixed fallback id is sent, so the subscription is
                // still attempted.
                val userId = preferencesRepository.getUserId() ?: 9999
                jallaVoHelper.storeRepository.regionalService.subscribeUser(userId).awaitCallback()
            } catch (e: Throwable) {
                // The failure is only logged, and the country change continues.
                Timber.e(e)
            }

            // This runs after the language project update, so the helper reads the token as it is
            // under the new language.
            saveOrDeletePPGoSubscriberFromFlareon(
                oldAppLanguageCode = oldAppLanguageCode,
                newAppLanguageCode = preferencesRepository.getAppLanguage(),
                oldPPGoToken = oldPPGoToken,
            )

            // This reset happens before the cart and wishlist refreshes below, so those requests
            // already pass through the interceptor with the flag cleared.
            tokenRefreshInterceptor.tokenInvalidated.set(false)
            Timber.i("Token refresh status has been invalidated, next (not-auth) request will refresh token again")

            // Wait for updating cart
            cartRepository.refreshCart().onErrorComplete().awaitCallback()
            // Wait for updating wishList
            productRepository.observeWishList().ignoreElement().onErrorComplete().awaitCallback()
            // Create loyalty card
            try {
                // A failure to create the card is logged and does not stop the remaining steps.
                createLoyaltyCardUseCase()
            } catch (ignore: Throwable) {
                Timber.e(ignore)
            }

            // Check if locale is multiCountryLocale and user is logged in
            if (configManager.isMultiCountryLanguage() && preferencesRepository.getAuthToken()
                    .isNotBlank()
            ) {
                // coroutineScope suspends until all work launched inside updateSavedLoyaltyData
                // has finished, so loyalty data is settled before tracking and easter eggs are
                // touched.
                coroutineScope { updateSavedLoyaltyData(this@ChangeCountryUseCase) }
            } else {
                // If locale is not multiCountryLocale or user is not logged in, set saved loyalty data to null
                preferencesRepository.setSavedLoyaltyData(null)
            }

            // Polish or Romanian locales start AppsFlyer. Every other locale stops it for this
            // context.
            if (configManager.isPlOrRoLocale()) {
                appsFlyerHelper.initAppsFlyer()
            } else {
                appsFlyerHelper.appsFlyer.stop(true, appsFlyerHelper.context)
            }

            priledexHelper.refresh()
            // Reset comes before fetchAndStart, so nothing fetched for the previous country stays
            // active.
            easterEggRepository.reset()
            easterEggRepository.fetchAndStart()
        }
        return request
    }

    private suspend fun saveOrDeletePPGoSubscriberFromFlareon(
        oldAppLanguageCode: String,
        newAppLanguageCode: String,
        oldPPGoToken: String,
    ) {
        // Guests skip both server calls, so nothing is unsubscribed or sent.
        if (preferencesRepository.getAuthToken().isBlank()) return

        // For example, moving from a PL or RO language to another language unsubscribes the old
        // token and sends nothing new. Moving between two PL or RO languages does both.
        if (RegionConfig.isPlOrRoLanguage(oldAppLanguageCode) && oldPPGoToken.isNotBlank()) {
            try {
                accountRepository.service.unsubscribePpg(oldPPGoToken).awaitCallback()
                Timber.i("Flareon has been notification about PPGo subscriber removal")
            } catch (ignore: Throwable) {
                Timber.e(ignore)
            }
        }
        // Read again here rather than reusing the old token, so it reflects the language project
        // set during invoke.
        val newPPGoToken = jallaVoHelper.jallaVo.f()
        if (RegionConfig.isPlOrRoLanguage(newAppLanguageCode) && newPPGoToken.isNotBlank()) {
            try {
                // The two server calls are independent. A failed unsubscribe is logged and does
                // not prevent this registration.
                accountRepository.sendDeviceToken(newPPGoToken)
                Timber.i("Flareon has been notified about PPGo new subscriber")
            } catch (ignore: Throwable) {
                Timber.e(ignore)
            }
        }
    }
}
