/*
 * Robolectric tests that open the loyalty welcome dialog through the navigation graph and read its
 * Compose semantics tree. One stub backend runs for the whole class. Each test marks two
 * preferences, launches MainActivity and waits for the login screen. It then navigates to the
 * dialog with the level's arguments and walks the dialog window's views down to the Compose root.
 * Helpers search that tree for an exact text or collect all its texts, and the tests assert on
 * those texts and on where navigation lands after a tap.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.welcome

import account.nav.ActionAccountToLoyaltyWelcome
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
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The welcome dialog of a loyalty level: its title and benefits, and its button closing it. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyWelcomeDialogFragmentTest {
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

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * Depth-first over the view hierarchy; returns the first view that is a Compose root, or null
     * when the subtree has none, which makes the callers' !! throw so that idle keeps waiting.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Exact match on any of the node's Text values; otherwise the first match among the children
     * in order, so the first match in pre-order wins.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Pre-order, each node's own texts before its children's, so the list keeps screen-tree order;
     * an empty tree gives an empty list.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The level's dialog, opened as the Account tab's action does, once it shows [text]. */
    private fun open(level: LoyaltyLevel, text: String): Pair<NavHostFragment, SemanticsNode> {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        // Written with commit rather than apply, so both flags are stored before the activity
        // below is built and reads them.
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // past the splash, on the login (no guest's choice)
        idle { host.childFragmentManager.fragments.last().let { it is com.renneno.ecommerce.ui.modules.auth.login.LoginFragment && it.isResumed } }
        // the Account tab's action hands the level on as its argument
        host.navController.navigate(R.id.loyalty_welcome_fragment, ActionAccountToLoyaltyWelcome(level).arguments)
        // Any missing fragment, dialog, window or Compose root throws or casts badly inside the
        // check, which idle treats as not shown yet.
        idle { composeRoot((host.childFragmentManager.fragments.last() as LoyaltyWelcomeDialogFragment).dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.find(text) != null }
        val dialog = host.childFragmentManager.fragments.last() as LoyaltyWelcomeDialogFragment
        // The unmerged tree keeps each text on its own node instead of folding it into a clickable
        // parent, which find and texts rely on.
        return host to composeRoot(dialog.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    @Test
    fun aLevelBelowEliteWelcomesWithItsTitleAndItsButtonClosesTheDialog() {
        val (host, root) = open(LoyaltyLevel.GOLD, "OK, SUPER!")
        // The collected texts serve as the failure message, so a failing run shows what the dialog
        // did show.
        assertTrue(root.texts().toString(), root.find("Welcome to the Gold level!") != null)

        // The label's own node usually has no click action, so this climbs through its parents to
        // the first one that has one; first throws if no ancestor does.
        val button = generateSequence(root.find("OK, SUPER!")) { it.parent }.first { SemanticsActions.OnClick in it.config }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle { host.navController.currentDestination?.id != R.id.loyalty_welcome_fragment }
        assertTrue(host.navController.currentDestination?.id != R.id.loyalty_welcome_fragment)
    }

    @Test
    fun theEliteLevelListsItsFourBenefits() {
        val (_, root) = open(LoyaltyLevel.ELITE, "SEE YOUR COUPONS")
        val benefits = listOf("Free delivery on every order", "Longer time for returns", "Coupons for Elite members", "Early access to sales")
        // Filtering keeps the tree order, so this equality also checks that the four benefits
        // appear in exactly this order and that each appears once.
        assertEquals(benefits, root.texts().filter { it in benefits })
        assertTrue(root.find("SEE YOUR COUPONS") != null)
    }
}
