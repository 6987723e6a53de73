/*
 * Runs MainActivity under Robolectric against a Backend shared by the class and checks the Cart
 * tab, its dialogs and the checkout screens. The checks read Compose semantics and, for a few
 * dialogs, plain Views. Tests fill the cart through the CartRepository taken from the Hilt
 * component, blocking on its Rx results, and then open the tab from the bottom navigation. Some
 * tests first sign in with a token fetched over HTTP from the server URL system property. The
 * helpers advance the main looper until a check holds, find the top fragment of the nav host, and
 * click or type through semantics actions found by exact text. Changes to the backend's stock and
 * addresses are made in place and last into later tests, so the helpers reset what they depend on.
 */
package com.renneno.ecommerce.ui.modules.cart

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.cart6.ActionCartToProductCard
import app.navigation7.AppModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.CartAddress
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListFragment
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.cart.discountcode.CartDiscountCodeBottomDialog
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockDialog
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewFragment
import com.renneno.ecommerce.ui.modules.cart.overview.coupons.CartOverviewCouponsFragment
import com.renneno.ecommerce.ui.modules.cart.remove.CartRemoveDialogFragment
import com.renneno.ecommerce.ui.modules.errors.cart.GeneralCartErrorDialog
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.product.card.ProductCardFragment
import com.renneno.ecommerce.ui.modules.productcarousel.ProductCarouselBottomSheetDialog
import com.renneno.ecommerce.ui.modules.taltenix.LoginSuggestBottomDialog
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/**
 * The Cart tab, opened from the bottom menu of the running app, shows the stand-in's cart; its dialogs: the sold-out
 * lines', the discount code and the guest's sign-in suggestion.
 */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {
    companion object {
        /**
         * Started once before the first test and closed after the last; every test sees the same
         * stock, carts and customers.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * Assigned only by openCartTab; shown() and shownAs() need it to be set.
     */
    private lateinit var activity: MainActivity

    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }

    /** A few steps of the main looper, where nothing on screen marks the end of what they run. */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    /** A test ends as soon as its last check holds: what its last screen still loads is run here, not in the next test's set-up. */
    @After
    fun settleDown() = settle()

    /** Whether the shown screen (of type [T]) shows each of [text]. */
    private inline fun <reified T : Fragment> shows(vararg text: String) = shown().let { it is T && texts(it.requireView()).containsAll(text.toList()) }

    /**
     * The application implements GeneratedComponentManager. Its component, cast to AppModule,
     * supplies the repository through delayed67, the same instance the screens use.
     */
    private fun cartRepository() =
        ((app as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed67.get() as CartRepository

    /**
     * Fetches the cart from the backend, blocking, and gives each line's product SKU in the cart's
     * order.
     */
    private fun cartSkus() = cartRepository().getCart().blockingGet().items.map { it.product.sku }

    /**
     * A product ([parent], [sku]) and another ([other], a dress unless given) in the guest's cart, both in stock again
     * where an earlier test sold them out; then the product sells out at the stand-in.
     */
    private fun cartWithASoldOutLine(parent: String, sku: String, other: Pair<String, String> = "WDR-102" to "WDR-102-S-BLUE") {
        @Suppress("UNCHECKED_CAST")
        fun stock(product: String, qty: Int) = backend.list("products").single { it["sku"] == product }["variants"].let { it as List<Map<String, Any?>> }
            .forEach { (it["product"] as MutableMap<String, Any?>)["stock_available_qty"] = qty }
        // Both products are restocked first, because an earlier test may have left them at 0 and
        // addToCart would then fail.
        stock(parent, 3)
        stock(other.first, 3)
        cartRepository().addToCart(parent, sku, null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        cartRepository().addToCart(other.first, other.second, null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        // Only the parent is sold out, after both lines are in the cart, so the cart holds one
        // sold-out line and one line still in stock.
        stock(parent, 0)
    }

    /**
     * Starts the app, runs [started] (e.g. a sign-in, which at the start would lead elsewhere) and opens the Cart tab, until
     * [until] holds (by default, until the tab shows the cart's lines).
     */
    private fun openCartTab(started: () -> Unit = {}, until: () -> Boolean = { shown() is CartFragment && texts(shown().requireView()).any { it.startsWith("Size: ") } }) {
        // The same flags as at any start, written synchronously before the activity is built.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is only switched once the dashboard is the current destination.
        idle { (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController.currentDestination?.id == R.id.dashboard_fragment }
        started()
        // Setting selectedItemId navigates as a tap on the bottom menu would. The item's id is the
        // global action to the cart.
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_cart
        idle(until)
    }

    /**
     * Dialogs opened through navigation also land in this child fragment manager, so the last
     * entry can be a dialog.
     */
    private fun shown(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * The message calls requireView before the type check, so a fragment without a view throws
     * instead of failing the assertion.
     */
    private inline fun <reified T : Fragment> shownAs(): T = shown().let { assertTrue("$it " + texts(it.requireView()), it is T); it as T }

    @Test
    fun aGuestsCartLineShowsOnTheCartTabWithItsSizeAndPrice() {
        // addToCart returns the cart's lines as the backend answers them; a single added product
        // gives one line.
        val lines = cartRepository().addToCart("WTS-101", "WTS-101-M-WHITE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        assertEquals(1, lines.size)
        openCartTab()
        val shown = texts(shownAs<CartFragment>().requireView())
        assertTrue(shown.toString(), "Cotton T-shirt" in shown)
        val price = lines.single().priceInclTax!!
        // Formatted with the default locale. For example, a value of 49.9 and currency X give
        // "49.90 X", which must match the row's text exactly.
        assertTrue(shown.toString(), "%.2f %s".format(price.value, price.currency) in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Size: ") })
    }

    @Test
    fun aLinesQuantityChangesAndTheLineIsRemovedFromTheStandInsCart() {
        cartRepository().addToCart("WTS-101", "WTS-101-M-WHITE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        openCartTab()
        val view = shownAs<CartFragment>().requireView()
        // Tapping the quantity opens a picker that offers 1 to 5.
        click(view, "Quantity: 1")
        idle { texts(view).containsAll(listOf("1", "2", "3", "4", "5")) }
        click(view, "2")
        // The wait holds until both the screen and the backend's cart show quantity 2.
        idle { "Quantity: 2" in texts(view) && cartRepository().getCart().blockingGet().items.single().quantity == 2 }
        assertEquals(2, cartRepository().getCart().blockingGet().items.single().quantity)
        assertTrue(texts(view).toString(), "Quantity: 2" in texts(view))
        click(view, "Remove")
        idle { "Your cart is empty" in texts(view) && cartRepository().getCart().blockingGet().items.isEmpty() }
        assertTrue(cartRepository().getCart().blockingGet().items.isEmpty())
        assertTrue(texts(view).toString(), "Your cart is empty" in texts(view))
    }

    @Test
    fun aSoldOutLineOpensTheOutOfStockDialogWhoseButtonRemovesTheSoldOutLines() {
        // The jeans sell out and the default dress stays in stock.
        cartWithASoldOutLine("MJN-202", "MJN-202-32-BLUE")
        // This check replaces the default one: with a sold-out line, the cart opens the
        // out-of-stock dialog by itself.
        openCartTab { shows<CartOutOfStockDialog>("REMOVE SOLD-OUT PRODUCTS") }
        val dialog = shownAs<CartOutOfStockDialog>()
        assertTrue(texts(dialog.requireView()).toString(), "Some products are sold out" in texts(dialog.requireView()))

        click(dialog.requireView(), "REMOVE SOLD-OUT PRODUCTS")
        // Ends only when the screen has dropped the jeans and the backend's cart holds only the
        // dress.
        idle { shows<CartFragment>("Linen summer dress") && "Slim jeans" !in texts(shown().requireView()) && cartSkus() == listOf("WDR-102-S-BLUE") }
        assertEquals(listOf("WDR-102-S-BLUE"), cartSkus())
        val cart = shownAs<CartFragment>()
        assertTrue(texts(cart.requireView()).toString(), "Linen summer dress" in texts(cart.requireView()))
        assertTrue(texts(cart.requireView()).toString(), "Slim jeans" !in texts(cart.requireView()))
    }

    @Test
    fun aSoldOutLinesDialogOpensTheSimilarProductsCarouselWhoseProductOpensItsCard() {
        // A T-shirt replaces the dress as the line that stays in stock.
        cartWithASoldOutLine("MJN-202", "MJN-202-32-BLUE", "MTS-201" to "MTS-201-M-NAVY")
        openCartTab { shown() is CartOutOfStockDialog }
        // The dialog lists the cart's checked line (the T-shirt, recommended category 21); the carousel lists that category.
        val dialog = shownAs<CartOutOfStockDialog>().requireView() as android.view.ViewGroup
        // The dialog's rows are plain Views: a row is a FrameLayout with a click listener, found
        // anywhere in the dialog's view tree.
        fun rows(v: View): List<View> = (if (v is android.widget.FrameLayout && v.hasOnClickListeners()) listOf(v) else emptyList()) +
            (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { rows(v.getChildAt(it)) } else emptyList())
        // A requested layout lets the dialog's list lay out and show its rows, which the wait
        // below looks for.
        dialog.getChildAt(0).requestLayout()
        idle { rows(dialog).isNotEmpty() }
        // single expects exactly one clickable row.
        rows(dialog).single().performClick()
        idle { shows<ProductCarouselBottomSheetDialog>("Choose similar products", "Striped T-shirt") }

        val carousel = shownAs<ProductCarouselBottomSheetDialog>()
        val shown = texts(carousel.requireView())
        assertTrue(shown.toString(), "Choose similar products" in shown && "Striped T-shirt" in shown)
        assertTrue(shown.toString(), "Slim jeans" !in shown && "Linen summer dress" !in shown)

        click(carousel.requireView(), "Striped T-shirt")
        // Until the product card is on top, the cast throws, and idle counts that as not yet.
        idle { (shown() as ProductCardFragment).viewModel.currentProduct.sku == "MTS-201" }
        assertEquals("MTS-201", shownAs<ProductCardFragment>().viewModel.currentProduct.sku)
    }

    /** The out-of-stock dialog's row shows its line's product (the dress, the cart's checked line): its name and price. */
    @Test
    fun aSoldOutLinesDialogRowShowsTheLinesNameAndPrice() {
        cartWithASoldOutLine("MJN-202", "MJN-202-32-BLUE")
        openCartTab { shown() is CartOutOfStockDialog }
        // The dress's price is taken from the backend's cart, so the row's text is checked against
        // the same value.
        val price = cartRepository().getCart().blockingGet().items.single { it.product.sku == "WDR-102-S-BLUE" }.priceInclTax!!
        val dialog = shownAs<CartOutOfStockDialog>().requireView() as android.view.ViewGroup
        // Reads TextView texts, since this dialog's row is not in a Compose tree.
        fun viewTexts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) } else emptyList()
        dialog.getChildAt(0).requestLayout()
        idle { "Linen summer dress" in viewTexts(dialog) }
        assertTrue(viewTexts(dialog).toString(), "Linen summer dress" in viewTexts(dialog) && "%.2f %s".format(price.value, price.currency) in viewTexts(dialog))
    }

    @Test
    fun aSoldOutLineIsRemovedOnlyAfterTheRemoveDialogsConfirmation() {
        cartWithASoldOutLine("MTS-201", "MTS-201-M-NAVY")
        openCartTab { shown() is CartOutOfStockDialog }
        // The dialog opens by itself and covers the list, so it is dismissed before a row's Remove
        // is reached.
        shownAs<CartOutOfStockDialog>().dismiss()
        idle { shows<CartFragment>("Striped T-shirt") }

        // With after, the click goes to the first Remove that comes after the T-shirt's title in
        // tree order, not to the dress's Remove.
        click(shownAs<CartFragment>().requireView(), "Remove", after = "Striped T-shirt")
        idle { shows<CartRemoveDialogFragment>("NO") }
        click(shownAs<CartRemoveDialogFragment>().requireView(), "NO")
        idle { shown() is CartFragment }
        // Answering NO keeps both lines at the backend.
        assertEquals(2, cartSkus().size)

        click(shownAs<CartFragment>().requireView(), "Remove", after = "Striped T-shirt")
        idle { shows<CartRemoveDialogFragment>("YES, REMOVE") }
        click(shownAs<CartRemoveDialogFragment>().requireView(), "YES, REMOVE")
        idle { shown() is CartFragment && "Striped T-shirt" !in texts(shown().requireView()) && cartSkus() == listOf("WDR-102-S-BLUE") }
        assertEquals(listOf("WDR-102-S-BLUE"), cartSkus())
        assertTrue(texts(shownAs<CartFragment>().requireView()).let { "Striped T-shirt" !in it })
    }

    @Test
    fun anInStockLineIsRemovedWithoutTheDialog() {
        cartRepository().addToCart("WDR-102", "WDR-102-S-BLUE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        openCartTab()
        click(shownAs<CartFragment>().requireView(), "Remove")
        idle { cartSkus().isEmpty() }
        // Gives a dialog that would open late a chance to appear before the check that none did.
        settle()
        assertTrue(cartSkus().isEmpty())
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .firstOrNull { it is CartRemoveDialogFragment || it is CartOutOfStockDialog })
    }

    /** The dress in the guest's cart, the Cart tab open, and its discount code dialog opened from the cart's row. */
    @Test
    fun theCartsProductCardActionOfAnotherVersionOpensTheProductsCard() {
        cartRepository().addToCart("WTS-101", "WTS-101-M-WHITE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        openCartTab()
        // Navigates directly with the generated action for the SKU, with no tap on any row.
        shownAs<CartFragment>().findNavController().navigate(ActionCartToProductCard("WTS-101", 0))
        idle { (shown() as ProductCardFragment).viewModel.currentProduct.sku == "WTS-101" }
        assertEquals("WTS-101", shownAs<ProductCardFragment>().viewModel.currentProduct.sku)
    }

    /**
     * Only the dress is in the cart, so the total before any code is the dress's price.
     */
    private fun openDiscountCodeDialog(): CartDiscountCodeBottomDialog {
        cartRepository().addToCart("WDR-102", "WDR-102-S-BLUE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        openCartTab()
        click(shownAs<CartFragment>().requireView(), "Enter a discount code")
        idle { shows<CartDiscountCodeBottomDialog>("APPLY") }
        return shownAs()
    }

    /**
     * The grand total as the backend computes it for the current cart.
     */
    private fun grandTotal() = cartRepository().getCart().blockingGet().prices.grandTotal.value

    @Test
    fun aValidDiscountCodeLowersTheCartsTotalAtTheStandIn() {
        val dialog = openDiscountCodeDialog()
        assertEquals(149.99f, grandTotal())
        type(dialog.requireView(), "SUMMER10")
        click(dialog.requireView(), "APPLY")
        idle { shows<CartFragment>("Discount code: SUMMER10") }
        // 149.99 × 0.9 = 134.991, and the backend's total after SUMMER10 is 134.99, which is 15.00
        // less.
        assertEquals(134.99f, grandTotal())
        val cart = shownAs<CartFragment>()
        assertTrue(texts(cart.requireView()).toString(), "Discount code: SUMMER10" in texts(cart.requireView()))
    }

    @Test
    fun anUnknownDiscountCodeIsRefusedWithTheStandInsMessage() {
        val dialog = openDiscountCodeDialog()
        type(dialog.requireView(), "NOPE")
        click(dialog.requireView(), "APPLY")
        // The toast shows the backend's refusal message word for word.
        idle { ShadowToast.getTextOfLatestToast() == "The coupon code \"NOPE\" is not valid." }
        assertEquals("The coupon code \"NOPE\" is not valid.", ShadowToast.getTextOfLatestToast())
        assertEquals(149.99f, grandTotal())
        // The dialog stays open after a refusal, and the total is unchanged.
        assertTrue(shown() is CartDiscountCodeBottomDialog)
    }

    /**
     * Posts the test customer's credentials as JSON to /customers/token on the server given by the
     * system property, with any trailing slash trimmed. It blocks the test thread and reads
     * data.token from the answer.
     */
    private fun annasToken() = JSONObject(OkHttpClient().newCall(Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
        .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()).execute().body.string())
        .getJSONObject("data").getString("token")

    /** anna's cart with the dress, on to the checkout overview, whose discount row opens its coupons screen. */
    private fun openCheckoutCoupons(): CartOverviewCouponsFragment {
        // the address another test gives anna (no phone: the stand-in refuses it on the cart) goes
        @Suppress("UNCHECKED_CAST")
        (backend.customerByEmail("anna@example.com")!!["addresses"] as MutableList<Map<String, Any?>>).removeAll { it["default_billing"] == true }
        // The sign-in and the cart line are added after the dashboard has settled. Setting the
        // token first makes the line go to the signed-in customer's cart.
        openCartTab(started = {
            app.preferencesRepository.setAuthToken(annasToken())
            cartRepository().addToCart("WDR-102", "WDR-102-S-BLUE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        })
        click(shownAs<CartFragment>().requireView(), "Continue")
        // Waits for the overview to finish loading as well as show its rows; a cast that fails
        // before then counts as not yet.
        idle { (shown() as CartOverviewFragment).viewModel.state.value.isLoading.not() && shows<CartOverviewFragment>("Linen summer dress", "Enter a discount code") }
        click(shownAs<CartOverviewFragment>().requireView(), "Enter a discount code")
        // "10% off" is the title of one of the customer's coupons, and its code is SPRING10.
        idle { (shown() as CartOverviewCouponsFragment).viewModel.uiState.value.isLoading.not() && shows<CartOverviewCouponsFragment>("10% off") }
        return shownAs()
    }

    @Test
    fun aCouponTappedOnTheCheckoutsCouponsScreenOpensItsDetails() {
        click(openCheckoutCoupons().requireView(), "10% off")
        // The details dialog is checked by its class's simple name, not by its type.
        idle { shown().javaClass.simpleName == "CouponDetailsDialogFragment" && "SPRING10" in texts(shown().requireView()) }
        val details = shown()
        assertEquals("CouponDetailsDialogFragment", details.javaClass.simpleName)
        assertTrue(texts(details.requireView()).toString(), "SPRING10" in texts(details.requireView()))
    }

    @Test
    fun anActivityTappedOnTheCheckoutsCouponsScreenOpensItsDetails() {
        app.preferencesRepository.setAppLanguage("ro") // activities load for PL or RO only
        val coupons = openCheckoutCoupons()
        // Switches the coupons screen to its Activities tab.
        click(coupons.requireView(), "Activities")
        idle { "REVIEW A PRODUCT" in texts(coupons.requireView()) }
        click(coupons.requireView(), "REVIEW A PRODUCT")
        idle { shown().javaClass.simpleName == "CouponDetailsDialogFragment" && "Write a review of a product you bought" in texts(shown().requireView()) }
        val details = shown()
        assertEquals("CouponDetailsDialogFragment", details.javaClass.simpleName)
        assertTrue(texts(details.requireView()).toString(), "Write a review of a product you bought" in texts(details.requireView()))
    }

    @Test
    fun aCustomerAppliesOneOfTheirCouponsFromTheCheckoutsCouponsScreen() {
        val coupons = openCheckoutCoupons()
        assertTrue(texts(coupons.requireView()).toString(), "10% off" in texts(coupons.requireView()))
        type(coupons.requireView(), "SPRING10")
        click(coupons.requireView(), "APPLY")
        idle { shows<CartOverviewFragment>("Discount code: SPRING10") }
        // Applying SPRING10 gives the same total as SUMMER10: 134.99 for the dress alone.
        assertEquals(134.99f, grandTotal())
        val overview = shownAs<CartOverviewFragment>()
        assertTrue(texts(overview.requireView()).toString(), "Discount code: SPRING10" in texts(overview.requireView()))
    }

    @Test
    fun theDiscountCodeDialogsCouponsLinkOpensTheCustomersCouponList() {
        openCartTab(started = {
            app.preferencesRepository.setAuthToken(annasToken())
            cartRepository().addToCart("WDR-102", "WDR-102-S-BLUE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        })
        click(shownAs<CartFragment>().requireView(), "Enter a discount code")
        idle { shows<CartDiscountCodeBottomDialog>("Choose one of your coupons") }
        click(shownAs<CartDiscountCodeBottomDialog>().requireView(), "Choose one of your coupons")
        // The view model gives either a flat list or coupons grouped by type. The check falls back
        // to the NORMAL group, and orEmpty turns null into an empty list.
        idle { (shown() as CouponListFragment).viewModel.uiState.value.let { it.coupons ?: it.groupedCoupons?.get(CouponGroupType.NORMAL) }.orEmpty().any { it.id == "c1" } }
        val list = shownAs<CouponListFragment>()
        val state = list.viewModel.uiState.value
        assertEquals(CouponGroupType.NORMAL, state.selectedGroupType)
        // anna's coupons from the stand-in, grouped by type (the list was given its group)
        assertTrue(state.toString(), (state.coupons ?: state.groupedCoupons?.get(CouponGroupType.NORMAL)).orEmpty().any { it.id == "c1" })
    }

    @Test
    fun aGuestsContinueOffersTheSignInWithTheAppsBenefitsWhoseLoginOpensTheLoginScreen() {
        cartRepository().addToCart("WDR-102", "WDR-102-S-BLUE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        openCartTab()
        click(shownAs<CartFragment>().requireView(), "Continue")
        idle { shows<LoginSuggestBottomDialog>("\u2605 Points for every order", "Continue as a guest", "LOG IN") }
        val suggestion = shownAs<LoginSuggestBottomDialog>()
        val shownTexts = texts(suggestion.requireView())
        assertTrue(shownTexts.toString(), "\u2605 Points for every order" in shownTexts && "Continue as a guest" in shownTexts)
        click(suggestion.requireView(), "LOG IN")
        idle { shown() is LoginFragment }
        shownAs<LoginFragment>()
    }

    @Test
    fun aCartCallThatTheStandInRefusesOpensTheCartErrorDialogWhoseButtonLeadsBackToTheCart() {
        // anna's default billing address has no phone number: the checkout copies it to the cart, and the stand-in refuses it (400)
        @Suppress("UNCHECKED_CAST")
        (backend.customerByEmail("anna@example.com")!!["addresses"] as MutableList<Map<String, Any?>>) += mapOf("id" to 2, "firstname" to "Anna",
            "lastname" to "Nowak", "street" to listOf("Prosta 1"), "postcode" to "00-850", "city" to "Warszawa", "country_code" to "PL", "default_billing" to true)
        openCartTab(started = {
            app.preferencesRepository.setAuthToken(annasToken())
            cartRepository().addToCart("WTS-101", "WTS-101-M-WHITE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
            cartRepository().updateAddress(CartAddress("Anna", "Nowak", "", null, "PL", listOf("Prosta", "1"), "00-850", "Warszawa", "+48600000000", null, null, false)).blockingGet()
        })
        click(shownAs<CartFragment>().requireView(), "Continue")
        // The refusal message is shown in a TextView tagged binding_1.
        idle { (shown() as GeneralCartErrorDialog).requireView().findViewWithTag<TextView>("binding_1")?.text?.toString() == "telephone is required" }
        val dialog = shownAs<GeneralCartErrorDialog>()
        assertEquals("telephone is required", dialog.requireView().findViewWithTag<TextView>("binding_1")?.text?.toString())
        // A null first name shows that the refused billing address was not stored on the cart.
        assertNull(cartRepository().getCart().blockingGet().billingAddress.firstName)
        // The button is a plain View found by id and clicked through performClick.
        dialog.requireView().findViewById<View>(R.id.generic_error_button)!!.performClick()
        idle { shown() is CartFragment }
        shownAs<CartFragment>()
    }

    /** Types [text] into the first text field under [view]. */
    private fun type(view: View, text: String) {
        // Flattens each tree in pre-order, so "first" means the first text field in depth-first
        // order.
        fun flat(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flat)
        val field = roots(view).flatMap(::flat).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText replaces the field's whole text; settle() then lets the field's state reach the
        // screen.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    /**
     * Unlike the blog test's helper, this one reads each Compose root without forcing a measure
     * and layout first.
     */
    private fun roots(v: View): List<SemanticsNode> =
        (if (v is RootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /**
     * True only when one of the node's texts equals the given text exactly.
     */
    private fun hasText(node: SemanticsNode, text: String) =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /** Runs the click action of the nearest clickable node around the text (the first such text after [after]'s). */
    private fun click(view: View, text: String, after: String? = null) {
        fun flat(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::flat)
        val nodes = roots(view).flatMap(::flat)
        // indexOfFirst gives -1 when the after text is missing, and drop rejects a negative count,
        // so that text must be on screen.
        val from = after?.let { a -> nodes.indexOfFirst { hasText(it, a) } } ?: 0
        // The failure message lists every text on screen.
        var node = nodes.drop(from).firstOrNull { hasText(it, text) } ?: throw AssertionError("no \"$text\" in ${texts(view)}")
        // Climbs parents until it reaches a node with OnClick; the !! throws at the root if no
        // node on the way has one.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Pre-order walk over every Compose root under the view; a node with several texts adds all of
     * them.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        roots(view).forEach(::collect)
        return out
    }
}
