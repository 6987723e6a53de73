package app.di3

import a50.g0_2
import a50.l0_2
import a50.s_2

import adapters.ApiCallAdapterFactory

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.hardware.camera2.CameraManager
import android.os.BaseBundle
import android.os.Build
import android.os.Trace

import androidx.camera.camera2.pipe.internal.`CameraPipeLifetime$ShutdownType`

import api.AccountApi
import api.CheckoutApi
import api.ContentApi
import api.CustomerApi
import api.EventsApi
import app.network.api.LoyaltyApi
import api.MainApi
import api.SearchApi
import api.StoreApi
import api.TrackingApi

import cache.EventQueueStorage
import cache.WishListStorage

import com.appsflyer.AppsFlyerLib
import com.renneno.ecommerce.analytics.AnalyticsManager
import com.renneno.ecommerce.analytics.AnalyticsSender
import com.renneno.ecommerce.analytics.providers.EventsAnalytics
import com.renneno.ecommerce.analytics.providers.StoreAnalytics
import com.renneno.ecommerce.analytics.providers.TrackingAnalytics
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.db.AppDatabase
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.AssetsRepository
import com.renneno.ecommerce.data.repositories.AuthRepository
import com.renneno.ecommerce.data.repositories.BannerRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.CategoryRepository
import com.renneno.ecommerce.data.repositories.CheckoutRepository
import com.renneno.ecommerce.data.repositories.ConfigRepository
import com.renneno.ecommerce.data.repositories.ContentRepository
import com.renneno.ecommerce.data.repositories.CustomerRepository
import com.renneno.ecommerce.data.repositories.FileDownloadRepository
import com.renneno.ecommerce.data.repositories.LoyaltyRepository
import com.renneno.ecommerce.data.repositories.OrderRepository
import com.renneno.ecommerce.data.repositories.PaymentRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.PromotionRepository
import com.renneno.ecommerce.data.repositories.SearchRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.data.repositories.TranslationsRepository
import com.renneno.ecommerce.data.repositories.UserRepository
import com.renneno.ecommerce.data.repositories.WishListRepository
import com.renneno.ecommerce.util.AppLifecycleHelper
import com.renneno.ecommerce.util.ClipboardHelper
import com.renneno.ecommerce.util.DownloadHelper
import com.renneno.ecommerce.util.FileHelper
import com.renneno.ecommerce.util.NotificationHelper
import com.renneno.ecommerce.util.SessionHelper
import com.google.firebase.messaging.t_2

import component.AppComponent

import core.AppEvents
import core.AppInfo
import core.AppSchedulers
import app.push.AppsFlyerTracker
import core.ClientInfo
import core.InstallInfo
import core.LanguageProvider
import core.UserSession

import dao.ProductDao

import database.DatabaseCallback

import device.DeviceTracker

import events.EventsClient

import ia0.a0
import ia0.a1_2
import ia0.i0_2
import ia0.q1
import ia0.v_2
import ia0.z_2

import interceptors.AppInfoInterceptor
import interceptors.PreferencesInterceptor
import interceptors.ResponseInterceptor
import interceptors.TokenRefreshInterceptor

import j2.o1_2

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

import k2.l1_2
import k2.p0_2
import k2.q0_2
import k2.r0_2
import k2.s0_2

import kotlin.Pair
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import launcher.ScopeLauncher

import lb0.w_2

import migration.DatabaseMigration

import okhttp3.logging.`HttpLoggingInterceptor$Level`

import pg.k_2

import prefs.SharedPreferencesFactory

import push.PushConfig

import qc0.m0

import storage.AppState
import storage.ConfigLoader
import storage.PreferencesRepository
import storage.PushTokenStorage
import storage.ResourcesProvider
import storage.WishListState

import trackers.ErrorTracker
import trackers.PreferencesUserTracker
import trackers.PushTracker
import trackers.UserTracker

import app.util.fc_2
import app.util.ob_2

import app.ui5.b6_2
import app.ui5.x6_2

/**
 * Creates the bindings of the app component and of the camera pipe component,
 * chosen by [moduleId] and [bindingId].
 */
public class DependencyProvider(
    public val container: Any,
    public val bindingId: Int,
    public val moduleId: Int
) : n50.d_2<Any> {
  private val appComponent: AppComponent
    get() = container as AppComponent

  /**
   * moduleId 0 selects the camera pipe bindings, and any other value selects the app bindings. The
   * container is cast to match, so a container of the wrong type fails here with
   * ClassCastException.
   */
  public override fun get(): Any {
    return when (moduleId) {
      0 -> get_0(container as CameraPipeInjector, index = bindingId)

      else -> createBinding()
    }
  }

  /**
   * Each bindingId builds one object from the providers on the app component. An id outside 0..86
   * throws AssertionError carrying that id, so a new binding needs its own branch here.
   */
  private fun createBinding(): Any {
    return when (bindingId) {
      0 -> AppInfo(appComponent.contextModule.context)
      1 -> {
        val preferences = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        val moshi = appComponent.moshiProvider.get() as g0_2
        PreferencesRepository(moshi, preferences)
      }
      2 -> {
        val factory = appComponent.sharedPreferencesFactoryProvider.get() as SharedPreferencesFactory
        // The fallback file is always opened, even when the encrypted file ends up being used,
        // because the "initialized" marker lives in it. Mode 0 is MODE_PRIVATE.
        val sharedPreferences = factory.context.getSharedPreferences("4f_fallback_prefs", 0)
        // Once the encrypted preferences have failed, the plain fallback is marked and kept in use
        if (sharedPreferences.contains("initialized")) {
          uc0.c_2.a.f("Detected initialized fallback shared pref, using it")
          sharedPreferences
        } else {
          // If creating the encrypted preferences throws, this launch and every later one use the
          // plain fallback file. Nothing stored in the encrypted file is read back after that.
          try {
            factory.createEncryptedPreferences()
          } catch (e: Exception) {
            uc0.c_2.a.e(e, "Error obtaining EncryptedSharedPreferences, using fallback")
            val editor = sharedPreferences.edit()
            editor.putBoolean("initialized", true)
            // commit() writes synchronously, so the marker is on disk before the fallback is
            // returned. A crash right after this point still sends the next launch straight to the
            // fallback.
            editor.commit()
            sharedPreferences
          }
        }
      }
      3 -> {
        val context = appComponent.contextModule.context
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        SharedPreferencesFactory(context, appInfo)
      }
      4 -> AppModule.provideMoshi()
      5 -> {
        val application: Application = x6_2.a(appComponent.contextModule.context)
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        AppModule.provideJallaVo(PushConfig(application, preferencesRepository, appInfo))
      }
      6 -> {
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        // The same dispatcher object is handed to AnalyticsManager, AppLifecycleHelper,
        // AnalyticsSender, OrderRepository and TranslationsRepository.
        val dispatcher = i0_2.a
        ob_2.c(dispatcher)
        val pushTracker = appComponent.pushTrackerProvider.get() as PushTracker
        val sessionHelper = appComponent.sessionHelperProvider.get() as SessionHelper
        val eventsAnalytics = appComponent.eventsAnalyticsProvider.get() as EventsAnalytics
        val userTracker = appComponent.userTrackerProvider.get() as UserTracker
        val storeAnalytics = appComponent.storeAnalyticsProvider.get() as StoreAnalytics
        val trackingAnalytics = appComponent.trackingAnalyticsProvider.get() as TrackingAnalytics
        val errorTracker = appComponent.errorTrackerProvider.get() as ErrorTracker
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val deviceTracker = appComponent.deviceTrackerProvider.get() as DeviceTracker
        AnalyticsManager(
          applicationScope, dispatcher, pushTracker, sessionHelper, eventsAnalytics, userTracker,
          storeAnalytics, trackingAnalytics, errorTracker, preferencesRepository, deviceTracker,
        )
      }
      7 -> {
        val job = a0.c()
        // A fresh job is combined with the context element. Each call builds a separate context,
        // so cancelling one leaves the others running.
        val context: CoroutineContext = job + oa0.l_2.a
        oa0.d_2(context)
      }
      8 -> {
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val jallaVo = appComponent.jallaVoProvider.get() as com.jallavo.sdk.b_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val pushTokenStorage = appComponent.pushTokenStorageProvider.get() as PushTokenStorage
        PushTracker(preferencesRepository, jallaVo, appInfo, pushTokenStorage)
      }
      9 -> {
        val moshi = appComponent.moshiProvider.get() as g0_2
        val preferences = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        PushTokenStorage(moshi, preferences)
      }
      10 -> {
        val jallaVo = appComponent.jallaVoProvider.get() as com.jallavo.sdk.b_2
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val authRepository = appComponent.authRepositoryProvider.get() as AuthRepository
        val userRepository = appComponent.userRepositoryProvider.get() as UserRepository
        val userSession = appComponent.userSessionProvider.get() as UserSession
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        SessionHelper(jallaVo, preferencesRepository, authRepository, userRepository, userSession, appInfo, applicationScope)
      }
      11 -> {
        val context = appComponent.contextModule.context
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val dispatcher: v_2 = AppModule.provideDispatcher()
        AuthRepository(context, mainApi, storeApi, preferencesRepository, appInfo, dispatcher)
      }
      12 -> {
        val retrofit = appComponent.mainRetrofitProvider.get() as m0
        val api = retrofit.b(MainApi::class.java) as MainApi
        ob_2.c(api)
        api
      }
      13 -> {
        val okHttpClient = appComponent.deviceIdOkHttpClientProvider.get() as w_2
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val schedulers = appComponent.schedulersProvider.get() as AppSchedulers
        val builder = t_2(16)
        builder.n(appInfo.mainApiUrl)
        builder.q(okHttpClient)
        (builder.w as ArrayList<Any?>).add(ApiCallAdapterFactory(moshi, schedulers))
        // Responses are converted with the shared Moshi instance from moshiProvider, so adapters
        // registered there apply to every API built on this Retrofit.
        builder.k(sc0.a_2.c(moshi))
        val retrofit: m0 = builder.p()
        retrofit
      }
      14 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as w_2
        val flareonInfoInterceptor = ResponseInterceptor(0)
        val otcfErrorInterceptor = ResponseInterceptor(1)
        val authInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 0)
        val tokenRefreshInterceptor = appComponent.tokenRefreshInterceptorProvider.get() as TokenRefreshInterceptor
        val storeInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 2)
        val deviceIdInterceptor = AppInfoInterceptor(appComponent.appInfoProvider.get() as AppInfo, 0)
        val loggingInterceptor = appComponent.loggingInterceptorProvider.get() as cc0.b_2
        val chuckerInterceptor = appComponent.chuckerInterceptorProvider.get() as si.a_2
        // The client is derived from the base client with b(), so the base client keeps its own
        // interceptor list. Interceptors added with a() run in the order added: each sees the
        // request before the next one does, and sees the response after it. Auth, token refresh,
        // store and device-id therefore see the request in that order.
        val builder = okHttpClient.b()
        builder.a(flareonInfoInterceptor)
        builder.a(otcfErrorInterceptor)
        builder.a(authInterceptor)
        builder.a(tokenRefreshInterceptor)
        builder.a(storeInterceptor)
        builder.a(deviceIdInterceptor)
        builder.a(loggingInterceptor)
        // The chucker interceptor is added with b(), not a(), so it is kept apart from the ordered
        // list above.
        builder.b(chuckerInterceptor)
        val unit = TimeUnit.SECONDS
        // Two 60-second timeouts are set on the derived client. The other three derived clients
        // use the same values.
        builder.c(60L, unit)
        builder.d(60L, unit)
        w_2(builder)
      }
      15 -> {
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val userAgentInterceptor = AppInfoInterceptor(appInfo, 1)
        // This client starts from a fresh builder, not from the base client, so it carries only
        // the user-agent interceptor. TokenRefreshInterceptor is given the language client
        // instead, so refresh calls do not pass back through the refresh interceptor.
        val builder = lb0.v_2()
        builder.a(userAgentInterceptor)
        w_2(builder)
      }
      16 -> {
        val okHttpClient = appComponent.languageOkHttpClientProvider.get() as w_2
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        TokenRefreshInterceptor(okHttpClient, preferencesRepository, moshi, appInfo)
      }
      17 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as w_2
        val flareonInfoInterceptor = ResponseInterceptor(0)
        val otcfErrorInterceptor = ResponseInterceptor(1)
        // This client has no auth or token-refresh interceptor. Only language and store
        // preferences are attached to its requests.
        val languageInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 1)
        val storeInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 2)
        val loggingInterceptor = appComponent.loggingInterceptorProvider.get() as cc0.b_2
        val chuckerInterceptor = appComponent.chuckerInterceptorProvider.get() as si.a_2
        val builder = okHttpClient.b()
        builder.a(flareonInfoInterceptor)
        builder.a(otcfErrorInterceptor)
        builder.a(languageInterceptor)
        builder.a(storeInterceptor)
        builder.a(loggingInterceptor)
        builder.b(chuckerInterceptor)
        val unit = TimeUnit.SECONDS
        builder.c(60L, unit)
        builder.d(60L, unit)
        w_2(builder)
      }
      18 -> {
        val loggingInterceptor = cc0.b_2(s3.a_2(1))
        // BASIC logs only the request and response lines, never headers or bodies.
        loggingInterceptor.d = `HttpLoggingInterceptor$Level`.BASIC
        loggingInterceptor
      }
      19 -> si.a_2()
      20 -> AppSchedulers()
      21 -> {
        val retrofit = appComponent.storeRetrofitProvider.get() as m0
        val api = retrofit.b(StoreApi::class.java) as StoreApi
        ob_2.c(api)
        api
      }
      22 -> {
        val okHttpClient = appComponent.languageAuthOkHttpClientProvider.get() as w_2
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val schedulers = appComponent.schedulersProvider.get() as AppSchedulers
        val builder = t_2(16)
        builder.n(appInfo.storeApiUrl)
        builder.q(okHttpClient)
        (builder.w as ArrayList<Any?>).add(ApiCallAdapterFactory(moshi, schedulers))
        builder.k(sc0.a_2.c(moshi))
        val retrofit: m0 = builder.p()
        retrofit
      }
      23 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as w_2
        val flareonInfoInterceptor = ResponseInterceptor(0)
        val otcfErrorInterceptor = ResponseInterceptor(1)
        val languageInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 1)
        val authInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 0)
        val tokenRefreshInterceptor = appComponent.tokenRefreshInterceptorProvider.get() as TokenRefreshInterceptor
        val storeInterceptor = PreferencesInterceptor(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository, 2)
        val loggingInterceptor = appComponent.loggingInterceptorProvider.get() as cc0.b_2
        val chuckerInterceptor = appComponent.chuckerInterceptorProvider.get() as si.a_2
        val builder = okHttpClient.b()
        builder.a(flareonInfoInterceptor)
        builder.a(otcfErrorInterceptor)
        // This chain is the one at line 298 with the language interceptor inserted after token
        // refresh and before store. The store Retrofit is built on it.
        builder.a(authInterceptor)
        builder.a(tokenRefreshInterceptor)
        builder.a(languageInterceptor)
        builder.a(storeInterceptor)
        builder.a(loggingInterceptor)
        builder.b(chuckerInterceptor)
        val unit = TimeUnit.SECONDS
        builder.c(60L, unit)
        builder.d(60L, unit)
        w_2(builder)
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
        EventsAnalytics(eventsClient, eventsApi, appInfo, preferencesRepository, pushTokenStorage, fileHelper, context)
      }
      27 -> EventsClient(appComponent.contextModule.context)
      28 -> {
        val retrofit = appComponent.eventsRetrofitProvider.get() as m0
        val api = retrofit.b(EventsApi::class.java) as EventsApi
        ob_2.c(api)
        api
      }
      29 -> {
        // The events and tracking Retrofit instances use the plain client, which has logging and
        // chucker but none of the preference or auth interceptors.
        val okHttpClient = appComponent.plainOkHttpClientProvider.get() as w_2
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val builder = t_2(16)
        builder.n(appInfo.eventsApiUrl)
        builder.q(okHttpClient)
        builder.k(sc0.a_2.c(moshi))
        val retrofit: m0 = builder.p()
        retrofit
      }
      30 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as w_2
        val loggingInterceptor = appComponent.loggingInterceptorProvider.get() as cc0.b_2
        val chuckerInterceptor = appComponent.chuckerInterceptorProvider.get() as si.a_2
        val builder = okHttpClient.b()
        // This chain holds only logging and chucker, with the same 60-second timeouts.
        builder.a(loggingInterceptor)
        builder.b(chuckerInterceptor)
        val unit = TimeUnit.SECONDS
        builder.c(60L, unit)
        builder.d(60L, unit)
        w_2(builder)
      }
      31 -> {
        val context = appComponent.contextModule.context
        val dispatcher: v_2 = AppModule.provideDispatcher()
        FileHelper(context, dispatcher)
      }
      32 -> {
        val context = appComponent.contextModule.context
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        PreferencesUserTracker(context, preferencesRepository)
      }
      33 -> {
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val schedulers = appComponent.schedulersProvider.get() as AppSchedulers
        StoreAnalytics(storeApi, appInfo, schedulers)
      }
      34 -> {
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val sessionHelper = appComponent.sessionHelperProvider.get() as SessionHelper
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val trackingApi = appComponent.trackingApiProvider.get() as TrackingApi
        val eventQueueStorage = appComponent.eventQueueStorageProvider.get() as EventQueueStorage
        val pushTokenStorage = appComponent.pushTokenStorageProvider.get() as PushTokenStorage
        TrackingAnalytics(appInfo, sessionHelper, preferencesRepository, trackingApi, eventQueueStorage, pushTokenStorage)
      }
      35 -> {
        val retrofit = appComponent.trackingRetrofitProvider.get() as m0
        val api = retrofit.b(TrackingApi::class.java) as TrackingApi
        ob_2.c(api)
        api
      }
      36 -> {
        val okHttpClient = appComponent.plainOkHttpClientProvider.get() as w_2
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val builder = t_2(16)
        builder.n(appInfo.trackingApiUrl)
        builder.q(okHttpClient)
        builder.k(sc0.a_2.c(moshi))
        val retrofit: m0 = builder.p()
        retrofit
      }
      37 -> {
        val preferences = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        val moshi = appComponent.moshiProvider.get() as g0_2
        EventQueueStorage(moshi, preferences)
      }
      38 -> {
        val context = appComponent.contextModule.context
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val userSession = appComponent.userSessionProvider.get() as UserSession
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        ErrorTracker(context, preferencesRepository, userSession, appInfo)
      }
      39 -> DeviceTracker(appComponent.contextModule.context)
      40 -> {
        val context = appComponent.contextModule.context
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val userSession = appComponent.userSessionProvider.get() as UserSession
        val appsFlyer = appComponent.appsFlyerProvider.get() as AppsFlyerLib
        AppsFlyerTracker(context, appInfo, preferencesRepository, userSession, appsFlyer)
      }
      41 -> {
        val appsFlyer = AppsFlyerLib.getInstance()
        ob_2.c(appsFlyer)
        appsFlyer
      }
      42 -> {
        val okHttpClient = appComponent.baseOkHttpClientProvider.get() as w_2
        val context = appComponent.contextModule.context
        val builder = t_2(context)
        val interceptors = ArrayList<Any?>()
        val mappers = ArrayList<Any?>()
        val keyers = ArrayList<Any?>()
        val fetcherFactories = ArrayList<Any?>()
        val decoderFactories = ArrayList<Any?>()
        // Image fetching goes through the base client, so image requests carry none of the API
        // interceptors.
        val callFactory = pg.d_2(14, okHttpClient)
        val networkClient = a5.h_2(29, callFactory)
        val networkFetcherFactory = coil3.network.a_2(networkClient)
        val uriType = pg.y_2::class
        fetcherFactories.add(p3.j_2(2, networkFetcherFactory, uriType))
        // The lists are all empty except the network fetcher factory, so only URIs of the given
        // type are fetched through the network.
        builder.v = pg.g_2(
          b6_2.a(interceptors),
          b6_2.a(mappers),
          b6_2.a(keyers),
          b6_2.a(fetcherFactories),
          b6_2.a(decoderFactories),
        )
        val crossfade = gh.a_2(200)
        val extras = builder.w as k_2
        extras.a(dh.j_2.a, crossfade)
        extras.a(qg.i_2.b, true)
        builder.o()
      }
      43 -> {
        val application: Application = x6_2.a(appComponent.contextModule.context)
        val sessionHelper = appComponent.sessionHelperProvider.get() as SessionHelper
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        val dispatcher = i0_2.a
        ob_2.c(dispatcher)
        AppLifecycleHelper(application, sessionHelper, appInfo, preferencesRepository, applicationScope, dispatcher)
      }
      44 -> {
        val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        val dispatcher = i0_2.a
        ob_2.c(dispatcher)
        AnalyticsSender(analyticsManager, applicationScope, dispatcher)
      }
      45 -> ClipboardHelper(appComponent.contextModule.context)
      46 -> AppEvents()
      47 -> LanguageProvider(appComponent.preferencesRepositoryProvider.get() as PreferencesRepository)
      48 -> CategoryRepository(appComponent.storeApiProvider.get() as StoreApi)
      49 -> {
        val context = appComponent.contextModule.context
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        InstallInfo(context, appInfo)
      }
      50 -> NotificationHelper(appComponent.contextModule.context)
      51 -> {
        val okHttpClient = appComponent.plainOkHttpClientProvider.get() as w_2
        val dispatcher: v_2 = AppModule.provideDispatcher()
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val context = appComponent.contextModule.context
        val downloadHelper = DownloadHelper(context)
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val clientInfo = appComponent.clientInfoProvider.get() as ClientInfo
        FileDownloadRepository(okHttpClient, dispatcher, storeApi, downloadHelper, preferencesRepository, appInfo, clientInfo)
      }
      52 -> ClientInfo(appComponent.appInfoProvider.get() as AppInfo)
      53 -> {
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val customerApi = appComponent.customerApiProvider.get() as CustomerApi
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val moshi = appComponent.moshiProvider.get() as g0_2
        val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        CustomerRepository(mainApi, customerApi, storeApi, moshi, analyticsManager, preferencesRepository)
      }
      54 -> {
        val retrofit = appComponent.customerRetrofitProvider.get() as m0
        val api = retrofit.b(CustomerApi::class.java) as CustomerApi
        ob_2.c(api)
        api
      }
      55 -> {
        val okHttpClient = appComponent.deviceIdOkHttpClientProvider.get() as w_2
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val builder = t_2(16)
        builder.n(appInfo.customerApiUrl)
        builder.q(okHttpClient)
        // The Moshi instance is unwrapped from a default converter and wrapped again with the flag
        // set to true. Customer and checkout use this variant, while main and store use the
        // default converter.
        val converterMoshi = sc0.a_2.c(moshi).a
        builder.k(sc0.a_2(converterMoshi, true))
        val retrofit: m0 = builder.p()
        retrofit
      }
      56 -> {
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val moshi = appComponent.moshiProvider.get() as g0_2
        AccountRepository(mainApi, appInfo, moshi)
      }
      57 -> {
        val checkoutApi = appComponent.checkoutApiProvider.get() as CheckoutApi
        val customerApi = appComponent.customerApiProvider.get() as CustomerApi
        val userSession = appComponent.userSessionProvider.get() as UserSession
        CheckoutRepository(checkoutApi, customerApi, userSession)
      }
      58 -> {
        val retrofit = appComponent.checkoutRetrofitProvider.get() as m0
        val api = retrofit.b(CheckoutApi::class.java) as CheckoutApi
        ob_2.c(api)
        api
      }
      59 -> {
        val okHttpClient = appComponent.deviceIdOkHttpClientProvider.get() as w_2
        val moshi = appComponent.moshiProvider.get() as g0_2
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val builder = t_2(16)
        builder.n(appInfo.checkoutApiUrl)
        builder.q(okHttpClient)
        (builder.w as ArrayList<Any?>).add(rc0.g_2(null, true))
        val converterMoshi = sc0.a_2.c(moshi).a
        builder.k(sc0.a_2(converterMoshi, true))
        val retrofit: m0 = builder.p()
        retrofit
      }
      60 -> {
        val context = appComponent.contextModule.context
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val productDao = appComponent.productDaoProvider.get() as ProductDao
        val sessionHelper = appComponent.sessionHelperProvider.get() as SessionHelper
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        ProductRepository(context, storeApi, productDao, sessionHelper, preferencesRepository)
      }
      61 -> {
        val database = appComponent.databaseProvider.get() as AppDatabase
        val productDao = database.productDao()
        ob_2.c(productDao)
        productDao
      }
      62 -> {
        val context = appComponent.contextModule.context
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        // The file name and the migrations fix which on-disk database is opened. Only the 1→2
        // migration is registered here.
        val builder: de.n_2 = fc_2.a(context, AppDatabase::class.java, "4f_database")
        builder.p = true
        builder.q = true
        builder.r = true
        builder.a(DatabaseMigration(1, 2))
        // The callback receives the preferences repository, so the database provider needs
        // preferences to be available first.
        builder.a(DatabaseCallback(preferencesRepository))
        builder.b() as AppDatabase
      }
      63 -> {
        val wishListState = appComponent.wishListStateProvider.get() as WishListState
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val wishListStorage = appComponent.wishListStorageProvider.get() as WishListStorage
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
        WishListRepository(wishListState, mainApi, storeApi, wishListStorage, preferencesRepository, appInfo, analyticsManager)
      }
      64 -> WishListState()
      65 -> {
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val preferences = appComponent.sharedPreferencesProvider.get() as SharedPreferences
        val wishListAdapter = appComponent.wishListAdapterProvider.get() as s_2
        WishListStorage(preferencesRepository, preferences, wishListAdapter)
      }
      66 -> {
        val moshi = appComponent.moshiProvider.get() as g0_2
        // A parameterized List<WishListItem> type is requested so that the element type is kept
        // when the list is serialized.
        val adapter: s_2 = moshi.a(l0_2.f(List::class.java, WishListItem::class.java))
        adapter
      }
      67 -> {
        val mainApi = appComponent.mainApiProvider.get() as MainApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val customerApi = appComponent.customerApiProvider.get() as CustomerApi
        val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
        CartRepository(mainApi, preferencesRepository, customerApi, analyticsManager)
      }
      68 -> BannerRepository(appComponent.storeApiProvider.get() as StoreApi)
      69 -> ContentRepository(appComponent.contentApiProvider.get() as ContentApi)
      70 -> {
        val retrofit = appComponent.storeRetrofitProvider.get() as m0
        val api = retrofit.b(ContentApi::class.java) as ContentApi
        ob_2.c(api)
        api
      }
      71 -> AppState()
      72 -> {
        val searchApi = appComponent.searchApiProvider.get() as SearchApi
        // The search history repository is taken straight from the component instead of through a
        // provider.
        val searchHistoryRepository = appComponent.searchHistoryRepository()
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        SearchRepository(searchApi, searchHistoryRepository, preferencesRepository, appInfo)
      }
      73 -> {
        val retrofit = appComponent.storeRetrofitProvider.get() as m0
        val api = retrofit.b(SearchApi::class.java) as SearchApi
        ob_2.c(api)
        api
      }
      74 -> {
        val loyaltyApi = appComponent.loyaltyApiProvider.get() as LoyaltyApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        LoyaltyRepository(loyaltyApi, preferencesRepository)
      }
      75 -> {
        val retrofit = appComponent.mainRetrofitProvider.get() as m0
        val api = retrofit.b(LoyaltyApi::class.java) as LoyaltyApi
        ob_2.c(api)
        api
      }
      76 -> {
        val retrofit = appComponent.mainRetrofitProvider.get() as m0
        val api = retrofit.b(AccountApi::class.java) as AccountApi
        ob_2.c(api)
        api
      }
      77 -> {
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val userSession = appComponent.userSessionProvider.get() as UserSession
        val customerRepository = appComponent.customerRepositoryProvider.get() as CustomerRepository
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        val dispatcher = i0_2.a
        ob_2.c(dispatcher)
        OrderRepository(storeApi, preferencesRepository, userSession, customerRepository, applicationScope, dispatcher)
      }
      78 -> {
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        StoreRepository(storeApi, preferencesRepository)
      }
      79 -> ResourcesProvider(appComponent.contextModule.context)
      80 -> {
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val preferencesRepository = appComponent.preferencesRepositoryProvider.get() as PreferencesRepository
        val appInfo = appComponent.appInfoProvider.get() as AppInfo
        ConfigRepository(storeApi, preferencesRepository, appInfo)
      }
      81 -> PaymentRepository(appComponent.checkoutApiProvider.get() as CheckoutApi)
      82 -> ScopeLauncher(appComponent.applicationScopeProvider.get() as z_2)
      83 -> {
        val context = appComponent.contextModule.context
        val dispatcher: v_2 = AppModule.provideDispatcher()
        AssetsRepository(context, dispatcher)
      }
      84 -> PromotionRepository(appComponent.storeApiProvider.get() as StoreApi)
      85 -> {
        val moshi = appComponent.moshiProvider.get() as g0_2
        val storeApi = appComponent.storeApiProvider.get() as StoreApi
        val applicationScope = appComponent.applicationScopeProvider.get() as z_2
        val dispatcher = i0_2.a
        ob_2.c(dispatcher)
        val context = appComponent.contextModule.context
        TranslationsRepository(moshi, storeApi, applicationScope, dispatcher, context)
      }
      86 -> ConfigLoader(appComponent.storeApiProvider.get() as StoreApi)
      else -> throw AssertionError(bindingId)
    }
  }

  private fun get_0(component: CameraPipeInjector, index: Int): Any = when (index) {
      0 -> androidx.camera.camera2.pipe.internal.b_2(component.jobProvider.get() as a1_2)
      1 -> kotlinx.coroutines.a_2.a()
      2 -> o2.b_2(component.backendsProvider.get() as o2.a_2)
      3 -> {
        val config = component.configModule.d as j2.v_2
        val backendProvider: DependencyProvider = component.backendProvider
        val context: Context = component.cameraPipeContext()
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        val lifetime = component.lifetimeProvider.get() as androidx.camera.camera2.pipe.internal.b_2
        val backendConfig = config.d
        val backends = backendConfig.d as Map<Any, Any>
        // Trace sections have to be balanced on the same thread. endSection runs in finally, so a
        // failing backend provider does not leave the section open.
        val defaultBackend = try {
          Trace.beginSection("Initialize defaultCameraBackend")
          backendProvider.get() as j2.e_2
        } finally {
          Trace.endSection()
        }
        val camera2Backend = defaultBackend as androidx.camera.camera2.pipe.compat.d_2
        camera2Backend.a()
        // The Camera2 backend id is reserved. Configs that register a backend under it are
        // rejected here, before the merge.
        if (backends.containsKey(j2.f_2("CXCP-Camera2"))) {
          camera2Backend.a()
          throw IllegalStateException(
            "CameraBackendConfig#cameraBackends should not contain a backend with " +
              j2.f_2.a("CXCP-Camera2") +
              ". Use CameraBackendConfig#internalBackend field instead."
          )
        }
        camera2Backend.a()
        val backendId = j2.f_2("CXCP-Camera2")
        val camera2BackendFactory = Camera2BackendFactory(camera2Backend)
        // The map from the config is not modified. A new map is built with the Camera2 factory
        // added under the reserved id.
        val allBackends = backends + Pair(backendId, camera2BackendFactory)
        camera2Backend.a()
        // The merged map always contains the reserved id, so this check only fails if the merge
        // above is changed.
        if (!allBackends.containsKey(j2.f_2("CXCP-Camera2"))) {
          throw IllegalStateException(
            "Failed to find " + j2.f_2.a("CXCP-Camera2") +
              " in the list of available CameraPipe backends! Available values are " +
              allBackends.keys
          )
        }
        // "CXCP-Camera2" is also passed as the default backend id, so it must match the key added
        // at line 807.
        o2.a_2("CXCP-Camera2", allBackends, context, threads, lifetime)
      }
      4 -> {
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        val deviceCache = component.deviceCacheProvider.get() as androidx.camera.camera2.pipe.compat.k_2
        val metadataCache = component.metadataCacheProvider.get() as q0_2
        val virtualCameras = component.virtualCameraProvider.get() as androidx.camera.camera2.pipe.compat.o_2
        val graphComponentBuilder = i30.c_2(26, component)
        val context = component.cameraPipeContext()
        androidx.camera.camera2.pipe.compat.d_2(threads, deviceCache, metadataCache, virtualCameras, graphComponentBuilder, context)
      }
      5 -> {
        val threadConfig = component.threadConfig
        val lifetime = component.lifetimeProvider.get() as androidx.camera.camera2.pipe.internal.b_2
        val job = component.jobProvider.get() as a1_2
        val threadPriority = threadConfig.w
        val executors = ArrayList<Any?>()
        val baseThreadFactory: ThreadFactory = m2.c_2.b
        val ioThreadFactory = m2.c_2.b(baseThreadFactory, "CXCP-IO-")
        // The IO pool is fixed at 8 threads. The background and camera pools take their sizes from
        // threadConfig.i and threadConfig.e.
        val ioExecutor: ScheduledExecutorService = m2.c_2.a(m2.a_2(threadPriority, ioThreadFactory), 8)
        executors.add(ioExecutor)
        val ioDispatcher: v_2 = a0.g(ioExecutor)
        val backgroundThreadFactory = m2.c_2.b(baseThreadFactory, "CXCP-BG-")
        val backgroundExecutor: ScheduledExecutorService =
          m2.c_2.a(m2.a_2(threadPriority, backgroundThreadFactory), threadConfig.i)
        executors.add(backgroundExecutor)
        val backgroundDispatcher: v_2 = a0.g(backgroundExecutor)
        // Each thread name carries its prefix ("CXCP-IO-", "CXCP-BG-", "CXCP-"), so pool threads
        // can be told apart in traces.
        val cameraThreadFactory = m2.c_2.b(baseThreadFactory, "CXCP-")
        val cameraThreadPriority = threadConfig.v
        val cameraExecutor: ScheduledExecutorService =
          m2.c_2.a(m2.a_2(cameraThreadPriority, cameraThreadFactory), threadConfig.e)
        executors.add(cameraExecutor)
        val cameraDispatcher: v_2 = a0.g(cameraExecutor)
        // All three executors are registered for the THREAD shutdown stage. Any new executor must
        // be added to the list before this call to be shut down with them.
        lifetime.a(`CameraPipeLifetime$ShutdownType`.THREAD, kj.e_2(4, executors))
        val cameraHandlerSupplier = CameraThreadSupplier(threadConfig, lifetime, 0)
        val cameraExecutorSupplier = CameraThreadSupplier(threadConfig, lifetime, 1)
        // Both scopes are created here and cancelled together when the lifetime shuts them down
        val scopeRef = Ref.ObjectRef<Any?>()
        val dispatchScopeRef = Ref.ObjectRef<Any?>()
        // Both scopes are children of the shared job. The main scope runs on the camera
        // dispatcher; the dispatch scope has no dispatcher of its own.
        scopeRef.element = a0.b(q1(job) + cameraDispatcher + ia0.y_2("CXCP"))
        dispatchScopeRef.element = a0.b(q1(job) + ia0.y_2("CXCP-Dispatch"))
        lifetime.a(`CameraPipeLifetime$ShutdownType`.SCOPE, i3.d_2(7, scopeRef, dispatchScopeRef))
        val scope = scopeRef.element as z_2
        val dispatchScope = dispatchScopeRef.element as z_2
        androidx.camera.camera2.pipe.core.c_2(
          scope, dispatchScope, ioExecutor, ioDispatcher, backgroundExecutor, backgroundDispatcher,
          cameraExecutor, cameraDispatcher, cameraHandlerSupplier, cameraExecutorSupplier,
        )
      }
      6 -> {
        val cameraManagerProvider = component.cameraManagerProvider
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        val context = component.cameraPipeContext()
        val packageManager = component.packageManagerProvider.get() as PackageManager
        val errorProcessor = component.errorProcessorProvider.get() as p0_2
        val deviceSetupProvider = component.deviceSetupProvider
        val lifetime = component.lifetimeProvider.get() as androidx.camera.camera2.pipe.internal.b_2
        val job = component.jobProvider.get() as a1_2
        androidx.camera.camera2.pipe.compat.k_2(
          cameraManagerProvider, threads, context, packageManager, errorProcessor, deviceSetupProvider, lifetime, job,
        )
      }
      7 -> {
        val context = component.cameraPipeContext()
        // If "camera" has no service, the null value fails the non-null cast.
        val systemService: Any? = context.getSystemService("camera")
        systemService as CameraManager
      }
      8 -> {
        val context = component.cameraPipeContext()
        val packageManager = context.packageManager
        ob_2.c(packageManager)
        packageManager
      }
      9 -> p0_2()
      10 -> {
        val context = component.cameraPipeContext()
        val deviceSetup = m3.e_2()
        // Below API 35 the platform field is left unset, and only the Play Services implementation
        // found in the manifest is assigned.
        if (Build.VERSION.SDK_INT >= 35) {
          deviceSetup.b = m3.c_2(context)
        }
        var playServicesImpl: m3.c_2? = null
        // 132 = GET_META_DATA | GET_SERVICES
        val packageInfo: PackageInfo? = try {
          context.packageManager.getPackageInfo(context.packageName, 132)
        } catch (e: PackageManager.NameNotFoundException) {
          null
        }
        if (packageInfo != null) {
          val services: Array<ServiceInfo>? = packageInfo.services
          if (services != null) {
            var className: String? = null
            for (info in services) {
              val metaData: BaseBundle? = info.metaData
              if (metaData != null) {
                val value = metaData.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY")
                if (value != null) {
                  // More than one service declaring the key is an error, not a choice of the first
                  // one found.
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
                // m3.c_2. Otherwise the failure is rethrown as IllegalStateException with the
                // cause attached.
                playServicesImpl = Class.forName(className).getConstructor(Context::class.java)
                  .newInstance(context) as m3.c_2
              } catch (e: Exception) {
                throw IllegalStateException("Failed to instantiate Play Services CameraDeviceSetupCompat implementation", e)
              }
            }
          }
        }
        deviceSetup.a = playServicesImpl
        deviceSetup
      }
      11 -> {
        val context = component.cameraPipeContext()
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        val permissions = component.permissionsProvider.get() as m2.f_2
        val config = component.configModule.d as j2.v_2
        val metadataConfig = config.c
        ob_2.c(metadataConfig)
        val timeSource = component.timeSourceProvider.get() as m2.h_2
        q0_2(context, threads, permissions, metadataConfig, timeSource)
      }
      12 -> m2.f_2(component.cameraPipeContext())
      13 -> m2.h_2()
      14 -> {
        val permissions = component.permissionsProvider.get() as m2.f_2
        val controllerFactory = component.controllerFactoryProvider.get() as androidx.camera.camera2.pipe.compat.p_2
        val sessionFactory = component.sessionFactoryProvider.get() as androidx.camera.camera2.pipe.compat.l_2
        val errorProcessor = component.errorProcessorProvider.get() as p0_2
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        androidx.camera.camera2.pipe.compat.o_2(permissions, controllerFactory, sessionFactory, errorProcessor, threads)
      }
      15 -> {
        val cameraManagerProvider = component.cameraManagerProvider
        val configModule = component.configModule
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        // The threads, error processor, time source and config are each fetched again for the
        // opener and for the controller, so the two are built from separate get() calls.
        val cameraManagerWrapper = k5.i_2(cameraManagerProvider, threads)
        val metadataCache = component.metadataCacheProvider.get() as r0_2
        val errorProcessor = component.errorProcessorProvider.get() as p0_2
        val metadataSource = component.metadataSourceProvider.get() as s0_2
        val timeSource = component.timeSourceProvider.get() as m2.h_2
        val config = configModule.d as j2.v_2
        val interopConfig = config.e
        ob_2.c(interopConfig)
        val openerThreads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        val cameraOpener = androidx.camera.camera2.pipe.compat.m_2(
          cameraManagerWrapper, metadataCache, errorProcessor, metadataSource, timeSource, interopConfig, openerThreads,
        )
        val controllerErrorProcessor = component.errorProcessorProvider.get() as p0_2
        val stateCameraManagerProvider = component.cameraManagerProvider
        val stateThreads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        val job = component.jobProvider.get() as a1_2
        val cameraStateOpener = androidx.camera.camera2.pipe.compat.f_2(stateCameraManagerProvider, stateThreads, job)
        val controllerTimeSource = component.timeSourceProvider.get() as m2.h_2
        val devicePolicy = component.devicePolicyProvider.get() as k2.i_2
        val cameraOpenerHelper = component.cameraOpenerProvider.get() as androidx.camera.camera2.pipe.compat.c_2
        val controllerConfig = configModule.d as j2.v_2
        val controllerInteropConfig = controllerConfig.e
        ob_2.c(controllerInteropConfig)
        val controllerThreads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        androidx.camera.camera2.pipe.compat.p_2(
          cameraOpener, controllerErrorProcessor, cameraStateOpener, controllerTimeSource, devicePolicy,
          cameraOpenerHelper, controllerInteropConfig, controllerThreads,
        )
      }
      16 -> s0_2(component.metadataCacheProvider.get() as r0_2, component.featureFlagsProvider.get() as o1_2)
      17 -> {
        val flags = (component.configModule.d as j2.v_2).f
        ob_2.c(flags)
        o1_2()
      }
      18 -> {
        val context = component.cameraPipeContext()
        val systemService: Any? = context.getSystemService("device_policy")
        // If "device_policy" has no service, the null value fails the cast.
        val devicePolicyManager = systemService as DevicePolicyManager
        k2.i_2(devicePolicyManager)
      }
      19 -> {
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        val lifetime = component.lifetimeProvider.get() as androidx.camera.camera2.pipe.internal.b_2
        val job = component.jobProvider.get() as a1_2
        androidx.camera.camera2.pipe.compat.c_2(threads, lifetime, job)
      }
      20 -> {
        val threads = component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        val metadataSource = component.metadataSourceProvider.get() as s0_2
        val controllerFactory = component.controllerFactoryProvider.get() as androidx.camera.camera2.pipe.compat.p_2
        androidx.camera.camera2.pipe.compat.l_2(threads, metadataSource, controllerFactory)
      }
      21 -> {
        // The three results are fetched and then dropped. CameraServices is built with no
        // arguments.
        component.cameraPipeContext()
        component.threadsProvider.get() as androidx.camera.camera2.pipe.core.c_2
        component.backendsProvider.get() as o2.a_2
        CameraServices()
      }
      22 -> j2.e0_2()
      23 -> l1_2()
      else -> throw AssertionError(index)
  }
}
