/*
 * Checks that BaseFragment turns view-model output into UI: messages become toasts, navigation
 * commands move the NavController, and handled errors show their message. started() adds the
 * screen fragment to a bare FragmentActivity. It then builds a NavController by hand with a
 * two-destination graph, where destination 1 has action 10 leading to destination 2, and attaches
 * it to the fragment's view so the fragment finds this controller.
 */
package com.renneno.ecommerce.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    class ScreenViewModel : BaseViewModel()

    /**
     * The layout id 0 is never inflated because onCreateView is overridden.
     */
    class Screen : BaseFragment<ViewDataBinding>(0) {
        override val viewModel = ScreenViewModel()
        // The test layout has no binding class, so the view is built here.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    /**
     * addNavigator takes the navigator's name from this annotation.
     */
    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun started(): Pair<Screen, NavController> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Screen()
        // commitNow creates the fragment's view synchronously, so requireView below succeeds.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val nav = NavController(activity).apply {
            val screens = ScreenNavigator()
            navigatorProvider.addNavigator(screens)
            // The graph uses the NavGraphNavigator the controller registers itself; setting the
            // graph navigates to start destination 1.
            graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
                // Action 10 leading to destination 2 is what the command test relies on:
                // navigating with id 10 must end on id 2.
                addDestination(screens.createDestination().apply { id = 1; putAction(10, NavAction(2)) })
                addDestination(screens.createDestination().apply { id = 2 })
                setStartDestination(1)
            }
        }
        // Without this, the fragment could not find this controller from its view to run commands.
        Navigation.setViewNavController(screen.requireView(), nav)
        return screen to nav
    }

    @Test
    fun messagesShowAsToastsAndCommandsNavigate() {
        val (screen, nav) = started()
        screen.viewModel.showMessage("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        screen.viewModel.postMessage("Added to cart")
        assertEquals("Added to cart", ShadowToast.getTextOfLatestToast())
        screen.viewModel.postCommand(ActionOnlyNavDirections(10))
        assertEquals(2, nav.currentDestination?.id)
    }

    @Test
    fun aFailedLoadShowsTheErrorMessage() {
        val (screen, _) = started()
        screen.viewModel.handleError(IllegalStateException("Out of stock"))
        // The error's toast appears only after the main looper is idled, unlike the message calls
        // in the other test.
        ShadowLooper.idleMainLooper()
        assertEquals("Out of stock", ShadowToast.getTextOfLatestToast())
    }
}
