/*
 * Checks the signed-in customer's notification list, which merges pushes stored in a Room database
 * with notifications read from the Backend. setUp signs in and builds the push SDK helper over the
 * same preferences and account repository. It gives NotificationsRepository an in-memory database,
 * so pushes from one test never reach the next. The test handles two pushes, reads the merged list
 * and its count, then marks everything read and expects a count of zero.
 */
package com.renneno.ecommerce.data.repositories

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
import com.renneno.ecommerce.util.JallaVoHelper
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.await
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** The signed-in customer's inbox: pushes kept in the app's database beside the server's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var repository: NotificationsRepository

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        val prefs = AppPreferences(moshi, context.getSharedPreferences("inbox-test", 0))
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(prefs, 0)).build()
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val appInfo = AppInfo(context)
        val ecommerce = retrofit.create(EcommerceApiService::class.java)
        val renneNo = retrofit.create(RenneNoApi::class.java)
        val accounts = AccountRepository(context, ecommerce, renneNo, prefs, appInfo, Dispatchers.IO)
        accounts.login("anna@example.com", "anna1234").await()
        // The helper gets its own IO scope with a SupervisorJob, so one failing child does not
        // cancel the others.
        val jallaVoHelper = JallaVoHelper(JallaVo(context), prefs, accounts, StoreRepository(ecommerce, renneNo, prefs),
            RegionConfig(appInfo, prefs), appInfo, CoroutineScope(SupervisorJob() + Dispatchers.IO))
        // The in-memory database is empty at each setUp and is gone once the test ends.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // The repository is given the database's push DAO.
        repository = NotificationsRepository(context, renneNo, db.pushNotificationDao(), jallaVoHelper, prefs)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds the data map of a push: project, campaign, link, and a notification field that holds
     * the title and body as a JSON string.
     */
    private fun push(title: String, link: String) = mapOf("project" to "pl", "campaign" to "c1", "link" to link,
        "notification" to """{"title": "$title", "body": "Today only"}""")

    @Test
    fun pushesAreKeptBesideTheServersNotificationsUnlessTheirLinkSaysNot() = runBlocking {
        // A push with a plain link is stored.
        repository.handlePushNotification(push("Flash sale", "app://pl.com.renneno.ecommerce/sale"))
        // The same kind of push with inbox=false in its link's query is not kept.
        repository.handlePushNotification(push("Not for the inbox", "app://pl.com.renneno.ecommerce/sale?inbox=false"))

        val all = repository.getNotifications()

        // The stored push comes first, then the two server notifications. The second push is
        // absent.
        assertEquals(listOf("Flash sale", "Your order is on its way", "Spring sale"), all.map { it.data?.title })
        // The stored push is flagged as a push and has a negative id.
        assertTrue(all[0].isPushNotification && all[0].id < 0)
        // Two of the three listed notifications are counted before anything is marked read.
        assertEquals(2, repository.getNotificationsCount())
        // A copy of the whole list is passed as an ArrayList, and after marking nothing is
        // counted.
        repository.markMultipleNotificationsAsRead(ArrayList(all))
        assertEquals(0, repository.getNotificationsCount())
    }
}
