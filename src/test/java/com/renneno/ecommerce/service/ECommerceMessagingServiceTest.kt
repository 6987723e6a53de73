/*
 * Checks the FCM service end to end. It is built through Robolectric under the test application,
 * so its dependencies come from that graph. One RemoteMessage must produce three results: a posted
 * system notification with the title, the same title in the notifications repository taken from
 * the application's component, and exactly one "delivered" tracking event received by the local
 * backend.
 */
package com.renneno.ecommerce.service

import android.app.NotificationManager
import android.content.Context
import app.navigation7.AppModule
import com.google.firebase.messaging.RemoteMessage
import com.renneno.ecommerce.TestECommerceApplication
import com.renneno.ecommerce.data.repositories.NotificationsRepository
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The FCM service, injected from the app's graph: a push of the SDK is shown, kept in the inbox and reported delivered. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestECommerceApplication::class)
class ECommerceMessagingServiceTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // The backend must be running before the service is built so that its requests have a
        // server to reach.
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aPushIsShownStoredAndReportedDelivered() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as TestECommerceApplication
        // create() drives the service through onCreate before any message is delivered.
        val service = Robolectric.buildService(ECommerceMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("fcm").setData(mapOf("project" to "pl", "subscriber" to "s1",
            "campaign" to "c1", "link" to "app://pl.com.renneno.ecommerce/sale",
            "notification" to """{"title": "Flash sale", "body": "Today only"}""")).build())
        // Waits for the coroutines launched by the delegate before any outcome is read.
        service.messagingServiceDelegate.job.children.toList().joinAll()

        // The shadow NotificationManager exposes every notification the service posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(listOf("Flash sale"), shown.map { shadowOf(it).contentTitle.toString() })
        val inbox = (app.generatedComponent() as AppModule).delayed60.get() as NotificationsRepository
        assertEquals(listOf("Flash sale"), inbox.getStoredNotifications().map { it.title })
        // The backend records the requests it receives under "collected"; only those to the
        // tracking events path are kept.
        val events = backend.list("collected").map { it as Map<*, *> }.filter { it["path"] == "/tracking/events" }
        assertEquals(listOf("delivered"), events.map { (it["body"] as Map<*, *>)["type"] })
    }
}
