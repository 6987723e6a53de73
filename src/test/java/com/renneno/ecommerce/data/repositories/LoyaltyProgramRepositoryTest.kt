/*
 * Runs LoyaltyProgramRepository for a signed-in customer against a Backend started per test. setUp
 * signs in through a separate AccountRepository on the same client and preferences, then builds
 * the loyalty repository, so every test starts with a stored session. One test ties the profile's
 * points to the total of the points history. The other checks that a refused coupon merge is
 * thrown with the server's message.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.network.HeaderInterceptor
import app.network.api.EcommerceApiService
import app.network.api.LoyaltyApi
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.adapters.ZonedDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.exceptions.CouponsMergeException
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.await
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** The signed-in customer's loyalty profile and points through LoyaltyProgramRepository, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var repository: LoyaltyProgramRepository

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).add(ZonedDateTimeAdapter()).build()
        val sharedPrefs = context.getSharedPreferences("loyalty-test", 0)
        val prefs = AppPreferences(moshi, sharedPrefs)
        // HeaderInterceptor gets the same preferences that the login writes into.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(prefs, 0)).build()
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // This AccountRepository is used only to sign in and is not kept.
        AccountRepository(context, retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java),
            prefs, AppInfo(context), Dispatchers.IO).login("anna@example.com", "anna1234").await()
        repository = LoyaltyProgramRepository(retrofit.create(EcommerceApiService::class.java), retrofit.create(LoyaltyApi::class.java),
            retrofit.create(RenneNoApi::class.java), moshi, testAnalytics(context, moshi, sharedPrefs, prefs, retrofit), prefs)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun theProfileCarriesThePointsItsHistoryAddsUpTo() = runBlocking {
        // The Backend holds two history entries for this customer.
        val history = repository.getLoyaltyPointsHistory()

        assertEquals(listOf(100, 20), history.map { it.points })
        // The profile's balance must equal the history's total: 100 + 20 = 120.
        assertEquals(history.sumOf { it.points }, repository.getProfile().loyaltyPoints)
    }

    @Test
    fun aRefusedMergeCarriesTheServersMessage() = runBlocking {
        try {
            // The server refuses this pair, and the repository throws the refusal as a
            // CouponsMergeException.
            repository.mergeCoupons(listOf("c1", "c3"))
            fail("c3 is not usable")
        } catch (e: CouponsMergeException) {
            // The message is the server's own text, passed on unchanged.
            assertEquals("Only two or more usable coupons can be merged", e.message)
        }
    }
}
