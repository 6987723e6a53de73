package com.renneno.ecommerce.ui.modules.account.help

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The help screen (Polish app: the chat is offered) opens the chat from its chat row. */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {
    companion object {
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /** Starts the app, sets its language, opens the help screen; the screen's host and its Compose tree. */
    private fun openHelp(language: String): Pair<NavHostFragment, SemanticsNode> {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        app.preferencesRepository.setAppLanguage(language)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        host.navController.navigate(R.id.help_fragment)
        idle()
        val help = host.childFragmentManager.fragments.last() as HelpFragment
        return host to composeRoot(help.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
    }

    @Test
    fun theChatRowOpensTheChat() {
        val (host, root) = openHelp("pl")
        val chatRow = generateSequence(root.find("Chat with us")) { it.parent }.first { SemanticsActions.OnClick in it.config }
        chatRow.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertTrue(host.childFragmentManager.fragments.last() is PriledexFragment)
    }

    @Test
    fun noChatRowWhereTheChatIsNotOffered() {
        val (_, root) = openHelp("hr")
        assertNotNull(root.find("Contact us"))
        assertNull(root.find("Chat with us"))
    }
}
