/*
 * Tests the complaint flow for the test customer's past order under Robolectric. It runs from the
 * order details through picking a line, the defect, the solution and, for cash-on-delivery orders,
 * the bank step, to the shipping step and the success screen. Each test signs in over HTTP and
 * goes through openOrder, which stores the token and opens the order, setting nav and host. Steps
 * tap or type into Compose semantics nodes found by text, then wait with idle until the
 * NavController's destination or a view model's state shows the result. One Backend serves the
 * class, so tests that file claims or change the order restore the line's allowance and payment
 * method and clear "rmas" in finally blocks.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankEvent
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.reason.ClaimReasonFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodFragment
import com.renneno.ecommerce.ui.modules.account.rma.claim.shippingmethod.ClaimShippingMethodViewModel
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend
import stubs.backend.num
import stubs.backend.objs

/** Filing a complaint about a line of the signed-in customer's past order (anna, order 100000001 in the stand-in), from its details. */
@RunWith(RobolectricTestRunner::class)
class ClaimTest {
    companion object {
        /**
         * Assigned in startBackend before any test and read by the tests that inspect or restore
         * its lists.
         */
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            // One Backend for every test in the class; its orders, rmas and customers persist
            // between tests.
            backend = Backend.start()
        }

        /**
         * Stops the Backend after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * Shared by signIn and by the direct createRma requests in the last test.
     */
    private val http = OkHttpClient()
    /**
     * Assigned in openOrder; shows and every destination assertion read it, so it must not be used
     * before openOrder runs.
     */
    private lateinit var nav: NavController
    /**
     * Assigned in openOrder; screen() reads its child fragments, so every helper that finds nodes
     * depends on it.
     */
    private lateinit var host: NavHostFragment

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /** The destination shown, its screen with all the texts given. */
    private fun shows(destination: Int, vararg texts: String) = nav.currentDestination!!.id == destination && root().texts().containsAll(texts.toList())

    /** The line picked on the complaint's first step. */
    private fun picked() = (screen() as TelnoBexFragment).viewModel.selectedSku.value.selectedProductSku

    /** The defect picked on the reason step. */
    private fun reason() = (screen() as ClaimReasonFragment).viewModel.uiState.value.selectedReasonId

    /**
     * Posts the customer's credentials to /customers/token and returns data.token. Tests call it
     * before openOrder so the token is ready to store once the dashboard is up.
     */
    private fun signIn(): String = JSONObject(http.newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
            .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().body.string()).getJSONObject("data").getString("token")

    /**
     * Searches the view tree depth-first and returns the first Compose ViewRootForTest, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Returns the first node in pre-order whose Text list holds an entry exactly equal to text.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Flattens every Text entry of the subtree in pre-order, each node's own texts before its
     * children's; used for containsAll checks and for failure messages.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * The last child fragment of the nav host is the top destination, which is a dialog's fragment
     * while a dialog destination is open.
     */
    private fun screen(): Fragment = host.childFragmentManager.fragments.last()

    /**
     * Reads the unmerged tree as it stands, without forcing a layout first; the !! throws if the
     * screen has no Compose root.
     */
    private fun root(): SemanticsNode = composeRoot(screen().requireView())!!.semanticsOwner.unmergedRootSemanticsNode

    /** Taps the node with the text, or the nearest of its ancestors that takes a tap, then waits until [until] holds. */
    private fun tap(text: String, until: () -> Boolean) {
        // Unlike a waiting lookup, this fails at once if the text is absent, and the error lists
        // every text on screen to help diagnose the failure.
        var node: SemanticsNode? = root().find(text) ?: error("no \"$text\" on screen: ${root().texts()}")
        // Climbs to the nearest ancestor with OnClick; the !! on the next line throws if none has
        // one.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /** Types into the text field labelled with the text. */
    private fun type(label: String, text: String) {
        // Searches downward for the first node in the subtree that accepts SetText.
        fun SemanticsNode.field(): SemanticsNode? =
            if (config.getOrNull(SemanticsActions.SetText) != null) this else children.firstNotNullOfOrNull { it.field() }
        // the field's label is drawn beside its text input: the nearest input around it
        fun field(): SemanticsNode {
            // Climbs from the label until some ancestor's subtree holds an input, then returns
            // that input. For example, a label and its input under one row are found through the
            // row.
            var node: SemanticsNode? = root().find(label) ?: error("no \"$label\" on screen: ${root().texts()}")
            while (node != null && node.field() == null) node = node.parent
            return node!!.field()!!
        }
        // The field is looked up again on each check. Unlike ProfileTest's typed, the wait below
        // needs EditableText to equal the text exactly, so a field that formats its input would
        // never match.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // until the field shows it
        idle { field().config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    /**
     * Returns the first descendant that offers ScrollToIndex; scrollToEnd's !! throws if the
     * screen has none.
     */
    private fun SemanticsNode.scrollable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.ScrollToIndex) != null) this else children.firstNotNullOfOrNull { it.scrollable() }

    private fun scrollToEnd(until: () -> Boolean) {
        // The reason list shows the defects only after scrolling, so the callers wait until
        // "Broken zip" is in the tree.
        root().scrollable()!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        idle(until)
    }

    /** Starts the app, signs anna in (the app keeps the stand-in's token) and opens the past order's details. */
    private fun openOrder(token: String) {
        // The cast throws if the test application is not an ECommerceApplication.
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        // Committed before the activity is built, so startup skips the cookie consent and
        // continues as a guest.
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).putBoolean("continue_as_guest", true).commit()
        // setup() runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast fails if main_nav_host is not a NavHostFragment; screen() reads its child
        // fragments from here on.
        host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // past the splash, on the guest's dashboard
        idle { screen().let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }
        // The token is stored once the guest dashboard is resumed, so the order list is fetched as
        // the signed-in customer.
        app.preferencesRepository.setAuthToken(token)
        nav = host.navController
        // Jumps straight to the order list through the global action, without going through the
        // Account tab.
        nav.navigate(R.id.action_global_to_order_list)
        // The order's total shows that the list has loaded; tapping it opens the details, and the
        // wait ends when the complaint button is there.
        idle { root().find("199.98 PLN") != null }
        tap("199.98 PLN") { root().find("FILE A COMPLAINT") != null }
    }

    @Test
    fun aComplaintStartsWithTheOrdersLinesAndPicksOne() {
        openOrder(signIn())

        // The wait ends on the pick step with both lines of the order shown.
        tap("FILE A COMPLAINT") { shows(R.id.telnoBexFragment, "Cotton T-shirt", "Slim jeans") }

        assertEquals(R.id.telnoBexFragment, nav.currentDestination!!.id)
        val texts = root().texts()
        // The list of texts is the assertion message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Select the product you want to file a complaint about", "Cotton T-shirt", "Slim jeans")))
        // a line of one unit is picked at once (one of more units asks for the quantity first)
        tap("Slim jeans") { picked() == "MJN-202-32-BLUE" }
        val viewModel = (screen() as TelnoBexFragment).viewModel
        // The pick is held in the pick step's own view model.
        assertEquals("MJN-202-32-BLUE", viewModel.selectedSku.value.selectedProductSku)
    }

    @Test
    fun aLineOfMoreUnitsAsksHowManyInTheQuantityDialog() {
        openOrder(signIn())
        tap("FILE A COMPLAINT") { shows(R.id.telnoBexFragment, "Cotton T-shirt", "Slim jeans") }
        val viewModel = (screen() as TelnoBexFragment).viewModel

        // Tapping the two-unit line opens the quantity dialog; the wait ends when the dialog
        // offers "1".
        tap("Cotton T-shirt") { shows(R.id.claimQuantity_fragment, "1") }
        assertEquals(R.id.claimQuantity_fragment, nav.currentDestination!!.id)
        // The wait needs the dialog closed (back on the pick step) and the line picked.
        tap("1") { nav.currentDestination!!.id == R.id.telnoBexFragment && viewModel.selectedSku.value.selectedProductSku == "WTS-101-S-WHITE" }

        // the dialog closes and the pick's own view model holds the line with one of its two units
        assertEquals(R.id.telnoBexFragment, nav.currentDestination!!.id)
        val state = viewModel.selectedSku.value
        assertEquals("WTS-101-S-WHITE", state.selectedProductSku)
        // The line's product entry records one unit selected.
        assertEquals(1, state.products.first { it.rmaOrderProduct.sku == "WTS-101-S-WHITE" }.selectedQuantity)
    }

    @Test
    fun theProductPicksToolbarBackLeadsBackToTheOrder() {
        openOrder(signIn())
        tap("FILE A COMPLAINT") { shows(R.id.telnoBexFragment, "Cotton T-shirt", "Slim jeans") }

        // Finds the first node whose ContentDescription list has an entry exactly equal to "Back".
        fun SemanticsNode.back(): SemanticsNode? = if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true) this
            else children.firstNotNullOfOrNull { it.back() }
        var arrow = root().back()!!
        // Climbs from the icon to its clickable ancestor; parent!! throws if none is found before
        // the root.
        while (arrow.config.getOrNull(SemanticsActions.OnClick) == null) arrow = arrow.parent!!
        arrow.config[SemanticsActions.OnClick].action!!.invoke()
        // Back from the pick step returns to the order details.
        idle { nav.currentDestination!!.id == R.id.order_details_fragment }
        assertEquals(R.id.order_details_fragment, nav.currentDestination!!.id)
    }

    @Test
    fun thePickedProductGoesOnToTheStandInsDefects() {
        openOrder(signIn())
        tap("FILE A COMPLAINT") { shows(R.id.telnoBexFragment, "Cotton T-shirt", "Slim jeans") }
        tap("Slim jeans") { picked() == "MJN-202-32-BLUE" }

        // The wait also needs complaintReasons loaded from the Backend, since the defect names
        // come from there.
        tap("NEXT") { shows(R.id.claimReason_fragment, "What is wrong with the product?") && (screen() as ClaimReasonFragment).viewModel.uiState.value.complaintReasons.isNotEmpty() }

        assertEquals(R.id.claimReason_fragment, nav.currentDestination!!.id)
        val texts = root().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Slim jeans", "What is wrong with the product?")))
        val viewModel = (screen() as ClaimReasonFragment).viewModel
        // The names come in the Backend's order.
        assertEquals(listOf("Torn seam", "Broken zip", "Faded colour"), viewModel.uiState.value.complaintReasons.map { it.name })
        // the reasons below the product: the list is scrolled to its end to bring them on screen
        scrollToEnd { root().find("Broken zip") != null }
        // The wait ends when the view model holds reason id 2 for the tapped defect.
        tap("Broken zip") { reason() == 2 }
        assertEquals(2, viewModel.uiState.value.selectedReasonId)
        // The picked line's SKU travels to this step in the navigation arguments.
        assertEquals("MJN-202-32-BLUE", viewModel.args.rmaClaimData.item!!.sku)
    }

    @Test
    fun theReasonStepsToolbarBackLeadsBackToTheProducts() {
        openOrder(signIn())
        tap("FILE A COMPLAINT") { shows(R.id.telnoBexFragment, "Cotton T-shirt", "Slim jeans") }
        tap("Slim jeans") { picked() == "MJN-202-32-BLUE" }
        // This wait does not need the reasons loaded, since only the toolbar is used.
        tap("NEXT") { shows(R.id.claimReason_fragment, "What is wrong with the product?") }

        fun SemanticsNode.back(): SemanticsNode? = if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Back") == true) this
            else children.firstNotNullOfOrNull { it.back() }
        var arrow = root().back()!!
        while (arrow.config.getOrNull(SemanticsActions.OnClick) == null) arrow = arrow.parent!!
        arrow.config[SemanticsActions.OnClick].action!!.invoke()
        // Back from the reason step returns to the pick step.
        idle { nav.currentDestination!!.id == R.id.telnoBexFragment }
        assertEquals(R.id.telnoBexFragment, nav.currentDestination!!.id)
    }

    @Test
    fun aDefectGoesOnToTheStandInsSolutions() {
        openOrder(signIn())
        tap("FILE A COMPLAINT") { shows(R.id.telnoBexFragment, "Cotton T-shirt", "Slim jeans") }
        tap("Slim jeans") { picked() == "MJN-202-32-BLUE" }
        tap("NEXT") { shows(R.id.claimReason_fragment, "What is wrong with the product?") && (screen() as ClaimReasonFragment).viewModel.uiState.value.complaintReasons.isNotEmpty() }
        scrollToEnd { root().find("Broken zip") != null }
        tap("Broken zip") { reason() == 2 }

        // The wait ends on the solution step with both solutions offered.
        tap("SIGN IN") { shows(R.id.claimSolution_fragment, "How would you like the complaint resolved?", "Refund", "Repair") }

        assertEquals(R.id.claimSolution_fragment, nav.currentDestination!!.id)
        val texts = root().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("How would you like the complaint resolved?", "Refund", "Repair")))
    }

    @Test
    fun aSolutionGoesOnToTheShippingStepWhichFilesTheClaim() {
        val token = signIn()
        // The second item of order 100000001 is the jeans line; its rma_qty_allowed is saved so
        // the finally block can restore it after the claim is filed.
        val line = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs()[1]
        val allowed = line["rma_qty_allowed"]
        try {
            openOrder(token)
            tap("FILE A COMPLAINT") { shows(R.id.telnoBexFragment, "Cotton T-shirt", "Slim jeans") }
            tap("Slim jeans") { picked() == "MJN-202-32-BLUE" }
            tap("NEXT") { shows(R.id.claimReason_fragment, "What is wrong with the product?") && (screen() as ClaimReasonFragment).viewModel.uiState.value.complaintReasons.isNotEmpty() }
            scrollToEnd { root().find("Broken zip") != null }
            tap("Broken zip") { reason() == 2 }
            tap("SIGN IN") { shows(R.id.claimSolution_fragment, "How would you like the complaint resolved?", "Refund", "Repair") }

            // the order was paid online, so a refund goes on to the shipping step (cash on delivery asks for a bank account first)
            tap("Refund") {
                // The wait also needs the agreement text loaded, because SEND files the claim with
                // it.
                shows(R.id.claimShippingMethod_fragment, "SEND") && ((screen() as ClaimShippingMethodFragment).viewModel as ClaimShippingMethodViewModel).uiState.value.agreementContent != null
            }

            assertEquals(R.id.claimShippingMethod_fragment, nav.currentDestination!!.id)
            val viewModel = (screen() as ClaimShippingMethodFragment).viewModel as ClaimShippingMethodViewModel
            // Both ids are 2: the defect from "Broken zip" and the resolution from "Refund".
            assertEquals(2 to 2, viewModel.args.rmaClaimData.item!!.let { it.defectId to it.resolutionId })
            assertTrue(viewModel.uiState.value.agreementContent!!.startsWith("I confirm"))

            // The wait needs the success screen and a text containing the claim number the Backend
            // gave.
            tap("SEND") { nav.currentDestination!!.id == R.id.claimSuccessFragment && root().texts().any { it.contains("R000001") } }

            // the stand-in holds the claim (type 1) with its defect, and the success screen names its number
            val order = backend.list("rmas").single()["orders"].objs().single()
            // num() reads the stored number as a Double, so 1.0 is compared with tolerance 0.
            assertEquals(1.0, order["type"].num(), 0.0)
            // The filed line carries its SKU and the defect id as a string.
            assertEquals(listOf("MJN-202-32-BLUE" to "2"), order["items"].objs().map { it["item_sku"] to it["defect"] })
            assertEquals(R.id.claimSuccessFragment, nav.currentDestination!!.id)
            val texts = root().texts()
            assertTrue(texts.toString(), texts.contains("Pack the product and put a note with the complaint number R000001 inside."))
            // a signed-in customer's button leads to the returns and complaints
            tap("GO TO MY RETURNS") { nav.currentDestination!!.id == R.id.rma_history_fragment }
            // The success screen's button leads to the returns history.
            assertEquals(R.id.rma_history_fragment, nav.currentDestination!!.id)
        } finally {
            // Restores the line's allowance and removes the filed claim, so later tests can file
            // again.
            line["rma_qty_allowed"] = allowed
            backend.list("rmas").clear()
        }
    }

    /** Opens the bank step (a refund of the jeans, on the past order made cash on delivery for the block) and runs the block there. */
    private fun onTheBankStep(block: () -> Unit) {
        // Signs in before changing the order, since the token does not depend on it.
        val token = signIn()
        val order = backend.list("orders").single { it["increment_id"] == "100000001" }
        // The order's payment method is saved so the finally block can put it back.
        val paid = order["payment_method"]
        // Cash on delivery makes the refund ask for a bank account before the shipping step.
        order["payment_method"] = mapOf("code" to "cashondelivery", "title" to "Cash on delivery")
        try {
            openOrder(token)
            tap("FILE A COMPLAINT") { shows(R.id.telnoBexFragment, "Cotton T-shirt", "Slim jeans") }
            tap("Slim jeans") { picked() == "MJN-202-32-BLUE" }
            tap("NEXT") { shows(R.id.claimReason_fragment, "What is wrong with the product?") && (screen() as ClaimReasonFragment).viewModel.uiState.value.complaintReasons.isNotEmpty() }
            scrollToEnd { root().find("Broken zip") != null }
            tap("Broken zip") { reason() == 2 }
            tap("SIGN IN") { shows(R.id.claimSolution_fragment, "How would you like the complaint resolved?", "Refund", "Repair") }

            // the bank step with the countries it offers (loaded as it opens)
            tap("Refund") { shows(R.id.claimBank_fragment, "Bank account number") && (screen() as ClaimBankFragment).viewModel.uiState.value.countryCodes.isNotEmpty() }

            // The bank step is reached and its countries are loaded before the block runs.
            assertEquals(R.id.claimBank_fragment, nav.currentDestination!!.id)
            // The block runs on the bank step, and the finally block restores the payment method
            // even if it fails.
            block()
        } finally {
            // Restored even when the block's assertions fail.
            order["payment_method"] = paid
        }
    }

    @Test
    fun onACashOnDeliveryOrderARefundAsksForTheBankAccountFirst() = onTheBankStep {
        // The number is typed without a country. bankNumber below is the selected country code
        // followed by the typed digits: "6110…" becomes "PL6110…".
        type("Bank account number", "61109010140000071219812874")
        // The wait checks the fragment type, since the claim data is read from its view model.
        tap("NEXT") { screen() is ClaimShippingMethodFragment }
        // the stand-in found the IBAN valid: the shipping step files the claim with it
        assertEquals(R.id.claimShippingMethod_fragment, nav.currentDestination!!.id)
        val viewModel = (screen() as ClaimShippingMethodFragment).viewModel as ClaimShippingMethodViewModel
        // With PL selected, the typed digits gain the "PL" prefix.
        assertEquals("PL61109010140000071219812874", viewModel.args.rmaClaimData.bankNumber)
    }

    @Test
    fun theBankStepsCountryButtonPicksTheCountryInItsDialog() = onTheBankStep {
        // the read-only country field takes its tap from its touch presses, out of the semantics' reach: its event is sent as it sends it
        (screen() as ClaimBankFragment).viewModel.onEvent(ClaimBankEvent.CountryCodeClicked)
        // The wait ends when the country dialog is the destination and lists its three codes.
        idle { shows(R.id.claimCountryDialog, "DE", "PL", "SK") }
        assertEquals(R.id.claimCountryDialog, nav.currentDestination!!.id)
        assertTrue(root().texts().toString(), root().texts().containsAll(listOf("DE", "PL", "SK")))
        // While the dialog is the top fragment, the ClaimBankFragment cast throws; idle counts
        // that as not yet, so the wait ends only once the dialog has closed and DE is set.
        tap("DE") { (screen() as ClaimBankFragment).viewModel.uiState.value.countryCode == "DE" }

        // the dialog closes, and the bank step takes the account number under the chosen country
        assertEquals(R.id.claimBank_fragment, nav.currentDestination!!.id)
        // Typed after choosing DE, so the stored number should start with "DE".
        type("Bank account number", "89370400440532013000")
        tap("NEXT") { screen() is ClaimShippingMethodFragment }
        assertEquals(R.id.claimShippingMethod_fragment, nav.currentDestination!!.id)
        val viewModel = (screen() as ClaimShippingMethodFragment).viewModel as ClaimShippingMethodViewModel
        // The chosen country's code is put in front of the typed digits.
        assertEquals("DE89370400440532013000", viewModel.args.rmaClaimData.bankNumber)
    }

    @Test
    fun theStandInRefusesAClaimWithAnInvalidBankAccountOrAnUnknownDefect() {
        // Posts the claims straight to the Backend with the token, without the UI.
        val token = signIn()
        // Sends one line of the order with the given defect and account in custom_fields and
        // returns the response, whose code is checked.
        fun claim(defect: String, account: String) = http.newCall(Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/rma/createRma")
            .header("Authorization", "Bearer $token").post("""{"rma_orders":{"order_id":"100000001","store_id":1,"type":"regular","items":[
                {"order_item_id":2,"product_sku":"MJN-202-32-BLUE","qty_requested":1,"resolution_id":2,"condition_id":1}]},"rma_type":1,
                "custom_fields":[{"code":"account_number","value":"$account"},{"code":"defect","value":"$defect"}]}"""
                .toRequestBody("application/json".toMediaType())).build()).execute()
        // The jeans line's allowance is saved, since a filed claim can change it.
        val line = backend.list("orders").single { it["increment_id"] == "100000001" }["items"].objs()[1]
        val allowed = line["rma_qty_allowed"]
        try {
            // An account number that the Backend finds invalid is refused with 400, even with a
            // known defect.
            assertEquals(400, claim("2", "PL61109010140000071219812875").code)
            // An unknown defect id is refused with 400, even with an account that the next request
            // shows is accepted.
            assertEquals(400, claim("9", "PL61109010140000071219812874").code)
            // Neither refusal used up the line's allowance.
            assertEquals(1.0, line["rma_qty_allowed"].num(), 0.0)

            // A valid account with a known defect is accepted.
            assertEquals(200, claim("2", "PL61109010140000071219812874").code)

            // Exactly one claim with one order is stored, since single throws otherwise.
            val items = backend.list("rmas").single()["orders"].objs().single()["items"].objs()
            assertEquals(listOf("MJN-202-32-BLUE" to "2"), items.map { it["item_sku"] to it["defect"] })
        } finally {
            // Restores the allowance and clears the claims for the other tests.
            line["rma_qty_allowed"] = allowed
            backend.list("rmas").clear()
        }
    }
}
