/*
 * Exercises ScreenRepository's benefits screens and holidays against a Backend started for each
 * test. ScreenRepository receives the plain OkHttpClient as well as a Retrofit built on that same
 * client, plus preferences, ImageFetcher and RemoteConfigHelper. The cache test changes the
 * server's data between two calls, which tells a cached answer from a fresh one.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.enums.BenefitsKind
import com.renneno.ecommerce.util.ImageFetcher
import com.renneno.ecommerce.util.RemoteConfigHelper
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.Dispatchers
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
import stubs.backend.obj
import java.time.LocalDate

/** Benefits screens (kept in the preferences for an hour) and holidays through ScreenRepository, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreenRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var repository: ScreenRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        // Unlike most of the other tests, this Moshi also has LocalDateAdapter, to match the
        // LocalDate values getHolidays works with.
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).add(LocalDateAdapter()).build()
        val prefs = AppPreferences(moshi, context.getSharedPreferences("screen-test", 0))
        val client = OkHttpClient()
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val appInfo = AppInfo(context)
        // The same client instance serves both the direct calls ScreenRepository makes and the
        // Retrofit service.
        repository = ScreenRepository(client, Dispatchers.IO, retrofit.create(RenneNoApi::class.java), ImageFetcher(context), prefs,
            appInfo, RemoteConfigHelper(appInfo))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aBenefitsScreenFetchedOnceIsServedFromTheCacheWithinTheHour() = runBlocking {
        assertEquals("Join the app", repository.getBenefitsScreen(BenefitsKind.JOIN_APP).title)
        // The seed is edited in place after the first fetch. A second trip to the server would
        // return the new title, so an unchanged title shows the answer came from the preferences
        // cache. The two calls run back to back, well within the hour.
        backend.seed["benefitsScreens"].obj()["join_app"].obj()["title"] = "Changed on the server"

        assertEquals("Join the app", repository.getBenefitsScreen(BenefitsKind.JOIN_APP).title)
    }

    @Test
    fun holidaysAreTheDaysOfTheRange() = runBlocking {
        // Exactly the two listed days are expected, in this order, out of the whole range.
        assertEquals(listOf(LocalDate.of(2030, 5, 1), LocalDate.of(2030, 5, 3)),
            repository.getHolidays(LocalDate.of(2030, 4, 1), LocalDate.of(2030, 6, 30)))
    }
}
