/*
 * Checks the two click targets on the coupon-duplicate error screen inside a real MainActivity
 * under Robolectric. The nav host's fragment factory is replaced so that the account destination
 * gets an empty Fragment. Clickable Compose nodes are found by walking the unmerged semantics tree
 * of the top fragment's view. The labeled button should reach account_fragment, and then the
 * label-less corner button, opened from the account screen, should return to it.
 */
package com.renneno.ecommerce.ui.modules.errors.couponduplicate

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class CouponDuplicateErrorFragmentTest {
    /**
     * The Backend is started once for the class and closed after all its tests.
     */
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
     * Depth-first search for the first view that is a Compose root; it returns null when the tree
     * holds none.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * A node's own Text entries, or else its descendants' texts joined with no separator. A node
     * with no text anywhere gives "", and the corner-button lookup depends on that.
     */
    private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        ?: children.joinToString("") { it.text() }

    /** The coupon-duplicate screen's button leads to the account (where the coupons are); its corner button goes back. */
    @Test
    fun theCodeButtonOpensTheAccountAndTheCornerButtonGoesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The account screen waits with its part: an empty fragment stands at its destination.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".AccountFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        // The cast fails if the error screen is not the top fragment, so this is called only right
        // after navigating to it.
        fun clicks() = (host.childFragmentManager.fragments.last() as CouponDuplicateErrorFragment).requireView().composeRoot()!!
            .semanticsOwner.unmergedRootSemanticsNode.all().filter { SemanticsActions.OnClick in it.config }

        host.navController.navigate(R.id.coupon_duplicate_error_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that exactly one clickable node carries this label. The comparison
        // ignores case, so the displayed casing can differ.
        clicks().single { it.text().equals("Go to my account", ignoreCase = true) }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.account_fragment, host.navController.currentDestination?.id)

        // The second pass opens the error screen from the account screen, so going back should
        // return there.
        host.navController.navigate(R.id.coupon_duplicate_error_fragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The corner button is the only clickable node with no text at all; single() fails if
        // another text-less clickable appears.
        clicks().single { it.text().isEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.account_fragment, host.navController.currentDestination?.id)
    }
}
