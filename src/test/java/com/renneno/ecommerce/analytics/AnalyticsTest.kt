/*
 * Builds the full Analytics object with every provider wired to a local Backend through Retrofit
 * and Moshi, calls tracking methods and polls the backend's "collected" list for the bodies posted
 * to each path. Sending happens asynchronously on appScope and the providers' own threads, so
 * assertions wait up to a deadline instead of reading once. Preferences persist across analytics()
 * calls within a test, and the consent and first-start tests rely on that.
 */
package com.renneno.ecommerce.analytics

import app.analytics3.AnalyticsHolder
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore
import app.core.RegionConfig
import app.core.RxSchedulers
import app.network.api.AnalyticsApi
import app.network.api.EcommerceApiService
import app.network.api.FacebookEventApi
import app.network.api.RenneNoApi
import app.push.AppsFlyerTracker
import app.push.FirebaseTracker
import app.push.PushTagSync
import app.wishlist2.SharedPrefsEventCache
import com.facebook.FacebookSdk
import com.jallavo.sdk.JallaVo
import com.renneno.ecommerce.analytics.providers.FacebookAppEventsAnalyticsProvider
import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider
import com.renneno.ecommerce.analytics.providers.QuarticOnAnalyticsProvider
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPrice
import com.renneno.ecommerce.data.api.models.ProductPriceAmount
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.ServicesHelper
import com.squareup.moshi.Moshi
import core.AppInfo
import core.sha256Hex
import com.renneno.ecommerce.data.api.models.UserDataPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.pm.PackageInfo
import referrer.InstallReferrerManager
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType
import stubs.backend.Backend

/** Events tracked through Analytics, built as the app's graph builds it, reaching the stand-in's collectors. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * A fresh backend for each test, started in setUp and closed in tearDown.
     */
    private lateinit var backend: Backend
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same Moshi, with colour and date-time adapters, serves every component, so JSON one
     * writes the others can read.
     */
    private val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
    /**
     * One preferences file is shared by AppPreferences, the user-data store and the event cache,
     * so state written through one is seen by all.
     */
    private val sharedPrefs = context.getSharedPreferences("analytics-test", 0)
    private val prefs = AppPreferences(moshi, sharedPrefs)
    /**
     * SupervisorJob keeps one failing child from cancelling the rest; settle() waits on this
     * scope's children.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        backend = Backend.start()
        // The Facebook SDK starts from its manifest meta-data in the app; here it is given an app id.
        FacebookSdk.setApplicationId("0")
        // Both values are set before sdkInitialize, which needs an app id.
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
    }

    @After
    fun tearDown() = backend.close()

    /** One app start's graph, its services on [server]. */
    private fun analytics(server: String = backend.url): Analytics {
        // The trailing slash is added because Retrofit requires a base URL that ends in "/".
        val retrofit = Retrofit.Builder().baseUrl("$server/")
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val appInfo = AppInfo(context)
        val jallaVo = JallaVo(context)
        val userData = UserDataPreferencesStore(moshi, sharedPrefs)
        // All repositories share the one Retrofit, so every request from this graph goes to
        // server.
        val jallaVoHelper = JallaVoHelper(jallaVo, prefs,
            AccountRepository(context, retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java),
                prefs, appInfo, Dispatchers.IO),
            StoreRepository(retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java), prefs),
            RegionConfig(appInfo, prefs), appInfo, appScope)
        // Each call builds a new graph but reuses prefs and appScope, like a new app start over
        // the same stored state.
        return Analytics(appScope, Dispatchers.Default, PushTagSync(jallaVo), jallaVoHelper,
            FacebookAppEventsAnalyticsProvider(AnalyticsHolder(context), retrofit.create(FacebookEventApi::class.java), appInfo,
                prefs, userData, ServicesHelper(context, Dispatchers.IO), context),
            FirebaseTracker(context, prefs),
            QuarticOnAnalyticsProvider(retrofit.create(RenneNoApi::class.java), appInfo, RxSchedulers()),
            InternalAnalyticsProvider(appInfo, jallaVoHelper, prefs, retrofit.create(AnalyticsApi::class.java),
                SharedPrefsEventCache(moshi, sharedPrefs), userData),
            AppsFlyerTracker(context, prefs, RegionConfig(appInfo, prefs), appInfo), prefs, InstallReferrerManager(context))
    }

    /**
     * Polls every 25 ms for up to 8 seconds until at least count bodies arrived for path, then
     * returns whatever is there, so a shortfall shows up in the caller's assertion.
     */
    private fun collected(path: String, count: Int = 1): List<Map<*, *>> {
        val deadline = System.currentTimeMillis() + 8000
        // Each entry holds a request path and its parsed body; only the bodies for path are kept,
        // in arrival order.
        fun now() = backend.list("collected").map { it as Map<*, *> }.filter { it["path"] == path }.map { it["body"] as Map<*, *> }
        while (now().size < count && System.currentTimeMillis() < deadline) Thread.sleep(25)
        return now()
    }

    /**
     * All collected paths, used as the failure message below.
     */
    private fun paths() = backend.list("collected").map { (it as Map<*, *>)["path"] }

    /**
     * Blocks until every coroutine currently running on appScope finishes; children launched
     * afterwards are not waited for.
     */
    private fun settle() = runBlocking { appScope.coroutineContext[Job]!!.children.toList().joinAll() }

    /**
     * A product with only a regular price of 49.99 PLN.
     */
    private fun priced(sku: String, id: Int) = Product(sku = sku, id = id,
        price = ProductPrice(regularPrice = ProductPriceAmount(Price(49.99f, "PLN"))))

    @Test
    fun screenViewAndAddToCartReachTheCollectEndpoint() {
        val analytics = analytics()
        analytics.logCurrentScreen(AnalyticsScreenName.ACCOUNT)
        // single() requires exactly one collect post after the screen view.
        val view = collected("/api/v1/collect.json").single()
        assertEquals(listOf("pageview", "Konto", "user_account_view"), listOf(view["action"], view["object_name"], view["object_id"]))

        analytics.logAddToCart(priced("P-1", 1), ProductVariant(Product(sku = "P-1-M", id = 11), null, null), null,
            AnalyticsScreenName.ACCOUNT)
        // Waits for a second post; index 1 is the add-to-cart, which follows the screen view.
        val add = collected("/api/v1/collect.json", 2)[1]
        // The variant's sku is sent, not the parent product's "P-1".
        assertEquals("P-1-M", ((add["objects"] as List<*>)[0] as Map<*, *>)["id"])
    }

    @Test
    fun addToCartOfAProductWithOnlyARegularPriceLogsThatPrice() {
        analytics().logAddToCart(priced("P-4", 4), ProductVariant(Product(sku = "P-4-M", id = 41), null, null), null,
            AnalyticsScreenName.ACCOUNT)
        val add = collected("/api/v1/collect.json").single()
        // The float 49.99 comes back as a JSON number, so it is compared as a double with a
        // tolerance of 0.001.
        assertEquals(49.99, (((add["objects"] as List<*>)[0] as Map<*, *>)["price"] as Number).toDouble(), 0.001)
    }

    @Test
    fun facebookServerEventsGoOutOnlyWithConsent() {
        val variant = ProductVariant(Product(sku = "P-3-M", id = 31), null, null)
        analytics().logAddToCart(priced("P-3", 3), variant, null, AnalyticsScreenName.ACCOUNT)
        // Waits for the collect post first; only then is the absence of any /v19.0 post checked.
        collected("/api/v1/collect.json")
        assertTrue(paths().toString(), backend.list("collected").none { (it as Map<*, *>)["path"].toString().startsWith("/v19.0") })

        // The advertising id the server copy carries comes from the device's services: here, Huawei's (a test double).
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.huawei.hwid" })
        // commit() writes synchronously, so the graph built next reads the consent.
        sharedPrefs.edit().putBoolean("is_facebook_capi_accepted", true).commit()
        // "05-03-1990" is read as day 05, month 03, which is why the expected hash input below is
        // 19900305.
        UserDataPreferencesStore(moshi, sharedPrefs).setUserDataPreferences(UserDataPreferences(birthday = "05-03-1990"))
        analytics().logAddToCart(priced("P-3", 3), variant, null, AnalyticsScreenName.ACCOUNT)
        // The same 8-second polling as collected(), but matched on the path prefix.
        val deadline = System.currentTimeMillis() + 8000
        while (backend.list("collected").none { (it as Map<*, *>)["path"].toString().startsWith("/v19.0") } &&
            System.currentTimeMillis() < deadline) Thread.sleep(25)
        val capi = backend.list("collected").map { it as Map<*, *> }.first { it["path"].toString().startsWith("/v19.0") }
        // The body's data list holds the events; the first one is the add-to-cart.
        val event = ((capi["body"] as Map<*, *>)["data"] as List<*>)[0] as Map<*, *>
        // The birthday goes out hashed as yyyyMMdd.
        assertEquals(sha256Hex("19900305"), (event["user_data"] as Map<*, *>)["db"])
    }

    @Test
    fun consentScreenVisitCarriesItsScreenType() {
        analytics().logVisitOnConsentModeView(CookieScreenType.SETTINGS)
        // Among the collect posts, exactly one must have this type.
        val shown = collected("/api/v1/collect.json").single { it["type"] == "analytics_consent_screen_displayed" }
        assertEquals("settings", shown["source"])
    }

    @Test
    fun surveyAnswerCarriesItsSurveyQuestionAndAnswerIds() {
        // The integer ids must go out as strings.
        analytics().logSurveyQuestionAnswer(7, 3, 12)
        val answer = collected("/api/v1/collect.json").single { it["action"] == "questionnaire_answer" }
        assertEquals(listOf("7", "3", "12"), listOf(answer["questionnaire_id"], answer["question_id"], answer["answer_id"]))
    }

    @Test
    fun firstStartEventIsSentAgainOnTheNextStartAfterAFailedSend() {
        // Starting and at once closing a backend gives a URL with nothing listening, so the first
        // start's send fails.
        val down = Backend.start().also { it.close() }.url
        // settle() after each start lets its sends finish before the next start builds its graph.
        analytics(down).logAppStartup(); settle()
        analytics().logAppStartup(); settle()
        analytics().logAppStartup(); settle()
        // A count of one means that the failed start left the event pending, the second start
        // delivered it, and the third did not send it again.
        assertEquals(1, collected("/api/v1/collect.json").count { it["next_step_type"] == "app_first_start" })
    }
}
