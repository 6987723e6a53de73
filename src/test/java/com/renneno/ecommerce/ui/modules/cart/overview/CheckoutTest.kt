/*
 * Runs the app's checkout end to end under Robolectric against a local HTTP backend that is
 * started once for the whole class. Each test builds MainActivity, seeds the cart through the
 * injected CartRepository, then taps and types through Compose semantics nodes and checks both the
 * screen and the backend's stored records. The checkout helper (or orderPaidOnline, which calls
 * it) must run first in a test, because it sets host, which top() and every navigation call read.
 * idle polls the main looper until a condition holds, and click, type, texts and roots walk the
 * semantics trees under a view. State carries between tests through the backend's lists, which
 * some tests edit and then restore.
 */
package com.renneno.ecommerce.ui.modules.cart.overview

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.cart2.ActionToCartOverviewExit
import app.navigation7.AppModule
import app.navigation4.ActionToRegisteredAfterOrder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.api.models.PaymentLink
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.modules.account.orders.list.OrderListFragment
import com.renneno.ecommerce.ui.modules.cart.CartFragment
import com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressFragment
import com.renneno.ecommerce.ui.modules.cart.payment.bank.CartBankFragment
import com.renneno.ecommerce.ui.modules.cart.payment.invoiceaddress.CartInvoiceAddressFragment
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesFragment
import com.renneno.ecommerce.ui.modules.cart.success.CartSuccessFragment
import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsFragment
import com.renneno.ecommerce.data.repositories.DeliveryPointsRepository
import com.renneno.ecommerce.domain.deliverypoint.GetDeliveryPointsUseCase
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapFragment
import com.renneno.ecommerce.ui.modules.deliverypoints.map.DeliveryPointsMapNavArgs
import com.renneno.ecommerce.ui.modules.deliverypoints.map.onEvent
import app.deliverypoints2.ActionDeliveryPointsToDeliveryPointsMap
import app.deliverypoints.AppComponent
import com.renneno.ecommerce.data.api.exceptions.CartShippingMethodUnavailableException
import com.renneno.ecommerce.ui.modules.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The checkout: from the cart's Continue to the overview, its delivery and payment sheets, and the placed order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    /**
     * A single backend serves every test in the class, so orders, stock and address-book entries
     * carry over from one test to the next. That is why tests count orders and stock just before
     * acting, and put back what they edit.
     */
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * The Robolectric application, cast so its preferences and its generated component can be
     * reached. Another application class would fail here with a ClassCastException when the test
     * class is instantiated.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication
    /**
     * Set by checkout in every test. Reading it through top() or host.navController before
     * checkout has run throws UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /** Runs the main looper until [done] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(done: () -> Boolean) { for (i in 0 until 60) { if (runCatching(done).getOrDefault(false)) return; shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /** A few steps of the main looper, where nothing on screen marks the end of what they run. */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /** A test ends as soon as its last check holds: what its screen still loads is run here, not in the next test's set-up. */
    @After
    fun settleDown() = settle()

    /** Whether the top screen shows each of [text]. */
    private fun shows(vararg text: String) = texts(top().requireView()).containsAll(text.toList())

    /** Whether the overview is on top with its cart loaded and shown (the T-shirt), loading nothing. */
    private fun loaded() = (top() as? CartOverviewFragment)?.let { !it.viewModel.state.value.isLoading && shows("Cotton T-shirt") } == true

    /** Whether [overview] is on top again (the sheet closed) with the delivery of [carrier]. */
    private fun deliveredBy(overview: CartOverviewFragment, carrier: String) =
        top() === overview && overview.viewModel.state.value.selectedDeliveryMethod?.carrierCode == carrier

    /** Whether [overview] is on top again (the sheet closed) with the payment method [code]. */
    private fun paidBy(overview: CartOverviewFragment, code: String) =
        top() === overview && overview.viewModel.state.value.selectedPaymentMethod?.method?.code == code

    /**
     * Takes the CartRepository from the application's Hilt-generated component through its
     * delayed67 provider, so the test seeds and reads carts through the app's own repository
     * class. A change in the component's shape surfaces here as a ClassCastException.
     */
    private fun cartRepository() =
        ((app as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed67.get() as CartRepository

    /**
     * The delivery address shared by the tests. Its rendered two-line text on the overview is what
     * several tests tap to open the address screens. A copy with a blank city is used to provoke a
     * refusal from the backend.
     */
    private val address = CartAddress("Anna", "Nowak", "", null, "PL", listOf("Prosta", "1"), "00-850", "Warszawa", "+48600000000", null, null, false)

    /** Starts the app (anna signed in when asked), puts a T-shirt in the cart and goes from the Cart tab's Continue (a guest past the sign-in suggestion) to the checkout. */
    private fun checkout(signedIn: Boolean = false, withAddress: Boolean = false, sku: String = "WTS-101-M-WHITE"): CartOverviewFragment {
        // Written with commit rather than apply, so the three flags are stored before the activity
        // on the next line is created and reads them.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        // setup() takes the activity through create, start and resume, so its nav host fragment
        // exists when it is looked up below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // Waits until the nav graph has reached the dashboard, so the tab switch below acts on a
        // settled back stack.
        idle { host.navController.currentDestination?.id == R.id.dashboard_fragment }
        // The token comes from a real HTTP call to the backend. It is stored before the cart is
        // touched, so the repository calls below run with the signed-in customer's token.
        if (signedIn) app.preferencesRepository.setAuthToken(signIn())
        // blockingGet waits for the add to finish, so the Cart tab opened next loads a cart that
        // already holds the item. sku chooses the variant, and a few tests pass a different one
        // from the default.
        cartRepository().addToCart("WTS-101", sku, null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        // Only on request. Without an address, a guest's overview offers 'Add a delivery address'
        // instead of an address line, which the first test and the form tests rely on.
        if (withAddress) cartRepository().updateAddress(address).blockingGet()
        // Setting selectedItemId goes through the bottom navigation's selection listener, as a tap
        // on the tab would.
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_cart
        // The Cart tab is ready once it is on top and shows both the item and its Continue button.
        idle { top() is CartFragment && shows("Cotton T-shirt", "Continue") }
        click(top().requireView(), "Continue")
        // A signed-in customer goes straight to the loaded overview. A guest first sees the
        // 'Continue as a guest' choice, which the next line taps.
        idle { if (signedIn) loaded() else shows("Continue as a guest") }
        if (!signedIn) click(top().requireView(), "Continue as a guest").also { idle { loaded() } }
        return top() as CartOverviewFragment
    }

    /**
     * The last fragment in the nav host's child manager is taken as the screen on top, and the
     * tests treat sheets shown over the overview the same way. That is why 'top() !== overview' is
     * the sign that a sheet has opened. An empty manager throws NoSuchElementException.
     */
    private fun top(): Fragment = host.childFragmentManager.fragments.last()

    /**
     * Posts the test customer's credentials as JSON to the server named by the renneno.server
     * system property and returns data.token from the reply. A missing property fails at the !!.
     * trimEnd keeps a trailing slash from doubling before the path.
     */
    private fun signIn(): String = JSONObject(OkHttpClient().newCall(Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
        .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()).execute().body.string())
        .getJSONObject("data").getString("token")

    /**
     * Reads one variant's stock from the backend's product record. It goes from the product with
     * the base sku, to its variants list, to each variant's nested product map, and then reads
     * stock_available_qty as an Int. first throws NoSuchElementException when the product or
     * variant is absent.
     */
    private fun stock(sku: String) = (backend.list("products").first { it["sku"] == "WTS-101" }["variants"] as List<*>)
        .map { (it as Map<*, *>)["product"] as Map<*, *> }.first { it["sku"] == sku }["stock_available_qty"].let { it as Number }.toInt()

    @Test
    fun continueOpensTheOverviewWithTheCartsProductsAndTotal() {
        // A guest with no address, so the overview shows the prompt to add one.
        val overview = checkout()
        val shown = texts(overview.requireView())
        assertTrue(shown.toString(), "Order summary" in shown)
        assertTrue(shown.toString(), "Cotton T-shirt" in shown)
        assertTrue(shown.toString(), "Add a delivery address" in shown)
        // The expected total is formatted from the cart's own grand total with two decimals and
        // the currency code. For example, value 49.9 with currency PLN gives '49.90 PLN', so no
        // price is written into the test.
        val total = cartRepository().getCart().blockingGet().prices.grandTotal
        assertTrue(shown.toString(), "%.2f %s".format(total.value, total.currency) in shown)
    }

    @Test
    fun aCustomerChoosesDeliveryAndPaymentInTheSheetsAndPlacesTheOrder() {
        val overview = checkout(signedIn = true, withAddress = true)
        // The address is a single text node, with the name on one line and the street, postcode
        // and city on the next.
        assertTrue(texts(overview.requireView()).toString(), "Anna Nowak\nProsta 1, 00-850 Warszawa" in texts(overview.requireView()))
        // Each sheet follows the same pattern. The test waits for it to be on top showing its
        // option, taps the option, then waits until the overview is on top again with the choice
        // in its state.
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("DPD courier") }
        click(top().requireView(), "DPD courier")
        idle { deliveredBy(overview, "dpd") }
        // The choice is checked on the backend's cart too, not only in the view model's state.
        assertEquals("dpd", cartRepository().getCart().blockingGet().shippingAddresses.single().selectedShippingMethod?.carrierCode)
        click(overview.requireView(), "Payment method")
        idle { top() !== overview && shows("Cash on delivery") }
        click(top().requireView(), "Cash on delivery")
        idle { paidBy(overview, "cashondelivery") }
        assertEquals("cashondelivery", cartRepository().getCart().blockingGet().selectedPaymentMethod.code)
        // Stock and order count are read just before ordering, so the checks below hold whatever
        // earlier tests left on the shared backend.
        val before = stock("WTS-101-M-WHITE")
        val orders = backend.list("orders").size
        click(overview.requireView(), "Order and pay")
        idle { top() is CartSuccessFragment && shows("THANK YOU FOR YOUR ORDER!", "Your order has been placed", "MY ORDERS") }
        // The newest order record is the one just placed. Its customer, grand_total and
        // increment_id are checked below.
        val order = backend.list("orders").last()
        assertEquals(orders + 1, backend.list("orders").size)
        assertEquals("anna@example.com", order["customer"])
        assertEquals(before - 1, stock("WTS-101-M-WHITE"))
        // Placing the order leaves the backend cart with no items.
        assertTrue(cartRepository().getCart().blockingGet().items.isEmpty())
        // cash on delivery goes on to the success screen, with the signed-in customer's card
        assertTrue(top().toString(), top() is CartSuccessFragment)
        val shown = texts(top().requireView())
        assertTrue(shown.toString(), "THANK YOU FOR YOUR ORDER!" in shown && "Your order has been placed" in shown && "MY ORDERS" in shown)
        // MY ORDERS: the order list, the order just placed first with its total; back leaves the list, not for the success screen
        click(top().requireView(), "MY ORDERS")
        // The total as the order list writes it: the order's grand_total with two decimals and PLN
        // after it.
        val total = "%.2f PLN".format(order["grand_total"])
        // The first online order in the order list's page state, or null while the list is not on
        // top or has not loaded.
        fun first() = (top() as? OrderListFragment)?.viewModel?.pageStateFlow?.value?.onlineOrders?.firstOrNull()
        idle { first()?.incrementId == order["increment_id"] && shows(total) }
        assertEquals(order["increment_id"], first()?.incrementId)
        assertTrue(texts(top().requireView()).toString(), total in texts(top().requireView()))
        // Back from the order list must not lead to the success screen again. Any other resumed
        // screen passes.
        top().requireActivity().onBackPressedDispatcher.onBackPressed()
        idle { top() !is OrderListFragment && top().isResumed }
        assertTrue(top().toString(), top() !is OrderListFragment && top() !is CartSuccessFragment)
    }

    @Test
    fun aGuestWhoHasNotAcceptedTheTermsIsStoppedBeforeTheOrder() {
        val overview = checkout(withAddress = true)
        // Counted before the tap, so the check below proves the tap created no order.
        val orders = backend.list("orders").size
        click(overview.requireView(), "Order and pay")
        // The refusal appears as a message on the overview itself, with no sheet or new screen.
        idle { "Accept the terms of service to place the order." in texts(overview.requireView()) }
        assertTrue(texts(overview.requireView()).toString(), "Accept the terms of service to place the order." in texts(overview.requireView()))
        assertEquals(orders, backend.list("orders").size)
    }

    @Test
    fun aGuestWhoAcceptsTheTermsPlacesTheOrder() {
        val overview = checkout(withAddress = true)
        // The guest's e-mail is set directly on the backend cart, and the order below is recorded
        // under it as its customer.
        cartRepository().setEmailOnCart("guest@example.com").blockingGet()
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("DPD courier") }
        click(top().requireView(), "DPD courier")
        idle { deliveredBy(overview, "dpd") }
        click(overview.requireView(), "Payment method")
        idle { top() !== overview && shows("Cash on delivery") }
        click(top().requireView(), "Cash on delivery")
        idle { paidBy(overview, "cashondelivery") }
        // the terms' box stands just before their text
        fun find(node: SemanticsNode): SemanticsNode? = if (node.config.getOrNull(SemanticsProperties.Text)
            ?.any { it.text.startsWith("I have read and accept the terms") } == true) node else node.children.firstNotNullOfOrNull(::find)
        // Looks through every Compose root under the overview for the terms' text. The !! fails
        // the test if the text is not shown.
        val terms = roots(overview.requireView()).firstNotNullOfOrNull(::find)!!
        // The box has no text of its own, so it is reached as the sibling just before the text
        // node in its parent's children. Invoking that node's OnClick ticks it. If the text came
        // first, the index would be -1 and the lookup would throw.
        val siblings = terms.parent!!.children
        siblings[siblings.indexOfFirst { it.id == terms.id } - 1].config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for the view model, not the screen, to hold the ticked agreement before ordering.
        idle { overview.viewModel.state.value.isAgreementChecked }
        click(overview.requireView(), "Order and pay")
        idle { top() is CartSuccessFragment && shows("THANK YOU FOR YOUR ORDER!") }
        // The guest's order carries the e-mail that was set on the cart.
        assertEquals("guest@example.com", backend.list("orders").last()["customer"])
        assertTrue(cartRepository().getCart().blockingGet().items.isEmpty())
        assertTrue(top().toString(), top() is CartSuccessFragment)
    }

    @Test
    fun theStandInRefusesAnAddressWithAFieldMissing() {
        checkout()
        // blockingGet hands the checked ApiException on wrapped in a RuntimeException
        val error = runCatching { cartRepository().updateAddress(address.copy(city = "")).blockingGet() }.exceptionOrNull()?.let { it.cause ?: it }
        // Anything other than an ApiException makes the code null, and the message then prints the
        // error itself.
        assertEquals(error.toString(), 400, (error as? ApiException)?.code)
        // The refused address leaves the cart with no shipping address at all.
        assertTrue(cartRepository().getCart().blockingGet().shippingAddresses.isEmpty())
    }

    @Test
    fun aCustomerChangesTheDeliveryAddressToAnotherSavedOneInTheAddressList() {
        // The second address is put straight into the customer's address book on the shared
        // backend, before checkout loads it. The unchecked cast lets the seed list be edited in
        // place.
        @Suppress("UNCHECKED_CAST")
        // first in the address book, so that the list shows it within the test's small screen
        (backend.list("customers").first { it["email"] == "anna@example.com" }["addresses"] as MutableList<Any?>).add(0, mutableMapOf("id" to 2,
            "firstname" to "Jan", "lastname" to "Kowalski", "street" to listOf("Długa 5"), "postcode" to "31-147", "city" to "Kraków",
            "country_id" to "PL", "telephone" to "+48 600 000 001"))
        val overview = checkout(signedIn = true, withAddress = true)
        // For a signed-in customer, tapping the address line opens the saved-addresses list.
        click(overview.requireView(), "Anna Nowak\nProsta 1, 00-850 Warszawa")
        // The cast runs inside idle, so until the list is on top it throws, which idle counts as
        // not yet.
        idle { (top() as CartOverviewAddressesFragment).viewModel.state.value.isLoading.not() && shows("31-147 Kraków", "Jan Kowalski") }
        val list = top() as CartOverviewAddressesFragment
        assertTrue(texts(list.requireView()).toString(), "31-147 Kraków" in texts(list.requireView()))
        // Tapping a row only marks it in the list's state. The cart changes only once 'DELIVER TO
        // THIS ADDRESS' reports success.
        click(list.requireView(), "Jan Kowalski")
        idle { list.viewModel.state.value.selected?.firstName == "Jan" }
        click(list.requireView(), "DELIVER TO THIS ADDRESS")
        idle { list.viewModel.state.value.isSuccess }
        assertEquals("Kraków", cartRepository().getCart().blockingGet().shippingAddresses.single().city)
        // back on the overview, which has loaded the cart again
        list.requireActivity().onBackPressedDispatcher.onBackPressed()
        // The overview's address text is matched by its start and its end, because it is one node
        // holding a line break between the name and street and the postcode and city.
        idle { top() is CartOverviewFragment && texts(top().requireView()).any { it.startsWith("Jan Kowalski\nDługa 5") && it.endsWith("31-147 Kraków") } }
        val shown = texts(top().requireView())
        assertTrue(shown.toString(), shown.any { it.startsWith("Jan Kowalski\nDługa 5") && it.endsWith("31-147 Kraków") })
    }

    @Test
    fun aCustomerAddsANewDeliveryAddressFromTheAddressList() {
        val overview = checkout(signedIn = true, withAddress = true)
        click(overview.requireView(), "Anna Nowak\nProsta 1, 00-850 Warszawa")
        // The list is ready once it has stopped loading and offers the add action.
        idle { (top() as CartOverviewAddressesFragment).viewModel.state.value.isLoading.not() && shows("Add a new address") }
        click(top().requireView(), "Add a new address")
        // The form is usable once its country list has loaded and its view model holds the cart.
        // Until then the cast or the condition fails and idle keeps polling.
        idle { (top() as CartNewAddressFragment).viewModel.let { it.formState.value.countries.isNotEmpty() && it.cart != null } }
        val form = top() as CartNewAddressFragment
        // the country first: it gives the phone prefix and the postcode's mask
        listOf("Country" to "Poland", "First name" to "Ewa", "Last name" to "Lis", "Street" to "Krucza", "Building number" to "5",
            "Postcode" to "00850", "City" to "Warszawa", "Phone number" to "600123456").forEach { (label, text) -> type(form.requireView(), label, text) }
        // type has already stepped the looper after each field, so the save sees every value.
        click(form.requireView(), "SAVE ADDRESS")
        // After a signed-in customer saves, the app goes back to the address list, and the cart's
        // single shipping address becomes the new one.
        idle { top() is CartOverviewAddressesFragment && cartRepository().getCart().blockingGet().shippingAddresses.singleOrNull()?.firstName == "Ewa" }
        val delivery = cartRepository().getCart().blockingGet().shippingAddresses.single()
        // The form reformats what was typed. The postcode, typed as five digits, is stored with a
        // dash after the second digit. The phone is stored as digits with the chosen country's
        // prefix in front.
        assertEquals(listOf("Ewa", "00-850", "48600123456"), listOf(delivery.firstName, delivery.postcode, delivery.telephone))
        @Suppress("UNCHECKED_CAST")
        val book = backend.list("customers").first { it["email"] == "anna@example.com" }["addresses"] as MutableList<Map<String, Any?>>
        assertEquals(listOf("Krucza", "5", ""), book.last()["street"])
        book.removeAt(book.lastIndex)
        // back on the address list
        assertTrue(top() is CartOverviewAddressesFragment)
    }

    @Test
    fun aRegionPickedFromTheListIsSavedWithTheNewDeliveryAddress() {
        val overview = checkout(signedIn = true, withAddress = true)
        click(overview.requireView(), "Anna Nowak\nProsta 1, 00-850 Warszawa")
        idle { (top() as CartOverviewAddressesFragment).viewModel.state.value.isLoading.not() && shows("Add a new address") }
        click(top().requireView(), "Add a new address")
        idle { (top() as CartNewAddressFragment).viewModel.let { it.formState.value.countries.isNotEmpty() && it.cart != null } }
        val form = top() as CartNewAddressFragment
        type(form.requireView(), "Country", "Romania")
        // Choosing a country that has regions loads their names into the form state. The test
        // waits for the needed name to appear there before sending it.
        idle { "Cluj" in form.viewModel.formState.value.regions }
        // the list shows the regions' names, and the picked name is the form's region
        form.viewModel.onEvent(com.renneno.ecommerce.ui.modules.cart.newaddress.CartNewAddressRegionChanged("Cluj"))
        listOf("First name" to "Ewa", "Last name" to "Lis", "Street" to "Strada Mare", "Building number" to "5",
            "Postcode" to "400001", "City" to "Cluj-Napoca", "Phone number" to "712345678").forEach { (label, text) -> type(form.requireView(), label, text) }
        click(form.requireView(), "SAVE ADDRESS")
        // Same return to the address list as in the test above, this time with a region on the
        // address.
        idle { top() is CartOverviewAddressesFragment && cartRepository().getCart().blockingGet().shippingAddresses.singleOrNull()?.firstName == "Ewa" }
        // The picked name is checked on the cart through its regionId, as the backend holds it for
        // that region.
        assertEquals(279, cartRepository().getCart().blockingGet().shippingAddresses.single().region?.regionId)
        @Suppress("UNCHECKED_CAST")
        val book = backend.list("customers").first { it["email"] == "anna@example.com" }["addresses"] as MutableList<Map<String, Any?>>
        // Removes the appended address-book entry so the shared customer's book is as it was.
        book.removeAt(book.lastIndex)
    }

    @Test
    fun aGuestsDeliveryAddressWithAnEmailIsSavedOnTheCartAndAMalformedEmailIsRefused() {
        // A guest's overview without an address offers 'Add a delivery address', which opens the
        // form directly instead of a list.
        click(checkout().requireView(), "Add a delivery address")
        idle { (top() as CartNewAddressFragment).viewModel.let { it.formState.value.countries.isNotEmpty() && it.cart != null } }
        val form = top() as CartNewAddressFragment
        listOf("Country" to "Poland", "E-mail" to "jan..kowal@example.com", "First name" to "Jan", "Last name" to "Kowal", "Street" to "Polna",
            "Building number" to "7", "Postcode" to "00850", "City" to "Warszawa", "Phone number" to "600123456").forEach { (label, text) -> type(form.requireView(), label, text) }
        // the app's own check lets the dots in a row through; the stand-in refuses the address and nothing is saved
        click(form.requireView(), "SAVE ADDRESS")
        // The backend's refusal shows as a toast, and ShadowToast reads its text.
        idle { ShadowToast.getTextOfLatestToast() == "This e-mail address can't be used" }
        assertEquals("This e-mail address can't be used", ShadowToast.getTextOfLatestToast())
        // Nothing is saved and the same form stays on top, so it can be corrected below.
        assertTrue(cartRepository().getCart().blockingGet().shippingAddresses.isEmpty())
        assertTrue(top() === form)
        // type replaces the field's whole text through SetText, so the corrected e-mail overwrites
        // the refused one.
        type(form.requireView(), "E-mail", "jan.kowal@example.com")
        click(form.requireView(), "SAVE ADDRESS")
        // A guest's save goes back to the overview, whereas the signed-in save above returns to
        // the address list.
        idle { top() is CartOverviewFragment && cartRepository().getCart().blockingGet().email == "jan.kowal@example.com" }
        val cart = cartRepository().getCart().blockingGet()
        assertEquals(listOf("Jan", "00-850", "jan.kowal@example.com"), listOf(cart.shippingAddresses.single().firstName, cart.shippingAddresses.single().postcode, cart.email))
        assertTrue(top().toString(), top() is CartOverviewFragment)
    }

    /** A guest's delivery address, tapped on the overview, opens in the form filled in; saved again with the e-mail, it stays whole on the cart. */
    @Test
    fun aGuestsDeliveryAddressOpensFilledInTheFormAndIsSavedWhole() {
        // For a guest with an address, tapping the address line opens the form filled in, not a
        // list.
        click(checkout(withAddress = true, sku = "WTS-101-S-WHITE").requireView(), "Anna Nowak\nProsta 1, 00-850 Warszawa")
        // The phone prefix is waited for because the form shows the phone number without it, split
        // from the stored value.
        idle { (top() as CartNewAddressFragment).viewModel.let { it.formState.value.phonePrefix.isNotEmpty() && it.cart != null } }
        val form = top() as CartNewAddressFragment
        val state = form.viewModel.formState.value
        // The stored street list comes back split into street and building, and the phone comes
        // back without its country prefix.
        assertEquals(listOf("Anna", "Nowak", "Prosta", "1", "00-850", "Warszawa", "600000000"),
            listOf(state.firstName, state.lastName, state.street, state.building, state.postcode, state.city, state.phoneNumber))
        type(form.requireView(), "E-mail", "anna.nowak@example.com")
        click(form.requireView(), "SAVE ADDRESS")
        idle { top() is CartOverviewFragment && cartRepository().getCart().blockingGet().email == "anna.nowak@example.com" }
        val delivery = cartRepository().getCart().blockingGet().shippingAddresses.single()
        // After saving again, the street list joined with spaces and trimmed matches the original
        // street and building, and the phone is stored with its prefix again.
        assertEquals(listOf("Anna", "Prosta 1", "Warszawa", "48600000000"),
            listOf(delivery.firstName, delivery.street.orEmpty().joinToString(" ").trim(), delivery.city, delivery.telephone))
    }

    /** The address form refuses an address with a field left out: it names the field and nothing is saved on the cart. */
    @Test
    fun theAddressFormRefusesAnAddressWithTheCityLeftOut() {
        click(checkout().requireView(), "Add a delivery address")
        idle { (top() as CartNewAddressFragment).viewModel.let { it.formState.value.countries.isNotEmpty() && it.cart != null } }
        val form = top() as CartNewAddressFragment
        listOf("Country" to "Poland", "E-mail" to "jan.kowal@example.com", "First name" to "Jan", "Last name" to "Kowal", "Street" to "Polna",
            "Building number" to "7", "Postcode" to "00850", "Phone number" to "600123456").forEach { (label, text) -> type(form.requireView(), label, text) }
        click(form.requireView(), "SAVE ADDRESS")
        // The form names the missing field in its own message and stays on top, as the checks
        // below show. Nothing reaches the backend cart.
        idle { "Enter the city" in texts(form.requireView()) }
        assertTrue(texts(form.requireView()).toString(), "Enter the city" in texts(form.requireView()))
        assertTrue(cartRepository().getCart().blockingGet().shippingAddresses.isEmpty())
        assertTrue(top() === form)
    }

    @Test
    fun aGuestEntersTheInvoiceAddressFromTheInvoiceSection() {
        // The invoice section is reached here after delivery and payment have been chosen, in the
        // same way as in the order tests.
        val overview = checkout(withAddress = true)
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("DPD courier") }
        click(top().requireView(), "DPD courier")
        idle { deliveredBy(overview, "dpd") }
        click(overview.requireView(), "Payment method")
        idle { top() !== overview && shows("Cash on delivery") }
        click(top().requireView(), "Cash on delivery")
        idle { paidBy(overview, "cashondelivery") }
        click(overview.requireView(), "Invoice details")
        // The invoice form is ready once its country list has loaded.
        idle { (top() as CartInvoiceAddressFragment).viewModel.formState.value.countries.isNotEmpty() }
        val form = top() as CartInvoiceAddressFragment
        listOf("Country" to "Poland", "First name" to "Jan", "Last name" to "Kowal", "Company (optional)" to "Kowal Sp", "Street" to "Polna",
            "Building number" to "7", "Postcode" to "00850", "City" to "Warszawa", "Phone number" to "600123456").forEach { (label, text) -> type(form.requireView(), label, text) }
        click(form.requireView(), "SAVE ADDRESS")
        // Saving the invoice form writes the cart's billing address and returns to the overview.
        idle { top() is CartOverviewFragment && cartRepository().getCart().blockingGet().billingAddress.firstName == "Jan" }
        val billing = cartRepository().getCart().blockingGet().billingAddress
        // The optional company is kept, and the postcode is reformatted as in the delivery form.
        assertEquals(listOf("Jan", "Kowal Sp", "00-850"), listOf(billing.firstName, billing.company, billing.postcode))
        // back on the overview
        assertTrue(top().toString(), top() is CartOverviewFragment)
    }

    @Test
    fun payUAsksForTheBankWhichTheCartKeepsAndTheOverviewShows() {
        val overview = checkout(signedIn = true, withAddress = true)
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("DPD courier") }
        click(top().requireView(), "DPD courier")
        idle { deliveredBy(overview, "dpd") }
        click(overview.requireView(), "Payment method")
        idle { top() !== overview && shows("PayU online transfer") }
        click(top().requireView(), "PayU online transfer")
        // The online transfer method opens the bank list, which is ready once the recycler has
        // laid out both banks' rows.
        idle { (top() as CartBankFragment).requireView().findViewById<RecyclerView>(R.id.cart_payu_bank_recycler)!!.childCount == 2 }
        val rows = (top() as CartBankFragment).requireView().findViewById<RecyclerView>(R.id.cart_payu_bank_recycler)!!
        // Each row's second child is the TextView holding its bank's name. Rows are keyed by that
        // name so the click below hits the intended bank.
        val banks = (0 until rows.childCount).map { rows.getChildAt(it) }.associateBy { ((it as ViewGroup).getChildAt(1) as TextView).text.toString() }
        assertEquals(listOf("First Bank", "North Savings Bank"), banks.keys.toList())
        // A tap on the row chooses the bank and closes the list.
        banks.getValue("North Savings Bank").performClick()
        // The overview shows the method with the chosen bank's name in parentheses.
        idle { top() is CartOverviewFragment && shows("PayU online transfer (North Savings Bank)") }
        val payment = cartRepository().getCart().blockingGet().selectedPaymentMethod
        // The bank is kept on the cart as the additional-info entry payu_method. The expected
        // value is taken as the backend stores it.
        assertEquals("payu_gateway" to "nb", payment.code to payment.additionalInfo?.single { it.key == "payu_method" }?.value)
        // back on the overview, which has loaded the cart again
        assertTrue(top().toString(), top() is CartOverviewFragment)
        assertTrue(texts(top().requireView()).toString(), "PayU online transfer (North Savings Bank)" in texts(top().requireView()))
        // a bank that the method doesn't offer is refused
        val refused = runCatching { runBlocking { cartRepository().setPaymentMethod(payment, PaymentLink("", "xx", "Other"), "PBL", null, false) } }
        // The exception is checked as it is, with no cause unwrapped, unlike the blockingGet case
        // above.
        assertEquals(400, (refused.exceptionOrNull() as? ApiException)?.code)
    }

    @Test
    fun aPickUpDeliveryLeadsToThePointsWhereOneFoundByPostalCodeIsSetOnTheCart() {
        val overview = checkout(signedIn = true, withAddress = true)
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("InPost parcel locker") }
        click(top().requireView(), "InPost parcel locker")
        // The locker method leads to the points search, not back to the overview.
        idle { top() is DeliveryPointsFragment }
        val points = top() as DeliveryPointsFragment
        // Each poll asks the screen's first child to lay out again, so rows loaded since the last
        // pass are measured before the texts are read.
        idle { (points.requireView() as ViewGroup).getChildAt(0).requestLayout(); "WAW01M" in texts(points.requireView()) && "KRA02A" in texts(points.requireView()) }
        assertTrue(texts(points.requireView()).toString(), "WAW01M" in texts(points.requireView()) && "KRA02A" in texts(points.requireView()))
        // A postal-code search narrows the list so that only the matching point remains.
        type(points.requireView(), "Search", "31-042")
        idle { (points.requireView() as ViewGroup).getChildAt(0).requestLayout(); "KRA02A" in texts(points.requireView()) && "WAW01M" !in texts(points.requireView()) }
        assertTrue(texts(points.requireView()).toString(), "KRA02A" in texts(points.requireView()) && "WAW01M" !in texts(points.requireView()))
        // a tap opens the point's sheet; a tap on it there chooses it
        click(points.requireView(), "KRA02A")
        // The point's sheet is its own window. It is found as the last attached root view that is
        // not the fragment's and that shows the point's code.
        idle { windowViews().last().let { it !== points.requireView().rootView && "KRA02A" in texts(it) } }
        // The second tap on the code inside the sheet is the one that chooses the point.
        click(windowViews().last(), "KRA02A")
        // No view marks the end of choosing, so the looper is stepped a few times before going
        // back.
        settle()
        points.requireActivity().onBackPressedDispatcher.onBackPressed()
        // Back leads to the overview, which shows the chosen point's label.
        idle { top() is CartOverviewFragment && shows("KRA02A, Floriańska, Kraków") }
        val destination = cartRepository().getCart().blockingGet().destinationAttributes
        // The cart keeps the point as destinationCode, with a label made of its code, street and
        // city.
        assertEquals("KRA02A" to "KRA02A, Floriańska, Kraków", destination.destinationCode to destination.destinationLabel)
        assertTrue(top().toString(), top() is CartOverviewFragment)
        assertTrue(texts(top().requireView()).toString(), "KRA02A, Floriańska, Kraków" in texts(top().requireView()))
    }

    @Test
    fun theStandInRefusesAPickUpPointTheCarrierDoesNotHave() {
        checkout(signedIn = true, withAddress = true)
        // Takes the locker method from the methods offered for the cart's address. single fails
        // unless exactly one has that carrier.
        val inpost = cartRepository().getCart().blockingGet().shippingAddresses.single().availableShippingMethods!!.single { it.carrierCode == "inpost" }
        // Sets that method with a point code the backend does not list for the carrier, and the
        // repository raises the refusal as CartShippingMethodUnavailableException.
        val refused = runCatching { runBlocking { cartRepository().setShippingMethodInCart(inpost, "PL11033", null) } }
        assertTrue(refused.toString(), refused.exceptionOrNull() is CartShippingMethodUnavailableException)
    }

    /**
     * The Paxy points screen, opened at its destination (nothing in this version leads to it) with the cart on the Paxy
     * method: the points of the address's city, one found by postal code; a tap saves it and sets it on the cart, and
     * the checkout goes on to the payment step.
     */
    @Test
    fun aPaxyPointFoundByPostalCodeIsSetOnTheCartsPaxyMethod() {
        checkout(signedIn = true, withAddress = true)
        val paxy = cartRepository().getCart().blockingGet().shippingAddresses.single().availableShippingMethods!!.single { it.carrierCode == "paxy" }
        // The method is set on the cart first, with an empty point, before the points screen is
        // opened by its destination id.
        runBlocking { cartRepository().setShippingMethodInCart(paxy, "", null) }
        host.navController.navigate(R.id.cartPaxyPointFragment)
        idle { top() is com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.CartPaxyPointFragment }
        val screen = top() as com.renneno.ecommerce.ui.modules.cart.delivery.paxypoint.CartPaxyPointFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.cart_paxy_point_recycler)!!
        fun rows() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // Rows are plain TextViews holding name, street, postcode and city. At first they are the
        // points of the cart address's city.
        idle { rows().isNotEmpty() }
        assertEquals(listOf("Paxy Nowy Świat\nNowy Świat 20, 00-373 Warszawa"), rows())
        // Setting the search field's text starts a search, and a postal code from another city
        // replaces the rows.
        screen.requireView().findViewById<TextView>(R.id.cart_paxy_point_search)!!.text = "31-019"
        idle { rows().any { "Floriańska" in it } }
        assertEquals(listOf("Paxy Floriańska\nFloriańska 3, 31-019 Kraków"), rows())
        // One tap saves the point's code in preferences and sets the point on the cart.
        list.getChildAt(0).performClick()
        idle { cartRepository().getCart().blockingGet().destinationAttributes?.destinationCode == "PX3001" }
        // The saved code is read back from the preference key saved_paxy_delivery_point_sap.
        assertEquals("PX3001", app.preferencesRepository.preferences.getString("saved_paxy_delivery_point_sap", null))
        val destination = cartRepository().getCart().blockingGet().destinationAttributes
        // On the cart, the label joins the point's name, street and city with commas.
        assertEquals("PX3001" to "Paxy Floriańska, Floriańska 3, Kraków", destination.destinationCode to destination.destinationLabel)
        // the pick goes on to the payment step (cartPaymentMethodFragment): the cart's methods, none checked; a tap sets one
        idle { top() is com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentFragment }
        val methods = top().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        fun methodRows() = (0 until methods.childCount).map { methods.getChildAt(it) as android.widget.CheckedTextView }
        idle { methodRows().isNotEmpty() }
        assertEquals(listOf("Cash on delivery", "PayU online transfer", "PayPo: buy now, pay later"), methodRows().map { it.text.toString() })
        // No method is checked until one is tapped.
        assertTrue(methodRows().none { it.isChecked })
        methodRows()[0].performClick()
        idle { methodRows().getOrNull(0)?.isChecked == true }
        // The tapped method is set on the backend cart, not only checked on screen.
        assertEquals("cashondelivery", cartRepository().getCart().blockingGet().selectedPaymentMethod.code)
        // PayPo shows its agreements (the stand-in's), each one required; ticking both (the text's row, the box) accepts the terms
        methodRows()[2].performClick()
        idle { methodRows().getOrNull(2)?.isChecked == true }
        val agreements = top().requireView().findViewById<RecyclerView>(R.id.payment_agreement_recycler_view)!!
        fun agreementRows() = (0 until agreements.childCount).map { agreements.getChildAt(it) }
        // The agreements list is ready once both rows exist.
        idle { agreementRows().size == 2 }
        assertEquals(listOf("I accept the PayPo terms.", "I agree that Renneno passes my order data to PayPo to handle the payment."),
            agreementRows().map { it.findViewById<TextView>(R.id.cart_payment_terms_check_text)!!.text.toString() })
        assertTrue(agreementRows().all { it.findViewById<View>(R.id.agreement_required)!!.visibility == View.VISIBLE })
        val payment = (top() as com.renneno.ecommerce.ui.modules.cart.payment.CartPaymentFragment).viewModel
        // Tapping the first row ticks its box, but termsAccepted stays false while the second one
        // is unticked.
        agreementRows()[0].performClick()
        assertTrue(agreementRows()[0].findViewById<android.widget.CheckBox>(R.id.agreement_checkbox)!!.isChecked)
        assertEquals(false, payment.termsAccepted.value)
        // Ticking the second box itself makes termsAccepted true, so every required agreement has
        // to be ticked.
        agreementRows()[1].findViewById<android.widget.CheckBox>(R.id.agreement_checkbox)!!.performClick()
        idle { payment.termsAccepted.value == true }
        assertEquals(true, payment.termsAccepted.value)
        assertTrue(agreementRows().all { it.findViewById<android.widget.CheckBox>(R.id.agreement_checkbox)!!.isChecked })
        // back to cash, as the other tests' customer had it
        methodRows()[0].performClick()
        // Waits on the backend cart rather than the view, since that cart is what later reads see.
        idle { cartRepository().getCart().blockingGet().selectedPaymentMethod.code == "cashondelivery" }
    }

    /**
     * The points map, through its Directions from the points (AppInfo.isMap is false, so no row opens it): the chosen
     * point's marker; "search this area" brings the stand-in's points around it; a marker's sheet chooses its point,
     * which the cart takes, and the map and the points close.
     */
    @Test
    fun thePointsMapSearchesTheAreaAndAPointPickedOnItIsSetOnTheCart() {
        val overview = checkout(signedIn = true, withAddress = true)
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("InPost parcel locker") }
        click(top().requireView(), "InPost parcel locker")
        idle { top() is DeliveryPointsFragment }
        // The delivery-points repository is taken from the component's delayed80 provider, in the
        // same way as the cart one.
        val repository = ((app as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed80.get() as DeliveryPointsRepository
        // The point found by postal code becomes the map's selected point. single asserts exactly
        // one match.
        val kra02a = runBlocking { GetDeliveryPointsUseCase(repository).getDeliveryPointsByQuery("31-042", DeliveryPointKind.INPOST) }.single()
        // Navigates with the generated Directions class. isFromCart = true is what sends a point
        // chosen on the map to the cart.
        host.navController.navigate(ActionDeliveryPointsToDeliveryPointsMap(DeliveryPointsMapNavArgs(DeliveryPointKind.INPOST, kra02a, isFromCart = true)))
        // Markers are read by their coordinate text, so the selected point's coordinates show that
        // the map has loaded.
        idle { top() is DeliveryPointsMapFragment && shows("50.063, 19.939") }
        val map = top() as DeliveryPointsMapFragment
        // Before the area search, only the selected point's marker is on the map.
        assertTrue(texts(map.requireView()).toString(), "50.063, 19.939" in texts(map.requireView()) && "50.0655, 19.944" !in texts(map.requireView()))
        click(map.requireView(), "SEARCH THIS AREA")
        // The area search adds the backend's points around the selected one, and the selected
        // point's marker stays.
        idle { "50.0655, 19.944" in texts(map.requireView()) }
        assertTrue(texts(map.requireView()).toString(), "50.063, 19.939" in texts(map.requireView()) && "50.0655, 19.944" in texts(map.requireView()))
        // Tapping a marker opens its sheet, which lists that point's code.
        click(map.requireView(), "50.0655, 19.944")
        idle { "KRA07N" in texts(map.requireView()) }
        click(map.requireView(), "KRA07N")
        // Choosing the point there closes the map and the points, returning to the overview with
        // the point set on the cart.
        idle { top() is CartOverviewFragment && cartRepository().getCart().blockingGet().destinationAttributes?.destinationCode == "KRA07N" }
        val destination = cartRepository().getCart().blockingGet().destinationAttributes
        assertEquals("KRA07N", destination.destinationCode)
        assertTrue(top().toString(), top() is CartOverviewFragment)
    }

    /**
     * The text search from the points map (its search event; no view of this version sends it): the carrier's points
     * found by postal code, and the one tapped goes back to the map, which shows it in place of the one searched from.
     */
    @Test
    fun theMapsSearchFindsTheCarriersPointsByPostalCodeAndGoesBackToTheMapWithTheOneTapped() {
        val overview = checkout(signedIn = true, withAddress = true)
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("InPost parcel locker") }
        click(top().requireView(), "InPost parcel locker")
        idle { top() is DeliveryPointsFragment }
        // This time the map is opened with no selected point.
        host.navController.navigate(ActionDeliveryPointsToDeliveryPointsMap(DeliveryPointsMapNavArgs(DeliveryPointKind.INPOST, isFromCart = true)))
        idle { top() is DeliveryPointsMapFragment }
        (top() as DeliveryPointsMapFragment).viewModel.onEvent(AppComponent)
        // After the map's search event, the points search opens on top as a destination separate
        // from the points list, which the next check confirms.
        idle { top() is DeliveryPointsFragment && shows("Search") }
        val search = top() as DeliveryPointsFragment
        assertEquals(R.id.delivery_points_search_fragment, host.navController.currentDestination?.id)
        type(search.requireView(), "Search", "31-042")
        // Same layout nudge as above, so the filtered rows are measured before being read.
        idle { (search.requireView() as ViewGroup).getChildAt(0).requestLayout(); "KRA02A" in texts(search.requireView()) && "WAW01M" !in texts(search.requireView()) }
        assertTrue(texts(search.requireView()).toString(), "KRA02A" in texts(search.requireView()) && "WAW01M" !in texts(search.requireView()))
        click(search.requireView(), "KRA02A")
        // The tap returns to the map with the tapped point as its navigation argument and its
        // marker shown.
        idle { (top() as DeliveryPointsMapFragment).viewModel.navArgs.selectedPoint?.id == "KRA02A" && shows("50.063, 19.939") }
        val map = top() as DeliveryPointsMapFragment
        assertEquals("KRA02A", map.viewModel.navArgs.selectedPoint?.id)
        // The map sits above the points list again, not above the search, so the search
        // destination has been left.
        assertEquals(R.id.delivery_points_fragment, host.navController.previousBackStackEntry?.destination?.id)
        assertTrue(texts(map.requireView()).toString(), "50.063, 19.939" in texts(map.requireView()))
    }

    /**
     * Reads the private mViews list of android.view.WindowManagerGlobal by reflection to get every
     * window's root view, including sheets outside the fragment's view. Only attached views are
     * kept, and the sheet test takes last() as the newest window. If the hidden field's name
     * changes, this fails with NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).filter { it.isAttachedToWindow }
    }

    /** A signed-in customer chooses DPD and PayPo in the sheets and orders: the order payment screen opens the stand-in provider's page for the order. */
    private fun orderPaidOnline(): Pair<String, WebView> {
        // A different variant from the default, so the cart line differs from the cash-order test.
        val overview = checkout(signedIn = true, withAddress = true, sku = "WTS-101-S-WHITE")
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("DPD courier") }
        click(top().requireView(), "DPD courier")
        idle { deliveredBy(overview, "dpd") }
        click(overview.requireView(), "Payment method")
        idle { top() !== overview && shows("PayPo: buy now, pay later") }
        click(top().requireView(), "PayPo: buy now, pay later")
        idle { paidBy(overview, "paypo_gateway") }
        click(overview.requireView(), "Order and pay")
        // The order payment screen is ready once its WebView has been asked to load a page, which
        // the shadow records as the last loaded URL.
        idle { shadowOf(top().requireView().findViewById<WebView>(R.id.order_payment_web)!!).lastLoadedUrl != null }
        val order = backend.list("orders").last()
        // The order already exists on the backend before payment, carrying the online method's
        // code.
        assertEquals("paypo_gateway", (order["payment_method"] as Map<*, *>)["code"])
        assertEquals(R.id.order_payment_fragment, host.navController.currentDestination?.id)
        val web = top().requireView().findViewById<WebView>(R.id.order_payment_web)!!
        // The web view opens the backend's payment page for that order's id.
        assertEquals("${backend.url}/payments/${order["id"]}", shadowOf(web).lastLoadedUrl)
        return order["id"] as String to web
    }

    /** The provider's page sends the web view back to the shop: its answer's address goes to the screen's web view client. */
    private fun providerAnswers(web: WebView) {
        // Fetches the payment page with redirects off, so the reply's Location header, the address
        // back to the shop, can be read instead of followed.
        val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(shadowOf(web).lastLoadedUrl).build()).execute()
        val back = Uri.parse(answer.header("Location"))
        // Hands that address to the screen's web view client as a main-frame redirect, in the form
        // a running web view would report it.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Waits for either outcome screen. && binds tighter than ||, so the error case also needs
        // MY ORDERS to be shown.
        idle { texts(top().requireView()).let { "THANK YOU FOR YOUR ORDER!" in it || "THE PAYMENT DID NOT GO THROUGH" in it && "MY ORDERS" in it } }
    }

    @Test
    fun anOrderPaidAtTheProviderGoesOnToTheSuccessScreen() {
        val (orderId, web) = orderPaidOnline()
        // Posting to the order's payment page marks the order paid on the backend before the
        // redirect back is replayed.
        OkHttpClient().newCall(Request.Builder().url("${backend.url}/payments/$orderId").post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        providerAnswers(web)
        assertTrue(top().toString(), top() is CartSuccessFragment)
        assertTrue(texts(top().requireView()).toString(), "THANK YOU FOR YOUR ORDER!" in texts(top().requireView()))
    }

    @Test
    fun anUnpaidOrderOpensThePaymentErrorWhichLeadsToTheOrders() {
        // Without that post the order stays unpaid, and the same redirect leads to the error
        // screen.
        val (_, web) = orderPaidOnline()
        providerAnswers(web)
        assertEquals(R.id.cart_error_fragment, host.navController.currentDestination?.id)
        val shown = texts(top().requireView())
        assertTrue(shown.toString(), "THE PAYMENT DID NOT GO THROUGH" in shown && "MY ORDERS" in shown)
        click(top().requireView(), "MY ORDERS")
        idle { host.navController.currentDestination?.id == R.id.order_list_fragment }
        assertEquals(R.id.order_list_fragment, host.navController.currentDestination?.id)
    }

    /** The exit sheet, through its Directions class (no screen of this version opens it): Stay closes it, back to the overview. */
    @Test
    fun theExitSheetAsksAndStayGoesBackToTheOverview() {
        checkout()
        // Opens the exit sheet through its generated Directions class over the loaded overview.
        host.navController.navigate(ActionToCartOverviewExit())
        idle { shows("Do you want to leave your order?", "Leave") }
        assertEquals(R.id.cart_overview_exit_fragment, host.navController.currentDestination?.id)
        val shown = texts(top().requireView())
        assertTrue(shown.toString(), "Do you want to leave your order?" in shown && "Leave" in shown)
        click(top().requireView(), "STAY")
        // Stay only closes the sheet, leaving the overview as the current destination.
        idle { host.navController.currentDestination?.id == R.id.cart_overview_fragment }
        assertEquals(R.id.cart_overview_fragment, host.navController.currentDestination?.id)
    }

    /** The dialog after a guest's sign-up, through its Directions class (nothing of this version opens it): its text follows isSuccess; the button closes it. */
    @Test
    fun theRegisteredAfterOrderDialogTellsTheOutcomeAndCloses() {
        checkout()
        // With true as its argument, the dialog shows the ready-account text checked below.
        host.navController.navigate(ActionToRegisteredAfterOrder(true))
        idle { shows("YOUR ACCOUNT IS READY", "GO ON") }
        assertEquals(R.id.registered_after_order_fragment, host.navController.currentDestination?.id)
        val shown = texts(top().requireView())
        assertTrue(shown.toString(), "YOUR ACCOUNT IS READY" in shown && "GO ON" in shown)
        click(top().requireView(), "GO ON")
        // The button closes the dialog back to the overview beneath it.
        idle { host.navController.currentDestination?.id == R.id.cart_overview_fragment }
        assertEquals(R.id.cart_overview_fragment, host.navController.currentDestination?.id)
    }

    /**
     * The older delivery screen, through the graph's action (the Cart tab posts it on an openOverview argument that no
     * action gives): InPost tapped among the methods offered for the cart's address is set on the cart and leads to the
     * lockers; back there, the cart's address heads the addresses and, tapped, becomes its billing address too.
     */
    @Test
    fun theOlderDeliveryScreenSetsAPickUpMethodThatLeadsToThePointsAndTheAddress() {
        checkout(withAddress = true)
        // Opens the older delivery screen through the graph's action id.
        host.navController.navigate(R.id.action_to_cart_delivery)
        // A list of the delivery screen found by id, or null while that screen is not on top or
        // has no view.
        fun list(id: Int): RecyclerView? = (top() as? com.renneno.ecommerce.ui.modules.cartdelivery.CartDeliveryFragment)?.view?.findViewById(id)
        fun rows(id: Int): List<View> = list(id)?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        // Collects the texts of a row's TextViews depth first, since these rows are classic views
        // and are not visible to the semantics helpers.
        fun shown(row: View): List<String> =
            if (row is TextView) listOf(row.text.toString()) else if (row is ViewGroup) (0 until row.childCount).flatMap { shown(row.getChildAt(it)) } else emptyList()
        // Waits until the method list holds more than one entry, before scrolling to the second.
        idle { (list(R.id.cart_delivery_method_list)?.adapter?.itemCount ?: 0) > 1 }
        // the second method lies below the screen's first rows
        list(R.id.cart_delivery_method_list)!!.scrollToPosition(1)
        idle { rows(R.id.cart_delivery_method_list).any { "InPost parcel locker" in shown(it) } }
        // single asserts that exactly one laid-out row shows the locker method.
        rows(R.id.cart_delivery_method_list).single { "InPost parcel locker" in shown(it) }.performClick()
        idle { top() is DeliveryPointsFragment }
        // The method is already on the backend cart when the points screen opens.
        assertEquals("inpost", cartRepository().getCart().blockingGet().shippingAddresses.single().selectedShippingMethod?.methodCode)
        assertTrue(top().toString(), top() is DeliveryPointsFragment)
        // Popping the back stack returns to the delivery screen from the points.
        host.navController.popBackStack()
        idle { rows(R.id.cart_delivery_address_list).any { row -> shown(row).any { it.startsWith("Anna Nowak") } } }
        // the methods fold to the chosen one
        assertEquals(1, list(R.id.cart_delivery_method_list)!!.adapter!!.itemCount)
        // Tapping the address row copies that address to the cart's billing address.
        rows(R.id.cart_delivery_address_list).single { row -> shown(row).any { it.startsWith("Anna Nowak") } }.performClick()
        idle { cartRepository().getCart().blockingGet().billingAddress.street.orEmpty().isNotEmpty() }
        // The billing street list joined with a space equals the delivery address's street and
        // building.
        assertEquals("Prosta 1", cartRepository().getCart().blockingGet().billingAddress.street?.joinToString(" "))
    }

    /** Another version's delivery screen (nothing opens it) opens with its view model from the graph's factory and binds it. */
    @Test
    fun anotherVersionsDeliveryScreenOpensWithItsViewModel() {
        checkout(withAddress = true)
        val screen = com.renneno.ecommerce.ui.modules.cart.delivery.CartDeliveryFragment()
        // Added directly to the activity's content view, not through the nav graph. commitNow
        // creates the view before the binding is read, and the check is that the binding's vm is
        // the fragment's view-model object.
        host.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertTrue(screen.binding.vm === screen.viewModel)
    }

    /**
     * A delivery method set through the overview's onSetDeliveryMethod (no screen of this version calls it; the sheet's
     * tap goes through onEvent) brings the cart's delivery estimate (the navy shirt's "1-2 days" at the stand-in) under it.
     */
    @Test
    fun aDeliveryMethodSetOnTheOverviewShowsTheCartsDeliveryEstimate() {
        val overview = checkout(withAddress = true)
        // The second product is the one whose delivery estimate the check looks for.
        cartRepository().addToCart("MTS-201", "MTS-201-M-NAVY", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        val dpd = cartRepository().getCart().blockingGet().shippingAddresses.single().availableShippingMethods!!.single { it.carrierCode == "dpd" }
        // onSetDeliveryMethod runs through launchInViewModelScope under the key
        // set_delivery_method.
        overview.viewModel.launchInViewModelScope("set_delivery_method") { overview.viewModel.onSetDeliveryMethod(dpd) }
        idle { "Delivery: 1-2 days" in texts(overview.requireView()) }
        assertTrue(texts(overview.requireView()).toString(), "Delivery: 1-2 days" in texts(overview.requireView()))
    }

    /**
     * The DPD pick-up screen (nothing of this version opens it) at the cart's address: a phrase whose search fails (the
     * stand-in answers it with a point that has no city or street) leaves the search going, and the next phrase's
     * points show.
     */
    @Test
    fun aDpdPointSearchThatFailsLeavesTheSearchForTheNextPhrase() {
        checkout(withAddress = true)
        val screen = com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup.CartDpdPickupFragment().apply {
            // The screen takes its address from the serializable argument shippingAddress, read
            // from the cart's single shipping address.
            arguments = android.os.Bundle().apply { putSerializable("shippingAddress", cartRepository().getCart().blockingGet().shippingAddresses.single()) }
        }
        host.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.cart_dpd_pickup_recycler_view)!!
        fun rows() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        // Waits for the first rows and the end of loading, so the searches below start from a
        // quiet screen.
        idle { rows().isNotEmpty() && screen.viewModel.isLoading.value == false }
        @Suppress("UNCHECKED_CAST")
        val points = backend.seed["deliveryPoints"] as MutableMap<String, Any?>
        val seeded = points["dpd_points"]
        points["dpd_points"] = mutableListOf(mutableMapOf<String, Any?>("name" to "DPD Pickup Closed", "sap" to "PL99999"))
        val search = screen.requireView().findViewById<android.widget.EditText>(R.id.cart_dpd_pickup_search)!!
        search.setText("Closed")
        // The failure shows as an error effect in the view model, and the search field stays
        // usable.
        idle { screen.viewModel.errorScreenEffect.value != null }
        // The seed is put back before the next phrase, which must still search and show its point.
        points["dpd_points"] = seeded
        search.setText("Rynek")
        idle { rows() == listOf("DPD Pickup Rynek\nRynek Główny 5, Kraków") }
        assertEquals(listOf("DPD Pickup Rynek\nRynek Główny 5, Kraków"), rows())
    }

    /** The points screen, opened without a location permission, asks for it (fine and coarse) so that the nearby points can show. */
    @Test
    fun thePointsScreenAsksForTheLocationWhenOpenedWithoutIt() {
        val overview = checkout(signedIn = true, withAddress = true, sku = "WTS-101-S-WHITE")
        click(overview.requireView(), "Delivery method")
        idle { top() !== overview && shows("InPost parcel locker") }
        // The last permission request before the tap. It is compared by identity, so an earlier
        // request is not mistaken for the new one.
        val before = shadowOf(overview.requireActivity()).lastRequestedPermission
        click(top().requireView(), "InPost parcel locker")
        idle { top() is DeliveryPointsFragment && shadowOf(top().requireActivity()).lastRequestedPermission !== before }
        // takeIf yields null when no new request was made, and the assertion then compares against
        // null.
        val asked = shadowOf(top().requireActivity()).lastRequestedPermission.takeIf { it !== before }?.requestedPermissions?.toList()
        assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION), asked)
    }

    /** The older store choice (nothing of this version opens it) in its café-only mode: the café tapped shows as selected. */
    @Test
    fun aCafeTappedInTheOlderStoreChoiceShowsAsSelected() {
        checkout(sku = "WTS-101-S-WHITE")
        @Suppress("UNCHECKED_CAST")
        val shop = backend.list("shops").first() as MutableMap<String, Any?>
        shop["type"] = "CAFE"
        try {
            // cafeOnly goes in the fragment's arguments, and with one café on the backend one row
            // is waited for.
            val screen = com.renneno.ecommerce.ui.modules.cartshowroom.CartShowroomFragment().apply { arguments = android.os.Bundle().apply { putBoolean("cafeOnly", true) } }
            host.requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            val list = screen.requireView().findViewById<RecyclerView>(R.id.cart_showroom_list)!!
            idle { list.childCount == 1 }
            list.getChildAt(0).performClick()
            // Selection is read from the row view's isSelected flag once the tap has been handled.
            idle { list.getChildAt(0)?.isSelected == true }
            assertTrue(list.getChildAt(0).isSelected)
        } finally {
            shop.remove("type")
        }
    }

    /** Runs the click action of the nearest clickable node around the text. */
    private fun click(view: View, text: String) {
        // Depth-first search for the first node whose text list has an entry exactly equal to
        // text.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        // A missing text fails with every text on screen in the message.
        var node = roots(view).firstNotNullOfOrNull(::find) ?: throw AssertionError("no \"$text\" in ${texts(view)}")
        // Climbs to the nearest ancestor that can be clicked, so a label inside a button or row
        // triggers that button. parent!! fails if no ancestor has a click action.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types into the text field whose label is the text. */
    private fun type(view: View, label: String, text: String) {
        // The same exact-match, depth-first search as in click, here for the field's label.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        var node = roots(view).firstNotNullOfOrNull(::find) ?: throw AssertionError("no \"$label\" in ${texts(view)}")
        // Climbs from the label to the node that accepts SetText, the field holding that label.
        while (node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent!!
        // SetText replaces the field's whole text with the given string.
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Steps the looper so the view model has the new value before the next field or tap.
        settle()
    }

    /**
     * Collects the unmerged semantics root of every Compose view in the tree under v, v itself
     * included, depth first. Unmerged trees keep each text as its own node, which the exact-match
     * searches need. A tree without Compose views gives an empty list.
     */
    private fun roots(v: View): List<SemanticsNode> =
        (if (v is RootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /**
     * Every text of every semantics node under the view, in tree order. A node with several texts
     * adds each of them.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            // Text is a list of AnnotatedString, so only the plain text of each entry is kept.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        roots(view).forEach(::collect)
        return out
    }
}
