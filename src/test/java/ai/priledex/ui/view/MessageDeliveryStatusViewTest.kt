/*
 * Builds MessageDeliveryStatusView under Robolectric with a plain Application, after giving
 * PriledexSdk a fresh DependencyContainer. It then checks which of the delivered, read and error
 * containers are visible for ERROR and then for DELIVERED. A counter on onRetryClickListener
 * records clicks on the try-again text, so the test can tell whether the retry responds in each
 * state.
 */
package ai.priledex.ui.view

import ai.priledex.PriledexSdk
import ai.priledex.obfs.model.DeliveryStatus
import android.app.Application
import android.view.View
import android.widget.TextView
import app.di.DependencyContainer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.renneno.ecommerce.R

/** The status under a sent message: delivered or read, or failed with a retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageDeliveryStatusViewTest {
    @Test
    fun aFailedMessageShowsTheErrorAndItsRetryAndADeliveredOneOnlyDelivered() {
        val app = RuntimeEnvironment.getApplication()
        PriledexSdk.initialize(app)
        PriledexSdk.dependencies = DependencyContainer(app)
        val view = MessageDeliveryStatusView(app)
        var retries = 0
        view.onRetryClickListener = { retries++ }
        fun visible(id: Int) = view.findViewById<View>(id)!!.visibility == View.VISIBLE

        view.setProcessingStatus(DeliveryStatus.ERROR)
        assertEquals(listOf(false, false, true), listOf(visible(R.id.deliveredContainer), visible(R.id.readContainer), visible(R.id.errorContainer)))
        assertEquals("Not sent.", view.findViewById<TextView>(R.id.errorMessageTextView)!!.text.toString())
        view.findViewById<View>(R.id.tryAgainTextView)!!.performClick()
        assertEquals(1, retries)

        view.setProcessingStatus(DeliveryStatus.DELIVERED)
        assertEquals(listOf(true, false, false), listOf(visible(R.id.deliveredContainer), visible(R.id.readContainer), visible(R.id.errorContainer)))
        // After the switch to DELIVERED, a click on the same try-again view must leave the count
        // at 1. The retry is expected to respond only while the error is shown.
        view.findViewById<View>(R.id.tryAgainTextView)!!.performClick()
        assertEquals(1, retries)
    }
}
