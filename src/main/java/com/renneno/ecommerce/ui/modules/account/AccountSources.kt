package com.renneno.ecommerce.ui.modules.account

import android.os.Bundle
import app.cart5.AppPreferences
import app.cart5.PREFERENCE_LAST_VISITED_SHOWROOM
import app.cart5.UserDataPreferencesStore
import app.core.RegionConfig
import app.push.FirebaseTracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.LoyaltyProgramConfig
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.data.api.models.RenneNoStoreJsonAdapter
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import navigation.QueryLinkNavigator
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.compose.lambdas.DayModel
import calendar.EventSlot
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.modules.account.composables.toEventItem
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

// What AccountViewModel asks of the app's configuration (its configManager), stored data, loyalty programme and analytics.

fun RegionConfig.getAppLanguage(): String = preferences.getAppLanguage()

/** The loyalty programme of the current language: the programme's countries (as the dashboard's), else none. */
fun RegionConfig.getLoyaltyProgramDetails(): LoyaltyProgramConfig? =
    if (isMultiCountryLanguage()) LoyaltyProgramConfig(isActive = true) else null

/** The loyalty programme of the current language, by the language's code; null where there is none. */
fun RegionConfig.getLoyaltyProgramProfileForCurrentLanguage(): LoyaltyProgramLanguage? =
    getLoyaltyProgramDetails()?.let { LoyaltyProgramLanguage(preferences.getAppLanguage()) }

/** A language's loyalty programme. */
data class LoyaltyProgramLanguage(val id: String)

fun RegionConfig.isLoyaltyCardVisible(): Boolean = isMultiCountryLanguage()

/** An update is announced while Remote Config holds an app-update message. */
fun RegionConfig.isAppUpdateAvailable(): Boolean = appInfo.getRemoteAppUpdateMessage() != null

fun RegionConfig.isStickersVisible(): Boolean = remoteFlag("stickers_enabled")
fun RegionConfig.isIgnEnabled(): Boolean = remoteFlag("ign_enabled")
fun RegionConfig.isArEnabled(): Boolean = remoteFlag("ar_enabled")
val RegionConfig.isMiniGameEnabled: Boolean get() = remoteFlag("mini_game_enabled")

/** Whether the favourite showroom (and its filters, for guests too) is switched on. */
fun AppPreferences.getIsFavoriteStoreEnabled(): Boolean = remoteFlag("favorite_store_enabled")

private fun remoteFlag(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)

/** The customer's profile in the language's loyalty programme; null when they are not in it (404). */
suspend fun LoyaltyProgramRepository.getLoyaltyProgramProfile(programme: String): LoyaltyProgramProfile? =
    try {
        getProfile()
    } catch (e: HttpException) {
        if (e.code() == 404) null else throw e
    }

/** The customer's nickname from their stored data preferences (null while none is set). */
fun UserDataPreferencesStore.getUserNameFlow(): Flow<String?> =
    flow { emit(getUserDataPreferences().nickname?.takeIf { it.isNotBlank() }) }

/** The address of the customer's avatar (null without one). */
fun UserDataPreferencesStore.getUserAvatarFlow(): Flow<String?> = flow { emit(getUserDataPreferences().avatar?.url) }

/** The customer's preferred store: the showroom last chosen (null while none is). */
fun UserDataPreferencesStore.getPreferredStoreFlow(): Flow<RenneNoStore?> = flow {
    emit(preferences.getString(PREFERENCE_LAST_VISITED_SHOWROOM, null)?.let { RenneNoStoreJsonAdapter(moshi).fromJson(it) })
}

/** A store's short code as the loyalty card shows it. */
val RenneNoStore.simplifiedCode: String get() = wmsId

/** A guest opened the account tab (as logUserAccountView, for a guest). */
fun Analytics.logGuestAccountView() {
    (firebaseHuaweiAnalyticsProvider as FirebaseTracker).firebaseAnalytics().logEvent("guest_account_view", Bundle())
}

/**
 * The events calendar's days, a month a page from a year back to a year ahead: each day with a pill for each event of
 * the API that runs on it; the days before today are inactive.
 */
fun ScreenRepository.getEventsCalendarDays(): Flow<PagingData<DayModel>> =
    Pager(PagingConfig(pageSize = 31, initialLoadSize = 31, prefetchDistance = 7, enablePlaceholders = false)) {
        object : PagingSource<LocalDate, DayModel>() {
            override fun getRefreshKey(state: PagingState<LocalDate, DayModel>): LocalDate? = null

            override suspend fun load(params: LoadParams<LocalDate>): LoadResult<LocalDate, DayModel> = try {
                val month = params.key ?: LocalDate.now().withDayOfMonth(1)
                val last = month.with(TemporalAdjusters.lastDayOfMonth())
                val events = getCalendarEventsInRange(month, last).map { it.toEventItem() }
                val days = (0 until month.lengthOfMonth()).map { month.plusDays(it.toLong()) }.map { day ->
                    val slots = events.filter { e -> e.dateFrom?.toLocalDate()?.let { it <= day } != false && e.dateTo?.toLocalDate()?.let { it >= day } != false }
                        .map { EventSlot(it, 1f, it.dateTo?.toLocalDate() == day) }
                    DayModel(day, ArrayList(slots), day < LocalDate.now())
                }
                val start = LocalDate.now().withDayOfMonth(1)
                LoadResult.Page(days, month.minusMonths(1).takeIf { it >= start.minusYears(1) }, month.plusMonths(1).takeIf { it <= start.plusYears(1) })
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }.flow

/**
 * Where a link of the account tab (a calendar event's, the team status button's) leads: an outside address goes to
 * [fallback], a query link opens its products.
 */
fun QueryLinkNavigator.navigate(
    pageContainer: PageContainer,
    pageElement: PageElement,
    fallback: (String) -> Unit,
    isFromSearch: Boolean,
): NavDirections? {
    val link = pageElement.queryLink ?: return null
    if (link.startsWith("http")) {
        fallback(link)
        return null
    }
    return getDirection(pageContainer.copy(queryLink = link), fallback)
}
