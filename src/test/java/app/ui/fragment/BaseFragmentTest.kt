/*
 * Hosts a small BaseFragment subclass in a FragmentActivity, with a hand-built NavController on
 * its view, then drives its BaseViewModel. A connection failure must open the no-internet
 * destination and a generic-error command the error destination, each only once, and retry must
 * reach the fragment's onRetry.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.com.renneno.ecommerce.R
import app.navigation7.ActionGlobalToGenericError
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    /**
     * Exposes its own BaseViewModel, counts onRetry calls and returns a bare FrameLayout, so no
     * layout is inflated.
     */
    class Screen : BaseFragment() {
        val vm = object : BaseViewModel() {}
        var retried = 0
        override fun getBaseViewModel() = vm
        override fun onRetry() { retried++ }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    // Started but not resumed: resume logs the screen through the injected Analytics.
    private fun started(): Pair<Screen, NavController> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        // Capped at STARTED and committed now, so the view exists for requireView below while
        // resume never runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen)
            .setMaxLifecycle(screen, Lifecycle.State.STARTED).commitNow()
        val nav = NavController(activity).apply {
            val screens = ScreenNavigator()
            navigatorProvider.addNavigator(screens)
            graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
                addDestination(screens.createDestination().apply {
                    // The no-internet action is defined on destination 1 only, not on the graph.
                    id = 1; putAction(R.id.action_global_to_no_internet, NavAction(R.id.no_internet_fragment))
                })
                addDestination(screens.createDestination().apply { id = R.id.no_internet_fragment })
                addDestination(screens.createDestination().apply { id = R.id.generic_error_fragment })
                // Defined on the graph, so every destination resolves it, the error screen
                // included.
                putAction(R.id.action_global_to_generic_error, NavAction(R.id.generic_error_fragment))
                setStartDestination(1)
            }
        }
        // Attaches nav to the fragment's root view, the place that view-based lookups of a
        // NavController search.
        Navigation.setViewNavController(screen.requireView(), nav)
        return screen to nav
    }

    @Test
    fun aConnectionFailureOpensNoInternetOnceAndRetryReachesTheScreen() {
        val (screen, nav) = started()
        // An UnknownHostException is the connection failure here.
        screen.vm.handleError(UnknownHostException("no route"))
        assertEquals(R.id.no_internet_fragment, nav.currentDestination?.id)
        // A second failure while no-internet is shown must not stack another one (the action is not known there).
        screen.vm.handleError(UnknownHostException("still offline"))
        assertEquals(R.id.no_internet_fragment, nav.currentDestination?.id)
        screen.vm.retry()
        // One retry call reached Screen.onRetry exactly once.
        assertEquals(1, screen.retried)
    }

    @Test
    fun aServerErrorOpensTheErrorScreenOnlyOnce() {
        val (screen, nav) = started()
        screen.vm.postCommand(ActionGlobalToGenericError())
        // The global action is known on the error screen too; the observer must not stack it again.
        screen.vm.postCommand(ActionGlobalToGenericError())
        assertEquals(R.id.generic_error_fragment, nav.currentDestination?.id)
        // Counted on the back stack, since currentDestination alone would look the same after a
        // second push.
        assertEquals(1, nav.currentBackStack.value.count { it.destination.id == R.id.generic_error_fragment })
    }
}
