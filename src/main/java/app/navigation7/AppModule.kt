/*
 * Serves as the application-wide dependency graph. At construction it makes one provider per
 * integer key from 0 to 86 through ContainerUtils.createDelayedFlow, and each provider is bound to
 * this graph. injectECommerceApplication then reads ten of them, casting each value to the
 * application field it fills, so it needs a fully built graph. retainedComponentBuilder hands
 * activity-level code a builder that wraps this graph in an ActivityComponent. The create methods
 * build new objects from the application context held by contextModule.
 */
package app.navigation7

import android.content.Context
import app.di3.AppModules
import app.cart5.AppPreferences
import app.core.AppsFlyerManager
import app.util2.DownloadNotificationHelper
import coil3.ImageLoader
import com.jallavo.sdk.JallaVo
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.HeartbeatTracker
import com.renneno.ecommerce.util.PriledexHelper
import com.renneno.ecommerce.util.ServicesHelper
import core.AppInfo
import app.ui.pagecontainer.ContainerUtils
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Implements the entry-point interfaces Hilt looks up for the application injector, the
 * retained-component builder and the fragment context flag. contextModule is the only constructor
 * input and the source of every Context used here.
 */
public class AppModule(public val contextModule: ApplicationContextModule) : AppGraph, GeneratedComponent,
   HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
   public val self: AppModule = this
   /**
    * Fields below are created in declaration order during construction, and each is handed this
    * graph before the later fields are set, so those later providers are still null at that
    * moment. The key number, not the field's position, selects what a provider supplies: this one
    * is key 0, the next is key 3.
    */
   public val appInfoProvider = ContainerUtils.createDelayedFlow(this, 0)
   public val sharedPreferencesFactoryProvider = ContainerUtils.createDelayedFlow(this, 3)
   public val sharedPreferencesProvider = ContainerUtils.createDelayedFlow(this, 2)
   public val moshiProvider = ContainerUtils.createDelayedFlow(this, 4)
   public val preferencesRepositoryProvider = ContainerUtils.createDelayedFlow(this, 1)
   public val jallaVoProvider = ContainerUtils.createDelayedFlow(this, 5)
   public val applicationScopeProvider = ContainerUtils.createDelayedFlow(this, 7)
   public val pushTokenStorageProvider = ContainerUtils.createDelayedFlow(this, 9)
   public val pushTrackerProvider = ContainerUtils.createDelayedFlow(this, 8)
   public val baseOkHttpClientProvider = ContainerUtils.createDelayedFlow(this, 15)
   public val loggingInterceptorProvider = ContainerUtils.createDelayedFlow(this, 18)
   public val chuckerInterceptorProvider = ContainerUtils.createDelayedFlow(this, 19)
   public val languageOkHttpClientProvider = ContainerUtils.createDelayedFlow(this, 17)
   public val tokenRefreshInterceptorProvider = ContainerUtils.createDelayedFlow(this, 16)
   public val deviceIdOkHttpClientProvider = ContainerUtils.createDelayedFlow(this, 14)
   public val schedulersProvider = ContainerUtils.createDelayedFlow(this, 20)
   public val mainRetrofitProvider = ContainerUtils.createDelayedFlow(this, 13)
   public val mainApiProvider = ContainerUtils.createDelayedFlow(this, 12)
   public val languageAuthOkHttpClientProvider = ContainerUtils.createDelayedFlow(this, 23)
   public val storeRetrofitProvider = ContainerUtils.createDelayedFlow(this, 22)
   public val storeApiProvider = ContainerUtils.createDelayedFlow(this, 21)
   public val authRepositoryProvider = ContainerUtils.createDelayedFlow(this, 11)
   public val userRepositoryProvider = ContainerUtils.createDelayedFlow(this, 24)
   public val userSessionProvider = ContainerUtils.createDelayedFlow(this, 25)
   public val sessionHelperProvider = ContainerUtils.createDelayedFlow(this, 10)
   public val eventsClientProvider = ContainerUtils.createDelayedFlow(this, 27)
   public val plainOkHttpClientProvider = ContainerUtils.createDelayedFlow(this, 30)
   public val eventsRetrofitProvider = ContainerUtils.createDelayedFlow(this, 29)
   public val eventsApiProvider = ContainerUtils.createDelayedFlow(this, 28)
   public val fileHelperProvider = ContainerUtils.createDelayedFlow(this, 31)
   public val eventsAnalyticsProvider = ContainerUtils.createDelayedFlow(this, 26)
   public val userTrackerProvider = ContainerUtils.createDelayedFlow(this, 32)
   public val storeAnalyticsProvider = ContainerUtils.createDelayedFlow(this, 33)
   public val trackingRetrofitProvider = ContainerUtils.createDelayedFlow(this, 36)
   public val trackingApiProvider = ContainerUtils.createDelayedFlow(this, 35)
   public val eventQueueStorageProvider = ContainerUtils.createDelayedFlow(this, 37)
   public val trackingAnalyticsProvider = ContainerUtils.createDelayedFlow(this, 34)
   public val errorTrackerProvider = ContainerUtils.createDelayedFlow(this, 38)
   public val deviceTrackerProvider = ContainerUtils.createDelayedFlow(this, 39)
   /**
    * Keys run out of order throughout; this one is 6 though it follows key 39. Each key from 0 to
    * 86 is used by exactly one field, so the next free key is 87.
    */
   public val analyticsManagerProvider = ContainerUtils.createDelayedFlow(this, 6)
   public val appsFlyerProvider = ContainerUtils.createDelayedFlow(this, 41)
   /**
    * The delayedNN fields carry only their key in the name. What each one yields shows only where
    * it is read and cast, such as delayed40 as AppsFlyerManager and delayed51 as ScreenRepository.
    */
   public val delayed40 = ContainerUtils.createDelayedFlow(this, 40)
   public val delayed42 = ContainerUtils.createDelayedFlow(this, 42)
   public val delayed43 = ContainerUtils.createDelayedFlow(this, 43)
   public val delayed44 = ContainerUtils.createDelayedFlow(this, 44)
   public val delayed45 = ContainerUtils.createDelayedFlow(this, 45)
   public val delayed46 = ContainerUtils.createDelayedFlow(this, 46)
   public val delayed47 = ContainerUtils.createDelayedFlow(this, 47)
   public val delayed48 = ContainerUtils.createDelayedFlow(this, 48)
   public val delayed49 = ContainerUtils.createDelayedFlow(this, 49)
   public val delayed50 = ContainerUtils.createDelayedFlow(this, 50)
   public val clientInfoProvider = ContainerUtils.createDelayedFlow(this, 52)
   public val delayed51 = ContainerUtils.createDelayedFlow(this, 51)
   public val customerRetrofitProvider = ContainerUtils.createDelayedFlow(this, 55)
   public val customerApiProvider = ContainerUtils.createDelayedFlow(this, 54)
   public val customerRepositoryProvider = ContainerUtils.createDelayedFlow(this, 53)
   public val delayed56 = ContainerUtils.createDelayedFlow(this, 56)
   public val checkoutRetrofitProvider = ContainerUtils.createDelayedFlow(this, 59)
   public val checkoutApiProvider = ContainerUtils.createDelayedFlow(this, 58)
   public val delayed57 = ContainerUtils.createDelayedFlow(this, 57)
   public val databaseProvider = ContainerUtils.createDelayedFlow(this, 62)
   public val productDaoProvider = ContainerUtils.createDelayedFlow(this, 61)
   public val delayed60 = ContainerUtils.createDelayedFlow(this, 60)
   public val wishListStateProvider = ContainerUtils.createDelayedFlow(this, 64)
   public val wishListAdapterProvider = ContainerUtils.createDelayedFlow(this, 66)
   public val wishListStorageProvider = ContainerUtils.createDelayedFlow(this, 65)
   public val delayed63 = ContainerUtils.createDelayedFlow(this, 63)
   public val delayed67 = ContainerUtils.createDelayedFlow(this, 67)
   public val delayed68 = ContainerUtils.createDelayedFlow(this, 68)
   public val contentApiProvider = ContainerUtils.createDelayedFlow(this, 70)
   public val delayed69 = ContainerUtils.createDelayedFlow(this, 69)
   public val delayed71 = ContainerUtils.createDelayedFlow(this, 71)
   public val searchApiProvider = ContainerUtils.createDelayedFlow(this, 73)
   public val delayed72 = ContainerUtils.createDelayedFlow(this, 72)
   public val loyaltyApiProvider = ContainerUtils.createDelayedFlow(this, 75)
   public val delayed74 = ContainerUtils.createDelayedFlow(this, 74)
   public val delayed76 = ContainerUtils.createDelayedFlow(this, 76)
   public val delayed77 = ContainerUtils.createDelayedFlow(this, 77)
   public val delayed78 = ContainerUtils.createDelayedFlow(this, 78)
   public val delayed79 = ContainerUtils.createDelayedFlow(this, 79)
   public val delayed80 = ContainerUtils.createDelayedFlow(this, 80)
   public val delayed81 = ContainerUtils.createDelayedFlow(this, 81)
   public val delayed82 = ContainerUtils.createDelayedFlow(this, 82)
   public val delayed83 = ContainerUtils.createDelayedFlow(this, 83)
   public val delayed84 = ContainerUtils.createDelayedFlow(this, 84)
   public val delayed85 = ContainerUtils.createDelayedFlow(this, 85)
   public val delayed86 = ContainerUtils.createDelayedFlow(this, 86)
   /** The application's injector: sets each of its @Inject fields from this graph. */
   override fun injectECommerceApplication(application: ECommerceApplication) {
      // The cast, not the provider's name, ties a provider to its target; for example,
      // servicesHelper takes fileHelperProvider's value (key 31). If a key's object is not of the
      // cast type, a ClassCastException is thrown while the application is being injected, and the
      // fields after that line stay unset.
      application.appInfo = appInfoProvider.get() as AppInfo
      application.preferencesRepository = preferencesRepositoryProvider.get() as AppPreferences
      application.jallaVo = jallaVoProvider.get() as JallaVo
      application.analytics = analyticsManagerProvider.get() as Analytics
      application.appsFlyerHelper = delayed40.get() as AppsFlyerManager
      application.servicesHelper = fileHelperProvider.get() as ServicesHelper
      application.downloadNotificationHelper = delayed50.get() as DownloadNotificationHelper
      application.imageLoader = delayed42.get() as ImageLoader
      application.priledexHelper = delayed43.get() as PriledexHelper
      application.heartbeatTracker = delayed44.get() as HeartbeatTracker
   }

   /** Each activity's retained component (Hilt's ActivityRetainedComponentManager builds it through this entry point). */
   override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
      // Ignores the holder and returns this same builder, so the SavedStateHandleHolder never
      // reaches the component that build() creates.
      override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this
      // Each build() call makes a new ActivityComponent and hands it this graph (this@AppModule),
      // not the anonymous builder.
      override fun build(): ActivityRetainedComponent = ActivityComponent(this@AppModule)
   }
   /** Hilt's fragment getContext() flag set: no module of the app contributes to it (empty), so the fix stays on. */
   override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
   /**
    * Builds a new FileRepository on each call from the application context, a scheduler from
    * AppModules.createScheduler() and the ScreenRepository that delayed51 (key 51) supplies. The
    * cast throws ClassCastException if that key yields another type.
    */
   public fun createCartRepository(): FileRepository {
      return FileRepository(contextModule.context, AppModules.createScheduler(), delayed51.get() as ScreenRepository)
   }

   /**
    * Builds a PhoneNumberUtil whose metadata is read from the app's assets.
    */
   public fun createPhoneNumberUtil(): PhoneNumberUtil {
      // Read through the context extension property below, which asks Hilt's
      // ApplicationContextModule factory for the application context held by contextModule.
      val context: Context = contextModule.context
      // Reads the metadata from the app's assets; each call builds a new util with its own caches.
      return PhoneNumberUtil.createInstance(context)
   }
}

/** The application context that the graph's create methods use. */
public val ApplicationContextModule.context: Context
   get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
