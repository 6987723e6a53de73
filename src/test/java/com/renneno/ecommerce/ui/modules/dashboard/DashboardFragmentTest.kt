package com.renneno.ecommerce.ui.modules.dashboard

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.mapping.DashboardKindLabels
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import app.nav.actions.ActionToMain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The dashboard opened in the app's nav host (MainActivity, the app's graph): its tabs are the stand-in's dashboards. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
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

    @Test
    fun theTabsAreTheStandInsDashboards() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        val fragment = host.childFragmentManager.fragments.single() as DashboardFragment
        assertEquals(listOf(DashboardKind.MALE, DashboardKind.FEMALE, DashboardKind.KIDS), fragment.viewModel.categories.value!!.map { it.kind })
        assertEquals(listOf(DashboardKind.MALE, DashboardKind.FEMALE, DashboardKind.KIDS).map { fragment.getString(DashboardKindLabels.getKindLabelRes(it)) },
            texts(fragment.binding.headerCompose))
    }

    @Test
    fun theMainScreenThatOtherScreensGoOnToIsTheDashboard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // As the registration's agreements do once accepted (ActionToMain, the graph's global action_to_main)
        host.navController.navigate(ActionToMain(false))
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        assertEquals(R.id.main_fragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.fragments.single() as DashboardFragment
        assertEquals(listOf(DashboardKind.MALE, DashboardKind.FEMALE, DashboardKind.KIDS), fragment.viewModel.categories.value!!.map { it.kind })
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }
}
