package app.network.api

import com.squareup.moshi.Moshi
import core.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** The Facebook server-event (CAPI) body, a map of any values as FacebookAppEventsAnalyticsProvider builds it, reaches the server. */
@RunWith(RobolectricTestRunner::class)
class FacebookEventApiTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun eventsBodyIsPostedAsJson() = runBlocking {
        val api = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
            .create(FacebookEventApi::class.java)

        api.sendEvents(mapOf("data" to listOf(mapOf("event_name" to "fb_mobile_add_to_cart", "event_time" to 1700000000L))))

        // The started app posts its own events to the collector too: this one is the Facebook call.
        val sent = backend.list("collected").single { (it as Map<*, *>)["path"] == "/v19.0/YOUR_DATASET_ID/events" } as Map<*, *>
        assertEquals("/v19.0/YOUR_DATASET_ID/events", sent["path"])
        assertEquals("fb_mobile_add_to_cart", (((sent["body"] as Map<*, *>)["data"] as List<*>)[0] as Map<*, *>)["event_name"])
    }
}
