/*
 * Drives the dashboard screen. On creation it loads the categories of every DashboardKind, mirrors
 * the wishlist count from the product repository's flow, removes old push notifications and
 * reports a referral link once. Screen callbacks either post navigation commands or set events
 * such as pendingDialogsEvent and showEvent for the fragment to observe. Pending dialogs run in a
 * fixed order: a stored elite code is activated first, a skip-to-card launch then defers dialogs
 * once, a pending newsletter flag shows its confirmation, and otherwise a coroutine tries to
 * create a card and posts the next popup. isLoading goes up around loading and the e-mail update
 * and is reset in finally blocks.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.serialization.saved
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.RemoveOldPushNotificationsUseCase
import com.renneno.ecommerce.domain.dashboard.GetNextDashboardPopupUseCase
import com.renneno.ecommerce.domain.elite.ActivateEliteStatusUseCase
import com.renneno.ecommerce.domain.loyaltycard.CreateLoyaltyCardUseCase
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import app.core.AppsFlyerManager as AppsFlyerHelper
import app.core.EventLiveData
import app.core.RegionConfig
import app.core.RxSchedulers
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.onEach
import app.navigation4.ActionDashboardToLoyaltyJoin
import app.navigation4.ActionToNewsletterConfirmRequestDialog
import app.navigation4.DashboardFragmentArgs
import app.navigation4.DashboardState
import app.navigation4.ActionToLogin
import app.navigation4.LoyaltyCardPreviewAction
import app.cart5.AppPreferences
import app.cart5.FilterState
import app.cart5.CurrentLocationFetcher as LocationRepositoryImpl
import app.cart5.UserDataPreferencesStore
import app.cart5.WishListStore
import androidx.lifecycle.LiveData
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.DashboardCategory
import kotlinx.coroutines.flow.Flow
import java.time.LocalDateTime
import timber.log.Timber
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.core.content.edit
import androidx.core.os.BundleCompat
import app.navigation7.ActionGlobalToAccount
import app.navigation7.ActionGlobalToLogin
import app.navigation7.ActionGlobalToTaxonomy
import app.navigation7.ActionGlobalToWishList
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.RennenoStoreUiModel
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import kotlinx.coroutines.rx3.await
import pl.com.renneno.ecommerce.R

class DashboardViewModel(
    private val removeOldPushNotificationsUseCase: RemoveOldPushNotificationsUseCase,
    private val getNextDashboardPopupUseCase: GetNextDashboardPopupUseCase,
    private val screenRepository: ScreenRepository,
    productRepository: ProductRepository,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val tempValueRepository: FilterState,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val preferencesRepository: AppPreferences,
    private val configManager: RegionConfig,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val locationRepository: LocationRepositoryImpl,
    private val favoriteStoresRepository: FavoriteStoresRepository,
    private val analytics: Analytics,
    private val appsFlyerHelper: AppsFlyerHelper,
    private val createLoyaltyCardUseCase: CreateLoyaltyCardUseCase,
    private val activateEliteStatusUseCase: ActivateEliteStatusUseCase,
    easterEggRepository: EasterEggRepository,
    schedulers: RxSchedulers,
    wishlistRepository: WishListStore,
    savedStateHandle: SavedStateHandle,
    private val cartRepository: CartRepository,
) : BaseViewModel() {

    /**
     * The launch arguments supply isSkipToCardLogin, which checkAndShowPendingDialogs reads.
     */
    private val launchArgs = DashboardFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * This flag is kept in the SavedStateHandle with a default of false, so the skip-to-card
     * deferral happens once for each saved state rather than once per view model instance.
     */
    private var isAlreadySkippedToCard by savedStateHandle.saved { false }

    private val _openScreenEvent = MutableLiveData<Unit>()
    private val dashboardCategories = MutableLiveData<List<DashboardCategory>>()
    val categories: LiveData<List<DashboardCategory>> = dashboardCategories
    /** The progress bar's state (the binding's `userPreferencesRepository`). */
    val isLoading = MutableLiveData(false)

    val loginEvent = EventLiveData<Unit>()
    val cardEvent = EventLiveData<CardEvent>()
    val pendingDialogsEvent = EventLiveData<Any?>()
    val showEvent = EventLiveData<Unit>()
    val showEvents = showEvent
    val snackbarEvent = EventLiveData<SnackbarState>()
    val inAppMessageHandler = InAppMessageHandler()
    /**
     * Holds the header tab position paired with a smooth-scroll flag. It starts at tab 0 without
     * smooth scrolling.
     */
    val wishListCountState = MutableLiveData(0 to false)
    /**
     * navigateToLoyaltyCardPreview reads the card and template from here. All four fields start as
     * null, so the preview branch stays closed until this value is replaced.
     */
    internal var referralData: DashboardState = DashboardState(null, null, null, null)
    val loyaltyProgramEnabled = MutableLiveData<Boolean>()
    val wishListCount = MutableLiveData(0)

    init {
        loyaltyProgramEnabled.value = configManager.isMultiCountryLanguage()

        // The first load shows the progress bar. onInit reloads without it.
        launchInViewModelScope("load_dashboard_categories", true) {
            loadData(true)
        }

        collectFlow(
            productRepository.wishListQuantityFlow.onEach { count -> wishListCount.value = count ?: 0 },
            "wishlist_count"
        )

        launchInViewModelScope("removeOldPushNotifications", true) {
            removeOldPushNotifications()
        }

        // This runs only when a link is present. processReferralLink clears the link before it
        // reports it.
        appsFlyerHelper.inviteLink?.let { referralLink ->
            launchInViewModelScope("referral_link_processing", true) {
                processReferralLink(referralLink)
            }
        }

        easterEggRepository.fetchAndStart()
    }

    override fun onInit() {
        // The list is emptied before the reload, so observers see no categories while loadData
        // runs.
        dashboardCategories.value = emptyList()
        launchInViewModelScope("load_dashboard_categories", true) {
            loadData(false)
        }
    }

    fun checkAndShowPendingDialogs() {
        processPendingEliteCode()
        tempValueRepository.run {
            // processPendingEliteCode clears the query only when the code is non-blank and a token
            // exists. For example, a code with a token becomes null here and the checks continue;
            // the same code without a token, or a blank code, stays non-null and no dialog is
            // shown.
            if (query == null) {
                // When launched to skip to the card, dialogs wait until that skip has happened
                if (launchArgs.isSkipToCardLogin && !isAlreadySkippedToCard) {
                    // The first call after a skip-to-card launch only records the skip. A later
                    // call goes on to the other dialogs.
                    isAlreadySkippedToCard = true
                    return
                }
                if (pending) {
                    postCommand(ActionToNewsletterConfirmRequestDialog())
                    // The flag is cleared after posting, so the newsletter confirmation is shown
                    // once.
                    tempValueRepository.pending = false
                    return
                }
                launchInViewModelScope("check_pending_dialogs", true) {
                    checkAndShowPendingDialogsAction()
                }
            }
        }
    }

    fun emitSkipToCard() {
        // The event fires only when the auth token is blank and tempValueRepository.enabled is
        // false.
        if (preferencesRepository.getAuthToken().isBlank() && !tempValueRepository.enabled) {
            pendingDialogsEvent.value = Unit
        }
    }

    fun navigateToLoyaltyCardPreview() {
        val resultData = referralData
        val loyaltyCard = resultData.loyaltyCard
        val template = resultData.loyaltyCardTemplate
        // Both the card and the template must be present. Otherwise, a logged-out user goes to
        // login with the language flag and a logged-in user goes to the join screen.
        if (loyaltyCard != null && template != null) {
            analytics.logLoyaltyCardView("dashboard")
            postCommand(LoyaltyCardPreviewAction(LoyaltyCardPreviewNavArgs()))
        } else {
            if (preferencesRepository.getAuthToken().isBlank()) {
                val isPlOrRoLanguage = RegionConfig.isPlOrRoCurrentLanguage(configManager)
                postCommand(ActionToLogin(isPlOrRoLanguage))
            } else {
                postCommand(ActionDashboardToLoyaltyJoin())
            }
        }
    }

    private fun processPendingEliteCode() {
        val query = tempValueRepository.query
        if (!query.isNullOrBlank() && preferencesRepository.getAuthToken().isNotBlank()) {
            // The query is cleared before the coroutine starts, so a second call made during
            // activation finds null and does not activate the code again.
            tempValueRepository.query = null
            launchInViewModelScope("activate_pending_elite_status", false) {
                activateEliteStatusUseCase(query)
            }
        }
    }

    private suspend fun tryCreateLoyaltyCard() {
        // Card creation is skipped for logged-out users and when isMultiCountryLanguage is false.
        if (preferencesRepository
                .getAuthToken()
                .isBlank() || !configManager.isMultiCountryLanguage()
        ) {
            return
        }
        try {
            createLoyaltyCardUseCase()
        } catch (e: Exception) {
            if (e is CancellationException) {
                // ensureActive rethrows when this coroutine itself was cancelled. Any other
                // cancellation, like any other exception, is only logged.
                coroutineContext.ensureActive()
            }
            Timber.e(e)
        }
    }

    private suspend fun tryNotifyAboutJoiningToLoyaltyProgramIfNeeded(
        loyaltyCard: LoyaltyCard?,
        profile: LoyaltyProgramProfile?
    ): LoyaltyProgramProfile? {
        // Returns the given profile unchanged when logged out or when isPlOrRoCurrentLanguage is
        // false.
        if (preferencesRepository
                .getAuthToken()
                .isBlank() || !RegionConfig.isPlOrRoCurrentLanguage(configManager)
        ) {
            return profile
        }
        // No notification is sent when a multi-country setup has no card, when there is no
        // profile, or when a join date is already set.
        if ((configManager.isMultiCountryLanguage() && loyaltyCard == null) ||
            profile == null || profile.loyaltyProgramJoinDate != null
        ) {
            return profile
        }
        return try {
            loyaltyProgramRepository.subscriptionService.notifyAboutLoyaltyJoining()
            // After notifying, the profile is fetched again only if both checks still pass, and
            // null is returned otherwise. If anything fails, the profile that was passed in is
            // returned.
            if (preferencesRepository.getAuthToken().isNotBlank() &&
                RegionConfig.isPlOrRoCurrentLanguage(configManager)
            ) {
                loyaltyProgramRepository.getProfile()
            } else {
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(e)
            profile
        }
    }

    /**
     * Collects the flow in the view-model scope under the tag. Any handling of the values happens
     * in operators such as onEach applied before this call.
     */
    private fun collectFlow(flow: Flow<*>, tag: String) = flow.launchInViewModelScope(tag)

    /** Loads the dashboard's tabs: the dashboards of every kind; the progress bar shows while [showProgress]. */
    private suspend fun loadData(showProgress: Boolean) {
        // The finally block resets the flag even when a fetch throws.
        isLoading.value = showProgress
        try {
            @Suppress("UNCHECKED_CAST")
            dashboardCategories.value = DashboardKind.entries.flatMap { screenRepository.getDashboard(it) as List<DashboardCategory> }
        } finally {
            isLoading.value = false
        }
    }

    /**
     * The use case receives the current local date and time.
     */
    private suspend fun removeOldPushNotifications() = removeOldPushNotificationsUseCase(LocalDateTime.now())

    /** The friend who invited this user is told to the loyalty programme once; the link is then used up. */
    private suspend fun processReferralLink(referralLink: String) {
        // The link is cleared before the call, so it is used up even if the call fails or returns
        // false.
        appsFlyerHelper.inviteLink = null
        if (loyaltyProgramRepository.notifyAboutFriendReferral(referralLink)) {
            // The snackbar event is sent only when the repository returns true.
            pendingDialogsEvent.value = PendingDialogsEvent.ShowReferralSnackbar(R.string.dashboard_referral_snackbar)
        }
    }

    private suspend fun checkAndShowPendingDialogsAction() {
        // This runs again inside the coroutine, so a code stored after the synchronous checks is
        // still activated before the popup.
        processPendingEliteCode()
        tryCreateLoyaltyCard()
        // Whatever getNextPopup returns for a null argument is posted as the navigation command.
        postCommand(getNextDashboardPopupUseCase.getNextPopup(null))
    }

    fun navigateToTaxonomy() = postCommand(ActionGlobalToTaxonomy(false))

    fun navigateToWishList() = postCommand(ActionGlobalToWishList())

    fun navigateToAccount() = postCommand(ActionGlobalToAccount(false))

    fun navigateToLogin() = postCommand(ActionGlobalToLogin())

    /** The tab picked in the header (the pair's second: scroll smoothly). */
    fun updateSelectedTab(position: Int) {
        wishListCountState.value = position to true
    }

    /** The size chooser's pick: the product in that size goes to the cart. */
    fun onSelectSizeClick(args: Bundle) {
        // If either the product or the variant is missing from the bundle, the method returns
        // without doing anything.
        val product = BundleCompat.getParcelable(args, "size_chooser_product", Product::class.java) ?: return
        val variant = BundleCompat.getParcelable(args, "size_chooser_variant", ProductVariant::class.java) ?: return
        launchInViewModelScope("add_to_cart", true) {
            // await suspends until the Rx call finishes, so an error is raised inside the launched
            // coroutine.
            cartRepository.addProduct(product, variant, null, AnalyticsScreenName.DASHBOARD).await()
        }
    }

    /** After the announcement the other pending dialogs get their turn. */
    fun announcementSkipped(copyNotificationNotAccepted: Boolean) = checkAndShowPendingDialogs()

    /**
     * The UI model is turned into a store from its id and wmsId. A null model gives null, which is
     * then ignored.
     */
    fun addVisitedStoreToFavList(store: RennenoStoreUiModel?) = addStoreAsNearbyFavourite(store?.run { RenneNoStore(id, wmsId) })

    fun addStoreAsNearbyFavourite(store: RenneNoStore?) {
        store ?: return
        launchInViewModelScope("add_favourite_store", true) {
            favoriteStoresRepository.updateFavoriteStore(store, true)
        }
    }

    /** The push agreement screen closed: not to be offered again when asked so; then the card dialog. */
    fun notificationsPermissionDismissed(accepted: Boolean, dontShowAgain: Boolean) {
        // The flag is written only when dontShowAgain is set. The card dialog event follows in
        // either case.
        if (dontShowAgain) preferencesRepository.preferences.edit { putBoolean(PUSH_AGREEMENT_SHOWN, true) }
        showOnlyCardDialog()
    }

    /** Whether the push agreement screen was shown already (ShouldShowPushAgreementUseCase's flag). */
    fun isPushScreenVisible() = preferencesRepository.preferences.getBoolean(PUSH_AGREEMENT_SHOWN, false)

    fun showOnlyCardDialog() {
        pendingDialogsEvent.value = PendingDialogsEvent.ShowCardDialog
    }

    fun showMainSnackbar(@StringRes resId: Int) {
        pendingDialogsEvent.value = PendingDialogsEvent.ShowMainSnackbar(resId)
    }

    /**
     * Takes the same path as the top bar's card action, including the login and join fallbacks.
     */
    fun showCardDialog() = navigateToLoyaltyCardPreview()

    /**
     * The e-mail given in the card dialog goes to the loyalty programme's profile (the LoyaltyApi's profile holds the
     * e-mail); the progress bar shows meanwhile when [showProgressBar].
     */
    fun sendEmailToMambu(email: String, showProgressBar: Boolean) {
        launchInViewModelScope("send_email", true) {
            // The loading flag is set inside the coroutine and reset in finally, whether the
            // update succeeds or fails.
            isLoading.value = showProgressBar
            try {
                loyaltyProgramRepository.subscriptionService.updateProfile(mapOf("email" to email))
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The showEvents property is the same EventLiveData, so observers of either name receive this
     * event.
     */
    fun showEvents() = showEvent.setEvent(Unit)

    /** A message the hidden dashboard could not show goes to the screen on top as text. */
    fun showSnackBar(text: String) = postMessage(text)
}

/**
 * The preference key that notificationsPermissionDismissed writes and isPushScreenVisible reads.
 */
private const val PUSH_AGREEMENT_SHOWN = "is_push_agreement_shown"
