/*
 * Covers the signed-in customer's coupons and clothes donations through WelbeNixRepository against
 * a Backend started for each test. setUp logs in on a client carrying HeaderInterceptor over the
 * same prefs and waits for the login before building the repository. prefs stays a field because
 * the coupon test switches the app language between calls, and RegionConfig reads those same
 * prefs. The donation test sends one accepted request and one refused one, then checks what the
 * Backend stored.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.core.RegionConfig
import app.network.HeaderInterceptor
import app.network.api.EcommerceApiService
import app.network.api.LoyaltyApi
import app.network.api.RenneNoApi
import app.network.api.ShopApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.adapters.ZonedDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.await
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend
import java.time.LocalDate
import java.time.ZoneId

/** The signed-in customer's coupons and a clothes donation through WelbeNixRepository, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelbeNixRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var prefs: AppPreferences
    private lateinit var repository: WelbeNixRepository

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        // ZonedDateTimeAdapter is added to the adapters the other tests use.
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).add(ZonedDateTimeAdapter()).build()
        prefs = AppPreferences(moshi, context.getSharedPreferences("welbenix-test", 0))
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(prefs, 0)).build())
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val appInfo = AppInfo(context)
        // The login must complete before any coupon or donation call, which is why await runs
        // inside runBlocking here.
        AccountRepository(context, retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java),
            prefs, appInfo, Dispatchers.IO).login("anna@example.com", "anna1234").await()
        repository = WelbeNixRepository(retrofit.create(ShopApi::class.java), retrofit.create(LoyaltyApi::class.java), RegionConfig(appInfo, prefs))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun couponsComeFromTheListOfTheLanguageAndAnyOneUsableCounts() = runBlocking {
        // The language is set before each getCoupons, so each call reflects the language current
        // at that moment.
        prefs.setAppLanguage("lt")
        assertEquals(listOf("BDAY20", "SPRING10"), repository.getCoupons().map { it.code })
        // Polish and Romanian read the merged subscription list
        prefs.setAppLanguage("pl")
        // The same codes can come back in a different order and with additions: "pl" gives three
        // codes led by SPRING10, while "lt" gives two.
        assertEquals(listOf("SPRING10", "OLD5", "BDAY20"), repository.getCoupons().map { it.code })
        // This is true because at least one coupon from the list just read can be used.
        assertTrue(repository.isAnyCouponAvailableForUse())
    }

    @Test
    fun aDonationIsSentAndARefusedOneIsAnApiError() = runBlocking {
        val address = ClothesGivingAwayAddress("anna@example.com", "Anna", "Nowak", "Prosta", "1", "00-850", "Warszawa",
            "mazowieckie", "+48", "600000000")
        // The pick-up day is turned into an Instant at local midnight in the system zone. The
        // assertion below expects the same calendar day back in yyyy-MM-dd form.
        val pickUp = LocalDate.of(2030, 6, 3).atStartOfDay(ZoneId.systemDefault()).toInstant()

        // Two bags by courier are accepted. Zero bags are then refused with a 400, so fail is
        // never reached.
        repository.submitGiveAway(address, 2, DonationType.COURIER, pickUp, true)
        try {
            repository.submitGiveAway(address, 0, DonationType.MANUAL, pickUp, true)
            fail("no bags")
        } catch (e: ApiException) {
            assertEquals(400, e.code)
        }

        // single shows that only the accepted donation was stored and the refused one left nothing
        // behind. COURIER is sent as "courier".
        val sent = backend.list("donations").single()
        assertEquals(listOf("courier", "2030-06-03"), listOf(sent["delivery_type"], sent["selected_pick_up_date"]))
    }
}
