/*
 * Drives MainActivity under Robolectric to check the no-internet screen. It opens the screen
 * through the global action, clicks the only clickable node in its Compose semantics tree and
 * expects to be back on the previous destination. It then reopens the screen with false and
 * expects back to finish the activity. The two private helpers find the Compose root inside a view
 * hierarchy and flatten a semantics tree so that single-match queries can run over it. Every
 * navigation or click is followed by idling the main looper, because that work is posted rather
 * than run at once.
 */
package com.renneno.ecommerce.ui.modules.errors.nointernet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.navigation7.ActionGlobalToNoInternet
import com.renneno.ecommerce.ui.modules.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R

@RunWith(RobolectricTestRunner::class)
class NoInternetFragmentTest {

    /**
     * Depth-first search: returns this view if it is a Compose root, otherwise the first root
     * found among the children in index order, or null when no view in the subtree is one.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    /**
     * Pre-order flattening: the node itself, then each child's subtree in order, so every nested
     * node can be queried in one list.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Opened through the global action (its Hilt base injects it from the graph): the retry button goes back to
     *  the screen that failed, and back on the screen closes the app. */
    @Test
    fun retryGoesBackToTheFailedScreenAndBackClosesTheApp() {
        // setup() takes the activity through create, start and resume; idling afterwards lets the
        // start destination settle, so before holds the screen that retry should return to.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val before = activity.navController.currentDestination?.id
        // The test opens the screen with true for the retry check and with false for the back
        // check.
        activity.navController.navigate(ActionGlobalToNoInternet(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.no_internet_fragment, activity.navController.currentDestination?.id)

        // The screen is a child of the nav host, which is the activity's primary navigation
        // fragment; single() fails the test when there is no NoInternetFragment or more than one.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .single { it is NoInternetFragment }
        val root = screen.requireView().composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode
        // single() also asserts that the screen exposes exactly one click action; invoking it
        // directly bypasses touch input.
        root.all().single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, activity.navController.currentDestination?.id)

        activity.navController.navigate(ActionGlobalToNoInternet(false))
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
