/*
 * Creates the provider with a Retrofit on AppInfo.server, logs product views and reads the
 * backend's "collected" list filtered to the provider's event path. A product with an id must
 * produce two posts, the click and then the view. A product without an id must produce none.
 */
package com.renneno.ecommerce.analytics.providers

import app.core.RxSchedulers
import app.network.api.RenneNoApi
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.models.Product
import com.squareup.moshi.Moshi
import core.AppInfo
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

/** A product view tracked by the Quarticon provider reaches the stand-in's Quarticon endpoint. */
@RunWith(RobolectricTestRunner::class)
class QuarticOnAnalyticsProviderTest {
    private lateinit var backend: Backend
    private lateinit var provider: QuarticOnAnalyticsProvider

    @Before
    fun setUp() {
        backend = Backend.start()
        // A plain Moshi without the app's adapters is enough for these bodies.
        val moshi = Moshi.Builder().build()
        // Retrofit requires the base URL to end in "/", hence the appended slash.
        val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
        provider = QuarticOnAnalyticsProvider(retrofit.create(RenneNoApi::class.java),
            AppInfo(RuntimeEnvironment.getApplication()), RxSchedulers())
    }

    @After
    fun tearDown() = backend.close()

    // Only the Quarticon posts: the app that every test starts sends its own analytics to the stand-in too.
    private fun collected(count: Int): List<Map<*, *>> {
        // Matches the exact event path, so posts from anything else are ignored.
        fun quarticOn() = backend.list("collected").map { it as Map<*, *> }.filter { it["path"] == "/v1/quarticon/event" }
        // Polls every 20 ms for up to 5 seconds, then returns what has arrived.
        val deadline = System.currentTimeMillis() + 5000
        while (quarticOn().size < count && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return quarticOn()
    }

    @Test
    fun productViewSendsTheClickThenTheViewWithTheProductIdAndSku() {
        provider.logQuarticOnProductView(Product(sku = "SKU-7", id = 7))

        // Bodies are in arrival order; the indexed checks below assume the click arrives before
        // the view.
        val bodies = collected(2).map { it["body"] as Map<*, *> }
        // collected(2) is called again; it returns at once because both posts are already there.
        assertEquals(listOf("/v1/quarticon/event", "/v1/quarticon/event"), collected(2).map { it["path"] })
        assertEquals(listOf("eventClick", "eventProductView"), bodies.map { it["eventType"] })
        // The numeric id 7 is sent as the string "7" in both events.
        assertEquals(listOf("7", "7"), bodies.map { it["productId"] })
        // Only the click is checked for the sku, carried as trackingString.
        assertEquals("SKU-7", bodies[0]["trackingString"])
    }

    @Test
    fun productWithoutIdSendsNothing() {
        // The id is left at its default, and the provider must send nothing.
        provider.logQuarticOnProductView(Product(sku = "SKU-8"))

        // collected(0) returns immediately, so this fixed pause is the only wait for a post that
        // must not come.
        Thread.sleep(300)
        assertEquals(0, collected(0).size)
    }
}
