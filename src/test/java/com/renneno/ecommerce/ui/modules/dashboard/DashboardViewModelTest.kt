/*
 * Builds DashboardViewModel by hand from real repositories and use cases over a Retrofit client,
 * with a Backend started for each test instance and a guest's shared preferences, then checks the
 * tabs it loads and the commands it posts. JUnit creates a new instance for every test, so each
 * test gets its own Backend, Room database and preferences objects, and tearDown closes the first
 * two. `viewModel()` wires everything from these fields, so any state a test sets on `prefs` or
 * `filterState` before or after the call is the state the view model reads.
 */
package com.renneno.ecommerce.ui.modules.dashboard

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.cart5.AppPreferences
import app.cart5.CurrentLocationFetcher
import app.cart5.FilterState
import app.cart5.UserDataPreferencesStore
import app.cart5.WishListStore
import app.core.AppsFlyerManager
import app.core.RegionConfig
import app.core.RxSchedulers
import app.navigation4.ActionToLogin
import app.navigation4.ActionToNewsletterConfirmRequestDialog
import app.network.api.BasketballApi
import app.network.api.EcommerceApiService
import app.network.api.LoyaltyApi
import app.network.api.RenneNoApi
import app.network.api.SurveyApi
import app.wishlist2.WishListRepository
import com.appsflyer.AppsFlyerLib
import com.jallavo.sdk.JallaVo
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.db.AppDatabase
import com.renneno.ecommerce.data.repositories.*
import com.renneno.ecommerce.domain.RemoveOldPushNotificationsUseCase
import com.renneno.ecommerce.domain.dashboard.GetNextDashboardPopupUseCase
import com.renneno.ecommerce.domain.elite.ActivateEliteStatusUseCase
import com.renneno.ecommerce.domain.loyaltycard.CreateLoyaltyCardUseCase
import com.renneno.ecommerce.domain.loyaltyprogram.ShouldShowLoyaltyProgramAdUseCase
import com.renneno.ecommerce.domain.pushagreement.ShouldShowPushAgreementUseCase
import com.renneno.ecommerce.domain.survey.GetCurrentSurveyIfAvailableUseCase
import com.renneno.ecommerce.util.ImageFetcher
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.RemoteConfigHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import core.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import announcements.FilterNotApplicableAnnouncementsUseCase
import basketball.ShouldShowBasketballAdDialogUseCase
import navigation.QueryLinkNavigator
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import popupcheck.IfShouldShowPopupUseCase
import pushreminder.ShouldShowPushReminderUseCase
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend
import suggestpreferences.IsShowSuggestPreferencesDialogUseCase

/** The dashboard's view model, built with what the graph gives it, against the backend stand-in (a guest). */
@RunWith(RobolectricTestRunner::class)
class DashboardViewModelTest {
    /**
     * Property initializers run top to bottom, so the Backend is started before the Retrofit
     * client below reads AppInfo.server.
     */
    private val backend = Backend.start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The adapters for colours, dates and date-times are added so that both the preferences and
     * the API responses can parse those types.
     */
    private val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).add(LocalDateAdapter()).build()
    /**
     * Mode 0 is Context.MODE_PRIVATE; the file name keeps these preferences apart from the
     * application's own.
     */
    private val sharedPrefs = context.getSharedPreferences("dashboard-test", 0)
    private val prefs = AppPreferences(moshi, sharedPrefs)
    private val client = OkHttpClient()
    /**
     * Retrofit rejects a base URL that does not end in "/", hence the added slash.
     */
    private val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
        .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi)).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    private val appInfo = AppInfo(context)
    private val region = RegionConfig(appInfo, prefs)
    private val ecommerce = retrofit.create(EcommerceApiService::class.java)
    private val renneNo = retrofit.create(RenneNoApi::class.java)
    /**
     * With a SupervisorJob, one failing child does not cancel the other coroutines launched on
     * this IO scope.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val analytics = testAnalytics(context, moshi, sharedPrefs, prefs, retrofit)
    private val accounts = AccountRepository(context, ecommerce, renneNo, prefs, appInfo, Dispatchers.IO)
    private val stores = StoreRepository(ecommerce, renneNo, prefs)
    private val jallaVoHelper = JallaVoHelper(JallaVo(context), prefs, accounts, stores, region, appInfo, appScope)
    private val loyalty = LoyaltyProgramRepository(ecommerce, retrofit.create(LoyaltyApi::class.java), renneNo, moshi, analytics, prefs)
    private val screens = ScreenRepository(client, Dispatchers.IO, renneNo, ImageFetcher(context), prefs, appInfo, RemoteConfigHelper(appInfo))
    private val surveys = SurveyRepository(retrofit.create(SurveyApi::class.java), FileRepository(context, Dispatchers.IO, screens), prefs, appInfo)
    private val basketball = BasketballRepository(retrofit.create(BasketballApi::class.java))
    private val userData = UserDataPreferencesStore(moshi, sharedPrefs)
    private val filterState = FilterState()
    /**
     * A parameterized type is needed because `List::class.java` alone loses the element type, and
     * Moshi would then not know how to read WishListItem.
     */
    private val wishListAdapter = moshi.adapter<List<WishListItem>>(Types.newParameterizedType(List::class.java, WishListItem::class.java))
    private val products = ProductRepository(WishListStore(), ecommerce, renneNo, WishListRepository(prefs, sharedPrefs, wishListAdapter),
        prefs, appInfo, analytics)
    /**
     * An in-memory database starts empty for each test and is dropped when closed; main-thread
     * queries are allowed because Robolectric runs the test on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Every call builds a new view model over the shared fields, so several calls in one test
     * would still share preferences, FilterState and repositories.
     */
    private fun viewModel() = DashboardViewModel(
        RemoveOldPushNotificationsUseCase(NotificationsRepository(context, renneNo, db.pushNotificationDao(), jallaVoHelper, prefs)),
        GetNextDashboardPopupUseCase(IfShouldShowPopupUseCase(prefs, 1), ShouldShowPushReminderUseCase(prefs, jallaVoHelper),
            ShouldShowLoyaltyProgramAdUseCase(prefs, loyalty, region), IfShouldShowPopupUseCase(prefs, 0), IfShouldShowPopupUseCase(prefs, 2),
            GetCurrentSurveyIfAvailableUseCase(surveys, prefs), ShouldShowBasketballAdDialogUseCase(prefs, basketball),
            FilterNotApplicableAnnouncementsUseCase(appInfo, prefs), IsShowSuggestPreferencesDialogUseCase(prefs, userData),
            ShouldShowPushAgreementUseCase(prefs, loyalty, region), region, prefs, screens, surveys, basketball,
            QueryLinkNavigator(prefs, analytics, region), stores, accounts, loyalty),
        screens, products, userData, filterState, LoyaltyCardRepository(ecommerce, appInfo, moshi), prefs, region, loyalty,
        CurrentLocationFetcher(context), FavoriteStoresRepository(renneNo, prefs), analytics,
        AppsFlyerManager(context, appInfo, prefs, region, AppsFlyerLib.getInstance()),
        CreateLoyaltyCardUseCase(prefs, LoyaltyCardRepository(ecommerce, appInfo, moshi), region),
        ActivateEliteStatusUseCase(loyalty, prefs, filterState),
        EasterEggRepository(renneNo, prefs, region, loyalty, appScope, Dispatchers.Default), RxSchedulers(), WishListStore(), SavedStateHandle(),
        CartRepository(ecommerce, prefs, retrofit.create(LoyaltyApi::class.java), analytics),
    )

    @After
    fun tearDown() {
        db.close()
        backend.close()
    }

    @Test
    fun theTabsAreTheStandInsDashboards() {
        val vm = viewModel()
        // Idling the main looper lets the initial load post its categories and loading state
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Each tab is checked as a pair of kind and external id, so both the order and the id
        // mapping must match.
        assertEquals(listOf(DashboardKind.MALE to 20, DashboardKind.FEMALE to 10, DashboardKind.KIDS to 30, DashboardKind.BOYS to 40, DashboardKind.GIRLS to 50, DashboardKind.CHILDREN to 60), vm.categories.value!!.map { it.kind to it.externalId })
        assertFalse(vm.isLoading.value!!)
    }

    @Test
    fun aPendingNewsletterConfirmationOpensItsDialogOnce() {
        val vm = viewModel()
        // The pending flag is set after construction, so it is read only when the pending dialogs
        // are checked, not at start-up.
        filterState.pending = true
        vm.checkAndShowPendingDialogs()
        assertEquals(ActionToNewsletterConfirmRequestDialog::class.java, vm.commands.value!!.direction::class.java)
        // The flag is consumed, which is what makes the dialog open only once.
        assertFalse(filterState.pending)
    }

    @Test
    fun aSignedInCustomersPendingEliteCodeIsTakenUpAndTheDialogsGoOn() {
        // The auth token is set before construction so the view model starts as a signed-in
        // customer.
        prefs.setAuthToken("token")
        val vm = viewModel()
        filterState.query = "ELITE1"
        filterState.pending = true
        vm.checkAndShowPendingDialogs()
        // The elite code is cleared once it is taken up, and the dialogs still go on to the
        // newsletter request.
        assertEquals(null, filterState.query)
        assertEquals(ActionToNewsletterConfirmRequestDialog::class.java, vm.commands.value!!.direction::class.java)
    }

    @Test
    fun aGuestAskingForTheLoyaltyCardIsSentToLogin() {
        val vm = viewModel()
        // With no auth token in `prefs`, asking for the card posts a login direction instead of a
        // card dialog.
        vm.showCardDialog()
        assertEquals(ActionToLogin::class.java, vm.commands.value!!.direction::class.java)
    }
}
