/*
 * Drives the returns-history screen end to end under Robolectric, against a local HTTP backend
 * started once for the whole class. Every test gets a bearer token through a real POST, may seed
 * returns through the API or the backend's in-memory lists, then launches MainActivity, stores the
 * token and navigates to the history. Assertions search the unmerged Compose semantics tree inside
 * the current fragment's view for exact texts, then tap the nearest ancestor that carries an
 * OnClick action. Waiting advances the main looper in 100 ms steps until a condition holds. The
 * backend's lists survive between tests, so they are emptied before each one.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ProductVariantItemBinding
import app.databinding.SizeChooserBinding
import app.navigation7.AppModule
import app.ui.compose2.ProductAddToCartClicked
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioDialogFragment
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoFragment
import com.renneno.ecommerce.ui.modules.account.rma.history.info.RmaInfoViewModel
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsNavArgs
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The returns history of the signed-in customer (anna, one past order in the stand-in), opened where the orders menu leads. */
@RunWith(RobolectricTestRunner::class)
class RmaHistoryFragmentTest {
    /**
     * The backend is kept in static state so one server instance serves every test of the class;
     * its lists are shared across tests and reset by clearReturns.
     */
    companion object {
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        /**
         * Runs once after all tests and shuts down the server the class shared.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * One OkHttp client is reused for the tests' direct calls to the backend; these calls run
     * synchronously on the test thread, apart from the app's own networking.
     */
    private val http = OkHttpClient()

    // Each test starts with no returns registered.
    @Before
    fun clearReturns() { backend.list("rmas").clear(); backend.list("inStoreRmas").clear() }

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /** The shown screen's Compose tree. */
    private fun shownRoot() = composeRoot(host.childFragmentManager.fragments.last().requireView())!!.semanticsOwner.unmergedRootSemanticsNode

    /** The destination shown, with all the texts given. */
    private fun shows(destination: Int, vararg texts: String) =
        host.navController.currentDestination!!.id == destination && shownRoot().let { root -> texts.all { root.find(it) != null } }

    /** Runs the main looper until [done], within about six seconds. */
    private fun idleUntil(done: () -> Boolean) { var n = 0; while (!done() && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * The base URL comes from the renneno.server system property, with trailing slashes trimmed so
     * that a path such as /customers/token joins with exactly one slash. A Bearer header is added
     * only when a token is given, and the call blocks until the Response comes back for the caller
     * to read.
     */
    private fun post(path: String, body: String, token: String? = null) = http.newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + path)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute()

    /**
     * Searches the view hierarchy depth-first for the first view implementing ViewRootForTest,
     * which hosts the composition. It returns null when the subtree holds none, and callers turn
     * that into a failure with !!.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Matches a node whose Text property holds an entry exactly equal to text, otherwise recurses
     * into the children in order. In the unmerged tree the match need not carry the click action
     * itself, so callers climb parents until OnClick appears.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Assigned in openHistory and read by shownRoot and shows, so those helpers work only after
     * openHistory has run.
     */
    private lateinit var host: NavHostFragment

    /** Starts the app, signs anna in (the app keeps the stand-in's token) and opens the returns history, once it shows [text]. */
    private fun openHistory(token: String, text: String): SemanticsNode {
        // Cast to ECommerceApplication to reach its preferences before any activity exists.
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        // Marks the cookie consent as seen and guest mode as chosen, and commits synchronously, so
        // the start ends on the guest dashboard that the following wait expects.
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).putBoolean("continue_as_guest", true).commit()
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The nav host owns the NavController, and its childFragmentManager's last fragment is
        // treated as the shown screen throughout these tests.
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // past the splash, on the guest's dashboard
        idle { host.childFragmentManager.fragments.last().let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }
        // signed in once the app runs (the stand-in's token is no JWT, which the start would send to sign-in again)
        app.preferencesRepository.setAuthToken(token)
        // Navigates only after the token is stored, so the history requests returns as the
        // signed-in customer.
        host.navController.navigate(R.id.rma_history_fragment)
        // Checks both the fragment type and the expected text, because the destination changes
        // before the list arrives from the backend.
        idle { host.childFragmentManager.fragments.last() is RmaHistoryFragment && shows(R.id.rma_history_fragment, text) }
        // The root is taken from the history fragment the wait just confirmed.
        val history = host.childFragmentManager.fragments.last() as RmaHistoryFragment
        return composeRoot(history.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Reads data.token from the JSON answer of /customers/token; a missing field makes JSONObject
     * throw and the test fails.
     */
    private fun signIn(): String = JSONObject(post("/customers/token", """{"email":"anna@example.com","password":"anna1234"}""").body.string())
        .getJSONObject("data").getString("token")

    @Test
    fun aRegisteredReturnIsListedWithItsNumber() {
        val token = signIn()
        // Registers a return of one unit of order item 1 from order 100000001, with fixed numeric
        // ids for type, reason, resolution and condition.
        val created = post("/rma/createRma", """{"rma_orders":{"order_id":"100000001","type":4,"items":[
            {"order_item_id":1,"qty_requested":1,"reason_id":3,"resolution_id":2,"condition_id":1}]}}""", token)
        assertEquals(200, created.code)

        // The expected number R000001 holds only if clearReturns has emptied the list, so this is
        // the first return registered.
        val root = openHistory(token, "R000001")

        assertNotNull(root.find("R000001"))
        // Once a return is listed, the empty-state message must be gone.
        assertNull(root.find("YOU HAVE NO RETURNS YET"))
    }

    @Test
    fun aReturnOfTheHistoryOpensItsDetails() {
        val token = signIn()
        post("/rma/createRma", """{"rma_orders":{"order_id":"100000001","type":4,"items":[
            {"order_item_id":1,"qty_requested":1,"reason_id":3,"resolution_id":2,"condition_id":1}]}}""", token)

        var row = openHistory(token, "R000001").find("R000001")!!
        // Climbs from the text node to the nearest clickable ancestor, the row; !! on parent fails
        // the test if no ancestor is clickable.
        while (SemanticsActions.OnClick !in row.config) row = row.parent!!
        // Invokes the semantics click action directly instead of dispatching a touch; its Boolean
        // result is ignored.
        row.config[SemanticsActions.OnClick].action!!()
        // All four texts must appear together, so the wait ends only after the details request has
        // filled the screen.
        idle { shows(R.id.rma_details_fragment, "Return R000001", "Status: Registered", "Sent back on your own", "Returned products (1)") }

        // the return's details, loaded from the stand-in's /rma/{id}: its number, status and how it goes back
        assertEquals(R.id.rma_details_fragment, host.navController.currentDestination!!.id)
        // Reads a fresh tree from the details fragment, because the root returned by openHistory
        // belongs to the previous screen.
        val details = composeRoot(host.childFragmentManager.fragments.last().requireView())!!.semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(details.find("Return R000001"))
        assertNotNull(details.find("Status: Registered"))
        assertNotNull(details.find("Sent back on your own"))
        assertNotNull(details.find("Returned products (1)"))

        // the products row opens the return's products, loaded from the same /rma/{id}
        var products = details.find("Returned products (1)")!!
        while (SemanticsActions.OnClick !in products.config) products = products.parent!!
        products.config[SemanticsActions.OnClick].action!!()
        idle {
            // Checks the view model's uiState instead of the Compose tree, so the wait ends once
            // the products have loaded, whatever has rendered.
            host.navController.currentDestination!!.id == R.id.rma_products_fragment &&
                ((host.childFragmentManager.fragments.last() as com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsFragment).viewModel as com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsViewModel).uiState.value.products.isNotEmpty()
        }
        assertEquals(R.id.rma_products_fragment, host.navController.currentDestination!!.id)
        val screen = host.childFragmentManager.fragments.last() as com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsFragment
        // List equality requires exactly one product, named Cotton T-shirt.
        assertEquals(listOf("Cotton T-shirt"), (screen.viewModel as com.renneno.ecommerce.ui.modules.account.rma.history.products.RmaProductsViewModel).uiState.value.products.map { it.name })
    }

    @Test
    fun aReturnMadeInAStoreOpensItsDetailsFromTheStoresReturns() {
        val token = signIn()
        // Seeds a store return directly into the backend's inStoreRmas list, bypassing the API.
        // Its single item is SKU WTS-101-S-WHITE with a quantity of 1.
        backend.list("inStoreRmas") += mutableMapOf("id" to "S1", "increment_id" to "S000001", "customer" to "anna@example.com",
            "createdAt" to "2026-03-02T10:00:00.000+01:00", "status_info" to mapOf("name" to "Accepted"), "return_method" to "in_store",
            "store" to mapOf("name" to "Renneno Warszawa", "address" to "Marszałkowska 1", "city" to "Warszawa"),
            "items" to mutableListOf(mutableMapOf<String, Any?>("sku" to "WTS-101-S-WHITE", "qty_requested" to 1, "item_name" to "Cotton T-shirt")))

        // The row is found by the return's increment_id, S000001, not by its id S1.
        var row = openHistory(token, "S000001").find("S000001")!!
        while (SemanticsActions.OnClick !in row.config) row = row.parent!!
        row.config[SemanticsActions.OnClick].action!!()
        // The expected date is the seeded createdAt shown as day.month.year, and the store name
        // comes from the seeded store map.
        idle { shows(R.id.rma_details_fragment, "Return S000001", "Return in a shop", "Renneno Warszawa", "Date: 02.03.2026") }

        // loaded from /in_store_returns/{id}: the store it was handed in at
        val details = composeRoot(host.childFragmentManager.fragments.last().requireView())!!.semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(details.find("Return S000001"))
        assertNotNull(details.find("Return in a shop"))
        assertNotNull(details.find("Renneno Warszawa"))
        assertNotNull(details.find("Date: 02.03.2026"))
    }

    @Test
    fun withNoReturnsTheEmptyHistoryIsShown() {
        // With no return seeded, the wait ends on the empty-state message.
        val root = openHistory(signIn(), "YOU HAVE NO RETURNS YET")

        assertNotNull(root.find("YOU HAVE NO RETURNS YET"))
    }

    @Test
    fun theTopBarsBackLeadsBackWhenNotOpenedFromAReturnsSuccess() {
        val root = openHistory(signIn(), "YOU HAVE NO RETURNS YET")

        // the arrow (no description) is the title bar's one tap target
        fun SemanticsNode.clickables(): List<SemanticsNode> = (if (SemanticsActions.OnClick in config) listOf(this) else emptyList()) + children.flatMap { it.clickables() }
        // Starts at the title text and climbs until the subtree holds any clickable node, which
        // finds the bar that holds the back arrow.
        var bar = root.find("Returns")!!
        while (bar.clickables().isEmpty()) bar = bar.parent!!
        // single() fails if the bar holds more than one clickable, so the arrow must stay its only
        // tap target.
        bar.clickables().single().config[SemanticsActions.OnClick].action!!()
        // The history was pushed on top of the dashboard, so going back must land there.
        idle { host.navController.currentDestination!!.id == R.id.dashboard_fragment }

        assertEquals(R.id.dashboard_fragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun aProductOfTheEmptyHistoryOpensItsCard() {
        val root = openHistory(signIn(), "YOU HAVE NO RETURNS YET")

        // The recommended products under the empty history (scrolled to below its message): a tap on one opens its product screen
        fun SemanticsNode.grid(): SemanticsNode? = if (SemanticsActions.ScrollToIndex in config) this else children.firstNotNullOfOrNull { it.grid() }
        // Scrolls the first node that offers ScrollToIndex to index 1, so that items below the
        // message get composed.
        root.grid()!!.config[SemanticsActions.ScrollToIndex].action!!(1)
        // (scrolled again while the products, loaded a page at a time, are not there yet)
        idle { shownRoot().find("Cotton T-shirt") != null || run { shownRoot().grid()!!.config[SemanticsActions.ScrollToIndex].action!!(1); false } }
        // Re-reads the tree after the wait, because scrolling and paging recomposed the grid.
        var tile = composeRoot(host.childFragmentManager.fragments.last().requireView())!!.semanticsOwner.unmergedRootSemanticsNode.find("Cotton T-shirt")!!
        while (SemanticsActions.OnClick !in tile.config) tile = tile.parent!!
        tile.config[SemanticsActions.OnClick].action!!()
        // Waits until the product screen's state names the tapped product, which proves it loaded
        // that product and did not merely navigate.
        idle {
            host.navController.currentDestination!!.id == R.id.product_fragment &&
                (host.childFragmentManager.fragments.last() as ProductCardFragment).viewModel.uiStateFlow.value.productName == "Cotton T-shirt"
        }

        assertEquals(R.id.product_fragment, host.navController.currentDestination!!.id)
        val card = host.childFragmentManager.fragments.last() as ProductCardFragment
        assertEquals("Cotton T-shirt", card.viewModel.uiStateFlow.value.productName)
    }

    @Test
    fun theReturnsInfoTellsHowToReturnAndLeadsToTheOrdersAndTheShops() {
        openHistory(signIn(), "YOU HAVE NO RETURNS YET")
        val nav = host.navController
        // no screen sends the history's RmaInfoClicked (README): its handler's action opens the info
        nav.navigate(app.ui.compose2.ActionRmaHistoryToRmaInfo())
        // Waits for both section markers, so the assertions see the info screen fully composed.
        idle { shownRoot().let { it.find("Return by courier") != null && it.find("CHOOSE A SHOP") != null } }
        fun info() = composeRoot(host.childFragmentManager.fragments.last().requireView())!!.semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(info().find("Return by courier"))
        assertNotNull(info().find("Return in a shop"))
        // Re-reads the info tree on every press, because the screen is rebuilt when the stack is
        // popped back to it.
        fun press(text: String) {
            var button = info().find(text)!!
            while (SemanticsActions.OnClick !in button.config) button = button.parent!!
            button.config[SemanticsActions.OnClick].action!!()
        }

        // the courier section's button opens the orders, where a return starts
        press("MY ORDERS")
        // Unlike idle, idleUntil lets an exception in its check escape; this check only reads the
        // destination id.
        idleUntil { nav.currentDestination!!.id == R.id.order_list_fragment }
        assertEquals(R.id.order_list_fragment, nav.currentDestination!!.id)

        // back on the info, the shop section's button opens the search of the brand's own shops
        nav.popBackStack()
        // runCatching makes a throw from info() while the info screen is being restored count as
        // not yet.
        idleUntil { runCatching { info().find("CHOOSE A SHOP") != null }.getOrDefault(false) }
        press("CHOOSE A SHOP")
        // getBackStackEntry throws until the destination is on the stack, so isSuccess turns it
        // into a wait condition.
        idleUntil { runCatching { nav.getBackStackEntry(R.id.delivery_points_fragment) }.isSuccess }
        // Reads the arguments the search destination was opened with, which carry its Parcelable
        // navArgs.
        val points = nav.getBackStackEntry(R.id.delivery_points_fragment).arguments!!
        // The shop button must open the search with the RENNENO_STORE kind.
        assertEquals(DeliveryPointKind.RENNENO_STORE, BundleCompat.getParcelable(points, "navArgs", DeliveryPointsNavArgs::class.java)!!.kind)
    }

    @Test
    fun theReturnsInfoLoadsTheShopsReturnDays() {
        openHistory(signIn(), "YOU HAVE NO RETURNS YET")
        host.navController.navigate(app.ui.compose2.ActionRmaHistoryToRmaInfo())
        // Casts the shown fragment's viewModel to RmaInfoViewModel and reads rmaDays from its
        // state.
        fun days() = ((host.childFragmentManager.fragments.last() as RmaInfoFragment).viewModel as RmaInfoViewModel).state.value.rmaDays
        // If the value never reaches 30, idle just stops retrying, and the assertion below reports
        // the mismatch.
        idle { days() == 30 }
        // the stand-in's shipments give 30 days for a return
        assertEquals(30, days())
    }

    @Test
    fun aRecommendedProductsSizePickedInTheSizeChooserGoesToTheCart() {
        openHistory(signIn(), "YOU HAVE NO RETURNS YET")
        val history = host.childFragmentManager.fragments.last() as RmaHistoryFragment
        // Casts the Hilt-generated component of the application to AppModule, so the test can
        // fetch repositories from the same graph the app uses.
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
        // runBlocking calls the suspend getProductBySku on the test thread with DETAILS fetch
        // mode, returning the base product WTS-101 whose sizes the chooser lists.
        val product = runBlocking { (graph.delayed63.get() as ProductRepository).getProductBySku("WTS-101", ProductRepository.FetchMode.DETAILS) }
        // no tile of the screen sends ProductAddToCartClicked (README): its handler's action opens the size chooser
        RmaHistoryScreenEventHandler(history.viewModel)(ProductAddToCartClicked(product))
        // Lists only the rows the dialog's RecyclerView currently has laid out as children, so the
        // M row must be on screen to be found.
        fun rows() = (host.childFragmentManager.fragments.filterIsInstance<DrasaRioDialogFragment>().single().binding as SizeChooserBinding).recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // Waits for both the chooser destination and a bound row whose value text is M.
        idle { host.navController.currentDestination!!.id == R.id.product_size_chooser_fragment && rows().any { DataBindingUtil.getBinding<ProductVariantItemBinding>(it)!!.valueText.text.toString() == "M" } }
        assertEquals(R.id.product_size_chooser_fragment, host.navController.currentDestination!!.id)
        val chooser = host.childFragmentManager.fragments.filterIsInstance<DrasaRioDialogFragment>().single()
        val rows = (chooser.binding as SizeChooserBinding).recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        // performClick on the row view fires its click listener; first() throws if no laid-out row
        // shows M.
        rows.first { DataBindingUtil.getBinding<ProductVariantItemBinding>(it)!!.valueText.text.toString() == "M" }.performClick()
        // the history's result listener adds the size to the cart (request code 7000) and opens the added-to-cart dialog
        fun cart() = (graph.delayed67.get() as CartRepository).getCart().blockingGet().items.map { it.product.sku }
        // Waits until the cart holds exactly the M variant's SKU and the added-to-cart dialog is
        // the destination.
        idle { host.navController.currentDestination!!.id == R.id.added_to_cart_fragment && cart() == listOf("WTS-101-M-WHITE") }

        val cart = cart()
        assertEquals(listOf("WTS-101-M-WHITE"), cart)
        assertEquals(R.id.added_to_cart_fragment, host.navController.currentDestination!!.id)
    }
}
