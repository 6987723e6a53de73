/*
 * Builds the push path by hand and checks that a received push is stored. The stack is Moshi with
 * the app's adapters, Retrofit over OkHttp with the header interceptor, the two API services, the
 * account, store and region objects behind the JallaVo helper, and an in-memory Room database for
 * the notifications repository. A local backend is started before each test and closed after it. A
 * push data map is handed to the delegate, and its children jobs are joined so the asynchronous
 * save has finished before the repository is read.
 */
package com.renneno.ecommerce.service

import androidx.room.Room
import app.cart5.AppPreferences
import app.core.RegionConfig
import app.network.HeaderInterceptor
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import com.jallavo.sdk.JallaVo
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.db.AppDatabase
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.data.repositories.testAnalytics
import com.renneno.ecommerce.util.JallaVoHelper
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** A push arriving at the messaging service's delegate ends up in the app's inbox. */
@RunWith(RobolectricTestRunner::class)
class ECommerceMessagingServiceDelegateTest {
    /**
     * Started fresh in setUp and closed in tearDown, so no recorded requests carry over between
     * tests.
     */
    private lateinit var backend: Backend
    private lateinit var notifications: NotificationsRepository
    private lateinit var delegate: ECommerceMessagingServiceDelegate

    @Before
    fun setUp() {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        // The same Moshi instance feeds the preferences, the error call adapter, the converter and
        // the analytics, so JSON is read the same way everywhere.
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        val sharedPrefs = context.getSharedPreferences("push-test", 0)
        val prefs = AppPreferences(moshi, sharedPrefs)
        // A slash is appended because Retrofit requires its base URL to end in one.
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(prefs, 0)).build())
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val appInfo = AppInfo(context)
        val ecommerce = retrofit.create(EcommerceApiService::class.java)
        val renneNo = retrofit.create(RenneNoApi::class.java)
        // The helper gets its own scope on a SupervisorJob, so one failed child coroutine does not
        // cancel its siblings.
        val jallaVoHelper = JallaVoHelper(JallaVo(context), prefs, AccountRepository(context, ecommerce, renneNo, prefs, appInfo, Dispatchers.IO),
            StoreRepository(ecommerce, renneNo, prefs), RegionConfig(appInfo, prefs), appInfo, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        // The in-memory database lives only as long as the test, so stored notifications never
        // carry over.
        notifications = NotificationsRepository(context, renneNo,
            Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().pushNotificationDao(), jallaVoHelper, prefs)
        delegate = ECommerceMessagingServiceDelegate(testAnalytics(context, moshi, sharedPrefs, prefs, retrofit), notifications)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aReceivedPushIsSavedToTheInbox() = runBlocking {
        // The data keys are those of a push payload; "notification" is itself a JSON string
        // holding the title and body.
        delegate.onMessageReceived(mapOf("project" to "pl", "campaign" to "c1", "link" to "app://pl.com.renneno.ecommerce/sale",
            "notification" to """{"title": "Flash sale", "body": "Today only"}"""))
        // The children are copied to a list and then all joined, which waits for the work that
        // onMessageReceived launched.
        delegate.job.children.toList().joinAll()

        assertEquals(listOf("Flash sale"), notifications.getStoredNotifications().map { it.title })
    }
}
