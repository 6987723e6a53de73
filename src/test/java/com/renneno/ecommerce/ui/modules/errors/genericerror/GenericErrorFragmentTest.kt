/*
 * Makes the local Backend's dashboards read fail with 503 by swapping in a list whose iterator
 * throws, then checks that MainActivity's dashboard navigation lands on the generic error screen.
 * After the data is restored, it taps TRY AGAIN and checks three things: the return to the
 * dashboard, the refresh_event flag on that back-stack entry, and the view model's cooldown.
 * Reopening the screen shows retry disabled until the looper has advanced three seconds.
 */
package com.renneno.ecommerce.ui.modules.errors.genericerror

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend
import stubs.backend.HttpError
import stubs.backend.obj

@RunWith(RobolectricTestRunner::class)
class GenericErrorFragmentTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * Gives 3 s of main-looper time (30 × 100 ms) plus 1.5 s of real time, so the backend's reply
     * can arrive on its own thread.
     */
    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Own Text entries, or else the children's texts joined with the default ", " separator.
     */
    private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        ?: children.mapNotNull { it.text() }.joinToString()

    /** A 503 on the dashboard's load opens the generic error screen; retry starts the cooldown, flags the
     *  dashboard for a refresh and goes back to it; opened again during the cooldown, retry is disabled. */
    @Test
    fun aServerErrorOpensTheErrorScreenAndRetryGoesBackUnderCooldown() {
        val content = backend.seed["content"].obj()
        val dashboards = content["dashboards"]
        // The list is non-empty in no way that matters; any iteration over it throws
        // HttpError(503), so the dashboards read fails while the rest of the content still works.
        content["dashboards"] = object : ArrayList<Any?>() {
            override fun iterator(): MutableIterator<Any?> = throw HttpError(503, "down")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        settle()
        assertEquals(R.id.generic_error_fragment, host.navController.currentDestination?.id)

        // The original list is restored before retrying, so the dashboard can load after
        // returning.
        content["dashboards"] = dashboards
        fun retryButton() = (host.childFragmentManager.fragments.single() as GenericErrorFragment).requireView().composeRoot()!!
            .semanticsOwner.unmergedRootSemanticsNode.all().single { SemanticsActions.OnClick in it.config && it.text() == "TRY AGAIN" }
        // The screen is captured before the tap, because it leaves the back stack afterwards and
        // its view model is checked later.
        val screen = host.childFragmentManager.fragments.single() as GenericErrorFragment
        retryButton().config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dashboard_fragment, host.navController.currentDestination?.id)
        // The flag is read from the dashboard's own back-stack entry, where the retry stored it.
        assertEquals(true, host.navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>("refresh_event"))
        assertTrue(screen.viewModel.cooldown.value)

        // The cooldown state is expected to outlast the fragment, which is why the new instance
        // shows retry disabled.
        host.navController.navigate(R.id.generic_error_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SemanticsProperties.Disabled in retryButton().config)
        // The retry button is enabled again within three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(SemanticsProperties.Disabled in retryButton().config)
    }
}
