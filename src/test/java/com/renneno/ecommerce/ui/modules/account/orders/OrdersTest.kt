package com.renneno.ecommerce.ui.modules.account.orders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.account.orders.online.OrdersOnlineViewModel
import com.renneno.ecommerce.ui.modules.account.orders.online.navigateToWriteReviews
import com.renneno.ecommerce.ui.modules.account.orders.online.productVariantClicked
import com.renneno.ecommerce.ui.modules.account.orders.online.retryDifferentPayment
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend
import stubs.backend.obj
import app.navigation7.AppModule
import com.renneno.ecommerce.data.repositories.CartRepository
import dagger.hilt.internal.GeneratedComponentManager
import androidx.databinding.DataBindingUtil
import app.databinding.ProductVariantItemBinding
import app.databinding.SizeChooserBinding
import com.renneno.ecommerce.ui.modules.product.card.sizechooser.DrasaRioDialogFragment

/**
 * The signed-in customer's orders (anna: one past online order and one purchase in a store in the stand-in), opened
 * where the app leads to them (the orders menu's and the returns history's "to the order list", ActionGlobalToOrderList);
 * an order's details with a package's products, and cancelling an order from them while the stand-in still allows it;
 * reviewing the products of a completed order (the list's review link); a customer without orders gets the shop's new
 * products, one of which goes into the cart in the size chosen.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersTest {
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

    /** Steps the main looper until [until] holds (what the next lines check or act on; at most 60 steps). */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /** The destination [id] is on screen: the current one, and its screen (the graph's class) resumed. */
    private fun shows(id: Int) = nav.currentDestination?.id == id && screen().isResumed &&
        screen().javaClass.name == (nav.currentDestination as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className

    /** The order list on screen with its orders in. */
    private val ordersIn = { shows(R.id.order_list_fragment) && root().texts().any { it.endsWith(" PLN") } }

    private fun call(method: String, path: String, body: String?, token: String?) = http.newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + path)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .method(method, body?.toRequestBody("application/json".toMediaType())).build()
    ).execute().body.string()

    private fun signIn(): String = JSONObject(call("POST", "/customers/token", """{"email":"anna@example.com","password":"anna1234"}""", null))
        .getJSONObject("data").getString("token")

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The texts on screen (the message of a failed check). */
    private fun shown() = root().texts().toString()

    private fun screen(): Fragment = host.childFragmentManager.fragments.last()

    private fun root(): SemanticsNode = composeRoot(screen().requireView())!!.semanticsOwner.unmergedRootSemanticsNode

    /** The node with the text, or the nearest of its ancestors that takes a tap. */
    private fun clickable(text: String): SemanticsNode {
        var node: SemanticsNode? = root().find(text) ?: error("no \"$text\" on screen: ${shown()}")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!
    }

    /** Taps the node with the text, or the nearest of its ancestors that takes a tap. */
    private fun tap(text: String, until: () -> Boolean) {
        clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /** Scrolls the list on screen to the item at [index]; waits [until] holds, by default until the list has moved. */
    private fun scrollList(index: Int, until: (() -> Boolean)? = null) {
        fun SemanticsNode.list(): SemanticsNode? = if (config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null &&
            config.getOrNull(SemanticsActions.ScrollToIndex) != null) this else children.firstNotNullOfOrNull { it.list() }
        fun offset() = root().list()!!.config[SemanticsProperties.VerticalScrollAxisRange].value()
        val before = offset()
        root().list()!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        idle(until ?: { offset() != before })
    }

    /** Scrolls the list on screen item by item until the text shows. */
    private fun showInList(text: String) {
        var index = 0
        while (root().find(text) == null) scrollList(++index)
    }

    /** Scrolls the list on screen item by item until the text shows, and taps it. */
    private fun tapInList(text: String, until: () -> Boolean) {
        showInList(text)
        tap(text, until)
    }

    /** Places an order of one T-shirt from a new cart through checkout's steps (address, delivery, payment, submit); its number. */
    private fun placeOrder(token: String): String {
        val cart = JSONObject(call("POST", "/cart", "{}", token)).getString("data")
        call("PATCH", "/cart/$cart", """{"sku":"WTS-101-S-WHITE"}""", token)
        call("POST", "/cart/$cart/set_shipping_address", """{"address":{"firstname":"Anna","lastname":"Nowak","street":["Prosta 1"],"postcode":"00-850","city":"Warszawa","telephone":"+48600000000","country_code":"PL"}}""", token)
        call("POST", "/cart/$cart/set_shipping_method", """{"carrierCode":"dpd","methodCode":"courier"}""", token)
        call("POST", "/cart/$cart/set_payment_method", """{"methodCode":"payu_gateway"}""", token)
        return JSONObject(call("POST", "/cart/$cart/submit_order", """{"paymentMethod":"payu_gateway"}""", token))
            .getJSONObject("data").getJSONObject("order").getString("order_id")
    }

    private fun order(number: String) = backend.list("orders").single { it["increment_id"] == number }

    private fun anna() = backend.list("customers").single { it["email"] == "anna@example.com" }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Types the text into the [index]th (from 0) text field on screen. */
    private fun type(index: Int, text: String) {
        root().all().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle { root().all().filter { SemanticsActions.SetText in it.config }[index].config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    /** Taps the [index]th (from 0) of the rating's five stars (the screen's taps without a text). */
    private fun tapStar(index: Int) {
        val stars = root().all().filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }
        assertEquals(shown(), 5, stars.size)
        stars[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle { (screen() as com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewFragment).viewModel.uiState.value.reviewStars == index + 1 }
    }

    /** The completed past order's products to review (T-shirt, jeans), from the order list's link. */
    private fun openReview() {
        open(signIn(), R.id.action_global_to_order_list, ordersIn)
        tapInList("Review the products you bought") { shows(R.id.add_review_fragment) && root().find("REVIEW THE PRODUCT 1/2") != null && root().find("Cotton T-shirt") != null }
        assertEquals(R.id.add_review_fragment, nav.currentDestination!!.id)
    }

    /** Starts the app and signs anna in (the app keeps the stand-in's token), then opens the destination. */
    private fun open(token: String, destination: Int, until: () -> Boolean) {
        start(token)
        nav.navigate(destination)
        idle(until)
    }

    /** Starts the app and signs anna in (the app keeps the stand-in's token); the activity. */
    private fun start(token: String, language: String? = null): MainActivity {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).putBoolean("continue_as_guest", true).commit()
        // the Account tab's tests start in a shop's language, as ProfileTest does
        language?.let { app.preferencesRepository.setAppLanguage(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last().let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }
        // signed in once the app runs (the stand-in's token is no JWT, which the start would send to sign-in again)
        app.preferencesRepository.setAuthToken(token)
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        nav = host.navController
        return activity
    }

    @Test
    fun theOrdersMenuShowsTheProductsOfAnnasOrders() {
        val activity = start(signIn(), "ro")
        // the Account tab, as the bottom bar opens it, and its orders row
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { screen() is com.renneno.ecommerce.ui.modules.account.AccountFragment && root().find("Orders and returns") != null }
        tap("Orders and returns") { shows(R.id.orders_menu_fragment) && root().texts().containsAll(listOf("YOUR WARDROBE", "Cotton T-shirt", "Slim jeans")) }

        assertEquals(R.id.orders_menu_fragment, nav.currentDestination!!.id)
        // the wardrobe: the past order's products (the stand-in's orders/V3), each with its size
        assertTrue(shown(), listOf("YOUR WARDROBE", "Cotton T-shirt", "Slim jeans").all { it in root().texts() })
    }

    @Test
    fun aGuestsEmptyOrdersMenuOpensTheSignUp() {
        open("", R.id.orders_menu_fragment) { shows(R.id.orders_menu_fragment) && root().find("SIGN UP") != null }
        tap("SIGN UP") { nav.currentDestination?.id == R.id.registration_fragment }
        assertEquals(R.id.registration_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun theOrderListShowsThePastOrderAndTheOnePlacedAtCheckout() {
        val token = signIn()
        // an order placed from the cart (checkout's last step), as the app's checkout submits it
        placeOrder(token)

        open(token, R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) && root().texts().containsAll(listOf("49.99 PLN", "Placed")) }

        assertEquals(R.id.order_list_fragment, nav.currentDestination!!.id)
        // newest first: the order just placed, then (further down the list) the past one
        assertTrue(shown(), listOf("49.99 PLN", "Placed").all { it in root().texts() })
        showInList("Saturday, 11.05.2024")
        assertTrue(shown(), listOf("Saturday, 11.05.2024", "199.98 PLN", "Completed").all { it in root().texts() })

        // the purchases in a store, on the second tab
        tap("In store") { root().texts().containsAll(listOf("Tuesday, 02.04.2024", "129.99 PLN", "IN-STORE PURCHASE")) }
        assertTrue(shown(), listOf("Tuesday, 02.04.2024", "129.99 PLN", "IN-STORE PURCHASE").all { it in root().texts() })
    }

    @Test
    fun anOrderOpensItsDetails() {
        open(signIn(), R.id.action_global_to_order_list, ordersIn)

        tapInList("199.98 PLN") { shows(R.id.order_details_fragment) && root().find("Total: 199.98 PLN") != null }

        assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
        assertTrue(shown(), listOf("Order 100000001", "Saturday, 11.05.2024", "Completed", "PayU online transfer", "Total: 199.98 PLN")
            .all { it in root().texts() })
        // a completed order can no longer be cancelled
        assertNull(root().find("CANCEL THE ORDER"))

        // the title bar's arrow leads back to the order list
        fun SemanticsNode.back(): SemanticsNode? = if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true) this
            else children.firstNotNullOfOrNull { it.back() }
        var arrow = root().back()!!
        while (arrow.config.getOrNull(SemanticsActions.OnClick) == null) arrow = arrow.parent!!
        arrow.config[SemanticsActions.OnClick].action!!.invoke()
        idle { shows(R.id.order_list_fragment) }
        assertEquals(R.id.order_list_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun anOrdersPackageShowsItsProductsAndOneOpensItsCard() {
        open(signIn(), R.id.action_global_to_order_list, ordersIn)
        tapInList("199.98 PLN") { shows(R.id.order_details_fragment) && root().find("Total: 199.98 PLN") != null }

        tap("Products in this package") { shows(R.id.order_products_fragment) && root().find("Quantity: 1") != null }

        assertEquals(R.id.order_products_fragment, nav.currentDestination!!.id)
        // the order's lines (no shipments: one package of all of them), each with its product and quantity
        assertTrue(shown(), listOf("WTS-101-S-WHITE", "Cotton T-shirt", "Quantity: 2", "MJN-202-32-BLUE", "Slim jeans", "Quantity: 1")
            .all { it in root().texts() })

        tap("Slim jeans") { nav.currentDestination!!.id == R.id.product_card_fragment }

        assertEquals(R.id.product_card_fragment, nav.currentDestination!!.id)
        assertEquals("MJN-202", nav.currentBackStackEntry!!.arguments!!.getString("productSku"))
    }

    @Test
    fun aPackageShowsOnlyTheProductsSentInIt() {
        // the shop sent the past order in two packages: the jeans first, then the T-shirts
        fun shipment(number: String, sku: String, name: String) = mutableMapOf<String, Any?>("number" to number, "tracking" to mutableListOf<Any?>(),
            "items" to mutableListOf(mutableMapOf<String, Any?>("product_sku" to sku, "product_name" to name)))
        val order = order("100000001")
        order["shipments"] = mutableListOf(shipment("P1", "MJN-202-32-BLUE", "Slim jeans"), shipment("P2", "WTS-101-S-WHITE", "Cotton T-shirt"))
        (order["shipments"] as MutableList<MutableMap<String, Any?>>)[0]["tracking"] = mutableListOf(mutableMapOf<String, Any?>("carrier" to "dpd",
            "number" to "DPD123456", "title" to "DPD", "tracking_url" to "https://tracking.example/DPD123456"))
        try {
            open(signIn(), R.id.action_global_to_order_list, ordersIn)
            tapInList("199.98 PLN") { shows(R.id.order_details_fragment) && root().find("Tracking number: DPD123456") != null }

            // the first package's tracking number is copied with a tap, and the app says so
            tap("Tracking number: DPD123456") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("DPD123456", RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)!!
                .primaryClip!!.getItemAt(0).text.toString())
            assertEquals("Copied", ShadowToast.getTextOfLatestToast())

            // the first package's link
            tap("Products in this package") { shows(R.id.order_products_fragment) && root().find("Slim jeans") != null }

            assertTrue(shown(), "Slim jeans" in root().texts())
            assertNull(root().find("Cotton T-shirt"))
        } finally {
            order["shipments"] = mutableListOf<Any?>()
        }
    }

    @Test
    fun aPurchaseInAStoreOpensItsDetails() {
        open(signIn(), R.id.action_global_to_order_list, ordersIn)
        tap("In store") { root().find("129.99 PLN") != null }

        tap("129.99 PLN") { shows(R.id.order_details_fragment) && root().find("Total: 129.99 PLN") != null }

        assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
        assertTrue(shown(), listOf("Order S2404020001", "Tuesday, 02.04.2024", "Total: 129.99 PLN").all { it in root().texts() })
    }

    @Test
    fun anOrderNotPaidYetIsPaidAgainAtTheProvidersPage() {
        val token = signIn()
        val number = placeOrder(token)
        open(token, R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) && root().find("PAY AGAIN") != null }

        // the newest order, paid online and not paid at the provider yet, offers paying again
        tap("PAY AGAIN") { shows(R.id.order_payment_fragment) && shadowOf(screen().requireView().findViewById<WebView>(R.id.order_payment_web)!!).lastLoadedUrl == "${backend.url}/payments/$number" }

        // the order payment screen opens the provider's page for that order
        assertEquals(R.id.order_payment_fragment, nav.currentDestination!!.id)
        val web = screen().requireView().findViewById<WebView>(R.id.order_payment_web)!!
        assertEquals("${backend.url}/payments/$number", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun anOrderNotPaidYetIsPaidAgainFromItsDetails() {
        val token = signIn()
        // the T-shirt's stock (5) is the other tests' orders: this one gives its piece back
        val stock = backend.catalog.variant("WTS-101-S-WHITE")!!["product"].obj()
        val left = stock["stock_available_qty"]
        val number = try { placeOrder(token) } finally { stock["stock_available_qty"] = left }
        open(token, R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) && root().find("49.99 PLN") != null }
        // the newest order's details, paid online and not paid at the provider yet
        tap("49.99 PLN") { shows(R.id.order_details_fragment) && root().find("PAY AGAIN") != null }

        tap("PAY AGAIN") { shows(R.id.order_payment_fragment) && shadowOf(screen().requireView().findViewById<WebView>(R.id.order_payment_web)!!).lastLoadedUrl == "${backend.url}/payments/$number" }

        assertEquals(R.id.order_payment_fragment, nav.currentDestination!!.id)
        assertEquals("${backend.url}/payments/$number", shadowOf(screen().requireView().findViewById<WebView>(R.id.order_payment_web)!!).lastLoadedUrl)
    }

    @Test
    fun aPayuOrderNotPaidYetIsPaidWithAnotherMethodAtTheAddressTheShopGives() {
        val token = signIn()
        val number = placeOrder(token)
        open(token, R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) && root().find("Pay with another method") != null }

        // PayU's order also offers another method: the shop gives the order's payment address anew
        tap("Pay with another method") { shows(R.id.order_payment_fragment) && shadowOf(screen().requireView().findViewById<WebView>(R.id.order_payment_web)!!).lastLoadedUrl == "${backend.url}/payments/$number" }

        assertEquals(R.id.order_payment_fragment, nav.currentDestination!!.id)
        val web = screen().requireView().findViewById<WebView>(R.id.order_payment_web)!!
        assertEquals("${backend.url}/payments/$number", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun anOrderStillPlacedIsCancelledForTheChosenReason() {
        val token = signIn()
        val number = placeOrder(token)
        open(token, R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) && root().find("49.99 PLN") != null }
        tap("49.99 PLN") { shows(R.id.order_details_fragment) && root().find("Order $number") != null }
        assertTrue(shown(), "Order $number" in root().texts())

        tap("CANCEL THE ORDER") { shows(R.id.order_cancel_fragment) && root().find("I ordered the wrong size") != null }
        assertEquals(R.id.order_cancel_fragment, nav.currentDestination!!.id)
        tap("I ordered the wrong size") { SemanticsProperties.Disabled !in clickable("CANCEL THE ORDER").config }
        tap("CANCEL THE ORDER") { order(number)["status_code"] == "canceled" && shows(R.id.order_details_fragment) }

        // cancelled at the stand-in, and back on the order's details
        assertEquals("canceled", order(number)["status_code"])
        assertEquals(3, order(number)["cancel_reason_id"])
        assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun anOrderShippedMeanwhileIsNotCancelled() {
        val token = signIn()
        val number = placeOrder(token)
        open(token, R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) && root().find("49.99 PLN") != null }
        tap("49.99 PLN") { shows(R.id.order_details_fragment) && root().find("Order $number") != null }
        tap("CANCEL THE ORDER") { shows(R.id.order_cancel_fragment) && root().find("I changed my mind") != null }
        // the shop ships it while the customer picks a reason
        order(number)["status_code"] = "shipped"

        // no confirming before a reason is picked
        assertTrue(clickable("CANCEL THE ORDER").config.contains(SemanticsProperties.Disabled))

        tap("I changed my mind") { SemanticsProperties.Disabled !in clickable("CANCEL THE ORDER").config }
        tap("CANCEL THE ORDER") { ShadowToast.getTextOfLatestToast() != null }

        // the stand-in refuses: the order stays shipped, the screen stays open and says why it failed
        assertEquals("shipped", order(number)["status_code"])
        assertEquals(R.id.order_cancel_fragment, nav.currentDestination!!.id)
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBoughtProductIsReviewedAndTheNextOneFollows() {
        try {
            openReview()
            assertTrue(shown(), listOf("REVIEW THE PRODUCT 1/2", "Cotton T-shirt").all { it in root().texts() })

            tapStar(3)
            type(0, "Anna")
            type(1, "Soft and keeps its shape.")
            tap("ADD REVIEW") { backend.list("reviews").isNotEmpty() && anna()["votes"] != null && root().find("REVIEW THE PRODUCT 2/2") != null }

            // the stand-in keeps the review and the rating; the next product of the order follows
            assertEquals(listOf(mapOf("sku" to "WTS-101", "customer" to "anna@example.com", "rating" to 4, "nickname" to "Anna",
                "detail" to "Soft and keeps its shape.")), backend.list("reviews"))
            assertEquals(listOf(mapOf("sku" to "WTS-101", "value" to "4")), anna()["votes"])
            assertEquals(R.id.add_review_fragment, nav.currentDestination!!.id)
            assertTrue(shown(), listOf("REVIEW THE PRODUCT 2/2", "Slim jeans").all { it in root().texts() })
        } finally {
            backend.list("reviews").clear()
            anna().remove("votes")
        }
    }

    @Test
    fun aReviewWithoutARatingIsRefusedAndAProductCanBeSkipped() {
        openReview()
        type(0, "Anna")
        type(1, "Soft and keeps its shape.")

        // no stars given: the stand-in refuses, the screen stays on the product and says why
        tap("ADD REVIEW") { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(backend.list("reviews").isEmpty())
        // the review and the rating are sent together: the first refusal is shown
        val toast = ShadowToast.getTextOfLatestToast()
        assertTrue(toast, toast in listOf("Please rate the product (1 to 5 stars)", "value must be 1 to 5"))
        assertTrue(shown(), "REVIEW THE PRODUCT 1/2" in root().texts())

        // skipped: on to the next product, nothing sent
        tap("Skip") { root().find("REVIEW THE PRODUCT 2/2") != null && root().find("Slim jeans") != null }
        assertTrue(shown(), listOf("REVIEW THE PRODUCT 2/2", "Slim jeans").all { it in root().texts() })
        assertTrue(backend.list("reviews").isEmpty())
        assertTrue((anna()["votes"] as List<*>?).isNullOrEmpty())
    }

    /** A queue whose first product the stand-in does not know: the product at the queue's place is shown and picked. */
    @Test
    fun aReviewAfterAnUnknownProductShowsTheProductAtItsPlace() {
        start(signIn())
        nav.navigate(R.id.add_review_fragment, android.os.Bundle().apply { putStringArray("productSkus", arrayOf("XYZ-999", "WTS-101", "MJN-202")); putInt("queueIndex", 1) })
        idle { shows(R.id.add_review_fragment) && root().texts().any { it == "Cotton T-shirt" || it == "Slim jeans" } }
        assertTrue(shown(), listOf("REVIEW THE PRODUCT 1/2", "Cotton T-shirt").all { it in root().texts() })
        assertEquals("WTS-101", (screen() as com.renneno.ecommerce.ui.modules.account.orders.addreview.AddReviewFragment).viewModel.selectedSku)
    }

    /** The wardrobe (wardrobe_fragment) from the orders menu, by its graph action (ActionOrdersMenuToWardrobe), which nothing in the app posts. */
    private fun openWardrobe(token: String) {
        val activity = start(token, "ro")
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { screen() is com.renneno.ecommerce.ui.modules.account.AccountFragment && root().find("Orders and returns") != null }
        tap("Orders and returns") { shows(R.id.orders_menu_fragment) }
        nav.navigate(app.orders.ActionOrdersMenuToWardrobe())
        idle { shows(R.id.wardrobe_fragment) && root().texts().containsAll(listOf("Cotton T-shirt", "Slim jeans", "Size: 32")) }
        assertEquals(R.id.wardrobe_fragment, nav.currentDestination!!.id)
    }

    /** Taps the "Add to cart" of the product's card. */
    private fun addToCart(name: String, until: () -> Boolean) {
        clickable(name).find("Add to cart")!!.let { var n: SemanticsNode? = it; while (n!!.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent; n }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /** The skus in the app's cart at the stand-in, read through the app's cart repository. */
    private fun cartSkus(): List<String> =
        (((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed67.get() as CartRepository)
            .getCart().blockingGet().items.map { it.product.sku }

    @Test
    fun aProductOfAnOrderIsAddedToTheCartAgainFromTheWardrobe() {
        val token = signIn()
        openWardrobe(token)
        assertTrue(shown(), listOf("YOUR WARDROBE", "Cotton T-shirt", "Slim jeans", "Size: 32").all { it in root().texts() })

        addToCart("Slim jeans") { nav.currentDestination?.id == R.id.added_to_cart_fragment }
        // the ordered variant is in the cart at the stand-in, and the added-to-cart dialog opens
        assertEquals(listOf("MJN-202-32-BLUE"), cartSkus())
        assertEquals(R.id.added_to_cart_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun aProductOfAnOrderIsAddedToTheCartAgainFromTheOrdersMenu() {
        val activity = start(signIn(), "ro")
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { screen() is com.renneno.ecommerce.ui.modules.account.AccountFragment && root().find("Orders and returns") != null }
        tap("Orders and returns") { shows(R.id.orders_menu_fragment) && root().find("Slim jeans") != null }

        // the menu's card sends AddToCart, which OrdersMenuScreenEventHandler adds as the ordered variant
        addToCart("Slim jeans") { nav.currentDestination?.id == R.id.added_to_cart_fragment }
        assertEquals(listOf("MJN-202-32-BLUE"), cartSkus())
        assertEquals(R.id.added_to_cart_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun aProductSoldOutSinceTheOrderIsNotAddedToTheCart() {
        val token = signIn()
        openWardrobe(token)
        val stock = backend.catalog.variant("MJN-202-32-BLUE")!!["product"].obj()
        val left = stock["stock_available_qty"]
        stock["stock_available_qty"] = 0
        try {
            addToCart("Slim jeans") { ShadowToast.getTextOfLatestToast() != null }
            // the stand-in refuses the line (400): the cart stays without it, the wardrobe stays open and says so
            assertTrue("MJN-202-32-BLUE" !in cartSkus())
            assertEquals(R.id.wardrobe_fragment, nav.currentDestination!!.id)
            assertNotNull(ShadowToast.getTextOfLatestToast())
        } finally {
            stock["stock_available_qty"] = left
        }
    }

    @Test
    fun aCustomerWithoutOrdersAddsARecommendedProductInTheChosenSize() {
        // marta has no orders at the stand-in
        open(JSONObject(call("POST", "/customers/token", """{"email":"marta@example.com","password":"marta12345"}""", null))
            .getJSONObject("data").getString("token"), R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) && root().find("YOU HAVE NO ORDERS YET") != null }
        // below the empty text, the shop's new products
        assertTrue(shown(), "YOU HAVE NO ORDERS YET" in root().texts())
        scrollList(1) { "Striped T-shirt" in root().texts() }
        assertTrue(shown(), "Striped T-shirt" in root().texts())

        // the tile's Add to cart (the button after its product) opens the size chooser (ActionOrderListToDrasaRio)
        val nodes = root().all()
        fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        var button = nodes.drop(nodes.indexOfFirst { it.says("Striped T-shirt") }).first { it.says("Add to cart") }
        while (SemanticsActions.OnClick !in button.config) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idle {
            (host.childFragmentManager.fragments.filterIsInstance<DrasaRioDialogFragment>().single().binding as SizeChooserBinding).recyclerView.let { list ->
                (0 until list.childCount).any { DataBindingUtil.getBinding<ProductVariantItemBinding>(list.getChildAt(it))!!.valueText.text.toString() == "M" } }
        }
        assertEquals(R.id.product_size_chooser_fragment, nav.currentDestination!!.id)
        val chooser = host.childFragmentManager.fragments.filterIsInstance<DrasaRioDialogFragment>().single()
        val rows = (chooser.binding as SizeChooserBinding).recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        rows.single { DataBindingUtil.getBinding<ProductVariantItemBinding>(it)!!.valueText.text.toString() == "M" }.performClick()
        idle { nav.currentDestination!!.id == R.id.added_to_cart_fragment }
        // the list adds the size chosen (request code 2137) to the cart and opens the added-to-cart dialog
        assertEquals(listOf("MTS-201-M-NAVY"), cartSkus())
        assertEquals(R.id.added_to_cart_fragment, nav.currentDestination!!.id)
    }

    /** The clothes machine's start (global_clothes_machine_fragment) by ActionGlobalWelbeNix, which nothing compiled posts. */
    @Test
    fun theClothesMachineStartOpensItsRegulationFromTheStandInAndTheCoupons() {
        start(signIn())
        nav.navigate(app.navigation7.ActionGlobalWelbeNix())
        idle { shows(R.id.global_clothes_machine_fragment) && root().find("Clothes machine") != null && root().find("See your coupons") != null }
        assertEquals(R.id.global_clothes_machine_fragment, nav.currentDestination!!.id)
        assertTrue(shown(), "Clothes machine" in root().texts())
        tap("See your coupons") { nav.currentDestination!!.id == R.id.coupon_groups_fragment }
        assertEquals(R.id.coupon_groups_fragment, nav.currentDestination!!.id)
        nav.popBackStack()
        idle { shows(R.id.global_clothes_machine_fragment) && root().find("Regulations") != null }
        // the regulation is loaded on the tap (the stand-in's wear_fair regulation) and opened in the web view
        tap("Regulations") { nav.currentDestination!!.id == R.id.webview_fragment }
        assertEquals(R.id.webview_fragment, nav.currentDestination!!.id)
        val args = webview.WebViewFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        assertEquals("Clothes machine regulations", args.title)
        assertEquals("https://pl.shop.example/regulations/clothes-machine", args.url)
    }

    /** Shows another version's screen, which no destination names, over the app (a plain launch), with the app's navigation. */
    private fun show(screen: Fragment, until: (Fragment) -> Boolean): Fragment {
        val activity = host.requireActivity()
        androidx.navigation.Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, nav)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle { until(screen) }
        return screen
    }

    private fun View.textViews(): List<android.widget.TextView> =
        (this as? android.widget.TextView)?.let { listOf(it) } ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).textViews() } }.orEmpty()

    /** The data-binding empty-review screen (another version's; nothing leads to it) says there is nothing to review. */
    @Test
    fun theEmptyReviewScreenSaysThereIsNothingToReview() {
        start(signIn())
        val screen = show(com.renneno.ecommerce.ui.modules.account.orders.online.emptyreview.OrderEmptyReviewFragment()) { it.requireView().textViews().isNotEmpty() }
        assertEquals(listOf("Nothing to review", "The products of your completed orders that you have not reviewed yet will appear here."),
            screen.requireView().textViews().map { it.text.toString() })
    }

    /** The data-binding in-store purchases screen (another version's; nothing leads to it): anna's card's purchase and the bestsellers. */
    @Test
    fun theInStorePurchasesScreenShowsTheCardsPurchaseAndTheBestsellers() {
        start(signIn())
        val views = show(com.renneno.ecommerce.ui.modules.account.orders.stationary.OrdersStationaryFragment()) { screen ->
            screen.requireView().textViews().map { it.text.toString() }.let { t ->
                "Order S2404020001" in t && "Bestsellers" in t && backend.list("products").any { it["name"] == t.getOrNull(t.indexOf("Bestsellers") + 1) } }
        }.requireView().textViews()
        val texts = views.map { it.text.toString() }
        assertTrue(texts.toString(), listOf("Add a receipt from a store", "Order S2404020001", "Bestsellers").all { it in texts })
        // a bestseller (the row after the header) opens its card through the graph's global action
        val bestseller = views[texts.indexOf("Bestsellers") + 1]
        bestseller.performClick()
        idle { nav.currentDestination!!.id == R.id.product_card_fragment }
        assertEquals(R.id.product_card_fragment, nav.currentDestination!!.id)
        assertEquals(bestseller.text.toString(), backend.list("products").single { it["sku"] == nav.currentBackStackEntry!!.arguments!!.getString("productSku") }["name"])
    }

    /** The cancelled order's dialog (OrderCancelDialogFragment, another version's; nothing opens it) leads on to the order list. */
    @Test
    fun theCancelledOrdersDialogLeadsOnToTheOrderList() {
        open(signIn(), R.id.action_global_to_order_list, ordersIn)
        tapInList("199.98 PLN") { shows(R.id.order_details_fragment) && root().find("Total: 199.98 PLN") != null }
        val dialog = com.renneno.ecommerce.ui.modules.account.orders.cancel.OrderCancelDialogFragment()
        dialog.showNow(host.requireActivity().supportFragmentManager, null)
        val decor = dialog.requireDialog().window!!.decorView
        androidx.navigation.Navigation.setViewNavController(decor, nav)
        idle { composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode.find("My orders") != null }
        val dialogRoot = composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(dialogRoot.find("Your order has been cancelled"))
        var node = dialogRoot.find("My orders")
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle { nav.currentDestination!!.id == R.id.order_list_fragment }
        assertEquals(R.id.order_list_fragment, nav.currentDestination!!.id)
    }

    /** The details' cancel confirmation of another version (OrderDetailsCancelDialog; nothing opens it) hands the flag back to the details. */
    @Test
    fun theCancelConfirmationHandsItsFlagBackToTheDetails() {
        open(signIn(), R.id.action_global_to_order_list, ordersIn)
        tapInList("199.98 PLN") { shows(R.id.order_details_fragment) && root().find("Total: 199.98 PLN") != null }
        val dialog = com.renneno.ecommerce.ui.modules.account.orders.details.OrderDetailsCancelDialog()
        dialog.showNow(host.requireActivity().supportFragmentManager, null)
        val decor = dialog.requireDialog().window!!.decorView
        androidx.navigation.Navigation.setViewNavController(decor, nav)
        idle { composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode.find("Cancel the order") != null }
        val dialogRoot = composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(dialogRoot.find("Order cancellation"))
        var node = dialogRoot.find("Cancel the order")
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle { !dialog.isAdded && nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("cancellation_code") == true }
        assertTrue(!dialog.isAdded)
        assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
        assertEquals(true, nav.currentBackStackEntry!!.savedStateHandle.get<Boolean>("cancellation_code"))
    }
    /** The data-binding orders screen (another version's OrdersFragment; nothing leads to it): its cards open the order list. */
    @Test
    fun theOrdersScreensCardsOpenTheOrderList() {
        start(signIn())
        val screen = com.renneno.ecommerce.ui.modules.account.orders.OrdersFragment().apply { arguments = orders.OrdersFragmentArgs(true).toBundle() }
        val views = show(screen) { it.requireView().textViews().isNotEmpty() }.requireView().textViews()
        assertEquals(listOf("Online orders", "In-store purchase"), views.map { it.text.toString() })
        views[0].performClick()
        idle { nav.currentDestination!!.id == R.id.order_list_fragment }
        assertEquals(R.id.order_list_fragment, nav.currentDestination!!.id)
    }

    /** A customer without orders is sent on from the orders screen to the order list (its empty state) instead of an empty list. */
    @Test
    fun theOrdersScreenWithoutOrdersGoesOnToTheOrderList() {
        start(signIn())
        val screen = show(com.renneno.ecommerce.ui.modules.account.orders.OrdersFragment().apply { arguments = orders.OrdersFragmentArgs(false).toBundle() }) { nav.currentDestination!!.id == R.id.order_list_fragment }
        assertTrue(screen.requireView().textViews().isEmpty())
        assertEquals(R.id.order_list_fragment, nav.currentDestination!!.id)
    }
    /** The data-binding review screen (another version's ReviewAddFragment; nothing leads to it): the product loaded from the stand-in over the review's field. */
    @Test
    fun theReviewScreenShowsTheProductFromTheStandIn() {
        start(signIn())
        val screen = show(com.renneno.ecommerce.ui.modules.account.orders.online.addreview.ReviewAddFragment().apply { arguments = android.os.Bundle().apply { putString("productCode", "WTS-101") } }) {
            composeRoot(it.requireView())!!.semanticsOwner.unmergedRootSemanticsNode.texts().containsAll(listOf("Cotton T-shirt", "WTS-101"))
        }
        val texts = composeRoot(screen.requireView())!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(texts.toString(), listOf("Cotton T-shirt", "WTS-101", "Your review").all { it in texts })
    }

    /** The data-binding orders and returns menu (another version's; nothing leads to it): its cards open the order list and the returns history. */
    @Test
    fun theOrdersAndReturnsMenuOpensTheOrderListAndTheReturns() {
        start(signIn())
        val views = show(com.renneno.ecommerce.ui.modules.account.ordersandreturns.OrdersAndReturnsFragment()) { it.requireView().textViews().isNotEmpty() }.requireView().textViews()
        assertEquals(listOf("Orders", "Returns"), views.map { it.text.toString() })
        views[0].performClick()
        idle { nav.currentDestination!!.id == R.id.order_list_fragment }
        assertEquals(R.id.order_list_fragment, nav.currentDestination!!.id)
        views[1].performClick()
        idle { nav.currentDestination!!.id == R.id.rma_history_fragment }
        assertEquals(R.id.rma_history_fragment, nav.currentDestination!!.id)
    }

    /** The review's success message (another version's ReviewSuccessDialog; nothing opens it): its Close leaves the screen under it. */
    @Test
    fun theReviewSuccessMessageClosesTheScreenUnderIt() {
        open(signIn(), R.id.orders_menu_fragment) { shows(R.id.orders_menu_fragment) }
        val dialog = com.renneno.ecommerce.ui.modules.account.orders.online.addreview.success.ReviewSuccessDialog()
        dialog.showNow(screen().childFragmentManager, null)
        val decor = dialog.requireDialog().window!!.decorView
        androidx.navigation.Navigation.setViewNavController(decor, nav)
        idle { composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode.find("REVIEW ADDED") != null }
        val dialogRoot = composeRoot(decor)!!.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(dialogRoot.texts().toString(), listOf("REVIEW ADDED", "Thank you for your review").all { it in dialogRoot.texts() })
        var node = dialogRoot.find("Close")
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle { nav.currentDestination!!.id != R.id.orders_menu_fragment && !dialog.isAdded }
        assertTrue(nav.currentDestination!!.id != R.id.orders_menu_fragment)
        assertTrue(!dialog.isAdded)
    }

    /** The older order list (another version's OrderFragment; nothing leads to it): anna's orders with their counts of items; an order opens its details. */
    @Test
    fun theOlderOrderListShowsAnnasOrdersAndOpensOne() {
        open(signIn(), R.id.action_global_to_order_list, ordersIn)
        val numbers = backend.list("orders").filter { it["customer"] == "anna@example.com" }.map { it["increment_id"] as String }
        val list = show(com.renneno.ecommerce.ui.modules.order.OrderFragment()) { it.requireView().textViews().any { view -> view.text.toString() in numbers } }.requireView() as androidx.recyclerview.widget.RecyclerView
        // the rows on screen (orders placed by other tests come first): anna's orders, each with its count of items
        val texts = list.textViews().map { it.text.toString() }
        val shown = texts.filter { it in numbers }
        assertTrue(texts.toString(), shown.isNotEmpty() && texts.count { Regex("\\d+ items?").matches(it) } == shown.size)
        list.textViews().first { it.text == shown.first() }.let { (it.parent as View).performClick() }
        idle { nav.currentDestination!!.id == R.id.order_details_fragment }
        assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
    }

    /** The older order list's review link of anna's completed order opens the review of the products bought in it. */
    @Test
    fun theOlderOrderListsReviewLinkOpensTheReviewOfTheOrdersProducts() {
        open(signIn(), R.id.action_global_to_order_list, ordersIn)
        val list = show(com.renneno.ecommerce.ui.modules.order.OrderFragment()) { it.requireView().textViews().any { view -> view.text == "100000001" } }.requireView() as androidx.recyclerview.widget.RecyclerView
        // the completed order is the oldest: its row comes last
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle { list.textViews().any { it.text == "Review the products you bought" && it.visibility == View.VISIBLE } }
        list.textViews().first { it.text == "Review the products you bought" && it.visibility == View.VISIBLE }.performClick()
        idle { nav.currentDestination!!.id == R.id.add_review_fragment }
        assertEquals(R.id.add_review_fragment, nav.currentDestination!!.id)
        assertEquals(listOf("WTS-101", "MJN-202"), nav.currentBackStackEntry!!.arguments!!.getStringArray("productSkus")!!.toList())
    }

    /** A customer without orders gets the older order list's empty row and the shop's bestsellers; one opens its card. */
    @Test
    fun theOlderOrderListWithoutOrdersShowsTheBestsellers() {
        open(JSONObject(call("POST", "/customers/token", """{"email":"marta@example.com","password":"marta12345"}""", null))
            .getJSONObject("data").getString("token"), R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) }
        val list = show(com.renneno.ecommerce.ui.modules.order.OrderFragment()) { it.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.carousel_list)!!.adapter!!.itemCount > 0 }.requireView() as androidx.recyclerview.widget.RecyclerView
        // the carousel's row, laid out once its products have come
        list.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.carousel_list)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 200)
        }
        val texts = list.textViews().map { it.text.toString() }
        assertTrue(texts.toString(), listOf("You have no orders yet", "Bestsellers", "Striped T-shirt").all { it in texts })
        list.textViews().first { it.text == "Striped T-shirt" }.performClick()
        idle { nav.currentDestination!!.id == R.id.product_card_fragment }
        assertEquals(R.id.product_card_fragment, nav.currentDestination!!.id)
    }

    /**
     * The older order details (another version's view model and adapter; no screen of theirs here): anna's order from the
     * stand-in as the view model's rows (status, summary, products, prices, its document), and drawn by the adapter.
     */
    @Test
    fun theOlderOrderDetailsShowTheOrdersRowsFromTheStandIn() {
        open(signIn(), R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) }
        val owner = screen()
        val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(owner.defaultViewModelCreationExtras).apply {
            set(androidx.lifecycle.DEFAULT_ARGS_KEY, android.os.Bundle().apply {
                putSerializable("order", com.renneno.ecommerce.data.api.models.Order(id = "100000001", pickupCode = null))
            })
        }
        val viewModel = androidx.lifecycle.ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)[
            com.renneno.ecommerce.ui.modules.orderdetails.OrderDetailsViewModel::class.java]
        idle { viewModel.items.value != null }
        val rows = viewModel.items.value!!
        assertEquals(listOf("OrderStatusItem", "OrderSummaryItem", "OrderHeaderItem", "OrderItemRow", "OrderItemRow", "OrderFooterItem",
            "DocumentsHeaderItem", "OrderDocumentItem"), rows.map { it.javaClass.simpleName })
        assertEquals(listOf("Cotton T-shirt", "Slim jeans"), rows.filterIsInstance<details.OrderItemRow>().map { it.orderItem.product!!.name })
        assertEquals("199.98 PLN", rows.filterIsInstance<details.OrderDocumentItem>().single().total.let { "${it.value} ${it.currency}" })
        // the older adapter draws the loaded order: status, payment, its lines and the total
        val order = rows.filterIsInstance<details.OrderStatusItem>().single().order
        val adapter = com.renneno.ecommerce.ui.modules.orderdetails.OrderDetailsAdapter().apply { this.order = order; items = order.items.orEmpty() }
        val parent = android.widget.FrameLayout(owner.requireContext())
        val texts = (0 until adapter.itemCount).flatMap { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
                .itemView.textViews().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        }
        assertTrue(texts.toString(), listOf("100000001", "11.05.2024", "PayU online transfer", "Cotton T-shirt", "Quantity: 2", "Slim jeans",
            "Total: 199.98 PLN").all { it in texts })
    }

    /**
     * The online orders' view model (another version's; no screen of its version is here, so the test takes it from the
     * DI graph): a product of anna's order goes into the cart again at the stand-in, the review link leads on with the
     * bought skus the shop still has, and an order not paid yet is paid with another method at the address the shop gives.
     */
    @Test
    fun theOnlineOrdersViewModelAddsAProductAgainAndLeadsOnToReviewsAndPayment() {
        val token = signIn()
        val number = placeOrder(token)
        open(token, R.id.action_global_to_order_list) { shows(R.id.order_list_fragment) }
        val viewModel = androidx.lifecycle.ViewModelProvider(screen())[OrdersOnlineViewModel::class.java]
        val jeans = viewModel.productRepository.getProductsBySkus(listOf("MJN-202")).blockingGet().items.single()

        kotlinx.coroutines.runBlocking { viewModel.productVariantClicked(jeans, jeans.variants!!.single { it.product?.sku == "MJN-202-32-BLUE" }) }
        assertTrue(cartSkus().toString(), "MJN-202-32-BLUE" in cartSkus())
        assertEquals(0, viewModel.loadingCount.value)

        // a sku the shop no longer has is left out of the review
        kotlinx.coroutines.runBlocking { viewModel.navigateToWriteReviews(listOf("XYZ-999", "MJN-202")) }
        assertEquals(listOf("MJN-202"), (viewModel.events.value as ordersnav.WriteReviewsEvent).skus.toList())

        kotlinx.coroutines.runBlocking {
            viewModel.retryDifferentPayment(com.renneno.ecommerce.data.api.models.Order(incrementId = number, pickupCode = null))
        }
        val request = (viewModel.events.value as paymentnav.PaymentRequestEvent).paymentRequest
        assertEquals(number, request.orderId)
        assertEquals("${backend.url}/payments/$number", request.paymentMethod.paymentUrl)
    }
}
