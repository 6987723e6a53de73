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
import com.renneno.ecommerce.ui.base.viewmodel.postCommand
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import common.AppsFlyerHelper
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
import navigation.LoginDirections
import app.navigation4.LoyaltyCardPreviewAction
import app.cart5.AppPreferences
import app.cart5.FilterState
import newsletter.LocationRepositoryImpl
import app.cart5.UserDataPreferencesStore
import app.cart5.WishListStore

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
) : BaseViewModel(productRepository, wishlistRepository, schedulers) {

    private val launchArgs = DashboardFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Kept in the saved state so the skip-to-card gate survives process death and does not reopen
     * after recreation.
     */
    private var isAlreadySkippedToCard by savedStateHandle.saved { false }

    private val _openScreenEvent = MutableLiveData<Unit>()
    private val dashboardCategories = MutableLiveData<List<Any>>()

    val loginEvent = EventLiveData()
    val cardEvent = EventLiveData()
    val pendingDialogsEvent = EventLiveData()
    val showEvent = EventLiveData()
    val showEvents = showEvent
    val snackbarEvent = EventLiveData()
    val wishListCountState = MutableLiveData(0 to false)
    var referralData: DashboardState = DashboardState(null, null, null, null)
    val loyaltyProgramEnabled = MutableLiveData<Boolean>()
    val wishListCount = MutableLiveData(0)

    init {
        // Read once at creation; a later config change is not reflected in this value.
        loyaltyProgramEnabled.value = configManager.isLoyaltyEnabled()

        // Same task key as in onInit, which reloads with false after resetting the categories to
        // empty.
        launchInViewModelScope("load_dashboard_categories", true) {
            loadData(true)
        }

        collectFlow(
            productRepository.quantityFlow.onEach { count -> wishListCount.value = count },
            "wishlist_count"
        )

        launchInViewModelScope("removeOldPushNotifications", true) {
            removeOldPushNotifications()
        }

        // Runs only when a referral link is present at creation time.
        appsFlyerHelper.referralLink?.let { referralLink ->
            launchInViewModelScope("referral_link_processing", true) {
                processReferralLink(referralLink)
            }
        }

        easterEggRepository.onDashboardOpened()
    }

    override fun onInit() {
        dashboardCategories.value = emptyList()
        launchInViewModelScope("load_dashboard_categories", true) {
            loadData(false)
        }
    }

    fun checkAndShowPendingDialogs() {
        tempValueRepository.run {
            // While an elite code query is pending, no dialog is shown at all.
            if (query == null) {
                // When launched to skip to the card, dialogs wait until that skip has happened
                if (launchArgs.isSkipToCardLogin && !isAlreadySkippedToCard) {
                    return
                }
                if (pending) {
                    postCommand(ActionToNewsletterConfirmRequestDialog())
                    // Cleared right after posting so the newsletter dialog is shown at most once
                    // per pending flag; the remaining dialog check is skipped on that call.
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
        // Fires only for a signed-out user with the enabled flag unset.
        if (preferencesRepository.getAuthToken().isBlank() && !tempValueRepository.enabled) {
            pendingDialogsEvent.value = Unit
        }
    }

    fun navigateToLoyaltyCardPreview() {
        val resultData = referralData
        val loyaltyCard = resultData.loyaltyCard
        val template = resultData.loyaltyCardTemplate
        // The preview needs both card and template; otherwise the user is sent to login or to
        // joining the program.
        if (loyaltyCard != null && template != null) {
            analytics.logLoyaltyCardView("dashboard")
            postCommand(LoyaltyCardPreviewAction(LoyaltyCardPreviewNavArgs()))
        } else {
            if (preferencesRepository.getAuthToken().isBlank()) {
                val isPlOrRoLanguage = RegionConfig.isPlOrRoCurrentLanguage(configManager)
                // The 7 selects the login entry point; the language flag is passed through
                // unchanged.
                postCommand(LoginDirections.actionToLogin(7, isPlOrRoLanguage))
            } else {
                postCommand(ActionDashboardToLoyaltyJoin())
            }
        }
    }

    private fun processPendingEliteCode() {
        val query = tempValueRepository.query
        if (!query.isNullOrBlank() && preferencesRepository.getAuthToken().isNotBlank()) {
            // Cleared before launching so a second call cannot activate the same code twice, even
            // if activation then fails.
            tempValueRepository.query = null
            launchInViewModelScope("activate_pending_elite_status", false) {
                activateEliteStatusUseCase(query)
            }
        }
    }

    private suspend fun tryCreateLoyaltyCard() {
        if (preferencesRepository
                .getAuthToken()
                .isBlank() || !configManager.isLoyaltyEnabled()
        ) {
            // No card is created for signed-out users or when loyalty is disabled.
            return
        }
        try {
            createLoyaltyCardUseCase()
        } catch (e: Exception) {
            // A cancellation is rethrown through ensureActive when this coroutine itself was
            // cancelled; otherwise it is logged like any other failure.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            uc0.c_2.a.d(e)
        }
    }

    private suspend fun tryNotifyAboutJoiningToLoyaltyProgramIfNeeded(
        loyaltyCard: LoyaltyCard?,
        profile: LoyaltyProgramProfile?
    ): LoyaltyProgramProfile? {
        if (preferencesRepository
                .getAuthToken()
                .isBlank() || !RegionConfig.isPlOrRoCurrentLanguage(configManager)
        ) {
            return profile
        }
        // Skips the join notice when loyalty is on but there is no card, when there is no profile,
        // or when a join date already exists.
        if ((configManager.isLoyaltyEnabled() && loyaltyCard == null) ||
            profile == null || profile.loyaltyProgramJoinDate != null
        ) {
            return profile
        }
        return try {
            loyaltyProgramRepository.api.notifyAboutJoining()
            // Sign-in and language are checked again after the network call, since either may have
            // changed meanwhile; if not met, null is returned instead of a stale profile.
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
            uc0.c_2.a.d(e)
            // On failure the caller keeps the profile it passed in.
            profile
        }
    }
}
