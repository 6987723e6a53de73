/*
 * Inflates the main navigation graph with fragment and dialog navigators that perform no real
 * transitions. It checks the start screen, the action into the dashboard and the dashboard's
 * default for showing the bottom navigation. It also checks that each of the five bottom menu
 * items has a matching action declared on the graph, and that the action's destination exists.
 */
package app.navigation7

import android.os.Bundle
import android.view.MenuInflater
import android.widget.PopupMenu
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.NavGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.com.renneno.ecommerce.R

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    /** Stands for the fragment and dialog navigators, which need a FragmentManager. */
    open class Plain : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        /**
         * navigate hands back the destination without any transition, and popBackStack always
         * reports success; inflation and lookups need nothing more.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
        override fun popBackStack() = true
    }
    /**
     * These Navigator.Name values match the XML tags, so NavInflater uses these classes for
     * fragment and dialog destinations.
     */
    @Navigator.Name("fragment") class FragmentLike : Plain()
    @Navigator.Name("dialog") class DialogLike : Plain()

    private val context = RuntimeEnvironment.getApplication()
    private val graph: NavGraph = NavInflater(context, NavigatorProvider().apply {
        addNavigator(NavGraphNavigator(this)); addNavigator(FragmentLike()); addNavigator(DialogLike())
    }).inflate(R.xml.main_nav_graph)

    @Test
    fun graphStartsAtSplashAndDashboardShowsTheBottomNavigation() {
        assertEquals(R.id.splash_fragment, graph.startDestinationId)
        // Splash and onboarding leave for the dashboard through these actions.
        assertEquals(R.id.dashboard_fragment, graph.getAction(R.id.action_to_main_graph)!!.destinationId)
        // Reads the dashboard's showNavBar default from the inflated argument definition.
        assertEquals(true, graph.findNode(R.id.dashboard_fragment)!!.arguments["showNavBar"]!!.defaultValue)
    }

    @Test
    fun everyBottomNavItemIsAGlobalActionOfTheGraph() {
        // The PopupMenu only serves as a source of an empty Menu for MenuInflater to fill.
        val menu = PopupMenu(context, null).menu
        MenuInflater(context).inflate(R.menu.main_nav_menu, menu)
        assertEquals(5, menu.size())
        for (i in 0 until menu.size()) {
            // getAction on the root graph finds only actions declared on the graph itself, not on
            // its screens.
            val action = graph.getAction(menu.getItem(i).itemId)
            // The item's title names the missing action in the failure message.
            assertNotNull(menu.getItem(i).title.toString(), action)
            assertNotNull(graph.findNode(action!!.destinationId))
        }
    }
}
