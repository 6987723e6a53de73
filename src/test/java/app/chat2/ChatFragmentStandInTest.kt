package app.chat2

import ai.priledex.PriledexSdk
import ai.priledex.obfs.model.MessageStatus
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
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

/** The chat screen: a text typed in the composer and sent is in the conversation on the chat server. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: the app's own start would configure the same SDK singleton concurrently with this test.
@Config(application = Application::class)
class ChatFragmentStandInTest {
    @Test
    fun aTypedTextIsSentAndTheComposerEmpties() = runBlocking {
        Backend.start().use { backend ->
            PriledexSdk.initialize(RuntimeEnvironment.getApplication())
            PriledexSdk.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ChatFragment()).commitNow()

            val input = activity.findViewById<EditText>(R.id.textInputEditText)!!
            input.setText("Where is my order?")
            activity.findViewById<View>(R.id.sendTextButton)!!.performClick()
            assertEquals("", input.text.toString())

            val session = PriledexSdk.dependencies.chatSession
            val deadline = System.currentTimeMillis() + 10_000
            while (session.chatProcessorMessagesHolder.messages.singleOrNull()?.messageStatus != MessageStatus.DELIVERED &&
                System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
            }
            val history = session.loadHistory(0L) as List<*>
            assertEquals(listOf("Where is my order?"), history.map { (it as TextMessage).text })
        }
    }
}
