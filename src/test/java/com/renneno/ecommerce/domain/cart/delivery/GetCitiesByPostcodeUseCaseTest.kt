/*
 * Tests GetCitiesByPostcodeUseCase, which validates a postal code for a country and looks up its
 * cities. IsPostalCodeValid and the city lookup share one StoreRepository built on a Retrofit
 * against a Backend started for each test. Each result is a pair of validity and cities, reduced
 * to city names for comparison.
 */
package com.renneno.ecommerce.domain.cart.delivery

import app.cart5.AppPreferences
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.repositories.StoreRepository
import com.renneno.ecommerce.domain.address.IsPostalCodeValid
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

/** A postal code checked with the shop's validation and its cities looked up, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GetCitiesByPostcodeUseCaseTest {
    private lateinit var backend: Backend
    private lateinit var useCase: GetCitiesByPostcodeUseCase

    @Before
    fun setUp() {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        val prefs = AppPreferences(moshi, context.getSharedPreferences("postcode-test", 0))
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val stores = StoreRepository(retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java), prefs)
        // The same StoreRepository instance backs the validation inside IsPostalCodeValid and the
        // city lookup.
        useCase = GetCitiesByPostcodeUseCase(IsPostalCodeValid(stores, prefs, moshi), stores)
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aValidCodeGivesItsCitiesAnInvalidOneNoLookup() = runBlocking {
        // A valid code gives true and one city. "99-999" gives false with an empty list, because
        // no lookup happens. A blank code gives true but no cities.
        assertEquals(true to listOf("Warszawa"), useCase("00-850", "PL").let { it.first to it.second.map { c -> c.name } })
        assertEquals(false to emptyList<String>(), useCase("99-999", "PL").let { it.first to it.second.map { c -> c.name } })
        assertEquals(true to emptyList<String>(), useCase(" ", "PL").let { it.first to it.second.map { c -> c.name } })
        // Latvian codes are entered without their "LV-" prefix and looked up with it
        assertEquals(true to listOf("Rīga"), useCase("1050", "LV").let { it.first to it.second.map { c -> c.name } })
    }
}
