/*
 * Runs a signed-in customer's returns through RmaRepository against the Backend started in setUp.
 * setUp logs in through AccountRepository on the same OkHttpClient, HeaderInterceptor and
 * AppPreferences that RmaRepository then uses, and waits for the login to finish before building
 * the repository. returnShirts files one return on the same order line in every test. The tests
 * check that the return is listed, that the allowed quantities drop afterwards, and that an
 * excessive quantity is refused.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.network.HeaderInterceptor
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import app.network.api.RmaApi
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItem
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItemReason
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

/** A signed-in customer's return through RmaRepository on the app's client chain, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class RmaRepositoryTest {
    private lateinit var backend: Backend
    private lateinit var repository: RmaRepository

    @Before
    fun setUp() = runBlocking {
        backend = Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
        val prefs = AppPreferences(moshi, context.getSharedPreferences("rma-test", 0))
        // Every Retrofit service in this test goes through this client, so the login and the
        // return calls share the interceptor and its prefs.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(prefs, 0)).build()
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // await suspends inside runBlocking until the login completes, so no return call can start
        // before it.
        AccountRepository(context, retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java),
            prefs, AppInfo(context), Dispatchers.IO).login("anna@example.com", "anna1234").await()
        repository = RmaRepository(retrofit.create(RmaApi::class.java), prefs)
    }

    @After
    fun tearDown() = backend.close()

    private suspend fun returnShirts(quantity: Int) = repository.createReturnRma("100000001", null, null, arrayListOf(1),
        listOf(RmaReturnItem(1, "WTS-101-S-WHITE", quantity, RmaReturnItemReason(3, "Too small"))), null,
        RmaShippingMethodType.MANUAL, null, null, null)

    @Test
    fun aReturnIsRegisteredAndListedWithTheCustomersReturns() = runBlocking {
        // The !! operators fail the test if the response has no rma or no incrementId.
        val number = returnShirts(1).rma!!.incrementId!!

        // single throws unless exactly one listed return has this number.
        assertEquals(number, repository.getOnlineRmas().single { it.incrementId == number }.incrementId)
    }

    @Test
    fun aReturnStartsFromTheOrdersReturnableLinesWithTheDictionarysReasons() = runBlocking {
        assertEquals(listOf("Too small", "Too big"), repository.getDictionary().reasons.map { it.name })
        // Returning 2 uses up that line, which is why the line's allowed quantity is expected to
        // be 0 below while the second line stays at 1.
        returnShirts(2)

        val allowed = repository.initializationOrderData("100000001")

        // The allowed types are compared as an ordered list.
        assertEquals(listOf(4, 1), allowed.rmaTypesAllowed)
        assertEquals(listOf(0, 1), allowed.order.items!!.map { it.rmaQtyAllowed })
    }

    @Test
    fun returningMoreThanWasBoughtIsAnApiError() = runBlocking {
        try {
            returnShirts(3)
            // fail throws AssertionError, not ApiException, so the catch below does not swallow it
            // if the call succeeds.
            fail("3 of 2 returned")
        } catch (e: ApiException) {
            // The HTTP error reaches the test as ApiException carrying the status 400 and the
            // server's message.
            assertEquals(400, e.code)
            assertEquals("return quantity not allowed", e.message)
        }
    }
}
