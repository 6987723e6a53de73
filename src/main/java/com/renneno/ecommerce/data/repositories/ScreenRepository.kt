package com.renneno.ecommerce.data.repositories

import androidx.annotation.WorkerThread
import androidx.core.content.edit
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import app.notification.benefits.NotificationBenefitUiModel
import app.notification.benefits.NotificationBenefitsUiState
import util.ColorParser
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.AppConfigButton
import com.renneno.ecommerce.data.api.models.BannerListing
import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.api.models.BlogCategory
import com.renneno.ecommerce.data.paging.BlogPostsPagingSource
import app.core.EventLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.renneno.ecommerce.data.api.models.CalendarEvent
import com.renneno.ecommerce.data.api.models.LoyaltySubOnboardScreen
import com.renneno.ecommerce.data.api.models.OnboardScreen
import app.onboarding.LanguageCountry
import com.renneno.ecommerce.data.api.models.PageContainerEvent
import com.renneno.ecommerce.data.api.models.ProductCategory
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.util.ImageFetcher
import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import core.AppInfo as AppConfig
import com.renneno.ecommerce.util.RemoteConfigHelper as RemoteConfigManager
import app.cart5.AppPreferences
import app.cart5.ResponseFieldExtractor
import app.cart5.ResponseMapper2 as ResponseMapper
import app.paging.formatDate as formatToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.network.api.RenneNoApi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.HttpException
import kotlinx.coroutines.rx3.await as awaitCallback
import kotlinx.coroutines.rx3.await as awaitListener
import java.time.LocalDate
import parcel.UserLocation
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ScreenRepository(
    private val okHttpClient: OkHttpClient,
    private val ioDispatcher: CoroutineDispatcher,
    private val goodylabsService: RenneNoApi,
    private val imageFetcher: ImageFetcher,
    private val preferencesRepository: AppPreferences,
    private val appInfo: AppConfig,
    private val remoteConfigHelper: RemoteConfigManager,
) {

    /** The API the repository reads (the help screen lists the FAQ through it). */
    val apiService get() = goodylabsService

    /** The About list (the settings' About screen): every section's entries, in order. */
    fun getAbout() = goodylabsService.getAbouts().map { it.values.flatten() }

    /** Every regulation, of all kinds (the settings' regulations list). */
    fun getRegulations() = goodylabsService.getRegulations().map { it.values.flatten() }

    /** The regulation element [id] (the answer's "regulation_element") as the regulations found, or the failure. */
    suspend fun getRegulations(id: Int) = runCatching {
        RegulationElements(regulations = goodylabsService.getRegulationElement(id).awaitListener().values.toList())
    }

    /** The points regulations' elements (the loyalty programme's), or the failure; [id] is the one looked for. */
    suspend fun getRegulationPoints(id: Int) = runCatching {
        RegulationElements(regulationPoints = goodylabsService.getRegulations(RegulationKind.LOYALTY_PROGRAM).awaitListener()
            .values.flatten().flatMap { it.activeElements })
    }

    /**
     * Read once, on first use, then kept for the life of this repository.
     */
    private val pageSize: Int by lazy { remoteConfigHelper.landingPagesPageSize() }

    @WorkerThread
    suspend fun updateUserBlogCategory(categoryId: Int) {
        goodylabsService.enableBlogCategory(
            buildMap {
                put(
                    "user_blog_category", mapOf(
                        "blog_category_id" to categoryId
                    )
                )
            }
        ).awaitCallback()
    }

    /**
     * Throws if the cache still has no entry for this kind after the fetch step.
     */
    suspend fun getBenefitsScreen(screenId: BenefitsKind): BenefitsScreen =
        requireNotNull(fetchGenericScreen(screenId))

    private suspend fun fetchGenericScreen(kind: BenefitsKind): BenefitsScreen? {
        // fetch cache from sharedpreferences
        val sharedPrefVal =
            preferencesRepository.preferences.getString(BENEFITS_SCREENS_PREF, null)
        // When nothing is stored, the cache starts as an empty map. It is copied to a mutable map
        // so the fresh entry can be added before saving.
        val benefitsScreens = (sharedPrefVal?.let {
            preferencesRepository.benefitsScreensAdapter.fromJson(
                it
            )
        } ?: emptyMap<BenefitsKind, BenefitsScreen>()).toMutableMap()

        // verify cache lifetime
        val referenceDate = LocalDateTime.now().minusHours(1)
        val timestamp = benefitsScreens[kind]?.timestamp ?: LocalDateTime.MIN

        // Cache rule: an entry is refetched when its timestamp is more than one hour before now. A
        // missing entry gets LocalDateTime.MIN, so it is always refetched. Example: stored at
        // 09:00, checked at 10:30, the reference time is 09:30, 09:00 is before it, so the entry
        // is refetched.
        if (timestamp.isBefore(referenceDate)) {
            /*
             * Fetch the most current screen, and overwrite the entry
             */
            val currentScreen = goodylabsService.getBenefitsScreens(kind)
                .awaitListener().getValue("benefits_screen")

            // The whole map is written back, so entries for other kinds survive this update. If
            // the network call throws, nothing is written and the old entries stay.
            benefitsScreens[kind] = currentScreen
            preferencesRepository.preferences.edit {
                putString(
                    BENEFITS_SCREENS_PREF,
                    preferencesRepository.benefitsScreensAdapter.toJson(
                        benefitsScreens
                    )
                )
            }
            // prefetch background image
            imageFetcher.preloadImage(currentScreen.background?.url)
        }
        return benefitsScreens[kind]
    }

    /**
     * The notification benefits sheet's content (the other version's sheet reads it so; written from its view model's
     * call): the benefits screen of kind notifications, its colours as parsed from the server, its background image, and
     * one row per element (its title and icon). The screen gives no link colour; its text colour is the rows'.
     */
    suspend fun getNotificationBenefits(): NotificationBenefitsUiState {
        val screen = getBenefitsScreen(BenefitsKind.NOTIFICATIONS)
        return NotificationBenefitsUiState(
            isLoading = false,
            drawerColor = ColorParser.parse(screen.backgroundColor),
            headerColor = ColorParser.parse(screen.headerColor),
            textColor = ColorParser.parse(screen.textColor),
            linkColor = null,
            buttonColor = ColorParser.parse(screen.buttonColor),
            buttonTextColor = ColorParser.parse(screen.buttonTextColor),
            benefitTextColor = ColorParser.parse(screen.textColor),
            imageUrl = screen.background?.url,
            title = screen.title,
            subtitle = screen.subtitle,
            buttonText = screen.buttonText,
            benefits = screen.elements.map { NotificationBenefitUiModel(it.title.orEmpty(), it.icon?.url) },
        )
    }

    /** A benefits screen of [kind] from the server, uncached (the subscription summary's title). */
    fun getBenefits(kind: BenefitsKind) = goodylabsService.getBenefitsScreens(kind).map { it.getValue("benefits_screen") }

    @WorkerThread
    suspend fun updateCache() {
        // The kinds are fetched one after another. If one fetch fails, the kinds after it are not
        // refreshed.
        fetchGenericScreen(BenefitsKind.JOIN_APP)
        fetchGenericScreen(BenefitsKind.NOTIFICATIONS)
        fetchGenericScreen(BenefitsKind.REGISTRATION)
        fetchGenericScreen(BenefitsKind.REGISTRATION_WITHOUT_CONFIRM)
        fetchGenericScreen(BenefitsKind.LOYALTY_PROGRAM)
        fetchGenericScreen(BenefitsKind.SUBSCRIPTION)
    }

    @WorkerThread
    suspend fun getFaqAppConfig(): AppConfigButton? {
        // Shortcut for getAppConfig with the FAQ page and element.
        return goodylabsService.getAppConfigButtons("faq_list", "faq_element").awaitListener()["app_config"]
    }

    @WorkerThread
    suspend fun getAppConfig(configPage: String, element: String): AppConfigButton? {
        return goodylabsService.getAppConfigButtons(configPage, element).awaitListener()["app_config"]
    }

    @WorkerThread
    suspend fun getHolidays(start: LocalDate, end: LocalDate): List<LocalDate> =
        goodylabsService.getHolidays(
            start.format(DateTimeFormatter.ISO_DATE),
            end.format(DateTimeFormatter.ISO_DATE),
        ).awaitListener().getValue("holidays").map { it.date }

    suspend fun getBannerListing(bannerId: Int): BannerListing? =
        goodylabsService.getBannerListings(bannerId)
            .awaitListener().getValue("banner_listing").let {
                // A listing with a null id is treated the same as no listing.
                if (it.id == null) null else it
            }

    @WorkerThread
    suspend fun getFavouriteUserBlogCategories(): List<BlogCategory> =
        goodylabsService
            .getUserBlogCategories()
            .awaitListener().getValue("blog_categories")

    /** Every dashboard's categories (the Categories tab's tabs, TaxonomyViewModel), as the dashboard loads them. */
    suspend fun getDashboardCategories(fromServer: Boolean): List<com.renneno.ecommerce.data.api.models.DashboardCategory> =
        DashboardKind.entries.flatMap { getDashboard(it) as List<com.renneno.ecommerce.data.api.models.DashboardCategory> }

    /** The Categories tab's scrollable banners (TaxonomyViewModel): no API of the app names their address, so there are none. */
    suspend fun getTaxonomyBanners(fromServer: Boolean): List<com.renneno.ecommerce.data.api.models.Banner> = emptyList()

    @WorkerThread
    suspend fun getDashboard(dashboardKind: DashboardKind) =
        goodylabsService
            .getDashboards(
                dashboardKind.name.lowercase(),
                getAnonOrLogged(),
            )
            .map(ResponseMapper.dashboards)
            .awaitListener()

    @WorkerThread
    suspend fun getDashboardPage(dashboardKind: DashboardKind, page: Int, limit: Int = pageSize) =
        goodylabsService
            .getDashboardContainers(
                page,
                limit,
                dashboardKind.name.lowercase(),
                getAnonOrLogged(),
                pageSize,
                preferencesRepository.getSavedLoyaltyData()?.loyaltyLevel?.id
            ).awaitListener()

    /** A dashboard's containers (its first page), for the dashboard's page of that kind (DashboardCategoryViewModel). */
    fun getDashboardContainers(dashboardKind: DashboardKind) =
        goodylabsService
            .getDashboardContainers(
                1,
                pageSize,
                dashboardKind.name.lowercase(),
                getAnonOrLogged(),
                pageSize,
                preferencesRepository.getSavedLoyaltyData()?.loyaltyLevel?.id
            ).map { it.containers }

    /** The weather where the user is (null: not known) for the dashboard's header. */
    fun getCurrentForecast(dashboardKind: DashboardKind, location: UserLocation?) =
        goodylabsService.getCurrentForecast(dashboardKind.name.lowercase(), appInfo.deviceId(), location?.latitude, location?.longitude)

    fun observePageContainer(id: String) =
        goodylabsService
            .getLandingPage(id, getAnonOrLogged())
            .map(ResponseFieldExtractor.LANDING_PAGE)

    /** The product's banners (the old product screen's text banner): the product place's mini banner for its categories. */
    fun getProductBanners(product: com.renneno.ecommerce.data.api.models.Product): io.reactivex.rxjava3.core.Single<List<com.renneno.ecommerce.data.api.models.PageContainer>> =
        kotlinx.coroutines.rx3.rxSingle { listOfNotNull(getMiniBanner("product", product.categories.orEmpty())) }

    @WorkerThread
    suspend fun getMiniBanner(place: String, productCategories: List<ProductCategory>) =
        goodylabsService.getMiniBanners(
            ProxyRetrofitQueryMap(
            mutableMapOf<String, Any>().apply {
                put("place", place)
                // category_ids[] is sent only when categories are given, so an empty list means no
                // category filter.
                if (productCategories.isNotEmpty()) {
                    put(
                        "category_ids[]",
                        productCategories.map { it.id.toString() },
                    )
                }
            })
        ).awaitListener().getValue("minibanners").firstOrNull()

    @WorkerThread
    suspend fun getInAppMessage(
        longitude: Double,
        latitude: Double,
        loyaltyLevel: LoyaltyLevel?,
        screenName: String
    ) = goodylabsService.getInAppMessage(
        lat = latitude,
        lng = longitude,
        loyaltyLevel = loyaltyLevel?.id,
        gender = null,
    ).awaitListener().inAppMessage

    /** The onboarding's pages (OnboardViewModel). */
    suspend fun getOnboardScreens(): List<OnboardScreen> =
        goodylabsService.getOnboardScreens().awaitListener().getValue("onboard_screens")

    /** The app's languages with the country name and flag the onboarding's header shows (OnboardFragment). */
    val countries: List<LanguageCountry> get() = LanguageCountry.ALL

    @WorkerThread
    suspend fun getLoyaltySubOnboardScreens(): List<LoyaltySubOnboardScreen> =
        goodylabsService
            .getSubscriptionRunupScreens()
            .awaitListener().getValue("subscription_runup_screens")

    /** The blog's posts, paged, of the categories whose ids [tagSlugs] lists (comma-separated; all without). */
    fun blogPosts(tagSlugs: String?, onError: (Throwable) -> Unit, onLastPageEnd: EventLiveData<Int>) =
        Pager(PagingConfig(pageSize = BlogPostsPagingSource.PAGE_SIZE)) {
            BlogPostsPagingSource(goodylabsService, getAnonOrLogged(), tagSlugs?.split(",")?.map { it.toInt() }, onError, onLastPageEnd)
        }.flow

    /** The blog's categories. */
    suspend fun blogCategories(): List<BlogCategory> =
        goodylabsService.getBlogCategories().awaitListener().getValue("blog_categories")

    /** The promoted events that the Events tab lists (ElriNiaViewModel). */
    suspend fun getElriNia(): List<PageContainerEvent> =
        goodylabsService.getPromotedEvents().awaitListener().events

    @WorkerThread
    suspend fun getRennenoEvent(eventId: String): PageContainerEvent =
        goodylabsService
            .getPageContainerEvent(eventId, getAnonOrLogged())
            .awaitListener().getValue("event")

    /** An event's page by its id (the Events tab's tap), the stand-in's `/v1/events/{id}`. */
    suspend fun load4fEventPage(eventId: Int): PageContainerEvent = getRennenoEvent(eventId.toString())

    /** An event's page by its slug (a link to the event), the same endpoint. */
    suspend fun load4fEventPage(eventSlug: String): PageContainerEvent = getRennenoEvent(eventSlug)

    /**
     * Filters by a single day; the range parameters stay null.
     */
    suspend fun getCalendarEventsForDate(date: LocalDate): List<CalendarEvent> =
        goodylabsService
            .getCalendarEvents(null, date.formatToApi("yyyy-MM-dd"), null, null)
            .awaitListener()
            .events ?: listOf()

    /**
     * Filters by a from/to range; the single-date parameter stays null.
     */
    suspend fun getCalendarEventsInRange(
        dateFrom: LocalDate,
        dateTo: LocalDate
    ): List<CalendarEvent> =
        goodylabsService
            .getCalendarEvents(
                null,
                null,
                dateFrom.formatToApi("yyyy-MM-dd"),
                dateTo.formatToApi("yyyy-MM-dd")
            )
            .awaitListener()
            .events ?: listOf()

    /**
     * Filters by dashboard only; all date parameters stay null.
     */
    suspend fun getCalendarEvents(dashboardId: Int): List<CalendarEvent> =
        goodylabsService
            .getCalendarEvents(dashboardId, null, null, null)
            .awaitListener()
            .events ?: listOf()

    /** Downloads the document at [url] (a regulation PDF); the caller reads and closes the body. A refusal throws. */
    suspend fun getRegulationPdf(url: String): Response = withContext(ioDispatcher) {
        okHttpClient.newCall(Request.Builder().url(url).build()).execute()
            .also { if (!it.isSuccessful) { it.close(); throw HttpException(retrofit2.Response.error<Any>(it.body, it)) } }
    }

    /**
     * A blank auth token, including an empty one, counts as anonymous.
     */
    private fun getAnonOrLogged() =
        if (preferencesRepository.getAuthToken().isBlank()) "anonymous" else "logged"

    /** One FAQ category with its questions (the answer's "faq"). */
    fun getFaq(categoryId: Int) = goodylabsService.getFaqCategory(categoryId)

    /** The whole FAQ: every category with its questions. */
    suspend fun getFaq() = goodylabsService.getFaqs().awaitListener().values.flatten()

    /** The FAQ's categories (its menu). */
    suspend fun getFaqCategories() = getFaq()

    fun upvoteFaq(faqId: Int, body: com.renneno.ecommerce.data.api.models.FaqVoteBody) = goodylabsService.upvoteFaq(faqId, body)

    /** The interview's disciplines and whether its hobbies step is on. */
    fun fetchDisciplines() = goodylabsService.getDisciplines()

    /** The interview's genders and the one chosen. */
    val genderSource by lazy { GenderSource(goodylabsService, preferencesRepository.preferences) }

    /** Keeps a gender's session settings (as JSON) unless a session's settings are kept already. */
    fun initializeSessionIfNeeded(sessionSettings: Map<String, String>?) = io.reactivex.rxjava3.core.Completable.fromAction {
        val prefs = preferencesRepository.preferences
        if (sessionSettings != null && !prefs.contains(SESSION_SETTINGS_PREF)) {
            prefs.edit { putString(SESSION_SETTINGS_PREF, org.json.JSONObject(sessionSettings).toString()) }
        }
    }

    fun downvoteFaq(faqId: Int, body: com.renneno.ecommerce.data.api.models.FaqVoteBody) = goodylabsService.downvoteFaq(faqId, body)
}

private const val BENEFITS_SCREENS_PREF = "benefits_screens"
private const val SESSION_SETTINGS_PREF = "session_settings"
