package com.renneno.ecommerce.ui.modules.account

import account.nav.AccountUiState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.serialization.saved
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import buttons.SimpleButton
import buttons.toButtonModel
import calendar.EventUiModel
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.CalendarEvent
import com.renneno.ecommerce.data.api.models.Coupon
import com.renneno.ecommerce.data.api.models.LoyaltyCard
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.MiniGameRepository
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.composables.toEventUiModel
import config.ConfigManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.coroutineContext
import logging.Logger2
import navigation.QueryLinkNavigator
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore

@HiltViewModel
class AccountViewModel @Inject constructor(
    private val preferencesRepository: AppPreferences,
    private val configManager: ConfigManager,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    private val analytics: Analytics,
    private val accountRepository: AccountRepository,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val welbeNixRepository: WelbeNixRepository,
    private val notificationsRepository: NotificationsRepository,
    private val screenRepository: ScreenRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val miniGameRepository: MiniGameRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private var loyaltyProgramProfile: LoyaltyProgramProfile? = null
    private var loyaltyCard: LoyaltyCard? = null
    private var coupons: List<Coupon>? = null
    private var calendarEvents: List<CalendarEvent>? = null
    private var isAchievableActivitiesDeeplinkConsumed by savedStateHandle.saved { false }
    private var shouldScrollToAchievableActivities =
        AccountFragmentArgs.fromSavedStateHandle(savedStateHandle).scrollToAchievableActivities &&
            !isAchievableActivitiesDeeplinkConsumed

    private val uiEventChannel = Channel<Unit>(Channel.CONFLATED)
    val uiEvents = uiEventChannel.receiveAsFlow()

    private val uiState = MutableStateFlow(
        AccountUiState(
            isGuest = this.isGuest,
            storeCode = preferencesRepository.getAppStoreCode(),
            isRmaEnabled = ConfigManager.isPlOrRoCurrentLanguage(configManager),
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    private val messageChannel = Channel<String>()
    val messages = messageChannel.receiveAsFlow()

    val actionEvents = Channel<Unit>().receiveAsFlow()

    private val navigationChannel = Channel<String>()
    val navigationEvents = navigationChannel.receiveAsFlow()

    val eventsCalendarDays = screenRepository.getEventsCalendarDays().cachedIn(viewModelScope)

    private val isGuest: Boolean
        get() = preferencesRepository.getUserToken().isBlank()

    init {
        if (isGuest) {
            analytics.logGuestAccountView()
        }
        analytics.logAccountView()
        loadData()
    }

    override fun onInit() {
        loadData()
    }

    fun loadData() {
        uiState.update { it.copy(isLoading = true) }
        launch("loadData", true) {
            with(uiState.value) {
                val ld = configManager.getLoyaltyProgramDetails()
                val teamStatusConfig = getTeamStatusConfig()
                val jumpSkiConfig = getJumpSkiConfig()
                uiState.value = if (isGuest) {
                    copy(
                        isLoading = false,
                        avatar = null,
                        userName = null,
                        loyaltyProgramDetails = ld,
                        selectedCouponPage = null,
                        coupons = null,
                        activities = null,
                        unreadMessagesCount = getUnreadMessagesCount(),
                        isAppUpdateAvailable = configManager.isAppUpdateAvailable(),
                        isBrileMexEnabled = preferencesRepository.getIsFavoriteStoreEnabled(),
                        isStickersVisible = configManager.isStickersVisible(),
                        isIgnEnabled = configManager.isIgnEnabled(),
                        isArEnabled = configManager.isArEnabled(),
                        calendarEvents = getCalendarEvents(LocalDate.now()),
                        storeCode = null,
                        isMiniGameEnabled = configManager.isMiniGameEnabled,
                        teamStatusConfig = teamStatusConfig,
                        jumpSkiConfig = jumpSkiConfig,
                    )
                } else {
                    val profile =
                        configManager.getLoyaltyProgramProfileForCurrentLanguage()?.let { profileDetails ->
                            loyaltyProgramRepository.getLoyaltyProgramProfile(
                                profileDetails.id
                            )
                        }

                    val card = loyaltyCardRepository.getLoyaltyCard()

                    val coupons = getCoupons()

                    val inGameActivityList = miniGameRepository.getInGameActivities()

                    val calendarEvents = getCalendarEvents(LocalDate.now())

                    copy(
                        isLoading = false,
                        userName = userPreferencesRepository.getUserNameFlow().first(),
                        avatar = userPreferencesRepository.getUserAvatarFlow().first(),
                        isLoyaltyCardVisible = configManager.isLoyaltyCardVisible(),
                        loyaltyProgramDetails = ld,
                        loyaltyCard = card,
                        loyaltyProgramProfile = profile,
                        selectedCouponPage = selectedCouponPage?.coerceIn(
                            coupons.indices
                        ),
                        coupons = coupons,
                        activities = inGameActivityList,
                        unreadMessagesCount = getUnreadMessagesCount(),
                        isAppUpdateAvailable = configManager.isAppUpdateAvailable(),
                        isBrileMexEnabled = preferencesRepository.getIsFavoriteStoreEnabled(),
                        isStickersVisible = configManager.isStickersVisible(),
                        isIgnEnabled = configManager.isIgnEnabled(),
                        isArEnabled = configManager.isArEnabled(),
                        calendarEvents = calendarEvents,
                        storeCode = userPreferencesRepository.getPreferredStoreFlow().first()?.simplifiedCode,
                        isMiniGameEnabled = configManager.isMiniGameEnabled,
                        teamStatusConfig = teamStatusConfig,
                        jumpSkiConfig = jumpSkiConfig,
                    )
                }
            }
        }
    }

    private suspend fun getCalendarEvents(date: LocalDate): List<EventUiModel>? {
        if (isGuest)
            return null

        val configLanguage = configManager.getAppLanguage()
        if (configLanguage !in listOf("pl")) {
            return null
        }
        val calendarEvents = screenRepository.getCalendarEventsForDate(date)
        return calendarEvents.map { originalEvent ->
            val originalEventUiModel = originalEvent.toEventUiModel()

            // Only the start and end times that fall on the requested day are kept
            originalEventUiModel.copy(
                dateFrom = if (originalEvent.dateFrom.toLocalDate() == date) originalEvent.dateFrom else null,
                dateTo = if (originalEvent.dateTo.toLocalDate() == date) originalEvent.dateTo else null,
            )
        }
    }

    private suspend fun getCoupons(): List<Coupon> =
        if (!this.isGuest) welbeNixRepository.getCoupons().take(MAX_COUPONS_COUNT) else emptyList()

    private suspend fun getTeamStatusConfig(): SimpleButton? {
        if (this.isGuest)
            return null
        if (this.configManager.getAppLanguage() !in listOf("pl")) {
            return null
        }
        return try {
            this.accountRepository.getTeamStatusConfig()?.toButtonModel()
        } catch (e: Exception) {
            if (e is CancellationException) coroutineContext.ensureActive()
            Logger2.e(e, "Failed to load team status config")
            null
        }
    }

    private suspend fun getJumpSkiConfig(): SimpleButton? {
        if (!this.isGuest)
            return null
        if (this.configManager.getAppLanguage() !in listOf("pl")) {
            return null
        }
        return try {
            this.accountRepository.getJumpConfig().let {
                if (it?.value == true) it.toButtonModel() else null
            }
        } catch (e: Exception) {
            if (e is CancellationException) coroutineContext.ensureActive()
            Logger2.e(e, "Failed to load ski jumping config")
            null
        }
    }

    private suspend fun getUnreadMessagesCount(): Int? =
        if (this.isGuest) null else this.notificationsRepository.getNotificationsCount()
            .takeIf { it != 0 }

    private companion object {
        const val MAX_COUPONS_COUNT = 20
    }
}
