/*
 * Builds the objects of a dependency graph on demand: each DependencyProvider is bound to one
 * container, one module id and one binding id, and get() switches on those numbers to construct a
 * single dependency. Module id 0 routes to get_0, which treats the container as a
 * CameraPipeInjector and builds camera pipe pieces. Every other module id routes to createBinding,
 * which treats the container as AppComponent and builds preferences, HTTP clients, Retrofit
 * services, analytics, the Room database and repositories. Each branch pulls its inputs from other
 * provider fields on the same container, so the graph is resolved recursively through those
 * providers rather than inside this class. This class keeps no cache, so a repeated get() repeats
 * the construction in its branch. An unknown binding id ends in AssertionError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di3

import com.squareup.moshi.Moshi as g0_2
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter

import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory as ApiCallAdapterFactory

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.camera2.CameraManager
import android.os.BaseBundle
import android.os.Trace

import androidx.camera.camera2.pipe.StrictMode
import androidx.camera.camera2.pipe.compat.ConcurrentSessionSequencers
import androidx.camera.camera2.pipe.compat.Camera2ErrorProcessor
import androidx.camera.camera2.pipe.compat.Camera2MetadataCache
import androidx.camera.camera2.pipe.compat.Camera2MetadataProvider
import androidx.camera.camera2.pipe.compat.Camera2Quirks
import androidx.camera.camera2.pipe.config.CameraPipeModule
import androidx.camera.featurecombinationquery.CameraDeviceSetupCompatFactory
import androidx.camera.featurecombinationquery.CameraDeviceSetupCompatProvider
import kotlinx.coroutines.Job


import app.network.api.ContactApi as AccountApi
import app.network.api.ShopApi as CheckoutApi
import app.network.api.BasketballApi as ContentApi
import app.network.api.LoyaltyApi as CustomerApi
import app.network.api.FacebookEventApi as EventsApi
import app.network.api.RmaApi as LoyaltyApi
import app.network.api.EcommerceApiService as MainApi
import app.network.api.SurveyApi as SearchApi
import app.network.api.RenneNoApi as StoreApi
import app.network.api.AnalyticsApi as TrackingApi

import app.wishlist2.SharedPrefsEventCache as EventQueueStorage
import app.wishlist2.WishListRepository as WishListStorage

import com.appsflyer.AppsFlyerLib
import com.renneno.ecommerce.analytics.Analytics as AnalyticsManager
import com.renneno.ecommerce.analytics.HeartbeatTracker as AnalyticsSender
import com.renneno.ecommerce.analytics.providers.FacebookAppEventsAnalyticsProvider as EventsAnalytics
import com.renneno.ecommerce.analytics.providers.QuarticOnAnalyticsProvider as StoreAnalytics
import com.renneno.ecommerce.analytics.providers.InternalAnalyticsProvider as TrackingAnalytics
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.db.AppDatabase
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository as AccountRepository
import com.renneno.ecommerce.data.repositories.LicensesRepository as AssetsRepository
import com.renneno.ecommerce.data.repositories.AccountRepository as AuthRepository
import com.renneno.ecommerce.data.repositories.FeedbackFormRepository as BannerRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.AmbassadorsRepository as CategoryRepository
import com.renneno.ecommerce.data.repositories.WelbeNixRepository as CheckoutRepository
import com.renneno.ecommerce.data.repositories.DeliveryPointsRepository as ConfigRepository
import com.renneno.ecommerce.data.repositories.BasketballRepository as ContentRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository as CustomerRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository as FileDownloadRepository
import com.renneno.ecommerce.data.repositories.RmaRepository as LoyaltyRepository
import com.renneno.ecommerce.data.repositories.EasterEggRepository as OrderRepository
import com.renneno.ecommerce.data.repositories.StickersRepository as PaymentRepository
import com.renneno.ecommerce.data.repositories.NotificationsRepository as ProductRepository
import com.renneno.ecommerce.data.repositories.MilitaryRepository as PromotionRepository
import com.renneno.ecommerce.data.repositories.SurveyRepository as SearchRepository
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository as StoreRepository
import com.renneno.ecommerce.data.repositories.SplashScreenRepository as TranslationsRepository
import com.renneno.ecommerce.data.repositories.StoreRepository as UserRepository
import com.renneno.ecommerce.data.repositories.ProductRepository as WishListRepository
import com.renneno.ecommerce.util.PriledexHelper as AppLifecycleHelper
import com.renneno.ecommerce.util.NetworkConnectivityManager as ClipboardHelper
import com.renneno.ecommerce.util.ImageFetcher as DownloadHelper
import com.renneno.ecommerce.util.ServicesHelper as FileHelper
import app.util2.DownloadNotificationHelper as NotificationHelper
import com.renneno.ecommerce.util.JallaVoHelper as SessionHelper
import retrofit2.Retrofit.Builder as t_2

import app.navigation7.AppModule as AppComponent
import app.navigation7.context

import core.AppEvents
import core.AppInfo
import app.core.RxSchedulers as AppSchedulers
import app.core.AppsFlyerManager as AppsFlyerTracker
import com.renneno.ecommerce.util.RemoteConfigHelper as ClientInfo
import core.InstallInfo
import app.core.DeeplinkResolver as LanguageProvider
import app.core.RegionConfig as UserSession

import dao.PushNotificationDao as ProductDao

import database.DatabaseCallback

import referrer.InstallReferrerManager as DeviceTracker

import app.analytics3.AnalyticsHolder as EventsClient

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import com.chuckerteam.chucker.api.ChuckerInterceptor
import coil3.request.allowRgb565
import kotlinx.coroutines.Dispatchers as i0_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope as z_2

import app.network.DeviceHeaderInterceptor as AppInfoInterceptor
import app.network.HeaderInterceptor as PreferencesInterceptor
import app.network.CommonInterceptor as ResponseInterceptor
import app.network.TokenRefreshInterceptor


import java.util.concurrent.TimeUnit


import kotlin.coroutines.CoroutineContext

import app.error.generic.ErrorRetryCooldownManager as ScopeLauncher

import okhttp3.OkHttpClient

import db.migration.PushNotificationsMigration as DatabaseMigration

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import coil3.ImageLoader
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import retrofit2.converter.moshi.MoshiConverterFactory


import prefs.SharedPreferencesFactory

import push.PushConfig

import retrofit2.Retrofit as m0

import app.cart5.FilterState as AppState
import app.cart5.StudentApplicationConfirmer as ConfigLoader
import app.cart5.AppPreferences as PreferencesRepository
import app.cart5.UserDataPreferencesStore as PushTokenStorage
import app.cart5.CurrentLocationFetcher as ResourcesProvider
import app.cart5.WishListStore as WishListState

import app.push.AppsFlyerTracker as ErrorTracker
import app.push.FirebaseTracker as PreferencesUserTracker
import app.push.PushTagSync as PushTracker
import app.push.AnalyticsTracker as UserTracker

import androidx.room.Room
import androidx.room.RoomDatabase
import dagger.internal.Preconditions

import dagger.hilt.android.internal.Contexts

/**
 * Creates the bindings of the app component and of the camera pipe component,
 * chosen by [moduleId] and [bindingId].
 */
public class DependencyProvider(
    public val container: Any,
    public val bindingId: Int,
    public val moduleId: Int
) : dagger.internal.Provider<Any> {
  /**
   * Only valid when moduleId is not 0. The unchecked cast throws ClassCastException if the
   * container is actually the camera pipe injector, so the moduleId chosen at construction must
   * match the container's type.
   */
  private val appComponent: AppComponent
    get() = container as AppComponent

  /**
   * The dispatch is two-level. Module id 0 sends bindingId to get_0 as its index, while any other
   * module id, for example 1, calls createBinding, which reads bindingId itself. The same
   * bindingId therefore means unrelated objects in the two tables.
   */
  public override fun get(): Any {
    return when (moduleId) {
      0 -> get_0(container as CameraPipeInjector, index = bindingId)

      else -> createBinding()
    }
  }

  /**
   * Maps each bindingId from 0 to 86 to one app-level object. Inputs are read from appComponent
   * provider fields and cast to the expected type, so a provider wired to the wrong binding fails
   * here with ClassCastException at runtime, not at compile time. Some inputs are instead created
   * inline, such as dispatchers from AppModules.createScheduler or Dispatchers.Default; those are
   * never shared through a provider.
   */
  private fun createBinding(): Any {
    return when (bindingId) {
      // Needs only the context module and no other provider. This lets many later branches read
      // appInfoProvider for base URLs and interceptors without depending on anything else first.
      0 -> AppInfo(appComponent.contextModule.context)
      1 -> {
        val preferences = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        val moshi = appComponent.moshiProvider.get() as g0_2
        // The constructor takes Moshi first and SharedPreferences second. The same pair, in the
        // same order, is passed to PushTokenStorage and EventQueueStorage below.
        PreferencesRepository(moshi, preferences)
      }
      2 -> {
        val factory = appComponent.sharedPreferencesFactoryProvider.get() as SharedPreferencesFactory
        // Mode 0 is Context.MODE_PRIVATE. The plain file is opened on every call, even when the
        // encrypted store succeeds, because the check for the "initialized" marker must be read
        // from it.
        val sharedPreferences = factory.context.getSharedPreferences("4f_fallback_prefs", 0)
        // Once the encrypted preferences have failed, the plain fallback is marked and kept in use
        if (sharedPreferences.contains("initialized")) {
          Timber.i("Detected initialized fallback shared pref, using it")
          sharedPreferences
        } else {
          try {
            // Any Exception from createEncryptedPreferences is caught below. A failure therefore
            // falls back to plain storage instead of crashing startup.
            factory.createEncryptedPreferences()
          } catch (e: Exception) {
            Timber.e(e, "Error obtaining EncryptedSharedPreferences, using fallback")
            // commit() writes synchronously, so the marker is on disk before the fallback is
            // returned. Trace: on the first launch the encrypted call throws, "initialized" is
            // written and the plain prefs are returned. On the next launch contains("initialized")
            // is true, so the encrypted attempt is skipped.
            val editor = sharedPreferences.edit()
            editor.putBoolean("initialized", true)
            editor.commit()
            sharedPreferences
          }
        }
      }
      3 -> {
        val context = appComponent.contextModule.context
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        // The factory keeps the context and AppInfo. Branch 2 reads factory.context from it to
        // open the plain fallback file.
        SharedPreferencesFactory(context, appInfo)
      }
      // The Moshi instance built here is what branches reach through moshiProvider for Retrofit
      // converters, the wish list adapter and the JSON-backed stores.
      4 -> AppModules.createMoshi()
      5 -> {
        // Contexts.getApplication resolves the Application from the context module's context.
        // PushConfig needs the Application rather than a plain Context.
        val application: Application = Contexts.getApplication(appComponent.contextModule.context)
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        // The three inputs are bundled into PushConfig and handed to AppModules.initJallaVo.
        // Whatever that call returns becomes this binding's value.
        AppModules.initJallaVo(PushConfig(application, preferencesRepository, appInfo))
      }
      6 -> {
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        // Dispatchers.Default is a shared pool sized to the CPU count. The null check that follows
        // throws NullPointerException only if a provided value is null.
        val dispatcher = i0_2.Default
        Preconditions.checkNotNullFromProvides(dispatcher)
        val pushTracker = appComponent.pushTrackerProvider.get() as PushTracker
        val sessionHelper = appComponent.sessionHelperProvider.get() as SessionHelper
        val eventsAnalytics = appComponent.eventsAnalyticsProvider.get() as EventsAnalytics
        val userTracker = appComponent.userTrackerProvider.get() as UserTracker
        val storeAnalytics = appComponent.storeAnalyticsProvider.get() as StoreAnalytics
        val trackingAnalytics = appComponent.trackingAnalyticsProvider.get() as TrackingAnalytics
        val errorTracker = appComponent.errorTrackerProvider.get() as ErrorTracker
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val deviceTracker = appComponent.deviceTrackerProvider.get() as DeviceTracker
        // The argument order must match the AnalyticsManager constructor: scope and dispatcher
        // first, then the trackers and providers, with preferences and device tracker last. Each
        // get() above may build its own chain of dependencies before this constructor runs.
        AnalyticsManager(
          applicationScope, dispatcher, pushTracker, sessionHelper, eventsAnalytics, userTracker,
          storeAnalytics, trackingAnalytics, errorTracker, preferencesRepository, deviceTracker,
        )
      }
      7 -> {
        // SupervisorJob means a failing child coroutine does not cancel its siblings or the scope
        // itself. Work launched here without another dispatcher runs on the main thread because of
        // Dispatchers.Main.
        val job = SupervisorJob()
        val context: CoroutineContext = job + Dispatchers.Main
        CoroutineScope(context)
      }
      8 -> {
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val jallaVo = appComponent.jallaVoProvider.get() as com.jallavo.sdk.JallaVo
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val pushTokenStorage = appComponent.pushTokenStorageProvider.get() as PushTokenStorage
        // PushTracker is constructed from the SDK instance alone.
        PushTracker(jallaVo)
      }
      9 -> {
        val moshi = appComponent.moshiProvider.get() as g0_2
        val preferences = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        PushTokenStorage(moshi, preferences)
      }
      10 -> {
        val jallaVo = appComponent.jallaVoProvider.get() as com.jallavo.sdk.JallaVo
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val authRepository = appComponent.authRepositoryProvider.get() as AuthRepository
        val userRepository = appComponent.userRepositoryProvider.get() as UserRepository
        val userSession = appComponent.userSessionProvider.get() as UserSession
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        // Building SessionHelper first resolves the auth and user repositories, whose own
        // providers may construct Retrofit services and HTTP clients. The first SessionHelper can
        // therefore trigger much of the network stack.
        SessionHelper(jallaVo, preferencesRepository, authRepository, userRepository, userSession, appInfo, applicationScope)
      }
      11 -> {
        val context = appComponent.contextModule.context
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        // AppModules.createScheduler is called directly, so each AuthRepository built here gets
        // the dispatcher returned by that call, not one shared through a provider.
        val dispatcher: CoroutineDispatcher = AppModules.createScheduler()
        AuthRepository(context, mainApi, storeApi, preferencesRepository, appInfo, dispatcher)
      }
      12 -> {
        val retrofit = appComponent.mainRetrofitProvider.get() as m0
        // Retrofit.create returns a dynamic proxy implementing the interface. It validates the
        // interface on the first method call, or eagerly if validateEagerly is set, so a malformed
        // service method fails when first used rather than here.
        val api = retrofit.create(MainApi::class.java) as MainApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      13 -> {
        val okHttpClient = appComponent.deviceIdOkHttpClientProvider.get() as OkHttpClient
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val schedulers = appComponent.schedulersProvider.get() as AppSchedulers
        val builder = t_2()
        builder.baseUrl(appInfo.mainApiUrl)
        builder.client(okHttpClient)
        // Retrofit consults call adapter factories in the order added, before its built-in ones.
        // The Moshi-backed adapter therefore gets the first chance to adapt each service method's
        // return type.
        builder.addCallAdapterFactory(ApiCallAdapterFactory(moshi))
        // MoshiConverterFactory accepts every type, so it must be the last converter. Here it is
        // the only one.
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        val retrofit: m0 = builder.build()
        retrofit
      }
      14 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as OkHttpClient
        val flareonInfoInterceptor = ResponseInterceptor(0)
        val otcfErrorInterceptor = ResponseInterceptor(1)
        val authInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 0)
        val tokenRefreshInterceptor = appComponent.tokenRefreshInterceptorProvider.get() as TokenRefreshInterceptor
        val storeInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 2)
        val deviceIdInterceptor = AppInfoInterceptor(appComponent.appInfoProvider.get() as AppInfo, 0)
        val loggingInterceptor = appComponent.loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val chuckerInterceptor = appComponent.chuckerInterceptorProvider.get() as ChuckerInterceptor
        // newBuilder copies the base client's interceptors, dispatcher and connection pool. The
        // interceptors added below run after any the base client already has, and this client
        // shares connections with the other clients derived from baseOkHttpClientProvider.
        val builder = okHttpClient.newBuilder()
        // Application interceptors see the request in the order added and the response in reverse.
        // ResponseInterceptor(0) is outermost, so it sees the response last after everything below
        // has handled it. loggingInterceptor is last, so it logs the request as modified by all
        // earlier ones.
        builder.addInterceptor(flareonInfoInterceptor)
        builder.addInterceptor(otcfErrorInterceptor)
        // This chain includes the auth and token refresh interceptors and the flag-0
        // AppInfoInterceptor, but no flag-1 PreferencesInterceptor. The client in branch 23 adds
        // that one, and branch 17 drops auth and token refresh.
        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(tokenRefreshInterceptor)
        builder.addInterceptor(storeInterceptor)
        builder.addInterceptor(deviceIdInterceptor)
        builder.addInterceptor(loggingInterceptor)
        // As a network interceptor, Chucker sees each request as actually sent, once per redirect
        // or retry, and is skipped for responses served from an OkHttp cache.
        builder.addNetworkInterceptor(chuckerInterceptor)
        val unit = TimeUnit.SECONDS
        // Both timeouts are raised from OkHttp's 10-second default to 60 seconds. The write and
        // call timeouts keep whatever the base client has.
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.build()
      }
      15 -> {
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val userAgentInterceptor = AppInfoInterceptor(appInfo, 1)
        // This client starts from a fresh Builder, not from baseOkHttpClientProvider. It has its
        // own connection pool, OkHttp's default 10-second timeouts and a single interceptor,
        // AppInfoInterceptor with flag 1.
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(userAgentInterceptor)
        builder.build()
      }
      16 -> {
        val okHttpClient = appComponent.languageOkHttpClientProvider.get() as OkHttpClient
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        // The interceptor receives its own OkHttpClient, Moshi and preferences. Because it is
        // passed in from languageOkHttpClientProvider, the client it uses is resolved
        // independently of the chains it is added to.
        TokenRefreshInterceptor(okHttpClient, preferencesRepository, moshi, appInfo)
      }
      17 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as OkHttpClient
        val flareonInfoInterceptor = ResponseInterceptor(0)
        val otcfErrorInterceptor = ResponseInterceptor(1)
        val languageInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 1)
        val storeInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 2)
        val loggingInterceptor = appComponent.loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val chuckerInterceptor = appComponent.chuckerInterceptorProvider.get() as ChuckerInterceptor
        val builder = okHttpClient.newBuilder()
        builder.addInterceptor(flareonInfoInterceptor)
        builder.addInterceptor(otcfErrorInterceptor)
        builder.addInterceptor(languageInterceptor)
        builder.addInterceptor(storeInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.addNetworkInterceptor(chuckerInterceptor)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.build()
      }
      18 -> {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request line and the response status, duration and body size. No
        // headers or bodies are written to the log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        loggingInterceptor
      }
      19 -> ChuckerInterceptor()
      20 -> AppSchedulers()
      21 -> {
        val retrofit = appComponent.storeRetrofitProvider.get() as m0
        // StoreApi is created from the Retrofit at storeApiUrl. ContentApi and SearchApi below
        // reuse the same Retrofit, so all three share one client and base URL.
        val api = retrofit.create(StoreApi::class.java) as StoreApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      22 -> {
        // The store Retrofit uses the client whose provider name includes both language and auth.
        // Apart from the base URL it is configured like the main Retrofit in branch 13.
        val okHttpClient = appComponent.languageAuthOkHttpClientProvider.get() as OkHttpClient
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val schedulers = appComponent.schedulersProvider.get() as AppSchedulers
        val builder = t_2()
        // storeApiUrl has the same trailing-slash requirement as every Retrofit base URL here.
        builder.baseUrl(appInfo.storeApiUrl)
        builder.client(okHttpClient)
        builder.addCallAdapterFactory(ApiCallAdapterFactory(moshi))
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        val retrofit: m0 = builder.build()
        retrofit
      }
      23 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as OkHttpClient
        val flareonInfoInterceptor = ResponseInterceptor(0)
        val otcfErrorInterceptor = ResponseInterceptor(1)
        val languageInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 1)
        // Combines everything from branches 14 and 17 except the flag-0 AppInfoInterceptor. Auth
        // and token refresh run before the language and store interceptors, so they see the
        // request before those headers are applied.
        val authInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 0)
        val tokenRefreshInterceptor = appComponent.tokenRefreshInterceptorProvider.get() as TokenRefreshInterceptor
        val storeInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 2)
        val loggingInterceptor = appComponent.loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val chuckerInterceptor = appComponent.chuckerInterceptorProvider.get() as ChuckerInterceptor
        val builder = okHttpClient.newBuilder()
        builder.addInterceptor(flareonInfoInterceptor)
        builder.addInterceptor(otcfErrorInterceptor)
        builder.addInterceptor(authInterceptor)
        builder.addInterceptor(tokenRefreshInterceptor)
        builder.addInterceptor(languageInterceptor)
        builder.addInterceptor(storeInterceptor)
        builder.addInterceptor(loggingInterceptor)
        builder.addNetworkInterceptor(chuckerInterceptor)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.build()
      }
      24 -> {
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        UserRepository(mainApi, storeApi, preferencesRepository)
      }
      25 -> {
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        UserSession(appInfo, preferencesRepository)
      }
      26 -> {
        val eventsClient = appComponent.eventsClientProvider.get() as EventsClient
        val eventsApi = appComponent.eventsApiProvider.get() as EventsApi
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val pushTokenStorage = appComponent.pushTokenStorageProvider.get() as PushTokenStorage
        val fileHelper = appComponent.fileHelperProvider.get() as FileHelper
        val context = appComponent.contextModule.context
        // The argument order is events client, API, AppInfo, preferences, push token storage, file
        // helper and finally the raw context.
        EventsAnalytics(eventsClient, eventsApi, appInfo, preferencesRepository, pushTokenStorage, fileHelper, context)
      }
      // EventsClient needs only the context, so creating it never triggers other bindings.
      27 -> EventsClient(appComponent.contextModule.context)
      28 -> {
        val retrofit = appComponent.eventsRetrofitProvider.get() as m0
        // EventsApi is the only service created from the events Retrofit in this table.
        val api = retrofit.create(EventsApi::class.java) as EventsApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      29 -> {
        val okHttpClient = appComponent.plainOkHttpClientProvider.get() as OkHttpClient
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        // No call adapter factory is added, so EventsApi methods are limited to Retrofit's
        // built-in return types, such as Call or Kotlin suspend functions. An Rx return type would
        // fail when the method is first used.
        val builder = t_2()
        builder.baseUrl(appInfo.eventsApiUrl)
        builder.client(okHttpClient)
        // Unlike branches 55 and 59, the converter is not lenient, so malformed JSON from this
        // endpoint throws during parsing.
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        val retrofit: m0 = builder.build()
        retrofit
      }
      30 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as OkHttpClient
        val loggingInterceptor = appComponent.loggingInterceptorProvider.get() as HttpLoggingInterceptor
        val chuckerInterceptor = appComponent.chuckerInterceptorProvider.get() as ChuckerInterceptor
        // Only logging and Chucker are added on top of the base client. Requests through this
        // client carry no auth, store or device interceptors from this class.
        val builder = okHttpClient.newBuilder()
        builder.addInterceptor(loggingInterceptor)
        builder.addNetworkInterceptor(chuckerInterceptor)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(60L, unit)
        builder.readTimeout(60L, unit)
        builder.build()
      }
      31 -> {
        val context = appComponent.contextModule.context
        // Like branch 11, the dispatcher comes from a direct createScheduler call, so FileHelper
        // does not share it with AuthRepository through a provider.
        val dispatcher: CoroutineDispatcher = AppModules.createScheduler()
        FileHelper(context, dispatcher)
      }
      32 -> {
        val context = appComponent.contextModule.context
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        // The Firebase tracker needs only the context and preferences, so it can be built before
        // the HTTP stack exists.
        PreferencesUserTracker(context, preferencesRepository)
      }
      33 -> {
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val schedulers = appComponent.schedulersProvider.get() as AppSchedulers
        // StoreAnalytics is the only object in this table that receives the AppSchedulers
        // instance.
        StoreAnalytics(storeApi, appInfo, schedulers)
      }
      34 -> {
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val sessionHelper = appComponent.sessionHelperProvider.get() as SessionHelper
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val trackingApi = appComponent.trackingApiProvider.get() as TrackingApi
        val eventQueueStorage = appComponent.eventQueueStorageProvider.get() as EventQueueStorage
        val pushTokenStorage = appComponent.pushTokenStorageProvider.get() as PushTokenStorage
        // The internal analytics provider combines a Retrofit service, a queue persisted by
        // EventQueueStorage and the push token store. Creating it resolves SessionHelper and
        // everything SessionHelper needs.
        TrackingAnalytics(appInfo, sessionHelper, preferencesRepository, trackingApi, eventQueueStorage, pushTokenStorage)
      }
      35 -> {
        val retrofit = appComponent.trackingRetrofitProvider.get() as m0
        // TrackingApi is created from the tracking Retrofit at trackingApiUrl, which has no call
        // adapter factory and a strict converter.
        val api = retrofit.create(TrackingApi::class.java) as TrackingApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      36 -> {
        val okHttpClient = appComponent.plainOkHttpClientProvider.get() as OkHttpClient
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val builder = t_2()
        // Built like the events Retrofit in branch 29: the plain client, Moshi converter only and
        // built-in return types.
        builder.baseUrl(appInfo.trackingApiUrl)
        builder.client(okHttpClient)
        builder.addConverterFactory(MoshiConverterFactory.create(moshi))
        val retrofit: m0 = builder.build()
        retrofit
      }
      37 -> {
        val preferences = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        val moshi = appComponent.moshiProvider.get() as g0_2
        // EventQueueStorage keeps its data in the same SharedPreferences as PreferencesRepository,
        // selected in branch 2, so it is encrypted only when that branch did not fall back.
        EventQueueStorage(moshi, preferences)
      }
      38 -> {
        val context = appComponent.contextModule.context
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val userSession = appComponent.userSessionProvider.get() as UserSession
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        // The error tracker reads the user session, so creating it also resolves UserSession and
        // its AppInfo and preferences.
        ErrorTracker(context, preferencesRepository, userSession, appInfo)
      }
      // DeviceTracker depends only on the context.
      39 -> DeviceTracker(appComponent.contextModule.context)
      40 -> {
        val context = appComponent.contextModule.context
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val userSession = appComponent.userSessionProvider.get() as UserSession
        val appsFlyer = appComponent.appsFlyerProvider.get() as AppsFlyerLib
        // AppsFlyerTracker receives the SDK object through appsFlyerProvider rather than calling
        // getInstance itself, so a test component can substitute it.
        AppsFlyerTracker(context, appInfo, preferencesRepository, userSession, appsFlyer)
      }
      41 -> {
        // AppsFlyerLib.getInstance returns the SDK's process-wide instance. Every call of this
        // branch yields the same object even though the provider is asked again.
        val appsFlyer = AppsFlyerLib.getInstance()
        Preconditions.checkNotNullFromProvides(appsFlyer)
        appsFlyer
      }
      42 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as OkHttpClient
        val context = appComponent.contextModule.context
        val builder = ImageLoader.Builder(context)
        // callFactory is a lambda that returns the captured okHttpClient. Image requests reuse
        // that client's connection pool and interceptors instead of building a new client.
        val networkFetcherFactory = OkHttpNetworkFetcherFactory(callFactory = { okHttpClient })
        // The registry holds only the network fetcher factory, so only URIs are fetched through
        // the network.
        builder.components { add(networkFetcherFactory) }
        // Crossfade lasts 200 milliseconds when an image replaces a placeholder.
        builder.crossfade(200)
        // allowRgb565 lets Coil decode images without alpha as RGB_565, two bytes per pixel
        // instead of four. For example, a 1000 by 1000 image takes about 2 MB instead of 4 MB.
        builder.allowRgb565(true)
        builder.build()
      }
      43 -> {
        val application: Application = Contexts.getApplication(appComponent.contextModule.context)
        val sessionHelper = appComponent.sessionHelperProvider.get() as SessionHelper
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        val dispatcher = i0_2.Default
        Preconditions.checkNotNullFromProvides(dispatcher)
        // Two dependencies are set as properties after construction, inside also. They are not yet
        // assigned while the AppLifecycleHelper constructor runs, so the constructor cannot use
        // them.
        AppLifecycleHelper(application, sessionHelper, appInfo, preferencesRepository, applicationScope, dispatcher).also {
          // createCartRepository is a direct method on the component, not a provider, so each
          // AppLifecycleHelper built here gets the object that call returns.
          it.fileRepository = appComponent.createCartRepository()
          it.downloadNotificationHelper = appComponent.delayed50.get() as NotificationHelper
        }
      }
      44 -> {
        val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        val dispatcher = i0_2.Default
        Preconditions.checkNotNullFromProvides(dispatcher)
        // AnalyticsSender runs on the application scope with Dispatchers.Default and needs the
        // AnalyticsManager built in branch 6.
        AnalyticsSender(analyticsManager, applicationScope, dispatcher)
      }
      45 -> ClipboardHelper(appComponent.contextModule.context)
      // AppEvents has a no-argument constructor and no dependencies.
      46 -> AppEvents()
      // LanguageProvider needs only PreferencesRepository.
      47 -> LanguageProvider(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository)
      // CategoryRepository wraps StoreApi alone.
      48 -> CategoryRepository(appComponent.storeApiProvider.get() as StoreApi)
      49 -> {
        val context = appComponent.contextModule.context
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        // InstallInfo combines the context with AppInfo.
        InstallInfo(context, appInfo)
      }
      // NotificationHelper needs only the context. The component also exposes it as delayed50,
      // which branch 43 reads.
      50 -> NotificationHelper(appComponent.contextModule.context)
      51 -> {
        val okHttpClient = appComponent.plainOkHttpClientProvider.get() as OkHttpClient
        val dispatcher: CoroutineDispatcher = AppModules.createScheduler()
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val context = appComponent.contextModule.context
        // DownloadHelper is constructed inline with the context rather than taken from a provider,
        // so each FileDownloadRepository gets its own.
        val downloadHelper = DownloadHelper(context)
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val clientInfo = appComponent.clientInfoProvider.get() as ClientInfo
        // The repository receives the plain OkHttpClient directly, in addition to StoreApi. Any
        // downloads it makes with that client skip the store interceptor chain.
        FileDownloadRepository(okHttpClient, dispatcher, storeApi, downloadHelper, preferencesRepository, appInfo, clientInfo)
      }
      // ClientInfo depends only on AppInfo.
      52 -> ClientInfo(appComponent.appInfoProvider.get() as AppInfo)
      53 -> {
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val customerApi = appComponent.customerApiProvider.get() as CustomerApi
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val moshi = appComponent.moshiProvider.get() as g0_2
        val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        // CustomerRepository mixes three API services with Moshi, analytics and preferences, so
        // its creation resolves the main, customer and store Retrofits.
        CustomerRepository(mainApi, customerApi, storeApi, moshi, analyticsManager, preferencesRepository)
      }
      54 -> {
        val retrofit = appComponent.customerRetrofitProvider.get() as m0
        // CustomerApi is also used by the checkout, payment and cart repositories through
        // customerApiProvider.
        val api = retrofit.create(CustomerApi::class.java) as CustomerApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      55 -> {
        val okHttpClient = appComponent.deviceIdOkHttpClientProvider.get() as OkHttpClient
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val builder = t_2()
        builder.baseUrl(appInfo.customerApiUrl)
        builder.client(okHttpClient)
        // asLenient makes Moshi accept nonstandard JSON such as unquoted names or single-quoted
        // strings instead of throwing. No call adapter factory is added, so only Retrofit's
        // built-in return types work.
        val converterMoshi = MoshiConverterFactory.create(moshi)
        builder.addConverterFactory(converterMoshi.asLenient())
        val retrofit: m0 = builder.build()
        retrofit
      }
      56 -> {
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val moshi = appComponent.moshiProvider.get() as g0_2
        // The constructor order is MainApi, AppInfo, Moshi.
        AccountRepository(mainApi, appInfo, moshi)
      }
      57 -> {
        val checkoutApi = appComponent.checkoutApiProvider.get() as CheckoutApi
        val customerApi = appComponent.customerApiProvider.get() as CustomerApi
        val userSession = appComponent.userSessionProvider.get() as UserSession
        // CheckoutRepository depends on two API services and the user session.
        CheckoutRepository(checkoutApi, customerApi, userSession)
      }
      58 -> {
        val retrofit = appComponent.checkoutRetrofitProvider.get() as m0
        // CheckoutApi comes from the only Retrofit in this table that uses
        // RxJava3CallAdapterFactory.
        val api = retrofit.create(CheckoutApi::class.java) as CheckoutApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      59 -> {
        val okHttpClient = appComponent.deviceIdOkHttpClientProvider.get() as OkHttpClient
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val builder = t_2()
        builder.baseUrl(appInfo.checkoutApiUrl)
        builder.client(okHttpClient)
        // RxJava3CallAdapterFactory.create() produces synchronous sources: the HTTP call runs on
        // whatever thread subscribes, so callers must subscribe off the main thread. Converter
        // lenience matches branch 55.
        builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        val converterMoshi = MoshiConverterFactory.create(moshi)
        builder.addConverterFactory(converterMoshi.asLenient())
        val retrofit: m0 = builder.build()
        retrofit
      }
      60 -> {
        val context = appComponent.contextModule.context
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val productDao = appComponent.productDaoProvider.get() as ProductDao
        val sessionHelper = appComponent.sessionHelperProvider.get() as SessionHelper
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        // ProductRepository combines StoreApi with the Room DAO and SessionHelper. Its creation
        // therefore opens the path to database construction in branch 62.
        ProductRepository(context, storeApi, productDao, sessionHelper, preferencesRepository)
      }
      61 -> {
        val database = appComponent.databaseProvider.get() as AppDatabase
        // The DAO comes from the Room database instance, so every DAO obtained this way reads from
        // the same database file.
        val productDao = database.pushNotificationDao()
        Preconditions.checkNotNullFromProvides(productDao)
        productDao
      }
      62 -> {
        val context = appComponent.contextModule.context
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        // Room.databaseBuilder only records settings; the database file "4f_database" is opened on
        // first access, not in build().
        val builder: RoomDatabase.Builder<AppDatabase> = Room.databaseBuilder(context, AppDatabase::class.java, "4f_database")
        // With fallbackToDestructiveMigration(true), Room drops all tables, including ones it does
        // not manage, when no migration path exists. For example, an upgrade from 2 to 3 with only
        // the 1 to 2 migration registered wipes the data instead of failing.
        builder.fallbackToDestructiveMigration(true)
        builder.addMigrations(DatabaseMigration(1, 2))
        // The callback receives PreferencesRepository. Room invokes callbacks when the database is
        // created or opened, which happens lazily on first use.
        builder.addCallback(DatabaseCallback(preferencesRepository))
        builder.build()
      }
      63 -> {
        val wishListState = appComponent.wishListStateProvider.get() as WishListState
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val wishListStorage = appComponent.wishListStorageProvider.get() as WishListStorage
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
        // The seven arguments must stay in constructor order: state, the two APIs, storage,
        // preferences, AppInfo, analytics.
        WishListRepository(wishListState, mainApi, storeApi, wishListStorage, preferencesRepository, appInfo, analyticsManager)
      }
      // WishListState has no dependencies. Each call of this branch returns a new instance.
      64 -> WishListState()
      65 -> {
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val preferences = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        // The type argument of JsonAdapter is erased at runtime, so this cast only checks that the
        // value is a JsonAdapter, not that it handles List<WishListItem>.
        val wishListAdapter = appComponent.wishListAdapterProvider.get() as JsonAdapter<List<WishListItem>>
        WishListStorage(preferencesRepository, preferences, wishListAdapter)
      }
      66 -> {
        val moshi = appComponent.moshiProvider.get() as g0_2
        // Types.newParameterizedType builds a reflective List<WishListItem> type, so Moshi returns
        // a collection adapter that knows the element type. Asking for List::class alone would
        // lose it and produce maps instead of WishListItem objects.
        val adapter: JsonAdapter<List<WishListItem>> = moshi.adapter<List<WishListItem>>(Types.newParameterizedType(List::class.java, WishListItem::class.java))
        adapter
      }
      67 -> {
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val customerApi = appComponent.customerApiProvider.get() as CustomerApi
        val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
        // CartRepository uses both MainApi and CustomerApi, so its requests go through two
        // different Retrofits and clients.
        CartRepository(mainApi, preferencesRepository, customerApi, analyticsManager)
      }
      // BannerRepository wraps StoreApi alone.
      68 -> BannerRepository(appComponent.storeApiProvider.get() as StoreApi)
      // ContentRepository depends only on ContentApi, which branch 70 builds from the store
      // Retrofit.
      69 -> ContentRepository(appComponent.contentApiProvider.get() as ContentApi)
      70 -> {
        val retrofit = appComponent.storeRetrofitProvider.get() as m0
        // ContentApi shares the store Retrofit, so it uses storeApiUrl and the language-and-auth
        // client.
        val api = retrofit.create(ContentApi::class.java) as ContentApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      // AppState is created with no dependencies.
      71 -> AppState()
      72 -> {
        val searchApi = appComponent.searchApiProvider.get() as SearchApi
        // The history repository comes from a direct createCartRepository call, as in branch 43,
        // not from a provider field.
        val searchHistoryRepository = appComponent.createCartRepository()
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        SearchRepository(searchApi, searchHistoryRepository, preferencesRepository, appInfo)
      }
      73 -> {
        val retrofit = appComponent.storeRetrofitProvider.get() as m0
        // SearchApi, like ContentApi, is created from the store Retrofit.
        val api = retrofit.create(SearchApi::class.java) as SearchApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      74 -> {
        val loyaltyApi = appComponent.loyaltyApiProvider.get() as LoyaltyApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        // LoyaltyRepository takes the loyalty API and preferences.
        LoyaltyRepository(loyaltyApi, preferencesRepository)
      }
      75 -> {
        val retrofit = appComponent.mainRetrofitProvider.get() as m0
        // LoyaltyApi and AccountApi below both come from the main Retrofit at mainApiUrl.
        val api = retrofit.create(LoyaltyApi::class.java) as LoyaltyApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      76 -> {
        val retrofit = appComponent.mainRetrofitProvider.get() as m0
        val api = retrofit.create(AccountApi::class.java) as AccountApi
        Preconditions.checkNotNullFromProvides(api)
        api
      }
      77 -> {
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val userSession = appComponent.userSessionProvider.get() as UserSession
        val customerRepository = appComponent.customerRepositoryProvider.get() as CustomerRepository
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        val dispatcher = i0_2.Default
        Preconditions.checkNotNullFromProvides(dispatcher)
        // OrderRepository depends on CustomerRepository, so creating it also builds everything
        // branch 53 needs.
        OrderRepository(storeApi, preferencesRepository, userSession, customerRepository, applicationScope, dispatcher)
      }
      78 -> {
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        // StoreRepository takes StoreApi and preferences.
        StoreRepository(storeApi, preferencesRepository)
      }
      // ResourcesProvider needs only the context.
      79 -> ResourcesProvider(appComponent.contextModule.context)
      80 -> {
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        // ConfigRepository reads StoreApi, preferences and AppInfo.
        ConfigRepository(storeApi, preferencesRepository, appInfo)
      }
      // PaymentRepository uses CheckoutApi, so its calls go through the Rx-enabled checkout
      // Retrofit.
      81 -> PaymentRepository(appComponent.checkoutApiProvider.get() as CheckoutApi)
      // ScopeLauncher gets the application scope, whose SupervisorJob keeps one failed launch from
      // cancelling the others.
      82 -> ScopeLauncher(appComponent.applicationScopeProvider.get() as z_2)
      83 -> {
        val context = appComponent.contextModule.context
        val dispatcher: CoroutineDispatcher = AppModules.createScheduler()
        // AssetsRepository, like branches 11, 31 and 51, gets a dispatcher from a direct
        // createScheduler call.
        AssetsRepository(context, dispatcher)
      }
      // PromotionRepository wraps StoreApi alone.
      84 -> PromotionRepository(appComponent.storeApiProvider.get() as StoreApi)
      85 -> {
        val moshi = appComponent.moshiProvider.get() as g0_2
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        val dispatcher = i0_2.Default
        Preconditions.checkNotNullFromProvides(dispatcher)
        val context = appComponent.contextModule.context
        // The argument order is Moshi, StoreApi, scope, dispatcher and the context last.
        TranslationsRepository(moshi, storeApi, applicationScope, dispatcher, context)
      }
      // ConfigLoader wraps StoreApi alone.
      86 -> ConfigLoader(appComponent.storeApiProvider.get() as StoreApi)
      else -> throw AssertionError(bindingId)
    }
  }

  /**
   * Builds camera pipe objects by index from the injector's providers. Several branches read
   * threadsProvider, lifetimeProvider, jobProvider and the config module, so those values tie most
   * camera objects to the same threads and lifetime. An unlisted index throws AssertionError.
   */
  private fun get_0(component: CameraPipeInjector, index: Int): Any = when (index) {
      // The lifetime object wraps the camera pipe Job from jobProvider. Threads, the device cache
      // and audio restriction below all receive this lifetime.
      0 -> androidx.camera.camera2.pipe.internal.CameraPipeLifetime(component.jobProvider.get() as Job)
      // The root Job that the camera pipe objects receive through jobProvider.
      1 -> CameraPipeModule.provideCameraPipeJob()
      // CameraDevicesImpl reads all backends through backendsProvider, which index 3 produces.
      2 -> androidx.camera.camera2.pipe.internal.CameraDevicesImpl(component.backendsProvider.get() as androidx.camera.camera2.pipe.CameraBackends)
      3 -> {
        // provideCameraPipeConfig is called afresh here and again in indices 11, 15 and 17. Each
        // branch reads the config at the time it runs.
        val config = component.configModule.provideCameraPipeConfig()
        val backendProvider: DependencyProvider = component.backendProvider
        val context: Context = component.cameraPipeContext()
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        val lifetime = component.lifetimeProvider.get() as androidx.camera.camera2.pipe.internal.CameraPipeLifetime
        val backendConfig = config.cameraBackendConfig
        val backends = backendConfig.cameraBackends
        // try/finally ensures Trace.endSection runs even if backend creation throws. Trace
        // sections must end on the thread that began them, and this one does.
        val defaultBackend = try {
          Trace.beginSection("Initialize defaultCameraBackend")
          backendProvider.get() as androidx.camera.camera2.pipe.CameraBackend
        } finally {
          Trace.endSection()
        }
        // The default backend must be a Camera2Backend; any other type throws ClassCastException
        // here.
        val camera2Backend = defaultBackend as androidx.camera.camera2.pipe.compat.Camera2Backend
        camera2Backend.id
        // The id "CXCP-Camera2" is reserved for the built-in backend. A config whose
        // cameraBackends map already uses it is rejected before the maps are merged.
        if (backends.containsKey(androidx.camera.camera2.pipe.CameraBackendId("CXCP-Camera2"))) {
          camera2Backend.id
          throw IllegalStateException(
            "CameraBackendConfig#cameraBackends should not contain a backend with " +
              androidx.camera.camera2.pipe.CameraBackendId("CXCP-Camera2").toString() +
              ". Use CameraBackendConfig#internalBackend field instead."
          )
        }
        camera2Backend.id
        val backendId = androidx.camera.camera2.pipe.CameraBackendId("CXCP-Camera2")
        // The factory lambda returns the same camera2Backend each time it is invoked, so all users
        // of this id share one backend object.
        val camera2BackendFactory = androidx.camera.camera2.pipe.CameraBackendFactory { camera2Backend }
        // Map plus returns a new map, so the config's own cameraBackends map is left unchanged.
        // The check above guarantees the added key does not overwrite a user entry.
        val allBackends = backends + Pair(backendId, camera2BackendFactory)
        camera2Backend.id
        if (!allBackends.containsKey(androidx.camera.camera2.pipe.CameraBackendId("CXCP-Camera2"))) {
          throw IllegalStateException(
            "Failed to find " + androidx.camera.camera2.pipe.CameraBackendId("CXCP-Camera2").toString() +
              " in the list of available CameraPipe backends! Available values are " +
              allBackends.keys
          )
        }
        // "CXCP-Camera2" is also passed as the default backend id, so it must match the key added
        // above.
        androidx.camera.camera2.pipe.internal.CameraBackendsImpl(androidx.camera.camera2.pipe.CameraBackendId("CXCP-Camera2"), allBackends, context, threads, lifetime)
      }
      5 -> {
        val threadConfig = component.threadConfig
        val lifetime = component.lifetimeProvider.get() as androidx.camera.camera2.pipe.internal.CameraPipeLifetime
        val job = component.jobProvider.get() as Job
        // Threads are created from the thread config together with the lifetime and job, tying the
        // thread pools to the camera pipe's lifetime.
        threadConfig.provideThreads(lifetime, job)
      }
      6 -> {
        val cameraManagerProvider = component.cameraManagerProvider
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        val context = component.cameraPipeContext()
        val packageManager = component.packageManagerProvider.get() as PackageManager
        val errorProcessor = component.errorProcessorProvider.get() as Camera2ErrorProcessor
        val deviceSetupProvider = component.deviceSetupProvider
        val lifetime = component.lifetimeProvider.get() as androidx.camera.camera2.pipe.internal.CameraPipeLifetime
        val job = component.jobProvider.get() as Job
        // The providers cameraManagerProvider and deviceSetupProvider are passed themselves, not
        // their values, so Camera2DeviceCache decides when to resolve the CameraManager and device
        // setup.
        androidx.camera.camera2.pipe.compat.Camera2DeviceCache(
          cameraManagerProvider, threads, context, packageManager, errorProcessor, deviceSetupProvider, lifetime, job,
        )
      }
      7 -> {
        val context = component.cameraPipeContext()
        // "camera" is Context.CAMERA_SERVICE. If getSystemService returns null, the cast to the
        // non-null CameraManager throws NullPointerException.
        val systemService: Any? = context.getSystemService("camera")
        systemService as CameraManager
      }
      8 -> {
        val context = component.cameraPipeContext()
        // The PackageManager comes from the camera pipe context. The null check throws
        // NullPointerException if the context returns none.
        val packageManager = context.packageManager
        Preconditions.checkNotNullFromProvides(packageManager)
        packageManager
      }
      // Camera2ErrorProcessor has no dependencies and is read by the device cache, device manager
      // and state openers.
      9 -> Camera2ErrorProcessor()
      10 -> {
        val context = component.cameraPipeContext()
        // The factory is created before the manifest scan, and the scan below can only throw or
        // set playServicesImpl.
        val deviceSetup = CameraDeviceSetupCompatFactory(context)
        var playServicesImpl: CameraDeviceSetupCompatProvider? = null
        // 132 = GET_META_DATA | GET_SERVICES
        val packageInfo: PackageInfo? = try {
          // Only this app's own package is inspected. NameNotFoundException yields null, which
          // skips the whole scan.
          context.packageManager.getPackageInfo(context.packageName, 132)
        } catch (e: PackageManager.NameNotFoundException) {
          null
        }
        if (packageInfo != null) {
          val services: Array<ServiceInfo>? = packageInfo.services
          if (services != null) {
            var className: String? = null
            // Every service in the package is checked for the provider key in its metadata.
            // Services without metadata, or without the key, are skipped.
            for (info in services) {
              val metaData: BaseBundle? = info.metaData
              if (metaData != null) {
                val value = metaData.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY")
                if (value != null) {
                  // A second match throws. Trace: service A declares the key, so className is set;
                  // service B also declares it, className is already non-null, and
                  // IllegalStateException is thrown.
                  if (className != null) {
                    throw IllegalStateException("Multiple Play Services CameraDeviceSetupCompat implementations found in the manifest.")
                  }
                  className = value
                }
              }
            }
            if (className != null) {
              try {
                // The class must have a public constructor taking a Context and must be of type
                // CameraDeviceSetupCompatProvider. Otherwise the failure is rethrown as
                // IllegalStateException with the cause attached.
                playServicesImpl = Class.forName(className).getConstructor(Context::class.java)
                  .newInstance(context) as CameraDeviceSetupCompatProvider
              } catch (e: Exception) {
                throw IllegalStateException("Failed to instantiate Play Services CameraDeviceSetupCompat implementation", e)
              }
            }
          }
        }
        deviceSetup
      }
      11 -> {
        val context = component.cameraPipeContext()
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        val permissions = component.permissionsProvider.get() as androidx.camera.camera2.pipe.core.Permissions
        val config = component.configModule.provideCameraPipeConfig()
        val metadataConfig = config.cameraMetadataConfig
        Preconditions.checkNotNullFromProvides(metadataConfig)
        // The metadata cache combines the context, threads, permission checks, the metadata
        // section of the config and a time source.
        val timeSource = component.timeSourceProvider.get() as androidx.camera.camera2.pipe.core.TimeSource
        Camera2MetadataCache(context, threads, permissions, metadataConfig, timeSource)
      }
      // Permissions wraps the camera pipe context and is shared with the metadata cache and the
      // device manager.
      12 -> androidx.camera.camera2.pipe.core.Permissions(component.cameraPipeContext())
      // SystemTimeSource is the time source read by the metadata cache and the state openers.
      13 -> androidx.camera.camera2.pipe.core.SystemTimeSource()
      14 -> {
        val permissions = component.permissionsProvider.get() as androidx.camera.camera2.pipe.core.Permissions
        val controllerFactory = component.controllerFactoryProvider.get() as androidx.camera.camera2.pipe.compat.RetryingCameraStateOpener
        val sessionFactory = component.sessionFactoryProvider.get() as androidx.camera.camera2.pipe.compat.Camera2DeviceCloser
        val errorProcessor = component.errorProcessorProvider.get() as Camera2ErrorProcessor
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        // The device manager combines permission checks, the retrying opener, the device closer,
        // error processing and threads.
        androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager(permissions, controllerFactory, sessionFactory, errorProcessor, threads)
      }
      15 -> {
        val cameraManagerProvider = component.cameraManagerProvider
        val configModule = component.configModule
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        // Builds the camera opening stack in layers: a Camera2CameraOpener on the CameraManager
        // provider, wrapped by CameraStateOpener with metadata, quirks and interop config, then
        // RetryingCameraStateOpenerImpl adding availability monitoring, device policy and audio
        // restriction.
        val cameraManagerWrapper = androidx.camera.camera2.pipe.compat.Camera2CameraOpener(cameraManagerProvider, threads)
        val metadataCache = component.metadataCacheProvider.get() as Camera2MetadataProvider
        val errorProcessor = component.errorProcessorProvider.get() as Camera2ErrorProcessor
        val metadataSource = component.metadataSourceProvider.get() as Camera2Quirks
        val timeSource = component.timeSourceProvider.get() as androidx.camera.camera2.pipe.core.TimeSource
        val config = configModule.provideCameraPipeConfig()
        val interopConfig = config.cameraInteropConfig
        Preconditions.checkNotNullFromProvides(interopConfig)
        val openerThreads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        val cameraOpener = androidx.camera.camera2.pipe.compat.CameraStateOpener(
          cameraManagerWrapper, metadataCache, errorProcessor, metadataSource, timeSource, interopConfig, openerThreads,
        )
        val controllerErrorProcessor = component.errorProcessorProvider.get() as Camera2ErrorProcessor
        val stateCameraManagerProvider = component.cameraManagerProvider
        val stateThreads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        val job = component.jobProvider.get() as Job
        // The availability monitor receives the camera pipe Job, so its work ends when that job is
        // cancelled.
        val cameraStateOpener = androidx.camera.camera2.pipe.compat.Camera2CameraAvailabilityMonitor(stateCameraManagerProvider, stateThreads, job)
        val controllerTimeSource = component.timeSourceProvider.get() as androidx.camera.camera2.pipe.core.TimeSource
        val devicePolicy = component.devicePolicyProvider.get() as androidx.camera.camera2.pipe.compat.DevicePolicyManagerWrapper
        val cameraOpenerHelper = component.cameraOpenerProvider.get() as androidx.camera.camera2.pipe.compat.AudioRestrictionController
        val controllerConfig = configModule.provideCameraPipeConfig()
        val controllerInteropConfig = controllerConfig.cameraInteropConfig
        // The interop config is read again from a fresh provideCameraPipeConfig call and checked
        // for null before it is passed on.
        Preconditions.checkNotNullFromProvides(controllerInteropConfig)
        val controllerThreads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        androidx.camera.camera2.pipe.compat.RetryingCameraStateOpenerImpl(
          cameraOpener, controllerErrorProcessor, cameraStateOpener, controllerTimeSource, devicePolicy,
          cameraOpenerHelper, controllerInteropConfig, controllerThreads,
        )
      }
      // Camera2Quirks is built from the metadata provider and the StrictMode that index 17
      // produces.
      16 -> Camera2Quirks(component.metadataCacheProvider.get() as Camera2MetadataProvider, component.featureFlagsProvider.get() as StrictMode)
      17 -> {
        val flags = component.configModule.provideCameraPipeConfig().flags
        Preconditions.checkNotNullFromProvides(flags)
        // StrictMode carries only the strictModeEnabled value from the config flags. The flags are
        // checked for null first.
        StrictMode(flags.strictModeEnabled)
      }
      18 -> {
        val context = component.cameraPipeContext()
        // "device_policy" is Context.DEVICE_POLICY_SERVICE. A null service fails the non-null cast
        // with NullPointerException.
        val systemService: Any? = context.getSystemService("device_policy")
        val devicePolicyManager = systemService as DevicePolicyManager
        androidx.camera.camera2.pipe.compat.AndroidDevicePolicyManagerWrapper(devicePolicyManager)
      }
      19 -> {
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        val lifetime = component.lifetimeProvider.get() as androidx.camera.camera2.pipe.internal.CameraPipeLifetime
        val job = component.jobProvider.get() as Job
        // The audio restriction controller is bound to the shared threads, lifetime and job, like
        // the device cache.
        androidx.camera.camera2.pipe.compat.AudioRestrictionControllerImpl(threads, lifetime, job)
      }
      20 -> {
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        val metadataSource = component.metadataSourceProvider.get() as Camera2Quirks
        val controllerFactory = component.controllerFactoryProvider.get() as androidx.camera.camera2.pipe.compat.RetryingCameraStateOpener
        // The device closer depends on the retrying opener that index 14 also receives, so both
        // use the same opener.
        androidx.camera.camera2.pipe.compat.Camera2DeviceCloserImpl(threads, metadataSource, controllerFactory)
      }
      21 -> {
        val context = component.cameraPipeContext()
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.Threads
        val backends = component.backendsProvider.get() as androidx.camera.camera2.pipe.CameraBackends
        // The camera context bundles the camera pipe context, threads and backends from index 3.
        CameraPipeModule.provideCameraContext(context, threads, backends)
      }
      // CameraSurfaceManager is created with no dependencies.
      22 -> androidx.camera.camera2.pipe.CameraSurfaceManager()
      // ConcurrentSessionSequencers is created with no dependencies.
      23 -> ConcurrentSessionSequencers()
      else -> throw AssertionError(index)
  }
}
