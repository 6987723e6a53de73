/*
 * Drives the app's loyalty-programme and subscription screens under Robolectric against a local
 * backend that is started once for the class, then checks both what the screens show and what the
 * backend's in-memory records hold afterwards. A test boots MainActivity through start, signs in
 * through the login form when it needs a customer, then reaches its screen by a navigation action,
 * by tapping a Compose semantics node, or by adding a fragment or dialog itself. Compose screens
 * are read through root, which finds the compose view, forces a layout and returns its unmerged
 * semantics tree, while view-based screens are read through their bindings. Every wait goes
 * through idle, which steps the main looper until a condition holds or its rounds run out, so a
 * timeout shows up as the next assertion failing. The backend is shared: records that tests add
 * stay for later tests unless a finally block takes them out or restores them.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation4.ActionDashboardToLoyaltyAdFragment
import app.navigation4.ActionDashboardToLoyaltyJoin
import app.navigation7.ActionGlobalToEliteActivationSuccessFragment
import app.navigation7.ActionGlobalToLoyaltyInfo
import app.events.ActionToLoyaltyTemplatePreview
import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateType
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewDialogFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewNavArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.data.models.BottomDialogData
import com.renneno.ecommerce.ui.modules.account.AccountFragment
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization.LoyaltyCardPersonalizationFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.qr.LoyaltyCardQrFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.info.LoyaltyInfoFragment
import com.renneno.ecommerce.ui.modules.account.loyalty.join.LoyaltyJoinFragment
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.elite.EliteActivationSuccessFragment
import android.widget.TextView
import androidx.core.os.bundleOf
import com.renneno.ecommerce.data.api.models.FeedbackForm
import com.renneno.ecommerce.data.api.models.FeedbackFormItem
import com.renneno.ecommerce.data.api.models.FeedbackFormItemKind
import com.renneno.ecommerce.domain.dornevo.DorneVoSource
import com.renneno.ecommerce.ui.modules.dornevo.DorneVoDialogFragment
import com.renneno.ecommerce.ui.modules.loyaltyprogram.history.LoyaltyProgramHistoryFragment
import com.renneno.ecommerce.ui.modules.loyaltyprogram.code.LoyaltyProgramCodeViewModel
import com.renneno.ecommerce.ui.modules.loyaltyprogram.nocard.LoyaltyProgramNoCardDialogFragment
import androidx.lifecycle.ViewModelProvider
import events.ActivationSuccessEvent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.welcome.LoyaltyProgramWelcomeDialogFragment
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory.LoyaltyPaymentHistoryFragment
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel.LoyaltySubCancelBottomDialog
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.LoyaltySettingsFragment
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary.LoyaltySummaryFragment
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary.LoyaltyPaymentErrorDialog
import databinding.LoyaltyPaymentErrorBinding
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding.LoyaltyOnboardingFragment
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.error.LoyaltySubPaymentProcessingErrorDialog
import databinding.FragmentLoyaltyOnboardingBinding
import adapters.OptionCardAdapter
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import loyalty.LoyaltyProgramNoCardViewModel
import java.time.Duration
import adapters.OrdersAdapter
import loyaltyitems.LoyaltyHeaderItem
import loyaltyitems.LoyaltyOrderItem
import loyalty.LoyaltyCardPreviewEvent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import subscriptioncancel.LoyaltySubCancelBottomDialogArgs

/**
 * The loyalty programme's screens: its info from the Account tab (anna, in the programme, in the Romanian shop), and
 * joining it from the dashboard (the stand-in gives a card; joining twice is refused) and from the Account tab's card
 * button (an inactive card activated), and anna's card from the Account tab
 * with its QR code and its personalization.
 */
@RunWith(RobolectricTestRunner::class)
class LoyaltyProgramTest {
    /**
     * Holds the one backend that every test in the class talks to; tests change its lists
     * directly, and those changes carry over to the tests that run after them.
     */
    companion object {
        /**
         * Set by startBackend before any test runs; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            // The returned backend gives the tests its url and the named lists (customers,
            // activities, cardTemplates, feedbackForms, appReviews) that they read and change.
            backend = Backend.start()
        }

        /**
         * Runs after the last test, so customers added by earlier tests (with distinct ids and
         * emails) are still listed when later tests sign in.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * The application Robolectric creates for the test; its preferences are written before the
     * activity is built, so the activity reads them at its start.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /**
     * n++ < 60 compares before it increments, so the loop idles at most 60 rounds, each moving the
     * looper 100 ms on (about 6 s of looper time) and sleeping 20 ms of real time so the backend's
     * answers can arrive. The condition is not wrapped in runCatching here: a check that throws
     * fails the test, so callers wrap checks that can throw. A timeout is silent; the assertion
     * after the wait reports it.
     */
    private fun idle(until: () -> Boolean) { var n = 0; while (!until() && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * The nav host in main_nav_host; its navController is how tests navigate directly and read the
     * current destination id.
     */
    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment

    /**
     * The host's last child fragment, normally the current destination; a dialog shown into the
     * host's childFragmentManager becomes the last one too, which the dialog tests use when they
     * wait on screen.
     */
    private fun screen(activity: MainActivity): Fragment = host(activity).childFragmentManager.fragments.last()

    /**
     * commit() writes the flags synchronously, so the consent screens are skipped and the guest
     * choice is known before the activity is built; setup() then runs the activity through create,
     * start and resume.
     */
    private fun start(asGuest: Boolean, language: String = "ro"): MainActivity {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", asGuest).commit()
        app.preferencesRepository.setAppLanguage(language)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A guest lands on the dashboard and a customer on the login; unlike the resumed check
        // used elsewhere, only the fragment's type is waited for.
        idle { screen(activity).let { if (asGuest) it is DashboardFragment else it is LoginFragment } }
        return activity
    }

    /**
     * Needs the login screen as the current one, so it follows start(asGuest = false). It fills
     * the view model's fields and clicks submit as a user would, and it returns once the dashboard
     * is shown, which only a sign-in the backend accepted leads to.
     */
    private fun signIn(activity: MainActivity, email: String = "anna@example.com", password: String = "anna1234") {
        val login = screen(activity) as LoginFragment
        login.viewModel.email.value = email
        login.viewModel.password.value = password
        login.binding.submitButton.performClick()
        idle { screen(activity) is DashboardFragment }
    }

    /**
     * Selecting the item by id makes the bottom navigation navigate to the Account tab; only the
     * fragment's type is waited for, so callers wait for the content they need through tap or
     * tapIcon.
     */
    private fun openAccountTab(activity: MainActivity): Fragment {
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { screen(activity) is AccountFragment }
        return screen(activity)
    }

    /**
     * Depth-first over the view tree, returning the first view that is a ViewRootForTest (the
     * compose view); null when the fragment has no compose content, and root's !! then throws.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    // Under the host nothing draws the window: the screen is measured and laid out here before its texts are read.
    private fun root(fragment: Fragment) =
        composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode

    // What the screen shows, none while it has no composed view yet.
    private fun shows(activity: MainActivity, vararg text: String) =
        runCatching { root(screen(activity)).texts().containsAll(text.toList()) }.getOrDefault(false)

    /**
     * Pre-order search for the first node whose Text values hold exactly this string; in the
     * unmerged tree a button's label sits on its own child node, which is why clickable climbs
     * from here.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Matches a node whose content descriptions hold this exact string, for icons that carry no
     * text; the search is pre-order and returns the first match.
     */
    private fun SemanticsNode.described(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) this
        else children.firstNotNullOfOrNull { it.described(text) }

    /**
     * Searches downward, unlike clickable: the node itself or its first descendant in pre-order
     * that has an OnClick action.
     */
    private fun SemanticsNode.tappable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOfOrNull { it.tappable() }

    /**
     * Flattens the tree's texts in pre-order, so the tests that filter this list and compare it to
     * an expected list check both that each label occurs once and the order the screen shows them
     * in.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * Climbs from the node through its parents to the nearest one with an OnClick action, e.g.
     * from a label's text node up to its button.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    /**
     * Waits for the text first, in runCatching because requireView or the compose lookup throws
     * before the view exists, then invokes the OnClick action itself instead of sending touch
     * events. If the text never shows, find's !! throws.
     */
    private fun tap(fragment: Fragment, text: String, until: () -> Boolean) {
        idle { runCatching { root(fragment).find(text) }.getOrNull() != null }
        root(fragment).find(text)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /**
     * The same as tap, but the control is found by its content description, for icon buttons with
     * no text of their own.
     */
    private fun tapIcon(fragment: Fragment, description: String, until: () -> Boolean) {
        idle { runCatching { root(fragment).described(description) }.getOrNull() != null }
        root(fragment).described(description)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    @Test
    fun theLevelCardsMoreOpensTheProgrammesInfoWithThePointsAndTheShopsDelivery() {
        // A customer is needed for the points, so the test starts signed out and signs in with the
        // default account.
        val activity = start(asGuest = false)
        signIn(activity)
        // The tap waits until the info screen is current and every listed text is shown, so the
        // assertions that follow read a loaded screen.
        tap(openAccountTab(activity), "More") {
            screen(activity) is LoyaltyInfoFragment && shows(activity, "Active points", "120", "Verifying", "Free delivery from 199 zł", "Free delivery from 0 zł") }

        val info = screen(activity)
        assertEquals(LoyaltyInfoFragment::class.java, info.javaClass)
        // Filtering keeps each matching text in screen order; e.g. a second "0" elsewhere on the
        // screen would lengthen the filtered list and fail the equality below.
        val texts = root(info).texts()
        // the stand-in's points of anna's history (100 + 20), none in verification
        assertEquals(listOf("Active points", "120", "Verifying", "0"),
            texts.filter { it in listOf("Active points", "120", "Verifying", "0") })
        // the store config's free delivery thresholds, in the shop's currency; elite's for subscribers
        assertNotNull(root(info).find("Free delivery from 199 zł"))
        assertNotNull(root(info).find("Free delivery from 0 zł"))
        // The join button is expected to be absent for a signed-in member.
        assertNull(root(info).find("JOIN THE CLUB"))
    }

    @Test
    fun thePointsInfoButtonOpensTheHistoryOfTheStandInsPointOperations() {
        val activity = start(asGuest = false)
        signIn(activity)
        tap(openAccountTab(activity), "More") { screen(activity) is LoyaltyInfoFragment && shows(activity, "120", "Verifying") }
        // the info icon beside the points (no text of its own): the first tappable node around "Verifying"
        var node = root(screen(activity)).find("Verifying")!!
        // Climbs from the "Verifying" text until the ancestor's subtree holds a clickable node;
        // tappable then takes the first one in that subtree in pre-order, which the test takes to
        // be the info icon.
        while (node.tappable() == null) node = node.parent!!
        node.tappable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { screen(activity) is LoyaltyProgramHistoryFragment &&
            shows(activity, "120 POINTS", "01.03.2024", "Joining the club", "100 points", "11.05.2024", "Online order", "20 points") }

        val history = screen(activity)
        assertEquals(LoyaltyProgramHistoryFragment::class.java, history.javaClass)
        // anna's point operations in the stand-in: joining the club (an activity) and an online order, and their sum
        val texts = root(history).texts()
        assertEquals(listOf("120 POINTS", "01.03.2024", "Joining the club", "100 points", "11.05.2024", "Online order", "20 points"),
            texts.filter { it in listOf("120 POINTS", "01.03.2024", "Joining the club", "100 points", "11.05.2024", "Online order", "20 points") })
        // back goes to the info (a history left open here leaves the next test's Account tab without anna's data)
        activity.onBackPressedDispatcher.onBackPressed()
        // The wait checks only the screen's type; the assertion below repeats it so a timeout
        // fails here.
        idle { screen(activity) is LoyaltyInfoFragment }
        assertEquals(LoyaltyInfoFragment::class.java, screen(activity).javaClass)
    }

    @Test
    fun aGuestSeesNoPointsAndTheirJoinButtonLeadsToRegistration() {
        // A guest in the Polish shop, so the level benefits below show the Polish shop's coupon
        // values.
        val activity = start(asGuest = true, language = "pl")
        // the cart overview's loyalty programme link leads a guest here
        host(activity).navController.navigate(ActionGlobalToLoyaltyInfo())
        // The wait needs the Bronze benefit text, which also proves that the store's values have
        // loaded.
        idle { screen(activity) is LoyaltyInfoFragment && shows(activity, "Bronze: a welcome coupon of 25 zł for an order from 100 zł") }

        val info = screen(activity)
        assertNull(root(info).find("Active points"))
        // the benefits of each level, Bronze's coupon at the Polish shop's values
        assertNotNull(root(info).find("Bronze: a welcome coupon of 25 zł for an order from 100 zł"))
        // Success is the registration destination becoming current in the nav controller.
        tap(info, "JOIN THE CLUB") { host(activity).navController.currentDestination?.id == R.id.registration_fragment }
        assertEquals(R.id.registration_fragment, host(activity).navController.currentDestination?.id)
    }

    @Test
    fun theProgrammesAdShowsTheFirstSubscriptionRunupScreenAndAGuestsStartLeadsToLogin() {
        val activity = start(asGuest = true)
        // the dashboard's popup opens it once at a fresh install, which the test application keeps as past: the test takes its action
        host(activity).navController.navigate(ActionDashboardToLoyaltyAdFragment())
        // Waits for the whole first run-up screen, with its numbering, before the ordered
        // comparison below.
        idle { screen(activity) is LoyaltyAdFragment && shows(activity, "Join the Renneno team", "1.", "Free delivery", "On every order, all year", "2.", "Early access") }

        val ad = screen(activity)
        assertEquals(LoyaltyAdFragment::class.java, ad.javaClass)
        // the stand-in's first run-up screen: its title and its elements, numbered, headings capitalised
        val texts = root(ad).texts()
        assertEquals(listOf("Join the Renneno team", "1.", "Free delivery", "On every order, all year", "2.", "Early access"),
            texts.filter { it in listOf("Join the Renneno team", "1.", "Free delivery", "On every order, all year", "2.", "Early access") })
        // "How it works" is the title of the second run-up screen (see the onboarding test), so
        // its absence shows the ad shows the first screen only.
        assertNull(root(ad).find("How it works"))
        // A guest's START is expected to open the login.
        tap(ad, "START") { host(activity).navController.currentDestination?.id == R.id.login_fragment }
        assertEquals(R.id.login_fragment, host(activity).navController.currentDestination?.id)
    }

    // nothing in the build opens the cancel dialog (the subscription settings wait): the test shows it as the settings would
    private fun openSubscriptionCancel(email: String, password: String): LoyaltySubCancelBottomDialog {
        val activity = start(asGuest = false, language = "")
        signIn(activity, email, password)
        // The dialog's arguments are built through its generated Args class and toBundle, with the
        // title and info string resources it is to show.
        val dialog = LoyaltySubCancelBottomDialog().apply {
            arguments = LoyaltySubCancelBottomDialogArgs(
                BottomDialogData(R.string.loyalty_subscription_cancel_title, R.string.loyalty_subscription_cancel_info)).toBundle()
        }
        dialog.show(host(activity).childFragmentManager, null)
        // The binding does not exist until the dialog's view is created, hence runCatching; a
        // non-empty title means the arguments have been bound.
        idle { runCatching { dialog.binding.title.text.isNotEmpty() }.getOrDefault(false) }
        return dialog
    }

    @Test
    fun cancellingASubscriptionEndsItAtTheStandInAndTheDialogSaysSo() {
        // A customer with an active subscription, added for this test only; the record stays in
        // the shared backend after it.
        backend.list("customers") += mutableMapOf<String, Any?>("id" to 51, "email" to "cleo@example.com", "password" to "cleo1234",
            "firstname" to "Cleo", "lastname" to "Lis", "addresses" to mutableListOf<Any?>(),
            "subscription" to mutableMapOf<String, Any?>("type_id" to 1, "name" to "Renneno Team", "is_active" to true))
        val dialog = openSubscriptionCancel("cleo@example.com", "cleo1234")
        assertEquals("Cancel your subscription?", dialog.binding.title.text.toString())

        // The click starts the cancellation; the cancel button being hidden is what the wait takes
        // as its end.
        dialog.binding.buttonCancel.performClick()
        idle { dialog.binding.buttonCancel.visibility == View.GONE }
        // The test reads the customer's record back from the backend list to check that the
        // backend ended the subscription.
        val subscription = backend.list("customers").first { it["email"] == "cleo@example.com" }["subscription"] as Map<*, *>
        assertEquals(false, subscription["is_active"])
        assertEquals("Your subscription has been cancelled.", dialog.binding.text.text.toString())
        assertEquals(View.GONE, dialog.binding.buttonCancel.visibility)
    }

    @Test
    fun cancellingWithoutAnActiveSubscriptionIsRefused() {
        // The default account is expected to hold no active subscription, so the backend refuses
        // and the app shows a toast.
        val dialog = openSubscriptionCancel("anna@example.com", "anna1234")
        dialog.binding.buttonCancel.performClick()
        idle { ShadowToast.getTextOfLatestToast() != null }
        // The button stays visible after a refusal, so the customer can try again.
        assertEquals("You have no active subscription", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, dialog.binding.buttonCancel.visibility)
    }

    @Test
    fun thePaymentHistoryListsTheSubscriptionsOrdersFromTheStandIn() {
        // Three subscription orders; the expected rows below keep the first and third only.
        backend.list("customers") += mutableMapOf<String, Any?>("id" to 52, "email" to "dora@example.com", "password" to "dora1234",
            "firstname" to "Dora", "lastname" to "Maj", "addresses" to mutableListOf<Any?>(),
            "subscription" to mutableMapOf<String, Any?>("type_id" to 1, "name" to "Renneno Team", "is_active" to true, "orders" to mutableListOf(
                mutableMapOf("increment_id" to "S0001", "order_type" to "subscription"), mutableMapOf("increment_id" to "", "order_type" to "subscription"),
                mutableMapOf("increment_id" to "S0002", "order_type" to "subscription"))))
        val activity = start(asGuest = false, language = "")
        signIn(activity, "dora@example.com", "dora1234")
        // nothing in the build opens it (the subscription settings wait) and the graph names no destination for it
        val history = LoyaltyPaymentHistoryFragment()
        // commitNow runs the transaction at once, so the fragment's view and binding exist before
        // idle reads them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, history).commitNow()
        // Waits until the progress is hidden and at least one order row is listed, so the list
        // below is the loaded one.
        idle { history.binding.progress.visibility == View.GONE && (history.binding.recyclerView.adapter as OrdersAdapter).currentList.any { it is LoyaltyOrderItem } }

        // the header, then the stand-in's subscription orders, one with an empty number left out
        val rows = (history.binding.recyclerView.adapter as OrdersAdapter).currentList
        // Order rows are mapped to their numbers and other rows are kept as they are: e.g.
        // [header, order S0001, order S0002] becomes [LoyaltyHeaderItem, "S0001", "S0002"].
        assertEquals(listOf<Any>(LoyaltyHeaderItem, "S0001", "S0002"), rows.map { (it as? LoyaltyOrderItem)?.order?.incrementId ?: it })
        assertEquals(View.GONE, history.binding.progress.visibility)
    }

    // nothing in the build opens the settings (no destination, no action): the test shows the screen as the payment history's test does
    private fun openSettings(id: Int, email: String, status: String): LoyaltySettingsFragment {
        // Each caller passes its own id and email, as the record stays in the backend for the rest
        // of the class; is_active is true only for the "active" status, and the one order S0009
        // feeds the payment history test.
        backend.list("customers") += mutableMapOf<String, Any?>("id" to id, "email" to email, "password" to "pass1234",
            "firstname" to "Ela", "lastname" to "Nowak", "addresses" to mutableListOf<Any?>(),
            "subscription" to mutableMapOf<String, Any?>("type_id" to 1, "name" to "Renneno Team", "is_active" to (status == "active"),
                "status" to mapOf("label" to status, "code" to status), "orders" to mutableListOf(mutableMapOf("increment_id" to "S0009"))))
        val activity = start(asGuest = false, language = "")
        signIn(activity, email, "pass1234")
        val settings = LoyaltySettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        // A non-empty list of options is taken as the settings having loaded the subscription.
        idle { (settings.binding.optionsList.adapter as OptionCardAdapter).items.isNotEmpty() }
        return settings
    }

    /**
     * Maps each option's text resource id to its string in the current locale, for comparison with
     * English labels.
     */
    private fun rows(settings: LoyaltySettingsFragment) =
        (settings.binding.optionsList.adapter as OptionCardAdapter).items.map { settings.getString(it.text) }

    @Test
    fun theSubscriptionSettingsListTheHistoryTermsAndCancellingAnActiveSubscription() {
        val settings = openSettings(53, "ela@example.com", "active")
        assertEquals(listOf("Payment history", "Programme terms", "Cancel subscription"), rows(settings))

        // cancelling opens the cancel dialog with the settings' texts
        (settings.binding.optionsList.adapter as OptionCardAdapter).items.last().action()
        // singleOrNull needs exactly one child fragment: none, or a second one, keeps the wait
        // going, as does a title that is still empty.
        idle { (settings.childFragmentManager.fragments.singleOrNull() as? LoyaltySubCancelBottomDialog)?.let { runCatching { it.binding.title.text.isNotEmpty() }.getOrDefault(false) } == true }
        val dialog = settings.childFragmentManager.fragments.single() as LoyaltySubCancelBottomDialog
        assertEquals("Cancel your subscription?", dialog.binding.title.text.toString())
    }

    @Test
    fun theSettingsPaymentHistoryRowOpensTheSubscriptionsPaymentHistory() {
        val settings = openSettings(55, "iza@example.com", "active")
        (settings.binding.optionsList.adapter as OptionCardAdapter).items.first().action()
        // The payment history is looked up by the content container's id in the settings' parent
        // manager, the container where the settings themselves were added.
        idle { (settings.parentFragmentManager.findFragmentById(android.R.id.content) as? LoyaltyPaymentHistoryFragment)?.let { h ->
            runCatching { (h.binding.recyclerView.adapter as OrdersAdapter).currentList.any { it is LoyaltyOrderItem } }.getOrDefault(false) } == true }
        val history = settings.parentFragmentManager.findFragmentById(android.R.id.content) as LoyaltyPaymentHistoryFragment
        assertEquals(listOf<Any>(LoyaltyHeaderItem, "S0009"),
            (history.binding.recyclerView.adapter as OrdersAdapter).currentList.map { (it as? LoyaltyOrderItem)?.order?.incrementId ?: it })
    }

    @Test
    fun closingThePaymentProcessingErrorAsksTheSettingsToLoadTheSubscriptionAgain() {
        val settings = openSettings(56, "ewa@example.com", "active")
        // False once the settings have loaded, so the true value checked at the end comes from the
        // dialog's close.
        assertEquals(false, settings.viewModel.needsLoading)
        // nothing in the build opens it (no payment step): the test shows it beside the settings, as their screen would
        val dialog = LoyaltySubPaymentProcessingErrorDialog()
        // Shown in the activity's fragment manager beside the settings, so the settings' view
        // model can react when the dialog closes.
        dialog.show(settings.parentFragmentManager, null)
        idle { dialog.isResumed }
        // Not cancelable: back and outside taps leave the dialog open, and only its buttons close
        // it.
        assertEquals(false, dialog.isCancelable)

        dialog.binding.buttonClose.performClick()
        // Waits until the dialog has gone and the settings ask to load the subscription again.
        idle { settings.parentFragmentManager.fragments.none { it is LoyaltySubPaymentProcessingErrorDialog } && settings.viewModel.needsLoading }
        assertNull(settings.parentFragmentManager.fragments.find { it is LoyaltySubPaymentProcessingErrorDialog })
        assertEquals(true, settings.viewModel.needsLoading)
    }

    @Test
    fun aCancelledSubscriptionsSettingsOfferJoiningInsteadOfCancelling() {
        val settings = openSettings(54, "ola@example.com", "cancelled")
        // With status "cancelled" the third option invites joining instead of cancelling.
        assertEquals(listOf("Payment history", "Programme terms", "Join the league"), rows(settings))
    }

    @Test
    fun theSubscriptionSummaryShowsItsTitleThePriceInForceAndTheBillingAddress() {
        val activity = start(asGuest = false, language = "")
        signIn(activity)
        // nothing in the build opens the summary (no destination, no action): the test shows it as the settings' tests do
        val summary = LoyaltySummaryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, summary).commitNow()
        // Waits for all three texts and the hidden progress, i.e. until both the subscription data
        // and the address have been bound.
        idle { with(summary.binding) { title.text.isNotEmpty() && price.text.isNotEmpty() && address.text.isNotEmpty() && progress.visibility == View.GONE } }

        assertEquals("Renneno Team subscription", summary.binding.title.text.toString())
        // the stand-in's config in force (the 2024 one has ended), and anna's only address
        assertEquals("19.99\u00A0PLN", summary.binding.price.text.toString())
        // The address is asserted as name, street and postal line joined by newlines.
        assertEquals("Anna Nowak\nProsta 1\n00-850 Warszawa", summary.binding.address.text.toString())
        assertEquals(View.GONE, summary.binding.progress.visibility)
    }

    @Test
    fun theEliteActivationSuccessSaysTheStatusIsActiveAndItsHomeButtonOpensTheDashboard() {
        val activity = start(asGuest = false)
        signIn(activity)
        // an event's elite banner leads there (ElriNiaFragmentTest): here the test takes its action
        host(activity).navController.navigate(ActionGlobalToEliteActivationSuccessFragment())
        idle { screen(activity) is EliteActivationSuccessFragment && shows(activity, "Your Elite status is active") }

        val elite = screen(activity) as EliteActivationSuccessFragment
        assertNotNull(root(elite).find("Your Elite status is active"))
        // The home button is expected to make the dashboard the current destination.
        tap(elite, "GO TO THE HOME PAGE") { host(activity).navController.currentDestination?.id == R.id.dashboard_fragment }
        assertEquals(R.id.dashboard_fragment, host(activity).navController.currentDestination?.id)
    }

    /**
     * Depth-first search of the classic view tree for a TextView with exactly this text, used
     * below to find the snackbar's message in the decor view.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    @Test
    fun aSentNpsSurveyClosesAndTheMainScreenThanksTheCustomer() {
        // the stand-in's form runs for this test only; the screens that preload it open the survey as they close (the
        // store return's, tested with the returns): here its destination takes the form
        val running = backend.list("feedbackForms").first().apply { put("active", true) }
        try {
            val activity = start(asGuest = true, language = "")
            val form = FeedbackForm(3, "How are we doing?", listOf(FeedbackFormItem(31, FeedbackFormItemKind.CHECKBOX),
                FeedbackFormItem(32, FeedbackFormItemKind.TEXT)))
            // Navigates by the destination's id with the form and its source as arguments under
            // the keys "feedbackForm" and "source".
            host(activity).navController.navigate(R.id.dorneVoFragment, bundleOf("feedbackForm" to form, "source" to DorneVoSource.HELP_EXIT))
            idle { screen(activity) is DorneVoDialogFragment }
            val survey = screen(activity) as DorneVoDialogFragment
            // Taps the score "9", then waits until Send's clickable node no longer carries the
            // Disabled property, i.e. until a score has enabled it.
            tap(survey, "9") { runCatching { root(survey).find("Send")!!.clickable()!!.config.getOrNull(SemanticsProperties.Disabled) == null }.getOrDefault(false) }
            // Invokes Send's action only after it has been enabled, since an action invoked
            // directly skips the button's own enabled state.
            root(survey).find("Send")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()

            // the survey's result (nps_survey_request) reaches the main activity, whose snackbar thanks the customer (it
            // goes after a few seconds: looked for while the main looper runs in short steps)
            val thanks = activity.getString(R.string.nps_survey_success_message)
            // Polls in 50 ms steps, shorter than idle's, so a message that shows and goes within a
            // few seconds is still seen; at most 60 rounds.
            var shown: View? = null
            for (step in 1..60) {
                // When the text is not yet shown, the run block steps the looper and yields null,
                // so the loop goes on.
                shown = activity.window.decorView.withText(thanks) ?: run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30); null }
                if (shown != null) break
            }
            assertNotNull(shown)
            // the snackbar goes before the next test (the snackbars' manager outlives the activity)
            idle { activity.window.decorView.withText(thanks) == null && backend.list("appReviews").any { it["source"] == "help_exit" } &&
                host(activity).childFragmentManager.fragments.none { it is DorneVoDialogFragment } }
            // Exactly one review with this source: the send reached the backend once.
            assertEquals(1, backend.list("appReviews").count { it["source"] == "help_exit" })
            assertNull(host(activity).childFragmentManager.fragments.find { it is DorneVoDialogFragment })
        } finally {
            // Runs even when an assertion fails, so the form's active flag is always restored.
            running["active"] = false
        }
    }

    @Test
    fun theSubscriptionOnboardingStepsThroughTheStandInsRunupScreensToItsFinish() {
        val activity = start(asGuest = true, language = "")
        // nothing in the build opens the onboarding (no destination, no action): the test shows it as the settings' tests do
        val onboarding = LoyaltyOnboardingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, onboarding).commitNow()
        // The binding is read through a generic accessor that fails before the view exists, hence
        // runCatching.
        idle { runCatching { onboarding.binding<FragmentLoyaltyOnboardingBinding>().title.text.isNotEmpty() }.getOrDefault(false) }

        // the first of the stand-in's two run-up screens; the button reads next, as a tap moves on
        val binding = onboarding.binding<FragmentLoyaltyOnboardingBinding>()
        assertEquals("Join the Renneno team", binding.title.text.toString())
        assertEquals("NEXT", binding.buttonNext.text.toString())
        // The previous button is hidden on the first run-up screen.
        assertEquals(View.GONE, binding.buttonPrev.visibility)
        binding.buttonNext.performClick()
        idle { binding.title.text.toString() != "Join the Renneno team" }
        assertEquals("How it works", binding.title.text.toString())
        // No finish event yet on the second screen: the button only moves on until the last one.
        assertNull(onboarding.viewModel._finishEvent.value)
        // on the last screen the button finishes
        binding.buttonNext.performClick()
        idle { onboarding.viewModel._finishEvent.value != null }
        // The finish event carries Unit; a non-null value is the signal itself.
        assertEquals(Unit, onboarding.viewModel._finishEvent.value)
    }

    @Test
    fun theTemplatePreviewsTurnOnSavesTheTemplateAtTheStandInAndNotNowClosesIt() {
        // The default account's loyalty map, taken before the test changes it; before keeps its
        // card_template_id so the finally block can restore or remove it.
        val loyalty = backend.list("customers").first { it["email"] == "anna@example.com" }["loyalty"] as MutableMap<String, Any?>
        val before = loyalty["card_template_id"]
        try {
            val activity = start(asGuest = false)
            signIn(activity)
            // only pending screens (an event's details, a landing page) lead there: the test takes the graph's action
            val template = LoyaltyCardTemplateUiModel(3, Color.Black, Color.Gray, "Ola Nowak", LoyaltyCardTemplateType.CUSTOM, null, true)
            // Navigates by the graph's action with the template and a card code; the wait below
            // requires that code to be shown.
            host(activity).navController.navigate(ActionToLoyaltyTemplatePreview(LoyaltyTemplatePreviewNavArgs(template, "RENNENO0000001")))
            idle { screen(activity) is LoyaltyTemplatePreviewDialogFragment && shows(activity, "RENNENO0000001") }

            val preview = screen(activity) as LoyaltyTemplatePreviewDialogFragment
            assertNotNull(root(preview).find("RENNENO0000001"))
            // TURN ON is expected to store the template's id on the customer's loyalty record at
            // the backend.
            tap(preview, "TURN ON") { loyalty["card_template_id"] == 3 }
            assertEquals(3, loyalty["card_template_id"])

            // The same preview then closes with NOT NOW, which is expected to return to the
            // dashboard.
            tap(preview, "NOT NOW") { host(activity).navController.currentDestination?.id == R.id.dashboard_fragment }
            assertEquals(R.id.dashboard_fragment, host(activity).navController.currentDestination?.id)
        } finally {
            // Restores the record exactly: the key is removed if it was absent before, so later
            // tests see the seed's template.
            if (before == null) loyalty.remove("card_template_id") else loyalty["card_template_id"] = before
        }
    }

    @Test
    fun thePaymentErrorDialogStaysUntilAButtonAndItsContactButtonOpensTheContactScreen() {
        val activity = start(asGuest = false)
        signIn(activity)
        // nothing in the build opens it (this version's summary has no payment step): the test shows it as the settings would
        val dialog = LoyaltyPaymentErrorDialog()
        // Shown in the host's child fragment manager, the one whose fragments the wait below
        // checks.
        dialog.show(host(activity).childFragmentManager, null)
        idle { dialog.isResumed }
        assertEquals(false, dialog.isCancelable)

        // requireBinding fails before the view exists; the dialog is resumed at this point, so the
        // binding is there.
        dialog.requireBinding<LoyaltyPaymentErrorBinding>().buttonContactUs.performClick()
        // Both conditions are needed: the contact screen is current and the dialog has closed
        // itself.
        idle { host(activity).navController.currentDestination?.id == R.id.contact_fragment &&
            host(activity).childFragmentManager.fragments.none { it is LoyaltyPaymentErrorDialog } }
        assertEquals(R.id.contact_fragment, host(activity).navController.currentDestination?.id)
        // The contact screen is expected to receive "payment_error" as its source argument.
        assertEquals("payment_error", host(activity).navController.currentBackStackEntry?.arguments?.getString("source"))
        assertNull(host(activity).childFragmentManager.fragments.find { it is LoyaltyPaymentErrorDialog })
    }

    /**
     * The safe casts give null for a customer with no loyalty map or no cards list, so a caller's
     * !! fails when no card was created.
     */
    private fun cards(email: String) =
        (backend.list("customers").first { it["email"] == email }["loyalty"] as? Map<*, *>)?.get("cards") as? List<*>

    /**
     * Needs the dashboard as the current destination, which signIn leaves, since the join action
     * is taken from it.
     */
    private fun openJoin(email: String, password: String): Pair<MainActivity, LoyaltyJoinFragment> {
        val activity = start(asGuest = false, language = "")
        signIn(activity, email, password)
        host(activity).navController.navigate(ActionDashboardToLoyaltyJoin())
        // Waits for the numbered steps and the join button before the caller reads the screen.
        idle { screen(activity) is LoyaltyJoinFragment && shows(activity, "1.", "Join the club here in the app", "2.", "JOIN THE CLUB") }
        return activity to screen(activity) as LoyaltyJoinFragment
    }

    @Test
    fun aCustomerWithoutACardJoinsFromTheDashboardAndTheStandInGivesThemOne() {
        // A customer with no loyalty key at all, so the join has to create the card.
        backend.list("customers") += mutableMapOf<String, Any?>("id" to 50, "email" to "ben@example.com", "password" to "ben12345",
            "firstname" to "Ben", "lastname" to "Nowak", "addresses" to mutableListOf<Any?>())
        val (activity, join) = openJoin("ben@example.com", "ben12345")
        // the steps of the stand-in's loyalty programme benefits screen, numbered
        val texts = root(join).texts()
        assertEquals(listOf("1.", "Join the club here in the app", "2."), texts.filter { it in listOf("1.", "Join the club here in the app", "2.") })

        // Joining is expected to close the screen, back to the dashboard.
        tap(join, "JOIN THE CLUB") { host(activity).navController.currentDestination?.id == R.id.dashboard_fragment }
        @Suppress("UNCHECKED_CAST")
        val card = cards("ben@example.com")!!.single() as Map<String, Any?>
        assertEquals("ACTIVE", card["internal_status"])
        // joined, the screen closes
        assertEquals(R.id.dashboard_fragment, host(activity).navController.currentDestination?.id)
    }

    @Test
    fun joiningTwiceIsRefusedAndTheScreenSaysSo() {
        // The default account already holds a card, so the backend refuses the second join.
        val (activity, join) = openJoin("anna@example.com", "anna1234")
        tap(join, "JOIN THE CLUB") { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("You are already a member of the loyalty club", ShadowToast.getTextOfLatestToast())
        // The refusal adds no card: the list still holds one.
        assertEquals(1, cards("anna@example.com")!!.size)
        assertEquals(R.id.loyalty_join_fragment, host(activity).navController.currentDestination?.id)
    }

    @Test
    fun aCustomerWhoseCardIsInactiveJoinsFromTheAccountTabsCardButtonAndTheStandInActivatesIt() {
        // In Slovak the dashboard asks for a card at sign-in (refused: eva has one) and the card button shows; without an
        // active card it leads to joining, which activates her first card.
        val card = mutableMapOf<String, Any?>("card_code" to "RENNENO0000063", "issue_date" to "2024-03-01", "start_date" to "2024-03-01",
            "registration_date" to "2024-03-01", "status" to "inactive", "internal_status" to "INACTIVE", "limit_qty" to 0,
            "limit_discount" to 0, "limit_discount_sale" to 0, "loyalty_program_id" to 1, "loyalty_program_name" to "Renneno Club",
            "loyalty_program_type" to "points")
        // A customer whose only card is inactive; the local card map is the same object the
        // customer's cards list holds.
        backend.list("customers") += mutableMapOf<String, Any?>("id" to 63, "email" to "eva@example.com", "password" to "eva12345",
            "firstname" to "Eva", "lastname" to "Horvat", "addresses" to mutableListOf<Any?>(), "loyalty" to mutableMapOf<String, Any?>(
                "level" to 1, "nextLevel" to mutableMapOf("nextLevel" to 2, "pointsToNextLevel" to 500),
                "cards" to mutableListOf<Any?>(card), "history" to mutableListOf<Any?>()))
        // The Slovak shop, in which the card button shows on the Account tab, as the comment above
        // states.
        val activity = start(asGuest = false, language = "sk")
        signIn(activity, "eva@example.com", "eva12345")
        tapIcon(openAccountTab(activity), "Loyalty card") { screen(activity) is LoyaltyJoinFragment }

        // Joining is expected to activate the card and return to the Account tab.
        tap(screen(activity) as LoyaltyJoinFragment, "JOIN THE CLUB") { host(activity).navController.currentDestination?.id == R.id.account_fragment }
        assertEquals(1, cards("eva@example.com")!!.size)
        // Reads the test's own card map, so this holds only if the backend changed that same map
        // in place and added no other card.
        assertEquals("ACTIVE", card["internal_status"])
        assertEquals(R.id.account_fragment, host(activity).navController.currentDestination?.id)
    }

    @Test
    fun theAccountTabsCardButtonShowsAnnasCardFromTheStandInAndItsCloseGoesBack() {
        val activity = start(asGuest = false)
        signIn(activity)
        val account = openAccountTab(activity)
        // cardShown needs the barcode and template loaded and no loading in progress, besides the
        // "Your card" text.
        tapIcon(account, "Loyalty card") { cardShown(activity) && shows(activity, "Your card") }

        val preview = screen(activity) as LoyaltyCardPreviewFragment
        assertNotNull(root(preview).find("Your card"))
        // anna's active card and her card template (the seed's first, in the Romanian shop) from the stand-in
        val state = preview.viewModel.uiStateHolder.value
        assertEquals("RENNENO0000001", state.barcode)
        assertEquals("Basic", state.template?.name)
        assertEquals(false, state.isLoading)

        // the top bar's close button, the screen's first button
        root(preview).tappable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Closing is expected to return to the Account tab.
        idle { screen(activity) is AccountFragment }
        assertEquals(AccountFragment::class.java, screen(activity).javaClass)
    }

    @Test
    fun theCardsQrShowsAnnasCardNumberAndItsArrowGoesBackToTheCard() {
        val activity = start(asGuest = false)
        signIn(activity)
        // Waits for the preview to load the card before it is read.
        tapIcon(openAccountTab(activity), "Loyalty card") { cardShown(activity) }
        val preview = screen(activity) as LoyaltyCardPreviewFragment
        // Waits for the card number and the sections below the card before any absence is
        // asserted.
        idle { shows(activity, "RENNENO0000001", "Personalize", "Useful in the store", "Orders", "Scan a product") }
        assertNull(root(preview).find("Find a store")) // the Polish shop's only
        // the card's QR button (its ShowQr event): the loaded card's number goes to the QR screen
        tap(preview, "RENNENO0000001") { screen(activity) is LoyaltyCardQrFragment && shows(activity, "RENNENO0000001") }

        val qr = screen(activity) as LoyaltyCardQrFragment
        assertNotNull(root(qr).find("RENNENO0000001"))
        // The back arrow is found by its description, as it has no text.
        root(qr).described("Back")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Back is expected to return to the card preview destination.
        idle { host(activity).navController.currentDestination?.id == R.id.loyalty_card_preview_fragment }
        assertEquals(R.id.loyalty_card_preview_fragment, host(activity).navController.currentDestination?.id)
    }

    @Test
    fun theCardsPersonalizationSavesTheChosenTemplateAndTheCardShowsItAfter() {
        val activity = start(asGuest = false)
        signIn(activity)
        tapIcon(openAccountTab(activity), "Loyalty card") { cardShown(activity) }
        val preview = screen(activity) as LoyaltyCardPreviewFragment
        // the handler's Personalization (the card's personalize button's event)
        preview.viewModel.onEvent(LoyaltyCardPreviewEvent.Personalization)
        // At least three templates and a selected one, plus the card number shown, before the
        // state is read.
        idle { (screen(activity) as? LoyaltyCardPersonalizationFragment)?.viewModel?.state?.value?.let { it.templates.orEmpty().size >= 3 && it.selectedTemplate != null } == true && shows(activity, "RENNENO0000001") }

        val personalization = screen(activity) as LoyaltyCardPersonalizationFragment
        // the templates of anna's level from the stand-in, hers (the seed's first) selected, her card number on each page
        val state = personalization.viewModel.state.value
        // take(3) leaves out any further templates, such as the one the military test adds for its
        // run.
        assertEquals(listOf("Basic", "Gold", "Ola Nowak"), state.templates?.map { it.name }?.take(3))
        assertEquals("Basic", state.selectedTemplate?.name)
        assertNotNull(root(personalization).find("RENNENO0000001"))
        // the pager turned to the next page, its card tapped, then the top bar's close icon saves it
        pageRight(personalization)
        // Tapping the template's name selects it; the wait follows the view model's selected
        // template.
        tap(personalization, "Gold") { personalization.viewModel.state.value.selectedTemplate?.name == "Gold" }
        root(personalization).described("")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Waits until the backend has stored the chosen template id on the customer's loyalty
        // record.
        idle { (backend.list("customers").first { it["email"] == "anna@example.com" }["loyalty"] as Map<*, *>)["card_template_id"] == 2 }
        val loyalty = backend.list("customers").first { it["email"] == "anna@example.com" }["loyalty"] as Map<*, *>
        assertEquals(2, loyalty["card_template_id"])
        assertEquals("Gold", personalization.viewModel.state.value.selectedTemplate?.name)

        // back on the card, its template is loaded again
        root(personalization).described("Back")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Back on the preview, its template has to be loaded again to read "Gold"; the test leaves
        // the stored template changed.
        idle { (screen(activity) as? LoyaltyCardPreviewFragment)?.viewModel?.uiStateHolder?.value?.template?.name == "Gold" }
        val card = screen(activity) as LoyaltyCardPreviewFragment
        assertEquals("Gold", card.viewModel.uiStateHolder.value.template?.name)
    }

    @Test
    fun aLockedMilitaryTemplatesHowItWorksOpensTheMilitaryPrizeActivity() {
        // a soldiers' template anna has not unlocked, and the programme's military prize activity
        val template = mutableMapOf<String, Any?>("id" to 4, "name" to "Military", "gradient_color_1" to "#FF4B5320",
            "gradient_color_2" to "#FF2F3515", "font_color" to "#FFFFFFFF", "kind" to "custom", "subgenus" to "special_forces", "available" to false)
        val prize = mutableMapOf<String, Any?>("_id" to "m1", "name" to "Military prize", "type" to "militaryPrize", "points" to 50,
            "displayOnMobile" to true, "isOneTime" to true, "mobileDescription" to "For those who serve", "activeTo" to "2099-12-31T23:59:59.000Z")
        backend.list("cardTemplates") += template
        backend.list("activities") += prize
        try {
            val activity = start(asGuest = false)
            signIn(activity)
            tapIcon(openAccountTab(activity), "Loyalty card") { cardShown(activity) }
            (screen(activity) as LoyaltyCardPreviewFragment).viewModel.onEvent(LoyaltyCardPreviewEvent.Personalization)
            idle { (screen(activity) as? LoyaltyCardPersonalizationFragment)?.viewModel?.state?.value?.let { it.templates.orEmpty().size >= 4 && it.selectedTemplate != null } == true && shows(activity, "RENNENO0000001") }
            val personalization = screen(activity) as LoyaltyCardPersonalizationFragment
            // the fourth page: the military card, locked, tells how to get it
            repeat(3) { pageRight(personalization) }
            // HOW IT WORKS is expected to open coupon details for the prize activity.
            tap(personalization, "HOW IT WORKS") { host(activity).navController.currentDestination?.id == R.id.coupon_details_fragment }

            assertEquals(R.id.coupon_details_fragment, host(activity).navController.currentDestination?.id)
            @Suppress("DEPRECATION")
            val args = host(activity).navController.currentBackStackEntry!!.arguments!!.getParcelable<CouponDetailsNavArgs>("navArgs")!!
            // The details receive the activity whose _id is the prize added above.
            assertEquals("m1", args.promotionalActivity?.id)
        } finally {
            // Removes the added records even if an assertion failed, so later tests see the seeded
            // lists.
            backend.list("cardTemplates") -= template
            backend.list("activities") -= prize
        }
    }

    @Test
    fun theInfosMilitaryCouponCardSaysHowItWorksAndOpensTheMilitaryPrizeActivity() {
        val prize = mutableMapOf<String, Any?>("_id" to "m1", "name" to "Military prize", "type" to "militaryPrize", "points" to 50,
            "displayOnMobile" to true, "isOneTime" to true, "mobileDescription" to "For those who serve", "activeTo" to "2099-12-31T23:59:59.000Z")
        // Only the activity is added here; the info screen's coupon card is expected to show for
        // it.
        backend.list("activities") += prize
        try {
            val activity = start(asGuest = false)
            signIn(activity)
            // the card at the end of the levels' benefits row
            tap(openAccountTab(activity), "More") { screen(activity) is LoyaltyInfoFragment && shows(activity, "HOW IT WORKS") }
            // The same coupon-details destination as for the locked template.
            tap(screen(activity), "HOW IT WORKS") { host(activity).navController.currentDestination?.id == R.id.coupon_details_fragment }

            @Suppress("DEPRECATION")
            val args = host(activity).navController.currentBackStackEntry!!.arguments!!.getParcelable<CouponDetailsNavArgs>("navArgs")!!
            // The arguments carry the prize's id.
            assertEquals("m1", args.promotionalActivity?.id)
        } finally {
            // Takes the activity out again so later tests don't list it.
            backend.list("activities") -= prize
        }
    }

    /**
     * The pager is the first node in pre-order with a PageRight action.
     */
    private fun SemanticsNode.scrollable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.PageRight) != null) this else children.firstNotNullOfOrNull { it.scrollable() }

    // The pager's next page: its scroll has moved and come to rest (a page asked for while it still moves is lost).
    private fun pageRight(fragment: Fragment) {
        // The pager's current horizontal scroll offset, or null if the node has no scroll range.
        fun offset() = root(fragment).scrollable()!!.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange)?.value?.invoke()
        val from = offset()
        var last = from
        root(fragment).scrollable()!!.config[SemanticsActions.PageRight].action!!.invoke()
        // Done once the offset differs from the start and equals the previous sample, i.e. it has
        // stopped moving; e.g. from 0 the samples 300, 540, 540 end the wait at the third, and
        // last is updated on each check.
        idle { offset().let { now -> (now != from && now == last).also { last = now } } }
    }

    // The card preview has loaded the customer's card and template.
    private fun cardShown(activity: MainActivity) =
        (screen(activity) as? LoyaltyCardPreviewFragment)?.viewModel?.uiStateHolder?.value?.let { it.barcode != null && it.template != null && !it.isLoading } == true

    @Test
    fun theNoCardDialogsRefreshClosesItOnceTheStandInHasTheCustomersCard() {
        // The map is kept so the test can give the customer a card later; it is the same object as
        // the list entry.
        val nina = mutableMapOf<String, Any?>("id" to 61, "email" to "nina@example.com", "password" to "nina1234",
            "firstname" to "Nina", "lastname" to "Lis", "addresses" to mutableListOf<Any?>())
        backend.list("customers") += nina
        val activity = start(asGuest = false, language = "")
        signIn(activity, "nina@example.com", "nina1234")
        // nothing in the build opens it (no destination): the test shows it over the screen
        val dialog = LoyaltyProgramNoCardDialogFragment()
        dialog.show(host(activity).childFragmentManager, null)
        idle { dialog.isResumed }

        // no card at the stand-in yet: the dialog stays
        tap(dialog, "Refresh") { !ViewModelProvider(dialog)[LoyaltyProgramNoCardViewModel::class.java].state.value.isLoading }
        // The dialog is still among the host's fragments, compared by identity.
        assertNotNull(host(activity).childFragmentManager.fragments.find { it === dialog })
        // the customer's card is there now (anna's card's form): the refresh finds it and the dialog closes
        val card = ((backend.list("customers").first { it["email"] == "anna@example.com" }["loyalty"] as Map<*, *>)["cards"] as List<*>)
            .first() as Map<*, *>
        // A copy of the default account's first card with its own code: toMutableMap copies, so
        // the seeded card is unchanged.
        nina["loyalty"] = mutableMapOf("cards" to mutableListOf(card.toMutableMap().apply { put("card_code", "RENNENO0000061") }))
        // This refresh finds the card and is expected to close the dialog.
        tap(dialog, "Refresh") { host(activity).childFragmentManager.fragments.none { it === dialog } }
        assertNull(host(activity).childFragmentManager.fragments.find { it === dialog })
    }

    @Test
    fun theWelcomeDialogsButtonClosesItForASignedInCustomer() {
        val activity = start(asGuest = false, language = "")
        signIn(activity)
        // nothing in the build opens it (no destination): the test shows it over the screen
        val dialog = LoyaltyProgramWelcomeDialogFragment()
        dialog.show(host(activity).childFragmentManager, null)
        // root throws until the dialog's compose view exists, hence runCatching.
        idle { runCatching { root(dialog).find("Welcome to the loyalty programme!") != null }.getOrDefault(false) }
        assertNotNull(root(dialog).find("Welcome to the loyalty programme!"))

        // The continue button is expected to close the dialog.
        tap(dialog, "Continue") { host(activity).childFragmentManager.fragments.none { it === dialog } }
        assertNull(host(activity).childFragmentManager.fragments.find { it === dialog })
    }

    @Test
    fun aSubscriptionCodeActivatesTheSubscriptionAndAnUnknownOneShowsTheCodesError() {
        // A customer with no subscription, so that the valid code below activates one.
        backend.list("customers") += mutableMapOf<String, Any?>("id" to 62, "email" to "olek@example.com", "password" to "olek1234",
            "firstname" to "Olek", "lastname" to "Lis", "addresses" to mutableListOf<Any?>())
        val activity = start(asGuest = false, language = "")
        signIn(activity, "olek@example.com", "olek1234")
        // no screen of the first commit holds it: the test takes it from the app's view-model map, as a screen would
        val viewModel = ViewModelProvider(screen(activity))[LoyaltyProgramCodeViewModel::class.java]

        // An unknown code is expected to give an error and no event.
        viewModel.code.value = "NOSUCHCODE"
        viewModel.tryToActivateCode()
        idle { viewModel.errorMessage.value != null }
        assertEquals(2132018035, viewModel.errorMessage.value)
        assertNull(viewModel.events.value)

        viewModel.code.value = "TEAM2025"
        viewModel.tryToActivateCode()
        // The success event and the loading flag turning false together mark the end of the
        // activation.
        idle { viewModel.events.value != null && viewModel.loading.value == false }
        assertEquals(ActivationSuccessEvent::class.java, viewModel.events.value?.javaClass)
        // The backend's record is checked to hold an active subscription after the activation.
        val subscription = backend.list("customers").first { it["email"] == "olek@example.com" }["subscription"] as Map<*, *>
        assertEquals(true, subscription["is_active"])
        assertEquals(false, viewModel.loading.value)
    }
}
