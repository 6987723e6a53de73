/*
 * Drives a guest cart through CartRepository over Retrofit with the app's error call adapter,
 * against a Backend started per test. Adding the first item creates the cart and stores its id in
 * AppPreferences, and later calls act on that cart. Server errors come back as the app's own
 * exceptions: a plain ApiException for a stock limit, and a dedicated exception for an unavailable
 * shipping method.
 */
package com.renneno.ecommerce.data.repositories

import com.renneno.ecommerce.data.api.models.CartAddress
import app.cart5.AppPreferences
import app.network.HeaderInterceptor
import app.network.api.EcommerceApiService
import app.network.api.LoyaltyApi
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.exceptions.CartShippingMethodUnavailableException
import com.renneno.ecommerce.data.api.models.ShippingMethod
import com.squareup.moshi.Moshi
import core.AppInfo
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

/** A guest's cart through CartRepository on the app's client chain, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {
    private lateinit var backend: Backend
    /**
     * Context, Moshi and the preferences are field initialisers. JUnit builds a new instance for
     * each test, so each test gets its own.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
    private val sharedPrefs = context.getSharedPreferences("cart-test", 0)
    private val prefs = AppPreferences(moshi, sharedPrefs)
    private lateinit var repository: CartRepository

    @Before
    fun setUp() {
        backend = Backend.start()
        // The interceptor gets the same AppPreferences instance that the repository is given.
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(prefs, 0)).build()
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/").client(client)
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // testAnalytics gets the same context, Moshi, preferences and Retrofit as the repository.
        val analytics = testAnalytics(context, moshi, sharedPrefs, prefs, retrofit)
        repository = CartRepository(retrofit.create(EcommerceApiService::class.java), prefs, retrofit.create(LoyaltyApi::class.java), analytics)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a ShippingMethod with only a carrier and a method code set. The fifth argument is
     * true and every other field is null.
     */
    private fun method(carrier: String, code: String) =
        ShippingMethod(null, null, null, null, true, carrier, null, null, code, null)

    @Test
    fun addingAVariantMakesTheGuestCartAndTheCartTotalsItsLines() = runBlocking {
        // A parent SKU and one of its variant SKUs are added from the product details screen, with
        // no cart yet.
        val items = repository.addToCart("WTS-101", "WTS-101-S-WHITE", null, null, AnalyticsScreenName.PRODUCT_DETAILS).await()

        assertEquals(listOf("WTS-101-S-WHITE"), items.map { it.product.sku })
        // The new guest cart's id is now stored.
        assertTrue(prefs.getCartId().isNotEmpty())
        // The item count view reads 1 right after the add, with no separate fetch.
        assertEquals(1, repository.cartItemCountView.value)
        repository.updateQuantity(items.single(), 2).await()
        // Two of the item give a grand total of 99.98, which is 49.99 each if nothing else is
        // added. The float comparison allows 0.001 for rounding.
        assertEquals(99.98f, repository.getCart().await().prices.grandTotal.value!!, 0.001f)
        // size M (option value 2) of the same colour
        assertEquals(listOf("WTS-101-M-WHITE"), repository.setProductSize(items.single(), 2).await().items.map { it.product.sku })
    }

    @Test
    fun reAddingAnOrderLineTwiceWithoutACartPutsBothIntoOneCart() = runBlocking {
        // This overload takes a SKU and a quantity, and it also starts with no cart.
        val items = repository.addToCart("WTS-101-S-WHITE", 2, null, null, AnalyticsScreenName.ORDERS).await()

        // The add returns one line of quantity 2, and the fetched cart holds the same single line.
        assertEquals(listOf(2), items.map { it.quantity })
        assertEquals(listOf(2), repository.getCart().await().items.map { it.quantity })
    }

    @Test
    fun errorAnswersBecomeTheAppsErrors() = runBlocking {
        // A line must be in the cart before its quantity can be changed.
        val line = repository.addToCart("WTS-101", "WTS-101-S-WHITE", null, null, AnalyticsScreenName.PRODUCT_DETAILS).await().single()

        try {
            // 99 is more than the Backend's stock for this variant, so it answers 400.
            repository.updateQuantity(line, 99).await()
            fail("more than the stock")
        } catch (e: ApiException) {
            assertEquals(400, e.code)
        }
        try {
            // A carrier and method the Backend does not offer fail with the dedicated exception,
            // which carries the server's message.
            repository.setShippingMethodInCart(method("ups", "express"), "PL", null)
            fail("unknown shipping method")
        } catch (e: CartShippingMethodUnavailableException) {
            assertEquals("shipping method not available", e.message)
        }
        // An address is set first, so that a method the Backend does offer can then be applied.
        // That call returns the cart with its single line.
        repository.updateAddress(CartAddress("Anna", "Nowak", "", null, "PL", listOf("Prosta", "1"), "00-850", "Warszawa", "+48600000000", null, null, false)).await()
        assertEquals(1, repository.setShippingMethodInCart(method("dpd", "courier"), "", null).items.size)
    }
}
