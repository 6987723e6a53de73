/*
 * Checks that a maintenance error passed to the dashboard's view model routes the app to the
 * technical break dialog. The dialog must show its heading, offer no clickable node and finish the
 * activity on back. One Backend is shared by the whole class, started before all tests and closed
 * after them. The same helpers as in the no-internet test find the Compose root in a view tree and
 * flatten its semantics nodes for queries.
 */
package com.renneno.ecommerce.ui.modules.errors.otcfmaintenance

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.data.api.exceptions.OtcfMaintenanceException
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class OtcfMaintenanceDialogFragmentTest {
    companion object {
        /**
         * lateinit because the field is only assigned in startBackend, which JUnit runs once
         * before any test.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        /**
         * Runs once after all tests have run, whether or not they passed, so the server is
         * released.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** A maintenance error on a landed screen opens the technical break dialog; with no saved card it offers no
     *  button, and back closes the app. */
    @Test
    fun aMaintenanceErrorOpensTheBreakAndBackClosesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // first() picks the nav host among the activity's top-level fragments and throws if there
        // is none.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        (host.childFragmentManager.fragments.single() as DashboardFragment).viewModel.handleError(OtcfMaintenanceException())
        // Idling lets any work that handleError posts, such as the navigation, run before the
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.maintenance_error_fragment, host.navController.currentDestination?.id)

        // The dialog is a child of the nav host like the other destinations, so it is looked up
        // there by type.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<OtcfMaintenanceDialogFragment>().single()
        val nodes = dialog.requireView().composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all()
        assertTrue(nodes.any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "TECHNICAL BREAK" } == true })
        // none() runs over the flattened list, so the check covers nested nodes as well as the
        // root.
        assertTrue(nodes.none { SemanticsActions.OnClick in it.config })
        (dialog.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        // Back was sent to the dialog's own dispatcher, not the activity's, because the showing
        // dialog receives back itself.
        assertTrue(activity.isFinishing)
    }
}
