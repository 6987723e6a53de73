package com.renneno.ecommerce.ui.modules.account.rma.returns

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.orders.OrderDetailsFragmentArgs
import com.renneno.ecommerce.data.api.models.CartAddress
import app.rma.nav.ReturnStartDialogArgs
import app.ui.base.OpenCountryPicker
import app.ui.base2.ComposeFragment
import com.renneno.ecommerce.ui.modules.account.rma.returns.bank.ReturnBankViewModel
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsViewModel
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.rma.returns.store.ReturnStoreFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.returns.list.ReturnsListFragment
import com.renneno.ecommerce.ui.modules.returns.list.details.ReturnsDetailsFragment
import java.time.format.DateTimeFormatter
import java.time.DayOfWeek
import java.time.LocalDate
import com.renneno.ecommerce.ui.modules.account.rma.RmaShippingMethodType
import returns.NavigateToRmaDetails
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import returnstore.ConfirmClicked
import stubs.backend.Backend
import stubs.backend.num
import stubs.backend.objs

/** Starting a return of the signed-in customer's past order (anna, order 100000001 in the stand-in), from its details. */
@RunWith(RobolectricTestRunner::class)
class ReturnsTest {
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

    private val http = OkHttpClient()
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /** Runs the main looper until [done], within about six seconds. */
    private fun idleUntil(done: () -> Boolean) { var n = 0; while (!done() && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    private fun post(path: String, body: String, token: String? = null) = http.newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + path)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute()

    private fun signIn(): String = JSONObject(post("/customers/token", """{"email":"anna@example.com","password":"anna1234"}""").body.string())
        .getJSONObject("data").getString("token")

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun screen(): Fragment = host.childFragmentManager.fragments.last()

    private fun root(): SemanticsNode = composeRoot(screen().requireView())!!.semanticsOwner.unmergedRootSemanticsNode

    /** Taps the node with the text, or the nearest of its ancestors that takes a tap. */
    private fun tap(text: String) {
        var node: SemanticsNode? = root().find(text) ?: error("no \"$text\" on screen: ${root().texts()}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Starts the app of the shop of [language] (the Polish one unless told), signs anna in (the app keeps the stand-in's token) and opens the past order's details. */
    private fun openOrder(token: String, language: String = "pl") {
        startApp(token, language)
        nav.navigate(R.id.action_global_to_order_list)
        idle()
        tap("199.98 PLN")
    }

    /** Starts the app of the shop of [language] with anna signed in. */
    private fun startApp(token: String, language: String = "pl") {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).putBoolean("continue_as_guest", true).commit()
        app.preferencesRepository.setAppLanguage(language)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // signed in once the app runs (the stand-in's token is no JWT, which the start would send to sign-in again)
        app.preferencesRepository.setAuthToken(token)
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        nav = host.navController
    }

    @Test
    fun anOrdersReturnStartsWithItsReturnableLines() {
        openOrder(signIn())

        tap("RETURN PRODUCTS")

        assertEquals(R.id.returns_fragment, nav.currentDestination!!.id)
        val data = ReturnStartDialogArgs.fromBundle(screen().requireArguments()).rmaReturnData
        assertEquals("100000001", data.orderId)
        assertEquals(listOf("WTS-101-S-WHITE" to 2, "MJN-202-32-BLUE" to 1), data.orderProducts.map { it.sku to it.quantity })
        // the Polish shop's start waits for its next button
        assertNotNull(root().find("NEXT"))
    }

    @Test
    fun outsidePolandAReturnGoesStraightToTheOrdersLinesToPick() {
        openOrder(signIn(), "en")

        tap("RETURN PRODUCTS")

        assertEquals(R.id.returnSelectProducts_fragment, nav.currentDestination!!.id)
        val texts = root().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Select the products you want to return", "Cotton T-shirt", "Slim jeans")))
    }

    @Test
    fun aReturnOfTwoLinesGoesThroughTheirQuantityAndReasonsAndAShippingMethodToItsSuccess() {
        val lines = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs()
        val allowed = lines.map { it["rma_qty_allowed"] }
        try {
            openOrder(signIn())
            tap("RETURN PRODUCTS")
            tap("NEXT")
            // the T-shirt's two units: the quantity step asks how many go back
            tap("Cotton T-shirt")
            assertEquals(R.id.returnQuantity_fragment, nav.currentDestination!!.id)
            assertEquals(listOf("How many units do you want to return?", "Cotton T-shirt", "1", "2"), root().texts().filter { it in setOf("How many units do you want to return?", "Cotton T-shirt", "1", "2", "3") })

            tap("1")

            assertEquals(R.id.returnSelectProducts_fragment, nav.currentDestination!!.id)
            val state = ViewModelProvider(screen()).get(ReturnSelectProductsViewModel::class.java).state.value
            assertEquals(setOf("WTS-101-S-WHITE"), state.selectedProductSkus)
            // the jeans' one unit is ticked at once; NEXT takes both lines on to the first one's reason step, which opens the
            // reason picker for it, a sheet over the step
            tap("Slim jeans")
            tap("NEXT")
            assertEquals(R.id.returnSelectReason_fragment, nav.currentDestination!!.id)
            assertEquals(R.id.returnReason_fragment, nav.previousBackStackEntry!!.destination.id)
            val data = nav.currentBackStackEntry!!.arguments!!.get("rmaReturnData") as RmaReturnData
            assertEquals(listOf("WTS-101-S-WHITE" to 1, "MJN-202-32-BLUE" to 1), data.items!!.map { it.sku to it.quantity })
            assertEquals("WTS-101-S-WHITE", nav.currentBackStackEntry!!.arguments!!.getString("currentSku"))
            // the stand-in's reasons (/rma/rmaDictionary); a tap gives the line its reason, and the next line's step opens
            // the picker for it
            assertNotNull(root().find("Too small"))
            tap("Too big")
            assertEquals(R.id.returnSelectReason_fragment, nav.currentDestination!!.id)
            assertEquals("MJN-202-32-BLUE", nav.currentBackStackEntry!!.arguments!!.getString("currentSku"))
            tap("Too small")

            // every line has its reason: on to the shop's shipping methods (/rma/rmaTypeList, type "refund"; the first
            // fits the test's small window), none picked yet
            assertEquals(R.id.returnShippingMethod_fragment, nav.currentDestination!!.id)
            assertNull(root().find("SELECTED"))
            tap("DPD Pickup point")
            assertNotNull(root().find("SELECTED"))
            assertNotNull(root().find("Drop the parcel off at a DPD Pickup point."))

            // an order paid online goes on to the shipment details: for a DPD Pickup point the header and the address the
            // stand-in gives for the parcel (anna's default one, in place of the order's; no agreements asked)
            tap("NEXT")
            assertEquals(R.id.returnShipmentDetails_fragment, nav.currentDestination!!.id)
            val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            idle()
            assertEquals(2, list.adapter!!.itemCount)
            val rows = (0 until list.childCount).flatMap { i -> texts(list.getChildAt(i)) }
            assertTrue(rows.toString(), "Where the parcel is sent from" in rows)
            assertNotNull(root().find("Anna Nowak"))
            assertNotNull(root().find("00-850 Warszawa"))

            // the button sends the return (registered at the stand-in with both lines and their reasons) and opens its
            // success: a signed-in customer's DPD Pickup steps, with the link to the points, and the way on to the returns history
            screen().requireView().findViewById<View>(R.id.actionButton)!!.performClick()
            idle()
            assertEquals(R.id.returnSuccess_fragment, nav.currentDestination!!.id)
            val rma = backend.list("rmas").single()
            assertEquals(listOf(Triple("WTS-101-S-WHITE", 1.0, 4.0), Triple("MJN-202-32-BLUE", 1.0, 3.0)),
                rma["orders"].objs().single()["items"].objs().map { Triple(it["item_sku"], it["qty_requested"].num(), it["reason_id"].num()) })
            val page = screen().requireView()
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            page.layout(0, 0, 1080, 4000)
            idle()
            val steps = texts(page)
            assertTrue(steps.toString(), steps.containsAll(listOf("Pack the products you are returning.",
                "Drop the parcel off at any DPD Pickup point.", "Show DPD Pickup points", "Go to my returns")))
        } finally {
            lines.zip(allowed).forEach { (line, qty) -> line["rma_qty_allowed"] = qty }
            backend.list("rmas").clear()
        }
    }

    @Test
    fun aFirstLineWithOneUnitLeftStillLetsTheOrdersLinesBePicked() {
        val token = signIn()
        val line = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs().first()
        val allowed = line["rma_qty_allowed"]
        try {
            // one of the two T-shirts is back already
            assertEquals(200, post("/rma/createRma", """{"rma_orders":{"order_id":"100000001","type":4,"items":[
                {"order_item_id":1,"qty_requested":1,"reason_id":3,"resolution_id":2,"condition_id":1}]}}""", token).code)
            openOrder(token)
            tap("RETURN PRODUCTS")

            tap("NEXT")

            // the jeans are left to return too: the product selection, where the T-shirt's one unit is ticked at once
            assertEquals(R.id.returnSelectProducts_fragment, nav.currentDestination!!.id)
            assertTrue(root().texts().toString(), root().texts().containsAll(listOf("Cotton T-shirt", "Slim jeans")))
            tap("Cotton T-shirt")
            tap("NEXT")

            // its reason step, the reason picker for it over the step; the sheet's back closes it
            assertEquals(R.id.returnSelectReason_fragment, nav.currentDestination!!.id)
            assertEquals("WTS-101-S-WHITE", nav.currentBackStackEntry!!.arguments!!.getString("currentSku"))
            (screen() as DialogFragment).requireDialog().onBackPressed()
            idle()
            assertEquals(R.id.returnReason_fragment, nav.currentDestination!!.id)
            val texts = root().texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Select the reason for returning the product", "Cotton T-shirt", "WTS-101-S-WHITE", "Quantity: 1")))
            // its title leads back to the product selection
            tap("RETURN REASON")
            assertEquals(R.id.returnSelectProducts_fragment, nav.currentDestination!!.id)
        } finally {
            line["rma_qty_allowed"] = allowed
            backend.list("rmas").clear()
        }
    }

    @Test
    fun anOrderWithEveryLineReturnedOffersNoReturn() {
        val token = signIn()
        val lines = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs()
        val allowed = lines.map { it["rma_qty_allowed"] }
        try {
            assertEquals(200, post("/rma/createRma", """{"rma_orders":{"order_id":"100000001","type":4,"items":[
                {"order_item_id":1,"qty_requested":2,"reason_id":3,"resolution_id":2,"condition_id":1},
                {"order_item_id":2,"qty_requested":1,"reason_id":4,"resolution_id":2,"condition_id":1}]}}""", token).code)
            assertEquals(listOf(0.0, 0.0), lines.map { it["rma_qty_allowed"].num() })

            openOrder(token)

            assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
            assertNull(root().find("RETURN PRODUCTS"))
        } finally {
            lines.zip(allowed).forEach { (line, qty) -> line["rma_qty_allowed"] = qty }
            backend.list("rmas").clear()
        }
    }

    /** Types [text] into the field labelled [label]. */
    private fun type(label: String, text: String) {
        var node: SemanticsNode? = root().find(label) ?: error("no \"$label\" on screen: ${root().texts()}")
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Starts the app for a guest (no one signed in) and opens the guest return form, with the [arguments] of the shop's link. */
    private fun openGuestForm(vararg arguments: Pair<String, Any?>) {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        nav = host.navController
        // nothing in the app leads to the form (README): opened by its graph destination
        nav.navigate(R.id.rma_guest_form_fragment, bundleOf(*arguments))
        idle()
    }

    @Test
    fun aGuestsOrderNumberAndEmailGetTheReturnLinkWhichOpensTheOrder() {
        backend.list("guestRmaTokens").clear()
        openGuestForm()
        type("Order number", "100000001")
        type("E-mail address", "Anna@example.com")

        tap("NEXT")

        // the stand-in issues the link's token for that order (the shop would e-mail it), and the confirmation says so
        val link = backend.list("guestRmaTokens").single()
        assertEquals("100000001", link["order_id"])
        assertEquals(R.id.rmaConfirm_fragment, nav.currentDestination!!.id)
        assertNotNull(root().find("Check your e-mail"))

        // the link's token opens the order's details for the guest, with its return
        openGuestForm("rmaToken" to link["token"])
        assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
        val args = OrderDetailsFragmentArgs.fromBundle(screen().requireArguments())
        assertEquals(link["token"] to "Anna@example.com", args.guestRmaToken to args.guestRmaEmail)
        assertNotNull(root().find("RETURN PRODUCTS"))
    }

    @Test
    fun theGuestsConfirmationSendsTheLinkAgain() {
        backend.list("guestRmaTokens").clear()
        openGuestForm()
        type("Order number", "100000001")
        type("E-mail address", "anna@example.com")
        tap("NEXT")

        tap("Send the link again")

        // a second link for the same order, then back to the form
        assertEquals(listOf("100000001", "100000001"), backend.list("guestRmaTokens").map { it["order_id"] })
        assertEquals(R.id.rma_guest_form_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun aGuestsOrderNumberWithAnotherEmailIsRefused() {
        backend.list("guestRmaTokens").clear()
        openGuestForm()
        type("Order number", "100000001")
        type("E-mail address", "ewa@example.com")

        tap("NEXT")

        assertNotNull(root().find("No order of this number was placed with this e-mail address"))
        assertTrue(backend.list("guestRmaTokens").isEmpty())
    }

    @Test
    fun theStoreReturnsSuccessClosesToTheDashboard() {
        openGuestForm()
        // only the store return's confirm leads here, and that screen waits (README): opened by its graph destination
        nav.navigate(R.id.returnStoreSuccess_fragment, bundleOf("rmaId" to "S000001"))
        idle()
        assertNotNull(root().find("Your return is registered"))

        val close = root().find("Your return is registered")!!.parent!!.children.first()
        close.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(R.id.dashboard_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun theStoreReturnsSurveySendsItsRatingAndCommentToTheShop() {
        // the stand-in's feedback form runs for this test only (with it, other screens ask for the survey as they close)
        val form = backend.list("feedbackForms").first().apply { put("active", true) }
        try {
            openGuestForm()
            nav.navigate(R.id.returnStoreSuccess_fragment, bundleOf("rmaId" to "S000001"))
            idle()
            tap("Tell us how it went")
            assertEquals(R.id.dorneVoFragment, nav.currentDestination!!.id)
            assertNotNull(root().find("How likely are you to recommend us to a friend?"))

            tap("9")
            type("Tell us what we could do better", "Quick and easy")
            tap("Send")

            val review = backend.list("appReviews").single()
            assertEquals("return_store_success", review["source"])
            assertEquals(listOf(9.0, "Quick and easy"), review["items"].objs().map { it["value"] })
            assertEquals(R.id.returnStoreSuccess_fragment, nav.currentDestination!!.id)
        } finally {
            form["active"] = false
        }
    }

    @Test
    fun theStoreSearchFiltersTheShopsByAPhrase() {
        openGuestForm()
        // only the store return's screen leads here, and nothing reaches it (README): opened by its graph destination
        nav.navigate(R.id.returnStoreSearch_fragment)
        idle()
        assertNotNull(root().find("Renneno Centrum"))
        // the list ends above the NEXT button, which leaves the test's small window no room for the second shop: scrolled to
        fun SemanticsNode.list(): SemanticsNode? = if (SemanticsActions.ScrollToIndex in config) this else children.firstNotNullOfOrNull { it.list() }
        root().list()!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        idle()
        assertNotNull(root().find("Renneno Galeria"))

        fun SemanticsNode.field(): SemanticsNode? = if (SemanticsActions.SetText in config) this else children.firstNotNullOfOrNull { it.field() }
        root().field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Krak"))
        idle()

        // the stand-in's shops of that phrase; the system back clears it, as the screen is written
        assertNull(root().find("Renneno Centrum"))
        assertNotNull(root().find("Renneno Galeria"))
        screen().requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.returnStoreSearch_fragment, nav.currentDestination!!.id)
        assertNotNull(root().find("Renneno Centrum"))
    }

    @Test
    fun theStoreSearchsSystemBackWithNoPhraseLeavesIt() {
        openGuestForm()
        nav.navigate(R.id.returnStoreSearch_fragment)
        idle()
        assertNotNull(root().find("Renneno Centrum"))

        screen().requireActivity().onBackPressedDispatcher.onBackPressed()
        idle()

        assertEquals(R.id.rma_guest_form_fragment, nav.currentDestination!!.id)
    }

    /** Opens the store return (signed in as anna) for [quantity] of the past order's T-shirts, and picks the shop as its search hands it back. */
    private fun openStoreReturn(quantity: Int): ReturnStoreFragment {
        openOrder(signIn())
        val data = RmaReturnData("100000001", false, false, emptyList(), null, null, null, isRmaByStore = true,
            items = listOf(RmaReturnItem(1, "WTS-101-S-WHITE", quantity, RmaReturnItemReason(3, "Too small"))), orderShippingMethodCode = null)
        // only the reason picker leads here, for a return in a store, which nothing makes (README): opened by its graph destination
        nav.navigate(R.id.returnStore_fragment, bundleOf("rmaReturnData" to data))
        idle()
        // its search icon opens the store search; a tapped shop and NEXT hand it back (rma_store_search_result)
        fun SemanticsNode.search(): SemanticsNode? = if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Find a shop") == true) parent
            else children.firstNotNullOfOrNull { it.search() }
        fun clickable(text: String): SemanticsNode {
            var node = root().find(text)!!
            while (SemanticsActions.OnClick !in node.config) node = node.parent!!
            return node
        }
        fun press(text: String) = clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
        fun shows(id: Int, text: String) = runCatching { nav.currentDestination!!.id == id && root().find(text) != null }.getOrDefault(false)
        root().search()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shows(R.id.returnStoreSearch_fragment, "Renneno Centrum") }
        press("Renneno Centrum")
        idleUntil { runCatching { SemanticsProperties.Disabled !in clickable("NEXT").config }.getOrDefault(false) }
        press("NEXT")
        fun picked() = (screen() as? ReturnStoreFragment)?.viewModel?.uiState?.value?.selectedStoreBySearch
        idleUntil { picked() != null && shows(R.id.returnStore_fragment, "Renneno Centrum") }
        assertEquals(R.id.returnStore_fragment, nav.currentDestination!!.id)
        assertEquals("Renneno Centrum", picked()?.name)
        assertNotNull(root().find("Renneno Centrum"))
        return screen() as ReturnStoreFragment
    }

    @Test
    fun aReturnInAStoreIsRegisteredForThePickedShop() {
        val line = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs().first()
        val allowed = line["rma_qty_allowed"]
        try {
            openStoreReturn(1)
            tap("CONFIRM")

            val rma = backend.list("inStoreRmas").single()
            assertEquals("Renneno Centrum", (rma["store"] as Map<*, *>)["name"])
            assertEquals(1, line["rma_qty_allowed"].num().toInt())
            assertEquals(R.id.returnStoreSuccess_fragment, nav.currentDestination!!.id)
            assertEquals(rma["id"], screen().requireArguments().getString("rmaId"))
        } finally {
            line["rma_qty_allowed"] = allowed
            backend.list("inStoreRmas").clear()
        }
    }

    @Test
    fun aStoreReturnsDetailsShowTheShopItWasRegisteredFor() {
        val line = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs().first()
        val allowed = line["rma_qty_allowed"]
        try {
            openStoreReturn(1).viewModel.onEvent(ConfirmClicked)
            idle()
            val id = screen().requireArguments().getString("rmaId")!!
            // CHECK THE STATUS opens the return's details (ActionToReturnDetails)
            tap("CHECK THE STATUS")

            assertEquals(R.id.returnDetails_fragment, nav.currentDestination!!.id)
            // the stand-in's /in_store_returns/{id}: the return's number, the shop it goes back to, its line
            val texts = root().texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Return $id", "Return in a shop", "Renneno Centrum", "Returned products (1)")))
        } finally {
            line["rma_qty_allowed"] = allowed
            backend.list("inStoreRmas").clear()
        }
    }

    @Test
    fun aStoreReturnOfMoreThanWasBoughtIsRefused() {
        openStoreReturn(3).viewModel.onEvent(ConfirmClicked)
        idle()

        assertTrue(backend.list("inStoreRmas").isEmpty())
        assertEquals(R.id.returnStore_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun theReturnsListShowsTheCustomersReturnsAndBackLeavesIt() {
        val token = signIn()
        val line = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs().first()
        val allowed = line["rma_qty_allowed"]
        try {
            assertEquals(200, post("/rma/createRma", """{"rma_orders":{"order_id":"100000001","type":4,"items":[
                {"order_item_id":1,"qty_requested":1,"reason_id":3,"resolution_id":2,"condition_id":1}]}}""", token).code)
            openOrder(token)
            // no action names the list (README): opened by its graph destination
            nav.navigate(R.id.returns_list_fragment)
            idle()

            val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            assertEquals(listOf("RECENT", "R000001 Registered"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
            screen().requireActivity().onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
        } finally {
            line["rma_qty_allowed"] = allowed
            backend.list("rmas").clear()
        }
    }

    @Test
    fun theReturnsListsDetailsShowTheReturnsHeaderAndItsLines() {
        val token = signIn()
        val line = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs().first()
        val allowed = line["rma_qty_allowed"]
        try {
            assertEquals(200, post("/rma/createRma", """{"rma_orders":{"order_id":"100000001","type":4,"items":[
                {"order_item_id":1,"qty_requested":1,"reason_id":3,"resolution_id":2,"condition_id":1}]}}""", token).code)
            openOrder(token)
            nav.navigate(R.id.returns_list_fragment)
            idle()
            val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            list.getChildAt(1).performClick()
            // the tapped row's event, which nothing observes (README): the details open with its return, as a screen of the host
            val rma = ((screen() as ReturnsListFragment).viewModel.event.value as NavigateToRmaDetails).rma
            host.childFragmentManager.beginTransaction().add(host.id, ReturnsDetailsFragment::class.java, bundleOf("rma" to rma)).commitNow()
            idle()

            // the header with the status of the stand-in's details (/rma/{id}), then the return's line
            val rows = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            val date = rma.createdAt.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
            assertEquals(listOf("R000001 $date Registered", "${line["name"]} ${line["sku"]} 1"),
                (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        } finally {
            line["rma_qty_allowed"] = allowed
            backend.list("rmas").clear()
        }
    }

    @Test
    fun aStoreReturnsLineTakesThePickedReasonAndGoesOnToTheStore() {
        openOrder(signIn())
        val data = RmaReturnData("100000001", false, false, emptyList(), null, null, null, isRmaByStore = true,
            items = listOf(RmaReturnItem(1, "WTS-101-S-WHITE", 1, null)), orderShippingMethodCode = null)
        // nothing makes a return in a store (README): the picker opened by its graph destination for one
        nav.navigate(R.id.returnSelectReason_fragment, bundleOf("currentSku" to "WTS-101-S-WHITE", "rmaReturnData" to data))
        idle()
        // the stand-in's reasons (/rma/rmaDictionary)
        assertNotNull(root().find("Too small"))
        tap("Too big")

        assertEquals(R.id.returnStore_fragment, nav.currentDestination!!.id)
        val next = nav.currentBackStackEntry!!.arguments!!.get("rmaReturnData") as RmaReturnData
        assertEquals(RmaReturnItemReason(4, "Too big"), next.items!!.single().reason)
    }

    /** The older reasons step (another version's; nothing opens it): the count picked in its quantity dialog becomes its line's. */
    @Test
    fun theOlderReasonsStepTakesTheCountPickedInItsQuantityDialog() {
        startApp(signIn())
        val item = com.renneno.ecommerce.data.api.models.OrderItem(itemId = "1", name = "Cotton T-shirt", sku = "WTS-101-S-WHITE", quantity = 2)
        @Suppress("UNCHECKED_CAST")
        val reasons = Class.forName("com.renneno.ecommerce.ui.modules.returns.common.reasons.ReturnsReasonsFragment") as Class<Fragment>
        host.childFragmentManager.beginTransaction().add(host.id, reasons, bundleOf("items" to arrayListOf(item))).commitNow()
        idle()
        val rows = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Cotton T-shirt · x2"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })

        // the dialog over the step, as its destination would be: counts up to the line's quantity; 1 is tapped
        val dialog = com.renneno.ecommerce.ui.modules.returns.common.quantity.ReturnsQuantityDialog().apply { arguments = bundleOf("quantity" to 2) }
        dialog.showNow(host.childFragmentManager, null)
        idle()
        val counts = dialog.requireView().findViewById<RecyclerView>(R.id.itemsList)!!
        (0 until counts.childCount).map { counts.getChildAt(it) as TextView }.first { it.text == "1" }.performClick()
        idle()
        assertEquals(listOf("Cotton T-shirt · x1"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aCashOnDeliveryReturnAsksForTheBankAccountWhoseCountryIsPickedInItsDialog() {
        startApp(signIn())
        val address = CartAddress("Anna", "Nowak", "", null, "PL", listOf("Prosta 1"), "00-001", "Warszawa", "500100200", null, null, false)
        val data = RmaReturnData("100000001", false, true, emptyList(), address, null, null,
            items = listOf(RmaReturnItem(1, "WTS-101-S-WHITE", 1, RmaReturnItemReason(4, "Too big"))), orderShippingMethodCode = null)
        // the stand-in's order is paid online: the shipping methods opened by their graph destination for one paid on delivery
        nav.navigate(R.id.returnShippingMethod_fragment, bundleOf("rmaReturnData" to data))
        idle()
        tap("DPD Pickup point")
        // an order paid on delivery goes on to the bank step, its country code that of the shop's language
        tap("NEXT")
        assertEquals(R.id.returnBank_fragment, nav.currentDestination!!.id)
        fun SemanticsNode.field(text: String): SemanticsNode? =
            if (config.getOrNull(SemanticsProperties.EditableText)?.text == text) this else children.firstNotNullOfOrNull { it.field(text) }
        assertNotNull(root().field("PL"))

        // the country code opens the dialog with the stand-in's countries; the picked one comes back to the bank step.
        // The country field takes its tap from its touch presses, out of the semantics' reach: its event is sent as it sends it
        ((screen() as ComposeFragment).viewModel as ReturnBankViewModel).onEvent(OpenCountryPicker)
        idle()
        assertEquals(R.id.returnCountryDialog, nav.currentDestination!!.id)
        assertTrue(root().texts().toString(), root().texts().containsAll(listOf("DE", "PL", "SK")))
        tap("DE")
        assertEquals(R.id.returnBank_fragment, nav.currentDestination!!.id)
        assertNotNull(root().field("DE"))
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // the field's label is drawn beside its text input, which follows it on screen (the country field, an input too, comes before)
        fun typeNumber(text: String) {
            val nodes = root().all()
            val label = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Bank account number" } == true }
            val input = nodes.drop(label).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            idle()
        }

        // an account number that is no valid IBAN is refused by the stand-in at the field
        typeNumber("89370400440532013001")
        tap("NEXT")
        assertEquals(R.id.returnBank_fragment, nav.currentDestination!!.id)
        assertNotNull(root().find("This bank account number is not valid"))

        // a valid one goes on to the shipment details with the return's bank number
        typeNumber("89370400440532013000")
        tap("NEXT")
        assertEquals(R.id.returnShipmentDetails_fragment, nav.currentDestination!!.id)
        val next = nav.currentBackStackEntry!!.arguments!!.get("rmaReturnData") as RmaReturnData
        assertEquals("DE89370400440532013000", next.bankNumber)
    }

    @Test
    fun aPolishBankAccountNumberTypedInGroupsGoesOnToTheShipmentDetails() {
        startApp(signIn())
        val address = CartAddress("Anna", "Nowak", "", null, "PL", listOf("Prosta 1"), "00-001", "Warszawa", "500100200", null, null, false)
        val data = RmaReturnData("100000001", false, true, emptyList(), address, null, null,
            items = listOf(RmaReturnItem(1, "WTS-101-S-WHITE", 1, RmaReturnItemReason(4, "Too big"))), shippingMethodType = RmaShippingMethodType.DPD_PICKUP, orderShippingMethodCode = null)
        // the shipping method's NEXT for an order paid on delivery, by its graph destination; the country code is PL
        nav.navigate(R.id.returnBank_fragment, bundleOf("rmaReturnData" to data))
        idle()
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val nodes = root().all()
        val label = nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Bank account number" } == true }
        nodes.drop(label).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("61 1090 1014 0000 0712 1981 2874"))
        idle()
        // NEXT is enabled: the spaces are not counted in the number's 26 digits
        assertTrue(((screen() as ComposeFragment).viewModel as ReturnBankViewModel).uiStateHolder.value.isNextEnabled)

        tap("NEXT")

        assertEquals(R.id.returnShipmentDetails_fragment, nav.currentDestination!!.id)
        val next = nav.currentBackStackEntry!!.arguments!!.get("rmaReturnData") as RmaReturnData
        assertEquals("PL61109010140000071219812874", next.bankNumber)
    }

    @Test
    fun aCouriersPickUpDateAndTimeArePickedInTheirDialogsAndTheReturnIsSentWithThem() {
        startApp(signIn())
        val address = CartAddress("Anna", "Nowak", "", null, "PL", listOf("Prosta 1"), "00-001", "Warszawa", "500100200", null, null, false)
        val data = RmaReturnData("100000001", false, false, emptyList(), address, null, null,
            items = listOf(RmaReturnItem(1, "WTS-101-S-WHITE", 1, RmaReturnItemReason(4, "Too big"))), shippingMethodType = RmaShippingMethodType.DPD, orderShippingMethodCode = null)
        // the method step's NEXT with the courier picked, by its graph destination
        nav.navigate(R.id.returnShipmentDetails_fragment, bundleOf("rmaReturnData" to data))
        idle()

        // once loaded, the courier's details open the date dialog: ten weekdays from today, with the weekend's days
        // between them listed as unavailable and taking no tap
        assertEquals(R.id.returnDateDialog, nav.currentDestination!!.id)
        val days = generateSequence(LocalDate.now()) { it.plusDays(1) }
        val weekday = days.first { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }
        val saturday = days.first { it.dayOfWeek == DayOfWeek.SATURDAY }
        fun SemanticsNode.row(day: LocalDate): SemanticsNode? =
            if (config.getOrNull(SemanticsProperties.Text)?.any { it.text.endsWith(day.format(DateTimeFormatter.ofPattern("dd.MM"))) } == true) this
            else children.firstNotNullOfOrNull { it.row(day) }
        assertNotNull(root().find("Unavailable"))
        assertNull(root().row(saturday)!!.parent!!.config.getOrNull(SemanticsActions.OnClick))
        root().row(weekday)!!.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        // the picked day comes back to the details' date row
        assertEquals(R.id.returnShipmentDetails_fragment, nav.currentDestination!!.id)
        val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        idle()
        fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        val shown = roots(list).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }
        assertTrue(shown.toString(), weekday.toString() in shown)

        // its time opens the time dialog with the stand-in's slots for the sender's postcode (anna's default address,
        // 00-850); the picked one comes back to the details' time row
        var time = roots(list).firstNotNullOf { it.semanticsOwner.unmergedRootSemanticsNode.find("Pick-up time") }
        while (time.config.getOrNull(SemanticsActions.OnClick) == null) time = time.parent!!
        time.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(R.id.returnTimeDialog, nav.currentDestination!!.id)
        assertNotNull(root().find("12:00 - 16:00"))
        tap("08:00 - 12:00")
        assertEquals(R.id.returnShipmentDetails_fragment, nav.currentDestination!!.id)
        // the row is drawn anew: laid out once the list's diff has come, then composed
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            idle()
        }
        val withTime = roots(list).flatMap { it.semanticsOwner.unmergedRootSemanticsNode.texts() }
        assertTrue(withTime.toString(), "08:00 - 12:00" in withTime)

        // with the agreement checked the button sends the return with its pick-up, which the stand-in keeps
        val button = screen().requireView().findViewById<View>(R.id.actionButton)!!
        assertTrue(!button.isEnabled)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.agreementCheckBox) != null }.performClick()
        idle()
        assertTrue(button.isEnabled)
        val line = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs().first()
        val allowed = line["rma_qty_allowed"]
        val rmas = backend.list("rmas").size
        try {
            button.performClick()
            idle()
            assertEquals(R.id.returnSuccess_fragment, nav.currentDestination!!.id)
            val shipment = backend.list("rmas").last()["shipment"] as Map<*, *>
            assertEquals(listOf("dpd", weekday.toString(), "08:00", "12:00"), listOf(shipment["method"], shipment["date"], shipment["time_from"], shipment["time_to"]))
        } finally {
            line["rma_qty_allowed"] = allowed
            while (backend.list("rmas").size > rmas) backend.list("rmas").removeAt(rmas)
        }
    }

    @Test
    fun theShipmentDetailsAddressIsEditedInTheAddressFormAndComesBackToThem() {
        startApp(signIn())
        val address = CartAddress("Anna", "Nowak", "", null, "PL", listOf("Prosta 1"), "00-001", "Warszawa", "500100200", null, null, false)
        val data = RmaReturnData("100000001", false, false, emptyList(), address, null, null,
            items = listOf(RmaReturnItem(1, "WTS-101-S-WHITE", 1, RmaReturnItemReason(4, "Too big"))), shippingMethodType = RmaShippingMethodType.INPOST, orderShippingMethodCode = null)
        nav.navigate(R.id.returnShipmentDetails_fragment, bundleOf("rmaReturnData" to data))
        idle()
        // the details' rows (their view is made anew when the form closes)
        fun rows(): List<SemanticsNode> {
            val list = screen().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            idle()
            fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
            return roots(list).map { it.semanticsOwner.unmergedRootSemanticsNode }
        }
        // the sender's address row (the stand-in's default one for InPost) opens the address form
        var row = rows().firstNotNullOf { it.find("Anna Nowak") }
        while (row.config.getOrNull(SemanticsActions.OnClick) == null) row = row.parent!!
        row.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(R.id.returnAddress_fragment, nav.currentDestination!!.id)

        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        fun type(label: String, text: String) {
            val field = root().all().first { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.texts() }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            // laid out, so the typed text's layout is there when the form's focus moves as it closes
            val form = screen().requireView()
            form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            form.layout(0, 0, 1080, 4000)
            idle()
        }
        // an empty form is refused at its fields
        tap("SAVE ADDRESS")
        assertEquals(R.id.returnAddress_fragment, nav.currentDestination!!.id)
        assertNotNull(root().find("Enter your first name"))

        // a filled one (the country by the stand-in's name, the postcode put in its mask) goes back to the details
        type("Country", "Poland")
        listOf("First name" to "Jan", "Last name" to "Kowalski", "Street" to "Dluga", "Building number" to "5",
            "Postcode" to "00950", "City" to "Krakow", "Phone number" to "500100300").forEach { (label, text) -> type(label, text) }
        // as the form closes its focus goes back to the window, which would hand it to a field of the closing form
        // (under Robolectric one whose text has no layout): the form's fields take no focus from then on
        (screen().requireView() as ViewGroup).descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        tap("SAVE ADDRESS")
        assertEquals(R.id.returnShipmentDetails_fragment, nav.currentDestination!!.id)
        assertNotNull(rows().firstNotNullOfOrNull { it.find("Jan Kowalski") })
        val sent = (screen() as com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.ReturnShipmentDetailsFragment).viewModel.uiState.address!!
        assertEquals(listOf("PL", "00-950", "Krakow", "500100300"), listOf(sent.countryCode, sent.postcode, sent.city, sent.telephone))
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
