/*
 * Builds the FCM service under Robolectric, feeds it two data messages directly and reads what the
 * shadow NotificationManager received. Only the message with project, campaign and a JSON
 * notification must post a notification, titled from that JSON.
 */
package com.jallavo.sdk.push.service

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.renneno.ecommerce.TestECommerceApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push SDK's own FCM service shows a push of the SDK; any other data message is left alone. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestECommerceApplication::class)
class FcmMessagingServiceTest {
    @Test
    fun onlyAPushOfTheSdkIsShown() {
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's onCreate, so it is set up before onMessageReceived is
        // called.
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        // A data message without the SDK's fields; it must post nothing.
        service.onMessageReceived(RemoteMessage.Builder("fcm").setData(mapOf("af-uinstall-tracking" to "1")).build())
        // The notification field is a JSON string whose title must become the notification's
        // content title.
        service.onMessageReceived(RemoteMessage.Builder("fcm").setData(mapOf("project" to "pl", "campaign" to "c2",
            "notification" to """{"title": "New in", "body": "Jeans"}""")).build())

        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Comparing the whole list checks both that exactly one notification was posted and that
        // its title came from the payload.
        assertEquals(listOf("New in"), shown.map { shadowOf(it).contentTitle.toString() })
    }
}
