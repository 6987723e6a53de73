/*
 * Runs the main screen's startup work when constructed: it mirrors the cart item count into a
 * state flow, flushes the product cache, fetches the wishlist count and logs its updates, creates
 * the cart, sends the Facebook consent for logged-in users and starts the JallaVo migration. Each
 * job runs through BaseViewModel's named launchInViewModelScope. Failures are either logged with
 * Timber or passed to handleError. checkRegistrationAgreement runs separately and either records
 * acceptance in preferences or posts navigation to the privacy dialog. _cartItemsCount is shared:
 * createCartAndLoadItemsCount resets it and the debounced observer overwrites it.
 */
package com.renneno.ecommerce.ui.modules.main

import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.AgreementScope
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.PriledexHelper
import kotlinx.coroutines.rx3.await as localAwait
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import navigation.MainFragmentDirections
import app.cart5.AppPreferences
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds

class MainViewModel(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val analytics: Analytics,
    private val accountRepository: AccountRepository,
    private val preferencesRepository: AppPreferences,
    private val storeRepository: StoreRepository,
    private val priledexHelper: PriledexHelper,
    jallaVo: JallaVoHelper,
    easterEggRepository: EasterEggRepository,
) : BaseViewModel() {
    private val _cartItemsCount = MutableStateFlow(0)
    val cartItemsCountFlow = _cartItemsCount.asStateFlow()

    /**
     * A read-only view with nothing in this class able to change it, so the filter below always
     * compares against its initial value.
     */
    val easterEggCode = MutableStateFlow("").asStateFlow()
    val easterEggFlow = easterEggRepository.coupons
        .filterNotNull()
        .mapNotNull { egg -> egg.takeIf { it.discountCode.orEmpty() == easterEggCode.value } }

    init {
        // Debouncing publishes only settled counts: if the repository emits 1, 2 and 3 within 500
        // ms, only 3 reaches the state flow, 500 ms after the last change.
        cartRepository.cartItemCountView
            .debounce(500.milliseconds)
            .onEach { newValue -> _cartItemsCount.value = newValue }
            .launchInViewModelScope("cart_items_count_observer")
        // refresh recommendations when app is started
        launchInViewModelScope("refresh_recommendations", true) {
            try {
                productRepository.flushCache()
            } catch (e: Exception) {
                // ensureActive rethrows only if this coroutine itself was cancelled, so real
                // cancellation still propagates; a CancellationException from elsewhere while
                // still active is just logged like other errors.
                if (e is CancellationException) coroutineContext.ensureActive()
                Timber.d(e)
            }
        }
        loadWishListProductsCount()
        createCartAndLoadItemsCount()
        if (preferencesRepository.getAuthToken().isNotBlank()) {
            // Send last consent agreement to Facebook if user is logged in
            val accepted = preferencesRepository.getFacebookCapiAccepted() == true
            launchInViewModelScope("save_facebook_capi_agreement", true) {
                try {
                    accountRepository.sendFacebookCapiAgreement(accepted)
                } catch (e: Exception) {
                    if (e is CancellationException) coroutineContext.ensureActive()
                    Timber.d(e)
                }
            }
        }

        // Initialize JallaVo migration during app startup
        launchInViewModelScope("initializeJallaVoMigration", true) {
            jallaVo.initializeJallaVoMigration()
        }
    }

    fun checkRegistrationAgreement() {
        with(preferencesRepository) {
            // The network call is skipped when logged out or once acceptance is already recorded;
            // only this method sets that flag.
            if (getAuthToken().isNotBlank() &&
                !preferences.getBoolean("is_registration_agreement_accepted", false)
            ) {
                launchInViewModelScope("check_registration_agreement", true) {
                    try {
                        val response = storeRepository.getAgreements()
                        // With no REGISTRATION-scoped agreement, or an inactive one, the privacy
                        // dialog is posted instead.
                        val agreement = response.firstOrNull { it.scope == AgreementScope.REGISTRATION }
                        if (agreement?.active == true) {
                            preferences.edit().apply {
                                putBoolean("is_registration_agreement_accepted", true)
                                apply()
                            }
                        } else {
                            postCommand(MainFragmentDirections.toPrivacyAgreementDialogFragment())
                        }
                    } catch (e: Exception) {
                        if (e is CancellationException) coroutineContext.ensureActive()
                        Timber.d(e)
                    }
                }
            }
        }
    }

    /** Resets the items count and waits until [CartRepository] finishes creating the cart. */
    fun createCartAndLoadItemsCount() {
        // Reset so a previous cart's count isn't shown; the debounced observer replaces it once
        // the repository emits.
        _cartItemsCount.value = 0
        launchInViewModelScope("create_cart_and_load_items", true) {
            try {
                // The summary itself is discarded, and a null result throws through !! into
                // handleError.
                cartRepository.getCartSummary().localAwait()!!
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun loadWishListProductsCount() {
        launchInViewModelScope("main_wishlist_count_fetch", true) {
            try {
                productRepository.fetchWishListQuantity()
            } catch (e: Exception) {
                handleError(e)
            }
        }
        // Every non-null wishlist quantity is logged to analytics for as long as the view model
        // scope lives.
        productRepository.wishListQuantityFlow.filterNotNull()
            .onEach { analytics.logWishListUpdate(it) }
            .launchInViewModelScope("main_wishlist_count_observer")
    }
}

