/*
 * Pages a loyalty card's orders from the Backend through LoyaltyCardRepository over the app's
 * Retrofit setup. The test signs in by requesting a customer token and storing it in
 * AppPreferences. Only then does it read the active card and load its orders. A second load with a
 * card code the customer does not hold must end as an error page.
 */
package com.renneno.ecommerce.data.paging

import androidx.paging.PagingSource
import app.cart5.AppPreferences
import app.network.HeaderInterceptor
import app.network.api.EcommerceApiService
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** A loyalty card's orders paged through LoyaltyCardRepository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OfflineOrdersPagingSourceTest {
    /**
     * The Backend is started when the instance is built, so each test gets its own. tearDown
     * closes it.
     */
    private val backend = Backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun theCardsOrdersLoadAsOneLastPageAndAForeignCardIsAnError() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        // Mode 0 is Context.MODE_PRIVATE.
        val prefs = AppPreferences(moshi, context.getSharedPreferences("test", 0))
        // Retrofit requires a base URL that ends in a slash, so one is appended to the server
        // address.
        val api = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor(prefs, 0)).build())
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(EcommerceApiService::class.java)
        val repository = LoyaltyCardRepository(api, AppInfo(context), moshi)
        // The token is stored before any repository call, so those calls go out with the
        // customer's sign-in already in the preferences.
        prefs.setAuthToken(api.requestCustomerToken(mapOf("email" to "anna@example.com", "password" to "anna1234")).blockingGet().data!!.token)
        val card = repository.getActiveLoyaltyCard()!!.cardCode
        // A Refresh with a null key asks for the first page. The same params are used for both
        // loads.
        val params = PagingSource.LoadParams.Refresh<Int>(null, 20, false)

        val page = OfflineOrdersPagingSource(repository, card).load(params) as PagingSource.LoadResult.Page

        // The customer's card has exactly one order on the Backend.
        assertEquals(listOf("S2404020001"), page.data.map { it.incrementId })
        // A null nextKey marks this as the last page, so paging stops after it.
        assertNull(page.nextKey)
        // A card code the customer does not hold is refused by the server. It comes back as an
        // error page holding the call adapter's ApiException.
        val error = OfflineOrdersPagingSource(repository, "OTHER").load(params) as PagingSource.LoadResult.Error
        assertTrue(error.throwable is ApiException)
    }
}
