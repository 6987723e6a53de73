/*
 * Drives the dashboard and the screens and dialogs around it through MainActivity's own nav host,
 * against a Backend that runs for the whole class. Each test builds the activity, navigates by id
 * or by a generated action, then alternates virtual looper time with short real sleeps so work off
 * the main thread can post back. Screens built with Compose are read and clicked through their
 * semantics tree: a local `root()` finds the first RootForTest view, and a depth-first search
 * finds the node to click. `idleUntil` and `texts` are the shared helpers for waiting and for
 * reading the shown texts.
 */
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
import org.junit.Assert.assertTrue
import androidx.compose.ui.semantics.SemanticsActions
import com.renneno.ecommerce.ui.modules.account.settings.licenses.details.LicenseDetailFragment
import licenses.ActionLicensesToDetail
import androidx.core.os.bundleOf
import com.renneno.ecommerce.data.api.models.RenneNoStore
import com.renneno.ecommerce.ui.modules.dashboard.store.nearby.StoreNearbyDialogFragment
import org.robolectric.RuntimeEnvironment
import app.navigation4.NearbyShowroomDialogAction
import app.databinding.VisitedShowroomBinding
import com.renneno.ecommerce.ui.modules.dashboard.store.visited.StoreVisitedDialogFragment
import org.junit.Assert.assertNull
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
    /**
     * A single Backend serves every test in the class and is closed once after the last one.
     */
    companion object {
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            // Runs before any test method, and so before any activity is built.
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
        // Thirty rounds of 100 ms virtual time give 3 s of looper time and about 1.5 s of real
        // time, which lets responses arriving on other threads be posted and handled.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        // `single()` throws if the host holds zero fragments or more than one, so this also checks
        // that no dialog or earlier screen is still attached.
        val fragment = host.childFragmentManager.fragments.single() as DashboardFragment
        assertEquals(listOf(DashboardKind.MALE, DashboardKind.FEMALE, DashboardKind.KIDS, DashboardKind.BOYS, DashboardKind.GIRLS, DashboardKind.CHILDREN), fragment.viewModel.categories.value!!.map { it.kind })
        // The expected labels are the string resources for the same six kinds, in the same order,
        // compared with every Compose text under the header in tree order.
        assertEquals(listOf(DashboardKind.MALE, DashboardKind.FEMALE, DashboardKind.KIDS, DashboardKind.BOYS, DashboardKind.GIRLS, DashboardKind.CHILDREN).map { fragment.getString(DashboardKindLabels.getKindLabelRes(it)) },
            texts(fragment.binding.headerCompose))
    }

    @Test
    fun theMainScreenThatOtherScreensGoOnToIsTheDashboard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // As the registration's agreements do once accepted (ActionToMain, the graph's global action_to_main)
        host.navController.navigate(ActionToMain(false))
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        // The action's destination id is main_fragment, yet the fragment placed there is the
        // DashboardFragment.
        assertEquals(R.id.main_fragment, host.navController.currentDestination?.id)
        val fragment = host.childFragmentManager.fragments.single() as DashboardFragment
        assertEquals(listOf(DashboardKind.MALE, DashboardKind.FEMALE, DashboardKind.KIDS, DashboardKind.BOYS, DashboardKind.GIRLS, DashboardKind.CHILDREN), fragment.viewModel.categories.value!!.map { it.kind })
    }

    @Test
    fun theLicenseDetailShowsTheLibrarysNameAndTextAndItsBackLeavesIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        // With the arguments that the licenses list's ActionLicensesToDetail carries
        host.navController.navigate(R.id.detail_fragment, ActionLicensesToDetail("Moshi", "Apache License, Version 2.0").arguments)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        val fragment = host.childFragmentManager.fragments.single() as LicenseDetailFragment
        assertEquals(listOf("Moshi", "Apache License, Version 2.0"), texts(fragment.requireView()))
        // Searches depth-first for a node whose content description contains "Back" and returns
        // its parent, taken here as the node that carries the click; the result is null if no node
        // matches.
        fun SemanticsNode.back(): SemanticsNode? = if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true) parent
            else children.firstNotNullOfOrNull { it.back() }
        fun View.root(): RootForTest? = this as? RootForTest ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).root() } }
        // Invoking the OnClick action runs the same handler as a tap; each `!!` turns a missing
        // host, node or action into an immediate failure.
        fragment.requireView().root()!!.semanticsOwner.unmergedRootSemanticsNode.back()!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(R.id.dashboard_fragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theNearbyStoreDialogShowsTheStoreAndAddingItKeepsItAsTheGuestsFavouriteThroughTheDashboard() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // The stand-in's first shop; nothing compiled opens the dialog (no popup of the dashboard leads to it)
        val store = RenneNoStore(1, "S001", name = "Renneno Centrum", city = "Warszawa", postcode = "00-001", street = "Marszalkowska 100")
        // The store is handed over under the "store" argument key, the key the dialog reads.
        host.navController.navigate(R.id.store_nearby_fragment, bundleOf("store" to store))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        val dialog = host.childFragmentManager.fragments.filterIsInstance<StoreNearbyDialogFragment>().single()
        val shown = texts(dialog.requireView())
        // The shown texts are the assertion's message, so a failure lists what the dialog
        // displayed.
        assertTrue(shown.toString(), "Renneno Centrum, Marszalkowska 100, 00-001 Warszawa" in shown)
        // Finds the first node whose text equals `text`, then climbs from that node through its
        // ancestors to the first one with an OnClick action; `first` throws if none of them has
        // one.
        fun SemanticsNode.button(text: String): SemanticsNode? =
            if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }
            else children.firstNotNullOfOrNull { it.button(text) }
        fun View.root(): RootForTest? = this as? RootForTest ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).root() } }
        dialog.requireView().root()!!.semanticsOwner.unmergedRootSemanticsNode.button("ADD TO FAVOURITES")!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        // Closed, and the dashboard kept the store (store_nearby_confirmed): a guest's favourites are the app's own
        assertEquals(R.id.dashboard_fragment, host.navController.currentDestination?.id)
        val app = RuntimeEnvironment.getApplication() as com.renneno.ecommerce.ECommerceApplication
        // Favourites are kept as a string set of store ids, so store 1 appears as "1".
        assertEquals(setOf("1"), app.preferencesRepository.preferences.getStringSet("saved_fav_showroom_ids", null))
    }

    @Test
    fun theNearbyShowroomDialogShowsTheStoreAndChoosingAnotherOpensTheStoreSearch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        // The graph's global action_to_nearby_showroom_dialog (nothing compiled posts it), with the stand-in's second shop
        host.navController.navigate(NearbyShowroomDialogAction(RenneNoStore(2, "S002", name = "Renneno Galeria", city = "Krakow", postcode = "31-001", street = "Pawia 5")))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

        assertEquals(R.id.nearby_showroom_dialog, host.navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<StoreNearbyDialogFragment>().single()
        assertTrue("Renneno Galeria, Pawia 5, 31-001 Krakow" in texts(dialog.requireView()))
        fun SemanticsNode.button(text: String): SemanticsNode? =
            if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }
            else children.firstNotNullOfOrNull { it.button(text) }
        fun View.root(): RootForTest? = this as? RootForTest ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).root() } }
        dialog.requireView().root()!!.semanticsOwner.unmergedRootSemanticsNode.button("CHOOSE ANOTHER SHOWROOM")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Ten rounds are enough here because navigating to the search screen needs no network wait
        // before the check.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        // Its own destination's action leads on
        assertEquals(R.id.store_search_fragment, host.navController.currentDestination?.id)
    }

    @Test
    fun theDashboardOpensTheFirstDuePopupAndTheNextOnceItClosesTheVisitedStoreKeptAsTheGuestsFavourite() {
        val app = RuntimeEnvironment.getApplication() as com.renneno.ecommerce.ECommerceApplication
        // A guest of the Polish shop, new to the app: the programme's ad is due (once); the stand-in's second shop is
        // kept as the last one visited, so the visited store dialog is due after it
        app.preferencesRepository.setAppLanguage("pl")
        // (the test application keeps the ad as shown for the other tests)
        app.preferencesRepository.preferences.edit().remove("loyalty_program_ad_display_date").commit()
        app.preferencesRepository.setLastVisitedShowroom(RenneNoStore(2, "S002", name = "Renneno Galeria", city = "Krakow", postcode = "31-001", street = "Pawia 5"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.dashboard_fragment)
        // Waits on a condition instead of a fixed count, since the popup opens only after the
        // dashboard has loaded.
        idleUntil { host.navController.currentDestination?.id == R.id.loyalty_ad_fragment }
        assertEquals(R.id.loyalty_ad_fragment, host.navController.currentDestination?.id)

        // The ad's back arrow (its first button) closes it: the dashboard again, which opens the next popup due
        fun SemanticsNode.firstButton(): SemanticsNode? = if (SemanticsActions.OnClick in config) this else children.firstNotNullOfOrNull { it.firstButton() }
        fun View.root(): RootForTest? = this as? RootForTest ?: (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).root() } }
        // `last()` is the top fragment, here the ad screen placed over the dashboard.
        host.childFragmentManager.fragments.last().requireView().root()!!.semanticsOwner.unmergedRootSemanticsNode.firstButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { host.childFragmentManager.fragments.any { it is StoreVisitedDialogFragment } }

        assertEquals(R.id.visited_showroom_dialog, host.navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<StoreVisitedDialogFragment>().single()
        // The dialog's binding is read through its general type and cast to the visited-showroom
        // layout in order to reach its title and buttons.
        val binding = dialog.binding as VisitedShowroomBinding
        assertEquals("Were you at Renneno Galeria?", binding.titleView.text.toString())
        assertTrue(binding.firstButton.isEnabled)
        binding.firstButton.performClick()
        // Both conditions are awaited because the favourite may be saved after the navigation back
        // has completed.
        idleUntil { host.navController.currentDestination?.id == R.id.dashboard_fragment && app.preferencesRepository.preferences.getStringSet("saved_fav_showroom_ids", null) != null }

        // Closed; the store kept as a favourite (a guest's in the app's preferences) and no longer offered
        assertEquals(R.id.dashboard_fragment, host.navController.currentDestination?.id)
        assertEquals(setOf("2"), app.preferencesRepository.preferences.getStringSet("saved_fav_showroom_ids", null))
        // Confirming the visit also clears the last visited showroom, so the dialog is no longer
        // due.
        assertNull(app.preferencesRepository.lastVisitedShowroom)
    }

    /** Runs the main looper until [done], within five seconds. */
    private fun idleUntil(done: () -> Boolean) {
        // `done()` is checked before each round, so no time passes when it already holds. `n++ <
        // 50` allows at most 50 rounds of 100 ms virtual time (5 s). On timeout the helper just
        // returns and the caller's assertion reports the failure.
        var n = 0
        while (!done() && n++ < 50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /**
     * Gathers every Compose Text value depth-first, from each Compose root found anywhere under
     * `view`, in tree order; plain TextViews are not read.
     */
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
