package com.renneno.ecommerce.ui.modules.account.coupons

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.AccountFragment
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import account.nav.ActionAccountToLoyaltyWelcome
import app.obderio.nav.ActionObdeRioStartToObdeRioFragment
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.registration.RegistrationFragment
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import app.navigation7.AppModule
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.modules.cart.overview.CartOverviewFragment
import dagger.hilt.internal.GeneratedComponentManager
import stubs.backend.Backend
import androidx.camera.mlkit.vision.MlKitAnalyzer
import android.widget.TextView
import com.renneno.ecommerce.ui.modules.account.coupon.dialogs.CouponsErrorDialog
import coupondialogs.CouponsErrorDialogArgs
import com.renneno.ecommerce.ui.modules.account.coupon.archive.CouponArchiveFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import com.renneno.ecommerce.ui.modules.account.coupon.add.CouponAddFragment
import org.robolectric.shadows.ShadowToast
import com.renneno.ecommerce.ui.modules.account.coupon.CouponFragment
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.jallavo.sdk.JallaVo
import com.renneno.ecommerce.service.ECommerceMessagingService
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking

/** The coupons, from the Account tab's coupons section (anna, signed in, in the Romanian shop). */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /** The push SDK is built once a process (AppModules.initJallaVo): each test's app, a new start, gets its own. */
    @org.junit.After
    fun dropThePushSdk() { JallaVo.i = null }

    /** Steps the main looper until [until] holds (what the next lines check or act on; at most 60 steps). */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    private fun token(email: String = "anna@example.com", password: String = "anna1234"): String = JSONObject(OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
            .post("""{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().body.string()).getJSONObject("data").getString("token")

    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun root(fragment: Fragment) =
        composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode

    private fun SemanticsNode.find(predicate: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (predicate(this)) this else children.firstNotNullOfOrNull { it.find(predicate) }

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        find { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** The first node that takes a tap after the last one with [text] (the arrow button beside a title). */
    private fun SemanticsNode.buttonAfter(text: String): SemanticsNode {
        val nodes = all()
        // The last node with the text: the page's title (the tab above it bears the same text).
        val at = nodes.indexOfLast { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        return nodes.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun tap(node: SemanticsNode, until: () -> Boolean) {
        node.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /** Starts the app, signs anna in unless [asGuest] (the app keeps the stand-in's token) and opens the Account tab. */
    private fun openAccount(asGuest: Boolean = false, signIn: () -> String = { token() }): MainActivity {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        app.preferencesRepository.setAppLanguage("ro")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { screen(activity).let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }
        if (!asGuest) app.preferencesRepository.setAuthToken(signIn())
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { root(screen(activity) as AccountFragment).find(if (asGuest) "Coupons" else "Your coupons") != null }
        return activity
    }

    @Test
    fun aCustomerOpensTheirCouponListFromTheAccountTabAndGoesBack() {
        val activity = openAccount()
        // A signed-in customer's coupons section leads to the list through the arrow beside its title.
        tap(root(screen(activity)).buttonAfter("Your coupons")) { (screen(activity) as CouponListFragment).let { it.viewModel.uiState.value.coupons != null && root(it).find("10% off") != null } }

        val list = screen(activity) as CouponListFragment
        val state = list.viewModel.uiState.value
        assertEquals(false, state.isLoading)
        // From the Account tab the list is flat (no group arguments): the stand-in's coupons of anna, on the customer's tab.
        assertEquals(listOf("c1", "c2", "c3"), state.coupons!!.map { it.id })
        val root = root(list)
        assertNotNull(root.find("10% off"))

        // The top bar's back arrow: the screen's one button (the tabs and the cards are no buttons).
        tap(root.find { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }!!) { screen(activity) is AccountFragment }
        assertTrue(screen(activity) is AccountFragment)
    }

    @Test
    fun aTappedCouponOpensItsDetails() {
        val activity = openAccount()
        tap(root(screen(activity)).buttonAfter("Your coupons")) { (screen(activity) as CouponListFragment).let { it.viewModel.uiState.value.coupons != null && root(it).find("10% off") != null } }
        tap(root(screen(activity)).find("10% off")!!) { screen(activity).let { it.javaClass.simpleName == "CouponDetailsDialogFragment" && root(it).find("SPRING10") != null } }

        // The coupon's details: a bottom dialog with its code and how to use it (c1 has no pool: shop and online).
        val details = screen(activity)
        assertEquals("CouponDetailsDialogFragment", details.javaClass.simpleName)
        val root = root(details)
        assertTrue(root.find("SPRING10") != null && root.find("HOW TO USE THE DISCOUNT") != null)
        assertNotNull(root.find("USE IN THE CART"))
        // The how-to-use texts, read as HTML (app/paging's createPagingFlowWithConfig).
        assertNotNull(root.find("Online, add the code to your cart before you pay."))
        // Its arguments, as its Args class reads them: the tapped coupon.
        assertEquals("c1", account.coupons.CouponDetailsDialogFragmentArgs.fromBundle(details.requireArguments()).navArgs.coupon.id)
    }

    @Test
    fun aCouponTheCartCannotTakeTellsWhy() {
        val activity = openCouponGroups()
        tap(root(screen(activity)).find("5 PLN off")!!) { screen(activity).let { it.javaClass.simpleName == "CouponDetailsDialogFragment" && root(it).find("USE IN THE CART") != null } }
        // c2 has no value type: the app's cart use case takes only percentage and other-benefit coupons.
        tap(root(screen(activity)).find("USE IN THE CART")!!) { screen(activity).let { it.javaClass.simpleName == "CouponApplyErrorDialogFragment" && root(it).find("Unsupported coupon null") != null } }

        val error = screen(activity)
        assertEquals("CouponApplyErrorDialogFragment", error.javaClass.simpleName)
        assertNotNull(root(error).find("Unsupported coupon null"))
    }

    @Test
    fun aGuestIsAskedToSignUpForCoupons() {
        val activity = openAccount(asGuest = true)
        tap(root(screen(activity)).find("Coupons")!!) { screen(activity).let { it.javaClass.simpleName == "CouponGuestDialogFragment" && root(it).find("Coupons are for club members") != null } }

        val dialog = screen(activity)
        assertEquals("CouponGuestDialogFragment", dialog.javaClass.simpleName)
        val root = root(dialog)
        assertNotNull(root.find("Coupons are for club members"))
        tap(root.find("SIGN UP")!!) { screen(activity) is RegistrationFragment }
        assertTrue(screen(activity) is RegistrationFragment)
    }

    /** anna signed in; the Elite level's welcome dialog (the graph's loyalty_welcome_fragment) goes on to the coupon groups. */
    private fun openCouponGroups(signIn: () -> String = { token() }): MainActivity {
        val activity = openAccount(signIn = signIn)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        host.navController.navigate(R.id.loyalty_welcome_fragment, ActionAccountToLoyaltyWelcome(LoyaltyLevel.ELITE).arguments)
        idle { composeRoot((screen(activity) as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.find("SEE YOUR COUPONS") != null }
        val welcome = screen(activity) as androidx.fragment.app.DialogFragment
        tap(composeRoot(welcome.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.find("SEE YOUR COUPONS")!!) {
            (screen(activity) as com.renneno.ecommerce.ui.modules.account.coupons.groups.CouponGroupsFragment).let { groups ->
                groups.viewModel.uiState.value.couponGroups != null && listOf("YOUR COUPONS", "TEAM COUPONS").any { root(groups).find(it) != null } }
        }
        return activity
    }

    @Test
    fun theEliteWelcomeLeadsToTheCouponGroupsWhereACouponOpensItsDetails() {
        val activity = openCouponGroups()
        val groups = screen(activity)
        assertEquals("CouponGroupsFragment", groups.javaClass.simpleName)
        val root = root(groups)
        // anna's coupons from the stand-in, none from a subscription: one group, the customer's; the Romanian shop offers the scanner.
        assertNotNull(root.find("YOUR COUPONS"))
        assertTrue(listOf("10% off", "5 PLN off", "Birthday gift").all { root.find(it) != null })
        assertTrue(root.find("TEAM COUPONS") == null && root.find("SCAN THE QR CODE IN THE SHOP") != null)

        tap(root.find("Birthday gift")!!) { screen(activity).let { it.javaClass.simpleName == "CouponDetailsDialogFragment" && root(it).find("BDAY20") != null } }
        val details = screen(activity)
        assertEquals("CouponDetailsDialogFragment", details.javaClass.simpleName)
        assertNotNull(root(details).find("BDAY20"))
    }

    private fun cartRepository() =
        ((app as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed67.get() as CartRepository

    /** anna signed in with a dress in her cart; the coupon groups open at the details of the coupon described [description]. */
    private fun couponDetailsWithACart(description: String): MainActivity {
        val activity = openCouponGroups()
        cartRepository().addToCart("WDR-102", "WDR-102-S-BLUE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        tap(root(screen(activity)).find(description)!!) { screen(activity).let { it.javaClass.simpleName == "CouponDetailsDialogFragment" && root(it).find("USE IN THE CART") != null } }
        return activity
    }

    @Test
    fun aCouponUsedInTheCartIsAppliedAtTheStandInAndOpensTheCheckout() {
        val activity = couponDetailsWithACart("10% off")
        tap(root(screen(activity)).find("USE IN THE CART")!!) { screen(activity) is CartOverviewFragment }

        // c1 is a percentage coupon: its code goes to the stand-in's cart, and the app opens the cart's overview.
        assertTrue(screen(activity) is CartOverviewFragment)
        assertEquals(listOf("SPRING10"), cartRepository().getCart().blockingGet().appliedCoupons.orEmpty().map { it.code })
    }

    @Test
    fun aCouponThatCannotBeUsedNowIsRefusedByTheStandIn() {
        val activity = couponDetailsWithACart("Birthday gift")
        tap(root(screen(activity)).find("USE IN THE CART")!!) { screen(activity).let { it.javaClass.simpleName == "CouponApplyErrorDialogFragment" && root(it).find("The coupon \"BDAY20\" can't be used now.") != null } }

        // c3 isn't available for use: the stand-in refuses it, and the apply-error dialog gives its reason.
        val error = screen(activity)
        assertEquals("CouponApplyErrorDialogFragment", error.javaClass.simpleName)
        assertNotNull(root(error).find("The coupon \"BDAY20\" can't be used now."))
        assertTrue(cartRepository().getCart().blockingGet().appliedCoupons.isNullOrEmpty())
    }

    /** marta's team coupons (two that can be merged, one that can't): the groups' team arrow, the list's MERGE COUPONS, the start dialog's CHOOSE COUPONS. */
    private fun openCouponMerge(): MainActivity {
        val activity = openCouponGroups { token("marta@example.com", "marta12345") }
        tap(root(screen(activity)).buttonAfter("TEAM COUPONS")) { root(screen(activity) as CouponListFragment).find("MERGE COUPONS") != null }
        tap(root(screen(activity)).find("MERGE COUPONS")!!) {
            (screen(activity) as androidx.fragment.app.DialogFragment).let { it.javaClass.simpleName == "ObdeRioStartDialogFragment" &&
                composeRoot(it.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.find("CHOOSE COUPONS") != null }
        }
        val start = screen(activity) as androidx.fragment.app.DialogFragment
        assertEquals("ObdeRioStartDialogFragment", start.javaClass.simpleName)
        tap(composeRoot(start.dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.find("CHOOSE COUPONS")!!) {
            screen(activity).let { it.javaClass.simpleName == "ObdeRioFragment" && root(it).find("10 PLN team coupon") != null && root(it).find("15 PLN team coupon") != null }
        }
        return activity
    }

    private fun martasCoupons(): List<JSONObject> = JSONObject(OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/subscription_coupons/merged/codemate")
            .header("Authorization", "Bearer " + token("marta@example.com", "marta12345")).build()
    ).execute().body.string()).getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    @Test
    fun theTeamCouponsListMergesTheChosenCouponsIntoOne() {
        val activity = openCouponMerge()
        val merge = screen(activity)
        assertEquals("ObdeRioFragment", merge.javaClass.simpleName)
        val root = root(merge)
        tap(root.find("10 PLN team coupon")!!) { (merge as com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioFragment).viewModel.uiState.value.selectedCouponIds.size == 1 && root(merge).find("MERGE COUPONS")!!.clickable()!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        tap(root.find("15 PLN team coupon")!!) { (merge as com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioFragment).viewModel.uiState.value.selectedCouponIds.size == 2 }
        tap(root(merge).find("MERGE COUPONS")!!) { screen(activity) is CouponListFragment }

        // The stand-in used up the two and gave one coupon of their value; the screen closed back to the list.
        assertTrue(screen(activity) is CouponListFragment)
        val coupons = martasCoupons()
        assertTrue(coupons.filter { it.getString("id") in listOf("t1", "t2") }.all { it.getBoolean("isArchived") })
        val merged = coupons.single { it.optBoolean("assignedAfterMerging") }
        assertEquals("TEAM10+TEAM15" to "25", merged.getString("code") to merged.getString("value"))
    }

    @Test
    fun aCouponThatCannotBeMergedIsRefused() {
        // Straight to the merge screen by the start dialog's action (the other test may have used up the list's mergeable pair).
        val activity = openCouponGroups { token("marta@example.com", "marta12345") }
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
            .navigate(ActionObdeRioStartToObdeRioFragment())
        idle { screen(activity).let { it.javaClass.simpleName == "ObdeRioFragment" && root(it).find("5 PLN team gift") != null && root(it).find("15 PLN team coupon") != null } }
        val merge = screen(activity)
        tap(root(merge).find("5 PLN team gift")!!) { (merge as com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioFragment).viewModel.uiState.value.selectedCouponIds.size == 1 && root(merge).find("MERGE COUPONS")!!.clickable()!!.config.getOrNull(SemanticsProperties.Disabled) == null }
        tap(root(merge).find("15 PLN team coupon")!!) { (merge as com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioFragment).viewModel.uiState.value.selectedCouponIds.size == 2 }
        tap(root(merge).find("MERGE COUPONS")!!) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }

        // t3 can't be merged: the stand-in refuses, the screen stays and shows its reason, and no coupon is used up.
        assertTrue(screen(activity) === merge)
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Only two or more usable coupons can be merged")
        assertTrue(martasCoupons().none { it.getString("id") == "t3" && it.getBoolean("isArchived") })
    }

    private fun texts(v: View): List<String> =
        (v as? TextView)?.let { listOf(it.text.toString()) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()

    /**
     * marta's coupon groups (anna's with [asAnna]) with the camera allowed: the scan button opens the scanner, whose camera stand-in is shown
     * [code]; then idle until the scanner is left for a dialog that shows its text, or tells of a code used (its snackbar goes after 2.75 s).
     */
    private fun scan(code: String, asAnna: Boolean = false): MainActivity {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = if (asAnna) openCouponGroups() else openCouponGroups { token("marta@example.com", "marta12345") }
        tap(root(screen(activity)).find("SCAN THE QR CODE IN THE SHOP")!!) { screen(activity).let { it.javaClass.simpleName == "CouponScannerFragment" && it.isResumed } }
        assertEquals("CouponScannerFragment", screen(activity).javaClass.simpleName)
        MlKitAnalyzer.show(code)
        idle {
            if (screen(activity).javaClass.simpleName == "CouponScannerFragment") "This code has already been used" in texts(activity.window.decorView)
            else dialogRoot(activity).find { it.config.getOrNull(SemanticsProperties.Text) != null } != null
        }
        return activity
    }

    private fun dialogRoot(activity: MainActivity) =
        composeRoot((screen(activity) as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    @Test
    fun aShopsQrCodeGivesItsCouponAndTheSuccessDialog() {
        val activity = scan("SHOP-QR-7")

        // The stand-in gave marta the code's coupon, and the success dialog offers her coupons.
        assertEquals("CouponScannerSuccessDialogFragment", screen(activity).javaClass.simpleName)
        assertNotNull(dialogRoot(activity).find("See your coupons"))
        assertTrue(martasCoupons().any { it.getString("code") == "SHOP15" && it.getBoolean("availableForUse") })
    }

    @Test
    fun anUnknownCodeOpensTheErrorDialog() {
        val activity = scan("NOT-A-SHOP", asAnna = true)
        assertEquals("CouponScannerErrorDialogFragment", screen(activity).javaClass.simpleName)
        assertNotNull(dialogRoot(activity).find("UNKNOWN CODE"))
    }

    @Test
    fun aCodeAlreadyUsedIsRefusedAndTheScannerStays() {
        // marta claims SHOP-QR-8 first; anna's scan of it is refused (403): the scanner stays and says so, the coupon stays marta's alone.
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/sessions/new/in-store/SHOP-QR-8")
            .header("Authorization", "Bearer " + token("marta@example.com", "marta12345"))
            .post("""{"subscriberId":""}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val activity = scan("SHOP-QR-8", asAnna = true)
        assertEquals("CouponScannerFragment", screen(activity).javaClass.simpleName)
        assertTrue("This code has already been used" in texts(activity.window.decorView))
        assertEquals(1, martasCoupons().count { it.getString("code") == "SHOP5" })
        // Left, so that its camera stand-in reads no other test's code.
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController.popBackStack()
        idle { screen(activity).let { it.javaClass.simpleName == "CouponGroupsFragment" && it.isResumed } }
    }

    /** The other version's coupons error dialog: nothing in this version opens it, so it is shown over the Account tab. */
    @Test
    fun theCouponsErrorDialogShowsItsMessageAndOkClosesIt() {
        val activity = openAccount()
        CouponsErrorDialog().apply { arguments = CouponsErrorDialogArgs("This coupon has expired").toBundle() }
            .show(screen(activity).parentFragmentManager, null)
        idle { dialogRoot(activity).find("This coupon has expired") != null }
        val dialog = screen(activity)
        assertEquals("CouponsErrorDialog", dialog.javaClass.simpleName)
        assertNotNull(dialogRoot(activity).find("This coupon has expired"))

        tap(dialogRoot(activity).find("OK")!!) { screen(activity).javaClass.simpleName == "AccountFragment" }
        assertEquals("AccountFragment", screen(activity).javaClass.simpleName)
    }

    /** The other version's coupon archive: nothing in this version opens it, so it is shown over the Account tab. */
    @Test
    fun theArchiveListsArchivedCodesAndCouponsAndRestoresACode() {
        val activity = openAccount()
        val archive = CouponArchiveFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, archive).commitNow()
        idle { archive.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount > 0 }
        val list = archive.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        fun rows(): List<View> {
            val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }
        fun titles() = rows().map { it.findViewById<TextView>(R.id.archiveTitle)!!.text.toString() }
        // anna's archived discount code first, then her archived coupon; AUTUMN10 isn't archived
        assertEquals(listOf("WELCOME15", "5 PLN off"), titles())

        rows()[0].findViewById<View>(R.id.archiveUnarchive)!!.performClick()
        idle { rows().size == 1 }
        assertEquals(listOf("5 PLN off"), titles())
        val codes = JSONArray(OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/discount_codes")
                .header("Authorization", "Bearer " + token()).build()
        ).execute().body.string())
        assertEquals(false, (0 until codes.length()).map { codes.getJSONObject(it) }.single { it.getString("code") == "WELCOME15" }.getBoolean("isArchived"))
    }

    /** The other version's add-code screen: nothing in this version opens it, so it is shown over the Account tab. */
    @Test
    fun aShopsCodeIsAddedToTheCustomersCodesAndAnUnknownOneIsRefused() {
        val activity = openAccount()
        val add = CouponAddFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, add).commitNow()
        idle { add.isResumed }
        val field = add.requireView().findViewById<EditText>(R.id.coupon_add_code)!!
        fun codes(): List<String> = JSONArray(OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/discount_codes")
                .header("Authorization", "Bearer " + token()).build()
        ).execute().body.string()).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("code") } }

        field.setText("NOSUCHCODE")
        add.requireView().findViewById<View>(R.id.coupon_add_button)!!.performClick()
        idle { ShadowToast.getTextOfLatestToast() != null }
        // the shop service's Retrofit reads no error body: the refusal shows as its HTTP status
        assertEquals("HTTP 404 Client Error", ShadowToast.getTextOfLatestToast())
        assertTrue("NOSUCHCODE" !in codes())

        field.setText("summer10")
        add.requireView().findViewById<View>(R.id.coupon_add_button)!!.performClick()
        idle { "SUMMER10" in codes() }
        assertTrue("SUMMER10" in codes())
    }

    /** The other version's coupon screen: nothing in this version opens it, so it is shown over the Account tab. */
    @Test
    fun theCouponScreenPagesTheCustomersCouponsAndArchivesOne() {
        val activity = openAccount()
        val coupons = CouponFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, coupons).commitNow()
        idle { coupons.requireView().findViewById<RecyclerView>(R.id.couponRecycler)!!.adapter!!.itemCount > 1 }
        val list = coupons.requireView().findViewById<RecyclerView>(R.id.couponRecycler)!!
        fun rows(): List<View> {
            val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
            list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.couponTitle) != null }
        }
        fun titles() = rows().map { it.findViewById<TextView>(R.id.couponTitle)!!.text.lines().first() }
        fun call(path: String, put: Boolean = false) = OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + path)
                .header("Authorization", "Bearer " + token()).apply { if (put) put("".toRequestBody()) }.build()
        ).execute().body.string()
        // anna's coupons that aren't archived, newest first; OLD5 is archived
        assertEquals(listOf("Birthday gift", "10% off"), titles())

        rows()[0].findViewById<View>(R.id.couponAction)!!.performClick()
        idle { rows().size == 1 }
        assertEquals(listOf("10% off"), titles())
        assertTrue("BDAY20" in JSONObject(call("/coupons?archived=true")).getJSONArray("data").toString())
        // BDAY20 back out of the archive for the class's other tests
        call("/coupons/c3/unarchive", put = true)
    }

    /** The other version's coupon screen, shown over the Account tab: its first row counts the customer's discount codes. */
    @Test
    fun theCouponScreensSummaryCountsTheCustomersDiscountCodes() {
        val activity = openAccount { token("marta@example.com", "marta12345") }
        val coupons = CouponFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, coupons).commitNow()
        idle { coupons.viewModel.summaryState.value != null }
        val list = coupons.requireView().findViewById<RecyclerView>(R.id.couponRecycler)!!
        val exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        list.measure(exactly, exactly); list.layout(0, 0, 1080, 1080)
        // marta holds no discount codes
        assertEquals("0 discount codes", (list.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aTappedPushOpensItsCouponsLinkInTheApp() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).commit()
        // A push of the app's project with the coupons link, as FCM hands it to the app's messaging service
        val link = "app://pl.com.renneno.ecommerce/notification/place/coupons"
        val service = Robolectric.buildService(ECommerceMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("fcm").setData(mapOf("project" to JallaVo.i!!.c, "subscriber" to "s1",
            "campaign" to "c9", "link" to link, "notification" to """{"title": "New coupons", "body": "See them"}""")).build())
        runBlocking { service.messagingServiceDelegate.job.children.toList().joinAll() }
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { shadowOf(it).contentTitle.toString() == "New coupons" }

        // Its tap starts the app, which opens the push's link; the manifest gives the link to the main activity
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        idle { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(link, opened.dataString)
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        // The activity is single-task: the running one takes the link, and a signed-in customer's coupon list opens
        app.preferencesRepository.setAuthToken(token())
        main.newIntent(opened)
        idle { screen(main.get()) is CouponListFragment }
        assertTrue(screen(main.get()) is CouponListFragment)
    }
}
