/*
 * Inflates the main navigation graph with a provider holding the graph navigator plus plain
 * navigators for fragment, dialog and activity destinations, so no FragmentManager or activity is
 * needed. assertLeads looks an action up from a starting destination, finds its target anywhere in
 * the graph and checks that the target declares each argument key the direction passes. The tests
 * apply it to the splash screen's choices, every bottom bar item, and the cart and scanner
 * actions.
 */
package app.navigation7

import android.view.View
import android.widget.PopupMenu
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import app.navigation3.ActionScannerToProductCard
import app.onboarding.ActionToMainGraph
import app.ui.splash.ActionToCookiesDetails
import app.ui.splash.ActionToCookiesSummary
import app.ui.splash.ActionToLogin
import app.ui.splash.ActionToOnboard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.com.renneno.ecommerce.R

@RunWith(RobolectricTestRunner::class)
class MainNavGraphTest {
    /**
     * kind is both the name the navigator is registered under and the navigator name of the
     * destinations it creates.
     */
    private class PlainNavigator(private val kind: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(kind)
    }

    private val graph: NavGraph = NavigatorProvider().let { provider ->
        provider.addNavigator(NavGraphNavigator(provider))
        listOf("fragment", "dialog", "activity").forEach { provider.addNavigator(it, PlainNavigator(it)) }
        // The provider must hold a navigator for each destination tag used in the XML before
        // inflating.
        NavInflater(RuntimeEnvironment.getApplication(), provider).inflate(R.xml.main_nav_graph)
    }

    /** The action is found from [from] as NavController finds it, and its destination declares every key it passes. */
    private fun assertLeads(directions: NavDirections, from: NavDestination = graph): NavDestination {
        // getAction checks this destination first and then its parents, so an action declared on
        // the graph is also found from a child screen.
        val action = from.getAction(directions.actionId)
        assertNotNull("no action for $directions", action)
        // searchChildren is true, so the lookup also goes into nested graphs.
        val destination = graph.findNodeComprehensive(action!!.destinationId, null, true, null)
        assertNotNull("no destination for $directions", destination)
        val keys = directions.arguments.keySet()
        // On failure the message lists the passed keys that the destination does not declare, by
        // set subtraction.
        assertTrue("$directions passes ${keys - destination!!.arguments.keys}", destination.arguments.keys.containsAll(keys))
        return destination
    }

    @Test
    fun splashIsTheStartAndLeadsToEachScreenItChooses() {
        assertEquals(R.id.splash_fragment, graph.startDestinationId)
        val splash = graph.findNode(R.id.splash_fragment)!!
        assertEquals(R.id.onboard_fragment, assertLeads(ActionToOnboard(), splash).id)
        assertEquals(R.id.login_fragment, assertLeads(ActionToLogin(), splash).id)
        assertEquals(R.id.cookies_summary_fragment, assertLeads(ActionToCookiesSummary(), splash).id)
        assertEquals(R.id.cookies_details_fragment, assertLeads(ActionToCookiesDetails(), splash).id)
        assertEquals(R.id.dashboard_fragment, assertLeads(ActionToMainGraph(), splash).id)
    }

    @Test
    fun eachBottomBarItemIsAGlobalActionToAScreen() {
        val context = RuntimeEnvironment.getApplication()
        // The PopupMenu only supplies a Menu for the bottom bar's menu resource to be inflated
        // into.
        val menu = PopupMenu(context, View(context)).apply { menuInflater.inflate(R.menu.main_nav_menu, menu) }.menu
        assertEquals(5, menu.size())
        // Each item id is used directly as an action id, resolved from the graph root.
        for (i in 0 until menu.size()) assertLeads(ActionOnlyNavDirections(menu.getItem(i).itemId))
    }

    @Test
    fun cartScreenAndScreenActionsResolve() {
        // The bottom bar's cart item opens the cart's screen, at the top level where MainActivity's tab navigation finds it.
        assertEquals(R.id.cart_fragment, assertLeads(ActionOnlyNavDirections(R.id.action_global_to_cart)).id)
        val scanner = graph.findNode(R.id.scanner_fragment)!!
        // This direction passes a value, so the product card must declare its argument key.
        assertEquals(R.id.product_card_fragment, assertLeads(ActionScannerToProductCard("sku"), scanner).id)
    }
}
