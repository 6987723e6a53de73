/*
 * Searches pick-up points through DeliveryPointsRepository against a Backend started per test. Two
 * searches run first, one by phrase and one by position. A third kind of search depends on the
 * store code saved in AppPreferences. The store code is saved partway through, so only the country
 * lookup and the third search run with it.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.runBlocking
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

/** Pick-up point searches through DeliveryPointsRepository, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeliveryPointsRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var prefs: AppPreferences
    private lateinit var repository: DeliveryPointsRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        prefs = AppPreferences(moshi, context.getSharedPreferences("points-test", 0))
        // No client is set, so these requests go through Retrofit's default client and carry no
        // headers from the preferences.
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        repository = DeliveryPointsRepository(retrofit.create(RenneNoApi::class.java), prefs, AppInfo(context))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun pointsAreFoundByPhraseOrNearbyAndPacketeryOnesInTheStoresCountry() = runBlocking {
        // A phrase search: the lower-case phrase finds exactly one point.
        assertEquals(listOf("DPD Pickup Rynek"), repository.getDpdPointsByQuery("kraków").map { it.name })
        // A position search at latitude 52.23 and longitude 21.01 with a radius of 5 returns the
        // single point near it.
        assertEquals(listOf("DPD Pickup Marszałkowska"), repository.getDpdPointsByLocation(52.23, 21.01, 5f).map { it.name })

        // The country lookup and the third search read the store code, so it must be saved before
        // them.
        prefs.setAppStoreCode("default")

        // The saved store code resolves to the country code PL on the Backend.
        assertEquals("PL", repository.getCountryCode())
        // The third search, run after the store code is set, returns a single point.
        assertEquals(listOf("Z-BOX Mokotów"), repository.getPacketeryPointsByQuery("z-box").map { it.name })
    }
}
