/*
 * Builds a NavController over a two-screen graph and checks navigateSafe. It navigates when the
 * current destination has the action, and ignores the same action once the controller has moved to
 * a screen without it. Screens use a minimal navigator registered under the name "screen", so no
 * fragments are involved.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigateSafeTest {

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /**
     * Screen 1 is the start and has action 10 to screen 2. Screen 2 has only action 20 back to 1,
     * and the graph itself declares no actions.
     */
    private fun controller() = NavController(RuntimeEnvironment.getApplication()).apply {
        val screens = ScreenNavigator()
        navigatorProvider.addNavigator(screens)
        graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
            addDestination(screens.createDestination().apply { id = 1 })
            addDestination(screens.createDestination().apply { id = 2; putAction(20, NavAction(1)) })
            setStartDestination(1)
            findNode(1)!!.putAction(10, NavAction(2))
        }
    }

    @Test
    fun navigatesWhenTheCurrentScreenKnowsTheActionAndSkipsARepeatFromElsewhere() {
        val nav = controller()
        nav.navigateSafe(ActionOnlyNavDirections(10))
        assertEquals(2, nav.currentDestination?.id)
        // The same event again: the details screen has no such action, so nothing happens.
        nav.navigateSafe(ActionOnlyNavDirections(10))
        assertEquals(2, nav.currentDestination?.id)
        // The back stack also holds an entry for the graph itself. Dropping the graph's id leaves
        // exactly screens 1 and 2, showing that the repeat pushed nothing.
        assertEquals(listOf(1, 2), nav.currentBackStack.value.mapNotNull { it.destination.id.takeIf { id -> id != nav.graph.id } })
    }
}
