/*
 * Opens ChatFragment in a Robolectric FragmentActivity with PriledexSdk configured against a
 * Backend server, then watches the fragment's view model and views. The first test saves a message
 * to the server before the screen opens and waits until it shows as a Text row. It then sends a
 * second text through the composer and checks both the rows and a history reload from the server.
 * The second test points the SDK at a server that is closed at once and waits for the notification
 * bar's connection error.
 */
package app.chat2

import ai.priledex.PriledexSdk
import ai.priledex.obfs.model.DeliveryStatus
import android.app.Application
import app.di.DependencyContainer
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.chat.messages.Text
import androidx.fragment.app.FragmentActivity
import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import chat.model.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The chat screen: it opens on the conversation so far, and a text typed in the composer and sent joins it, on the chat server too. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the app's own start would configure the same SDK singleton concurrently with this test.
@Config(application = Application::class)
class ChatFragmentStandInTest {
    @Test
    fun theChatOpensOnTheConversationAndShowsATextSentFromTheComposer() = runBlocking {
        Backend.start().use { backend ->
            PriledexSdk.initialize(RuntimeEnvironment.getApplication())
            // A singleton that earlier test classes' app starts have used: it starts here with a fresh container.
            PriledexSdk.dependencies = DependencyContainer(RuntimeEnvironment.getApplication())
            PriledexSdk.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
            PriledexSdk.dependencies.messageSaver("Hello from the web") // the conversation so far
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = ChatFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

            // Only Text rows count, so section headers and other items don't change the sizes
            // awaited below.
            fun rows() = fragment.viewModel.chatItemsState.value.orEmpty().filterIsInstance<Text>()
            // Both waits share one 30 s deadline. waitFor simply returns when the deadline passes,
            // which leaves the following assertion to fail.
            val deadline = System.currentTimeMillis() + 30_000
            // Each round runs the tasks queued on the main looper and then sleeps 50 ms.
            fun waitFor(condition: () -> Boolean) {
                while (!condition() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
            waitFor { rows().isNotEmpty() }
            assertEquals(listOf("Hello from the web"), rows().map { it.text })

            val input = activity.findViewById<EditText>(R.id.textInputEditText)!!
            input.setText("Where is my order?")
            activity.findViewById<View>(R.id.sendTextButton)!!.performClick()
            // The composer is expected to be emptied as soon as the button is clicked, before the
            // send finishes.
            assertEquals("", input.text.toString())

            // The second row's status must reach DELIVERED, not just appear, before the order and
            // the server history are checked.
            waitFor { rows().size == 2 && rows().last().messageStatus == DeliveryStatus.DELIVERED }
            assertEquals(listOf("Hello from the web", "Where is my order?"), rows().map { it.text })
            val history = PriledexSdk.dependencies.chatSession.loadHistory(0L) as List<*>
            assertEquals(listOf("Hello from the web", "Where is my order?"), history.map { (it as TextMessage).text })
        }
    }

    @Test
    fun aChatServerThatCannotBeReachedShowsTheConnectionError() {
        PriledexSdk.initialize(RuntimeEnvironment.getApplication())
        PriledexSdk.dependencies = DependencyContainer(RuntimeEnvironment.getApplication())
        // Starting and then closing a server gives an address that nothing listens on.
        val gone = Backend.start().also { it.close() }
        PriledexSdk.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, gone.url.removePrefix("http://")))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment()).commitNow()

        val bar = activity.findViewById<View>(R.id.notificationBar)!!
        val deadline = System.currentTimeMillis() + 30_000
        // Polls until the bar becomes visible or 30 s pass. The text check that follows fails if
        // the bar never appeared.
        while (bar.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals("No connection with the chat.", activity.findViewById<TextView>(R.id.notificationMessageTextView)!!.text.toString())
    }
}
