/*
 * Runs the whole app under Robolectric against a local Backend. It waits for the app's chat
 * helper, points the SDK at the backend, stores one message and opens the chat screen from
 * MainActivity. Each step is checked by the texts the list lays out: first the stored message
 * alone, then with a text sent through the input, then both from a new chat.
 */
package app.ui.diff

import ai.priledex.PriledexSdk
import ai.priledex.ui.view.TextViewWithClickableLinks
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.chat2.ChatFragment
import app.di.DependencyContainer
import chat.config.AuthenticationType
import chat.config.SdkConfiguration
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The chat's message list as the app shows it: the conversation's texts are drawn as rows, in order. */
@RunWith(RobolectricTestRunner::class)
class MessageListStandInTest {
    @Test
    fun aSentTextIsDrawnAsARowAndStaysThereAfterTheChatIsShownAnew() = runBlocking {
        Backend.start().use { backend ->
            val app = RuntimeEnvironment.getApplication() as ECommerceApplication
            // One deadline serves every wait; once it has passed, waitFor returns at once and the
            // next assertion reports the failure.
            val deadline = System.currentTimeMillis() + 30_000
            fun waitFor(condition: () -> Boolean) {
                // Each round runs the main looper's queued work, then sleeps 50 ms for background
                // threads.
                while (!condition() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            }
            waitFor { app.priledexHelper.initialized }
            PriledexSdk.dependencies = DependencyContainer(app)
            PriledexSdk.setConfiguration(SdkConfiguration("renneno", AuthenticationType.ANONYMOUS, backend.url.removePrefix("http://")))
            // Stored before the screen opens, so the first assertion expects it as the only row.
            PriledexSdk.dependencies.messageSaver("Hello from the web")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
            host.navController.navigate(R.id.priledex_fragment)
            waitFor { host.childFragmentManager.fragments.lastOrNull() is PriledexFragment }
            val screen = host.childFragmentManager.fragments.last() as PriledexFragment
            // Looked up on each call, since the chat fragment may not exist yet and is replaced
            // when the chat is shown anew.
            fun chat() = screen.childFragmentManager.findFragmentById(R.id.container) as? ChatFragment
            // The texts of the rows the list has drawn, top to bottom.
            fun drawn(): List<String> {
                // An empty result while the chat or its list is missing keeps waitFor polling.
                val list = chat()?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
                // Measuring and laying out at 1080 by 1920 makes the list create its child rows
                // without a window.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                // Only TextViewWithClickableLinks count as row text; other views add nothing.
                fun texts(v: View): List<String> = when (v) {
                    is TextViewWithClickableLinks -> listOf(v.text.toString())
                    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
                    else -> emptyList()
                }
                return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
            }
            waitFor { drawn().isNotEmpty() }
            assertEquals(listOf("Hello from the web"), drawn())

            val input = chat()!!.requireView().findViewById<EditText>(R.id.textInputEditText)!!
            input.setText("Where is my order?")
            chat()!!.requireView().findViewById<View>(R.id.sendTextButton)!!.performClick()
            waitFor { drawn().size == 2 }
            assertEquals(listOf("Hello from the web", "Where is my order?"), drawn())

            // Kept so the wait below can tell a new ChatFragment from this one.
            val first = chat()
            app.priledexHelper.redirectToChat() // the chat shown anew: its rows come from the chat server's history
            waitFor { chat() != null && chat() !== first && drawn().size == 2 }
            assertEquals(listOf("Hello from the web", "Where is my order?"), drawn())
        }
    }
}
