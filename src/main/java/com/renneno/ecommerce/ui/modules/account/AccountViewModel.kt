/*
 * Holds the state of the account tab and reloads it on demand. loadData picks one of two branches
 * by whether the user is a guest, meaning a blank auth token. Signed-in users get their loyalty
 * profile and card, up to 20 coupons, promotional activities, calendar events and config buttons,
 * and all of it lands in one MutableStateFlow. Screen events are renamed in onEvent and passed to
 * an AccountEventHandler built around this view model. Conflated channels carry one-shot signals
 * for the rejoin and for a reminder subscription. A flag kept in SavedStateHandle makes the
 * deep-link scroll to achievable activities happen only once.
 */
package com.renneno.ecommerce.ui.modules.account

import account.nav.AccountUiState
import account.nav.ActionAccountToPrileRaDialog
import account.nav.ActivityClicked
import account.nav.AvatarClicked
import account.nav.BenefitsClicked
import account.nav.CalendarDateChanged
import account.nav.CalendarEventClicked
import account.nav.CouponClicked
import account.nav.CouponPageClicked
import account.nav.PushCampaignClicked
import account.nav.CouponGroupsClicked
import account.nav.CouponsClicked
import account.nav.HelpClicked
import account.nav.InboxClicked
import account.nav.LoyaltyCardClicked
import account.nav.LoyaltyInfoClicked
import account.nav.OrdersClicked
import account.nav.PersonalizationClicked
import account.nav.ProfileClicked
import account.nav.SettingsClicked
import account.nav.StickersClicked
import account.nav.TeamStatusClicked
import android.os.Bundle
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaNavArgs
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.serialization.saved
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import account.nav.ConfigButtonUiModel as SimpleButton
import app.util.toButtonModel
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
import com.renneno.ecommerce.ui.modules.account.composables.toEventItem as toEventUiModel
import app.core.RegionConfig as ConfigManager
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
import timber.log.Timber
import navigation.QueryLinkNavigator
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore

/**
 * Hilt supplies the repositories and config. The SavedStateHandle is used only to read the
 * fragment arguments and to keep the deep-link flag.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val preferencesRepository: AppPreferences,
    val configManager: ConfigManager,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
    val analytics: Analytics,
    private val accountRepository: AccountRepository,
    private val userPreferencesRepository: UserDataPreferencesStore,
    private val welbeNixRepository: WelbeNixRepository,
    val notificationsRepository: NotificationsRepository,
    private val screenRepository: ScreenRepository,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val miniGameRepository: MiniGameRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private var loyaltyProgramProfile: LoyaltyProgramProfile? = null
    /**
     * These getters read the current snapshot of uiState, so they show whatever the last loadData
     * or date change wrote and are null until a load fills them.
     */
    val loyaltyCard: LoyaltyCard? get() = uiState.value.loyaltyCard
    val coupons: List<Coupon>? get() = uiState.value.coupons
    val calendarEvents get() = uiState.value.activities
    /**
     * Kept in SavedStateHandle so the flag outlives process recreation. It defaults to false,
     * which means not yet handled.
     */
    private var isAchievableActivitiesDeeplinkConsumed by savedStateHandle.saved { false }
    /**
     * Evaluated once, when the view model is built. It is true only if the navigation arguments
     * ask for the scroll and the saved flag says the deep link has not been consumed yet.
     */
    var shouldScrollToAchievableActivities =
        AccountFragmentArgs.fromSavedStateHandle(savedStateHandle).scrollToAchievableActivities &&
            !isAchievableActivitiesDeeplinkConsumed

    private val uiEventChannel = Channel<Unit>(Channel.CONFLATED)
    val uiEvents = uiEventChannel.receiveAsFlow()

    /**
     * This must be declared before the init block, because init calls loadData, which updates
     * uiState. isGuest is declared further down, but it is a getter with no backing field, so
     * reading it here works. The initial state marks RMA as enabled only for the PL or RO current
     * language.
     */
    val uiState = MutableStateFlow(
        AccountUiState(
            isGuest = this.isGuest,
            storeCode = preferencesRepository.getAppStoreCode(),
            isRmaEnabled = ConfigManager.isPlOrRoCurrentLanguage(configManager),
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    val actionEvents = Channel<Unit>().receiveAsFlow()

    private val navigationChannel = Channel<String>()
    val navigationEvents = navigationChannel.receiveAsFlow()

    /**
     * cachedIn keeps the paged calendar days in viewModelScope, so collectors share one cached
     * stream that survives configuration changes.
     */
    val eventsCalendarDays = screenRepository.getEventsCalendarDays().cachedIn(viewModelScope)

    /**
     * Worked out again on every read, so a login or logout is seen the next time any method checks
     * it.
     */
    val isGuest: Boolean
        get() = preferencesRepository.getAuthToken().isBlank()

    /**
     * The analytics view event is logged once for each view model instance, and then the first
     * load starts.
     */
    init {
        if (isGuest) {
            analytics.logGuestAccountView()
        } else {
            analytics.logUserAccountView()
        }
        loadData()
    }

    /**
     * Repeats the same load as init. Each call sets isLoading and starts a new load.
     */
    override fun onInit() {
        loadData()
    }

    /**
     * isLoading is set before the coroutine starts, so the screen can show loading at once.
     */
    fun loadData() {
        uiState.update { it.copy(isLoading = true) }
        launchInViewModelScope("loadData", true) {
            // All fetches run inside the update block and read selectedCalendarDate and
            // selectedCouponPage from the current state. MutableStateFlow.update runs the block
            // again if the state changed in the meantime, which would repeat the fetches.
            uiState.update { current -> with(current) {
                val ld = configManager.getLoyaltyProgramDetails()
                val teamStatusConfig = getTeamStatusConfig()
                val jumpSkiConfig = getJumpSkiConfig()
                // The guest state clears the user-specific fields and the store code. Both
                // getCalendarEvents and getUnreadMessagesCount return null for guests, so those
                // fields end up null as well.
                if (isGuest) {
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
                    // The profile is fetched only when the config has a loyalty profile for the
                    // current language. Otherwise it stays null.
                    val profile =
                        configManager.getLoyaltyProgramProfileForCurrentLanguage()?.let { profileDetails ->
                            loyaltyProgramRepository.getLoyaltyProgramProfile(
                                profileDetails.id
                            )
                        }

                    val card = loyaltyCardRepository.getActiveLoyaltyCard()

                    val coupons = getCoupons()

                    val inGameActivityList = loyaltyProgramRepository.getPromotionalActivities()

                    // Uses the date already selected, so a reload keeps the calendar on the day
                    // the user picked instead of jumping back to today.
                    val calendarEvents = getCalendarEvents(selectedCalendarDate)

                    // selectedCouponPage is clamped to the new list. For example, page 5 with 3
                    // coupons becomes 2, and a null page stays null. storeCode comes from the
                    // first value of the preferred-store flow and is null when no store is set.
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
            } }
        }
    }

    /**
     * Returns null for guests and for any app language other than "pl". Otherwise it returns the
     * events of the given date as UI models.
     */
    private suspend fun getCalendarEvents(date: LocalDate): List<EventUiModel>? {
        if (isGuest)
            return null

        val configLanguage = configManager.getAppLanguage()
        if (configLanguage !in listOf("pl")) {
            return null
        }
        val calendarEvents = screenRepository.getCalendarEventsForDate(date)
        // Example: an event from 22:00 on the 3rd to 02:00 on the 4th, asked for on the 4th, keeps
        // dateTo 02:00 and gets dateFrom null.
        return calendarEvents.map { originalEvent ->
            val originalEventUiModel = originalEvent.toEventUiModel()

            // Only the start and end times that fall on the requested day are kept
            originalEventUiModel.copy(
                dateFrom = if (originalEvent.dateFrom.toLocalDate() == date) originalEvent.dateFrom else null,
                dateTo = if (originalEvent.dateTo.toLocalDate() == date) originalEvent.dateTo else null,
            )
        }
    }

    /**
     * Takes at most MAX_COUPONS_COUNT (20) from the repository's list. Guests get an empty list.
     */
    private suspend fun getCoupons(): List<Coupon> =
        if (!this.isGuest) welbeNixRepository.getCoupons().take(MAX_COUPONS_COUNT) else emptyList()

    /**
     * Like the calendar, the button exists only for signed-in users with the "pl" language. A
     * failed load is logged and gives null, so the button is hidden rather than the whole load
     * failing.
     */
    private suspend fun getTeamStatusConfig(): SimpleButton? {
        if (this.isGuest)
            return null
        if (this.configManager.getAppLanguage() !in listOf("pl")) {
            return null
        }
        return try {
            this.accountRepository.getTeamStatusConfig()?.toButtonModel()
        } catch (e: Exception) {
            // ensureActive throws again if this coroutine was cancelled, so cancellation is not
            // swallowed. A CancellationException while the coroutine is still active is logged
            // like any other failure.
            if (e is CancellationException) coroutineContext.ensureActive()
            Timber.e(e, "Failed to load team status config")
            null
        }
    }

    /**
     * The button model is built only when the returned config's value is true. A null config, a
     * false value or a failure all hide it.
     */
    private suspend fun getJumpSkiConfig(): SimpleButton? {
        if (this.isGuest)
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
            Timber.e(e, "Failed to load ski jumping config")
            null
        }
    }

    /**
     * A count of 0 becomes null so no badge is shown. For example, 3 stays 3.
     */
    private suspend fun getUnreadMessagesCount(): Int? =
        if (this.isGuest) null else this.notificationsRepository.getNotificationsCount()
            .takeIf { it != 0 }

    /** The achievable-activities deep link was handled already (the saved state's flag). */
    val stateArguments: Boolean get() = isAchievableActivitiesDeeplinkConsumed

    /** The calendar's days (AccountScreen's pagingData). */
    val pagingData get() = eventsCalendarDays

    /** Once loaded, asks the screen to bring the coupons and activities into view when the deep link asked to. */
    val events = uiStateFlow.filter { !it.isLoading && shouldScrollToAchievableActivities }.take(1).map {
        // This runs only when the flow is collected, on the first non-loading state while the
        // scroll is still wanted. Both flags are cleared, and take(1) ends the flow, so later
        // loads or a recreated view model will not scroll again.
        shouldScrollToAchievableActivities = false
        isAchievableActivitiesDeeplinkConsumed = true
    }

    /**
     * Conflated: a signal sent before anyone collects is kept, and several sends collapse into
     * one.
     */
    private val rejoinChannel = Channel<Unit>(Channel.CONFLATED)
    /** The loyalty programme was rejoined. */
    val reloadEvents = rejoinChannel.receiveAsFlow()

    private val sharedChannel = Channel<Unit>(Channel.CONFLATED)
    /** A calendar event's reminder (its push campaign) was subscribed to. */
    val sharedEvents = sharedChannel.receiveAsFlow()

    /** A reminder asked for while the app's notifications are off. */
    val pagingChannel = Channel<Unit>(Channel.CONFLATED)
    val pagingEvents = pagingChannel.receiveAsFlow()

    val pageNavigator get() = queryLinkNavigator

    /** The screen's events, handed on to AccountEventHandler under the names it handles. */
    fun onEvent(event: AccountEvent) = AccountEventHandler(this).invoke(
        when (event) {
            is AccountEvent.LoyaltyProgramClick -> LoyaltyCardClicked
            is AccountEvent.LoyaltyCardInfoClick -> LoyaltyInfoClicked.INSTANCE
            is AccountEvent.ProfileClick -> ProfileClicked
            is AccountEvent.AvatarClick -> AvatarClicked
            is AccountEvent.OrdersClick -> OrdersClicked
            is AccountEvent.LoginClick -> BenefitsClicked
            is AccountEvent.AddCoupon -> CouponsClicked
            is AccountEvent.InboxClick -> InboxClicked
            is AccountEvent.FavoritesFiltersClick -> PersonalizationClicked
            is AccountEvent.HelpClick -> HelpClicked
            is AccountEvent.SettingsClick -> SettingsClicked
            is AccountEvent.StickersClick -> StickersClicked
            is AccountEvent.TeamStatusClick -> TeamStatusClicked
            is AccountEvent.ExtraEliteClick -> CouponGroupsClicked
            is AccountEvent.CouponClick -> CouponClicked(event.coupon.id)
            is AccountEvent.CouponPageClick -> CouponPageClicked(event.page)
            is AccountEvent.ActivityClick -> ActivityClicked(event.activity.id)
            is AccountEvent.SelectEventCalendarDate -> CalendarDateChanged(event.date)
            is AccountEvent.EventClick -> CalendarEventClicked(event.event)
            is AccountEvent.EventRemindMeClick -> PushCampaignClicked(event.event.campaignId)
        }
    )

    /**
     * The rejoin signal and the reload follow only if the repository call returns normally. If it
     * throws, the exception reaches the caller with nothing sent. A conflated send never suspends.
     */
    suspend fun rejoinLoyaltyProgram() {
        loyaltyProgramRepository.subscriptionService.rejoinLoyaltyProgram()
        rejoinChannel.send(Unit)
        loadData()
    }

    /**
     * regulationId is the string parsed as an Int, for example "12" gives 12 and "abc" gives null.
     */
    suspend fun navigateToPrileRa(externalRegulationsId: String) =
        postCommand(ActionAccountToPrileRaDialog(PrileRaNavArgs(regulationId = externalRegulationsId.toIntOrNull())))

    fun navigateToUrl(url: String) = postCommand(ActionGlobalToWebview("", url, true, false))

    /**
     * The events are fetched first, then the date, the events and the cleared calendar-loading
     * flag are written in a single update, so the screen never shows the new date with the old
     * day's events.
     */
    suspend fun onCalendarDateChanged(date: LocalDate) {
        val events = getCalendarEvents(date)
        uiState.update { it.copy(selectedCalendarDate = date, calendarEvents = events, isCalendarLoading = false) }
    }

    /**
     * The signal goes out only when the subscription succeeds, and an exception reaches the
     * caller. finally clears isLoading either way.
     */
    suspend fun subscribeToPushCampaign(campaignId: String) {
        try {
            loyaltyProgramRepository.subscribeToPushCampaign(campaignId)
            sharedChannel.send(Unit)
        } finally {
            uiState.update { it.copy(isLoading = false) }
        }
    }

    // Coming back from the screens the tab leads to: their changes (avatar, coupons used, messages read, country,
    // programme joined, filters, a game played) show in the tab's data.
    fun onAvatarDialogResult() = loadData()
    fun onCouponUseResult() = loadData()
    /**
     * The bundle is not read. Any result triggers a full reload.
     */
    fun onInboxFragmentResult(bundle: Bundle) = loadData()
    fun onCountryFragmentResult() = loadData()
    fun onLoyaltyJoinFragmentResult() = loadData()
    fun onFiltersDashboardResult() = loadData()
    fun onJumpGameResult(bundle: Bundle) = loadData()

    private companion object {
        // Upper bound on the coupons kept by getCoupons. selectedCouponPage is clamped to the
        // resulting list.
        const val MAX_COUPONS_COUNT = 20
    }
}
