package com.renneno.ecommerce.ui.modules.account.loyalty.history

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.navigation4.ActionDashboardToLoyaltyHistory
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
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

/** The signed-in customer's points history, opened from the dashboard: the stand-in's entries and their total. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyHistoryFragmentTest {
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

    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most ten seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun theHistoryShowsTheStandInsEntriesAndTheirTotal() {
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // past the splash, on the login (no guest's choice)
        idle { host.childFragmentManager.fragments.last().let { it is LoginFragment && it.isResumed } }
        val login = host.childFragmentManager.fragments.last() as LoginFragment
        login.viewModel.email.value = "anna@example.com"
        login.viewModel.password.value = "anna1234"
        login.binding.submitButton.performClick()
        // signed in: the session kept and the dashboard shown
        idle { app.preferencesRepository.getAuthToken().isNotBlank() && host.childFragmentManager.fragments.last().let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }

        host.navController.navigate(ActionDashboardToLoyaltyHistory())
        // the points and entries arrive from the stand-in after the screen opens
        idle { ((host.childFragmentManager.fragments.last() as LoyaltyHistoryFragment).getBaseViewModel() as LoyaltyHistoryViewModel).state.value.let { it.points != null && it.historyEntries.isNotEmpty() } }
        val history = host.childFragmentManager.fragments.last() as LoyaltyHistoryFragment
        fun texts() = composeRoot(history.requireView())!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        // the host leaves the screen unmeasured here; laid out at a phone's size, its list composes its rows
        val view = history.requireView()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        idle { texts().any { it.endsWith("POINTS") } && "Online order" in texts() }
        val texts = texts()

        @Suppress("UNCHECKED_CAST")
        val entries = (backend.list("customers").first { it["email"] == "anna@example.com" }["loyalty"] as Map<String, Any?>)["history"] as List<Map<String, Any?>>
        val total = entries.sumOf { (it["points"] as Number).toInt() }
        assertEquals(120, total)
        assertTrue(texts.toString(), "$total POINTS" in texts)
        // an activity is labelled with its name, an online order's transaction as one
        assertEquals(listOf("Joining the club", "100 points", "Online order", "20 points"),
            texts.filter { it in listOf("Joining the club", "100 points", "Online order", "20 points") })
    }
}
