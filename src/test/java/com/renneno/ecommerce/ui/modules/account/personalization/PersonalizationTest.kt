/*
 * Robolectric tests that drive MainActivity end to end against a local Backend server, which is
 * started once for the whole class. Each test first signs in a fixed test customer through
 * start(). It then reaches a screen either by tapping, through the Account tab and the
 * personalization screens, or by calling the navigation controller directly. The helpers read the
 * current screen as the last child of the navigation host and read Compose screens through their
 * unmerged semantics tree. tap and tapIcon invoke a node's click action, and idle pumps the paused
 * main looper until a condition holds. Backend records and Remote Config defaults are shared
 * between tests: tests restore the records they change in finally blocks, and the @After hook
 * clears the defaults.
 */
package com.renneno.ecommerce.ui.modules.account.personalization

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import android.widget.TextView
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.AmbassadorsFragment
import com.renneno.ecommerce.ui.modules.account.personalization.brilemex.BrileMexFragment
import com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details.AmbassadorDetailsFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard.FiltersDashboardEventHandler
import com.renneno.ecommerce.ui.modules.account.personalization.filters.info.LorvaLiaDialogFragment
import filtersdashboard.InfoClicked
import com.renneno.ecommerce.ui.modules.account.personalization.filters.user.FiltersUserFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.category.FiltersCategoryFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.size.FiltersSizeFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.success.FiltersSuccessDialogFragment
import com.renneno.ecommerce.ui.modules.account.activities.student.StudentFragment
import com.renneno.ecommerce.ui.modules.account.activities.student.mail.StudentMailFragment
import com.renneno.ecommerce.ui.modules.account.activities.student.success.StudentSuccessFragment
import com.renneno.ecommerce.ui.modules.cart.CartFragment
import com.renneno.ecommerce.ui.modules.errors.genericerror.GenericErrorFragment
import androidx.core.os.bundleOf
import app.navigation4.ActionDashboardToWelbeNixBenefits
import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsFragment
import com.renneno.ecommerce.ui.modules.account.welbenix.WelbeNixErrorDialog
import com.renneno.ecommerce.ui.modules.account.welbenix.howto.WelbeNixHowToFragment
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorFragment
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorNavArgs
import com.renneno.ecommerce.ui.modules.account.stickers.error.StickersErrorType
import com.renneno.ecommerce.ui.modules.receipt.start.ReceiptStartDialogFragment
import com.renneno.ecommerce.ui.modules.account.stickers.regulations.StickersRegulationsDialogFragment
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementFragment
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementViewModel
import app.events.ActionToStickersRegulations
import com.renneno.ecommerce.ui.modules.account.stickers.scanner.StickersScannerFragment
import com.renneno.ecommerce.ui.modules.account.stickers.StickersFragment
import com.renneno.ecommerce.ui.modules.account.stickers.exchange.StickersExchangeFragment
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListFragment
import app.navigation7.ActionGlobalToReceiptStart
import app.navigation4.ActionDashboardToFiltersAd
import androidx.camera.mlkit.vision.MlKitAnalyzer
import com.renneno.ecommerce.ui.modules.receipt.scanner.ReceiptScannerFragment
import org.robolectric.shadows.ShadowToast
import com.renneno.ecommerce.ui.modules.donation.DonationType
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesDialog
import com.renneno.ecommerce.ui.modules.donation.rules.DonationRulesFragment
import com.renneno.ecommerce.ui.modules.donation.boxes.DonationBoxesEventHandler
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressFragment
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressViewModel
import com.renneno.ecommerce.ui.modules.donation.address.DonationAddressScreenEventHandler
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryFragment
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryScreenSummaryHandler
import com.renneno.ecommerce.ui.modules.donation.summary.DonationSummaryViewModel
import app.donation.summary.ClickShare
import app.donation.summary.ClickZoom
import app.donation.summary.DateSelected
import app.ui.donation.BuildingChanged
import app.ui.donation.PhoneNumberChanged
import app.ui.donation.VoivodeshipChanged
import java.time.DayOfWeek
import java.time.ZoneId
import app.donation.DonationBoxesViewModel
import app.donation.UpdateBoxesNumber
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ui.modules.account.personalization.filters.ad.FiltersAdDialogFragment
import com.renneno.ecommerce.ui.modules.donation.success.DonationSuccessFragment
import account.coupons.ActionCouponDetailsToStudent
import account.coupons.ActionCouponDetailsToMilitary
import com.renneno.ecommerce.ui.modules.account.activities.military.MilitaryFragment
import com.renneno.ecommerce.ui.modules.account.activities.military.success.MilitarySuccessFragment
import androidx.compose.ui.text.AnnotatedString
import app.personalization.filters.ActionFiltersUserToFiltersCategory
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.account.AccountFragment
import com.renneno.ecommerce.ui.modules.account.personalization.filters.color.FiltersColorViewModel
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend
import stubs.backend.objs
import stubs.backend.obj

/**
 * The personalization screens, from the Account tab's "Favourite showroom and filters" (anna, signed in): the
 * personalization cards; the showroom's and ambassadors' cards where their features are on (the ambassadors' only while the
 * stand-in has active ambassadors), and the ambassadors' page; the preferences' dashboard and the user filters. With them
 * the loyalty extras: the student and military forms and their success screens, WelbeNix's benefits and error, the
 * stickers error, regulations, scanner and exchange, the receipt start and the clothes giving away's boxes, address, summary and success.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalizationTest {
    /**
     * The Backend lives for the whole test class, not for one test, so every test sees whatever
     * records earlier tests left behind. That is why each test that writes to a customer record or
     * to the seed puts it back in a finally block.
     */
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

    /**
     * Read when the test instance is built, which is after Robolectric has created that test's
     * application. The activity built later in start() shares this instance and its preferences
     * repository. The cast fails if the application is of another class.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /**
     * Pumps the paused main looper until the condition holds or 60 rounds have passed. Each round
     * moves the looper clock 100 ms and sleeps 20 ms of real time, so work on other threads, such
     * as HTTP calls to the backend, can finish. The condition is checked before each round, so one
     * that already holds costs nothing. Running out of rounds is not a failure in itself: the
     * caller's next assertion or a `!!` is what fails.
     */
    private fun idle(until: () -> Boolean) { var n = 0; while (!until() && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    // Where what is checked next is that something did not happen: a few steps.
    private fun steps(count: Int): () -> Boolean { var n = 0; return { n++ >= count } }

    /**
     * Looked up by its container id on every call instead of being cached. The cast throws if that
     * container holds anything other than a NavHostFragment.
     */
    private fun host(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment

    /**
     * Returns the last of the host's child fragments, which is the most recently added one. The
     * tests treat it as the screen on top, dialog destinations included. It throws
     * NoSuchElementException while the host has no child yet, which the polls built on it absorb
     * through runCatching or a failed `is` check.
     */
    private fun screen(activity: MainActivity): Fragment = host(activity).childFragmentManager.fragments.last()

    /**
     * Brings the app to the signed-in dashboard. Every test calls this first. The backend must
     * already be running, because the app reads the server address while it starts.
     */
    private fun start(): MainActivity {
        // Setting both cookie flags to true keeps the consent screens from opening over the login
        // screen. continue_as_guest false sends the app to login rather than into the guest flow.
        // commit() writes synchronously, so the values are stored before the activity is built.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", false).commit()
        // The language is set before the activity exists, so it is already in effect when the
        // first screen reads its strings.
        app.preferencesRepository.setAppLanguage("ro")
        // setup() takes the activity through create, start, resume and visible, so the navigation
        // host exists by the time idle starts polling.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { screen(activity) is LoginFragment }
        // The credentials are written straight into the login view model's fields instead of being
        // typed, and the submit button's click then sends them. They must match a customer the
        // backend knows; otherwise the dashboard never appears and the later casts fail.
        val login = screen(activity) as LoginFragment
        login.viewModel.email.value = "anna@example.com"
        login.viewModel.password.value = "anna1234"
        login.binding.submitButton.performClick()
        idle { screen(activity) is DashboardFragment }
        return activity
    }

    private fun openAccountTab(activity: MainActivity): Fragment {
        // Setting selectedItemId fires the bottom bar's selection handling just as a user tap
        // would. The id used is the menu item's id, which here equals the navigation action's id.
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { screen(activity) is AccountFragment }
        return screen(activity)
    }

    /**
     * Depth-first search of the view tree for the first view that is a Compose root. If a layout
     * holds several compositions, only the first one in child order is found. Returns null when
     * the tree has none, which makes the `!!` in root throw.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    // Under the host nothing draws the window: the screen is measured and laid out here before its texts are read.
    private fun root(fragment: Fragment) =
        composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode

    // What the screen shows, none while it has no composed view yet.
    private fun shows(activity: MainActivity, vararg text: String) = texts(screen(activity)).containsAll(text.toList())

    /**
     * Any failure while the screen is not ready yields an empty list instead of an exception. That
     * covers a missing view, a missing Compose root, or an unreadable tree. Polls built on texts
     * or shows therefore keep waiting rather than throwing.
     */
    private fun texts(fragment: Fragment): List<String> = runCatching { root(fragment).texts() }.getOrDefault(emptyList())

    /**
     * Collects the current contents of every editable text field in the unmerged tree, in
     * pre-order. Like texts, it returns an empty list while the screen cannot be read.
     */
    private fun fields(fragment: Fragment): List<String> =
        runCatching { root(fragment).all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text } }.getOrDefault(emptyList())

    /**
     * Pre-order search for a node whose Text property has an entry equal to the whole given
     * string. Partial matches or matches differing in case do not count. When the same text
     * appears twice, the first node in child order wins.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * The same search over content descriptions, for icon-only controls. The match is against
     * whole description entries, because contains is called on the list of descriptions.
     */
    private fun SemanticsNode.described(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) this
        else children.firstNotNullOfOrNull { it.described(text) }

    /**
     * Returns every Text entry of the node and all its descendants, each parent's texts before its
     * children's. Because the tree is unmerged, a button's label appears as the text of a child
     * node rather than of the button itself.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * In the unmerged tree a label usually sits in a child of the node that owns the click action.
     * This walks up through parents until it finds a node with OnClick, and returns null once past
     * the root if none has one.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    /**
     * Waits for the text to appear, invokes the click action of its nearest clickable ancestor
     * directly, then waits for the given outcome. If the text never appears, the `!!` after find
     * fails the test. If the outcome never comes, idle simply returns and the caller's assertion
     * fails.
     */
    private fun tap(fragment: Fragment, text: String, until: () -> Boolean) {
        // The lookup is wrapped in runCatching because root throws while the fragment has no view
        // or composition yet.
        idle { runCatching { root(fragment).find(text) }.getOrNull() != null }
        root(fragment).find(text)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /**
     * Works like tap, but finds the control by content description, for icons that carry no text.
     */
    private fun tapIcon(fragment: Fragment, description: String, until: () -> Boolean) {
        idle { runCatching { root(fragment).described(description) }.getOrNull() != null }
        root(fragment).described(description)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /**
     * Runs after every test, including failing ones, so the next test always starts with the
     * features off.
     */
    @After
    fun featuresOff() {
        // Clears every default the tests set to switch a feature on, so a flag enabled in one test
        // is off again at the next start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        // Compose's UI dispatcher (AndroidUiDispatcher.Main, which runs the snapshot notices that make a screen recompose) is
        // one for the JVM: a dispatch it posted that is still in the main looper's queue when the test ends is dropped with
        // the queue, and it then never posts again (seen after the showroom and ambassadors cards' test): run it first.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * With no Remote Config defaults, only the preferences card is expected on the personalization
     * screen.
     */
    @Test
    fun theAccountTabsFiltersRowOpensPersonalizationWithTheCustomersPreferences() {
        val activity = start()
        // The wait checks the texts as well as the fragment type. The fragment is on top before
        // its composition has content, so checking the type alone could let root read an empty
        // tree.
        tap(openAccountTab(activity), "Favourite showroom and filters") {
            screen(activity) is PersonalizationFragment && shows(activity, "Personalization", "Your preferences", "CATEGORIES, COLOURS AND SIZES") }

        val personalization = screen(activity)
        // Comparing classes exactly rather than with `is` also fails if the screen is a subclass.
        assertEquals(PersonalizationFragment::class.java, personalization.javaClass)
        val texts = root(personalization).texts()
        assertTrue(texts.containsAll(listOf("Personalization", "Your preferences", "CATEGORIES, COLOURS AND SIZES")))
        // the showroom and the ambassadors are Remote Config features, off here
        assertTrue(texts.none { it == "Favourite showroom" || it == "Ambassadors" })
    }

    /**
     * Both feature flags on, first with active ambassadors in the seed and then with none.
     */
    @Test
    fun theShowroomAndAmbassadorsCardsShowWhereTheirFeaturesAreOnAndTheStandInHasAmbassadors() {
        val activity = start()
        val account = openAccountTab(activity)
        // the app's start set its own defaults; the features are switched on after it
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("favorite_store_enabled" to true, "ambassadors_enabled" to true))
        // The tap comes after the defaults are set, so the personalization screen reads both flags
        // on when it loads.
        tap(account, "Favourite showroom and filters") {
            screen(activity) is PersonalizationFragment && shows(activity, "Your preferences", "Favourite showroom", "Ambassadors") }
        assertTrue(root(screen(activity)).texts().containsAll(listOf("Your preferences", "Favourite showroom", "Ambassadors")))

        // with no active ambassador left, the stand-in counts none and the card goes
        backend.seed["ambassadors"].objs().forEach { it["active"] = false }
        (screen(activity) as PersonalizationFragment).viewModel.refresh()
        // The refresh is asked for directly on the view model. The wait ends only when the
        // ambassadors card's text is gone while the other two cards remain, which shows that only
        // that card depended on the count of active ambassadors.
        idle { texts(screen(activity)).let { "Ambassadors" !in it && it.containsAll(listOf("Your preferences", "Favourite showroom")) } }
        val texts = root(screen(activity)).texts()
        assertTrue(texts.containsAll(listOf("Your preferences", "Favourite showroom")))
        assertTrue("Ambassadors" !in texts)
    }

    /**
     * Needs the ambassadors flag and at least one active ambassador in the seed, or the card the
     * first two taps rely on is absent.
     */
    @Test
    fun theAmbassadorsCardOpensTheStandInsActiveAmbassadors() {
        val activity = start()
        val account = openAccountTab(activity)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ambassadors_enabled" to true))
        tap(account, "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Ambassadors") }
        // The wait lists the screen's title and both names, so the list has been filled from the
        // backend before the texts are read.
        tap(screen(activity), "Ambassadors") { screen(activity) is AmbassadorsFragment && shows(activity, "Our ambassadors", "OLA NOWAK", "PIOTR LIS") }

        val ambassadors = screen(activity)
        assertEquals(AmbassadorsFragment::class.java, ambassadors.javaClass)
        val texts = root(ambassadors).texts()
        assertTrue(texts.containsAll(listOf("Our ambassadors", "OLA NOWAK", "PIOTR LIS")))
        // a former ambassador is not listed
        assertTrue("EWA KOT" !in texts)
    }

    /**
     * Goes one level deeper than the list: a name on the ambassadors screen opens that
     * ambassador's details.
     */
    @Test
    fun anAmbassadorOpensTheirDetailsWithTheStandInsContentBlocks() {
        val activity = start()
        val account = openAccountTab(activity)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ambassadors_enabled" to true))
        tap(account, "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Ambassadors") }
        tap(screen(activity), "Ambassadors") { screen(activity) is AmbassadorsFragment && shows(activity, "OLA NOWAK") }
        // Tapping an ambassador's name opens their details. The wait checks the heading and both
        // the title and the body of a content block loaded from the backend.
        tap(screen(activity), "OLA NOWAK") {
            screen(activity) is AmbassadorDetailsFragment && shows(activity, "Ola Nowak", "MY TRAILS", "Ten mountain marathons a year.") }

        val details = screen(activity)
        assertEquals(AmbassadorDetailsFragment::class.java, details.javaClass)
        val texts = root(details).texts()
        // The first argument makes a failing assertion print every text that was found.
        assertTrue(texts.toString(), texts.containsAll(listOf("Ola Nowak", "MY TRAILS", "Ten mountain marathons a year.")))
    }

    /**
     * Seeds one saved size before sign-in, so the dashboard has something to show instead of
     * moving on.
     */
    @Test
    fun thePreferencesCardOpensTheDashboardOfTheCustomersSavedPreferencesWhoseEditOpensTheUserFilters() {
        // anna chose size M (the stand-in's option 21)
        val anna = backend.customerByEmail("anna@example.com")!!
        // Stored on the customer record before start(), so the app loads it when the preferences
        // screens ask. The finally block removes the key, so later tests begin with nothing saved.
        anna["user_preferences"] = mutableListOf(21)
        try {
            val activity = start()
            tap(openAccountTab(activity), "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Your preferences") }
            // The wait is on the view model's state as well as the texts, because the dashboard's
            // lists come from the backend reply, which arrives after the fragment is shown.
            tap(screen(activity), "Your preferences") {
                (screen(activity) as? FiltersDashboardFragment)?.viewModel?.uiState?.value?.sizes == listOf("M") && shows(activity, "Preferences", "My preferences") }

            val dashboard = screen(activity) as FiltersDashboardFragment
            val state = dashboard.viewModel.uiState.value
            assertEquals(listOf("M"), state.sizes)
            // A customer with no category saved gets an empty list here, not a null.
            assertEquals(emptyList<String>(), state.categories)
            assertTrue(root(dashboard).texts().containsAll(listOf("Preferences", "My preferences")))

            // The edit control is an icon, so it is found by its content description rather than
            // by a text.
            tapIcon(dashboard, "Edit your preferences") { screen(activity) is FiltersUserFragment && shows(activity, "All", "Filter") }
            val user = screen(activity)
            assertEquals(FiltersUserFragment::class.java, user.javaClass)
            assertTrue(root(user).texts().containsAll(listOf("All", "Filter")))
        } finally {
            anna.remove("user_preferences")
        }
    }

    /**
     * Uses the same seeded size as the previous test, so the dashboard stays on screen instead of
     * moving on to the user filters.
     */
    @Test
    fun theFiltersDashboardsInfoOpensWhatThePreferencesAreForAndCloseLeavesIt() {
        val anna = backend.customerByEmail("anna@example.com")!!
        anna["user_preferences"] = mutableListOf(21)
        try {
            val activity = start()
            tap(openAccountTab(activity), "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Your preferences") }
            tap(screen(activity), "Your preferences") { (screen(activity) as? FiltersDashboardFragment)?.viewModel?.uiState?.value?.sizes == listOf("M") }
            val dashboard = screen(activity) as FiltersDashboardFragment
            // the handler's InfoClicked, which the dashboard's bar does not send: the test hands it in
            FiltersDashboardEventHandler(dashboard.viewModel)(InfoClicked)
            // The event makes the view model navigate to the info dialog. The wait checks the
            // dialog's title and its button.
            idle { screen(activity) is LorvaLiaDialogFragment && shows(activity, "What are preferences for?", "CONTINUE") }
            val info = screen(activity)
            assertEquals(LorvaLiaDialogFragment::class.java, info.javaClass)
            assertTrue(root(info).texts().containsAll(listOf("What are preferences for?", "CONTINUE")))
            // Fragment's equals is identity, so == here means the very dashboard instance seen
            // before is on top again, not merely a new dashboard.
            tap(info, "Close") { screen(activity) == dashboard }
            assertEquals(dashboard, screen(activity))
        } finally {
            anna.remove("user_preferences")
        }
    }

    /**
     * Runs with no user_preferences on the customer, so no cleanup is needed.
     */
    @Test
    fun withNothingSavedTheDashboardGoesStraightOnToTheUserFiltersAndBackReturnsToPersonalization() {
        val activity = start()
        tap(openAccountTab(activity), "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Your preferences") }
        // With nothing saved, the dashboard moves on to the user filters by itself, so the tap's
        // wait targets FiltersUserFragment directly.
        tap(screen(activity), "Your preferences") { screen(activity) is FiltersUserFragment }

        val user = screen(activity)
        assertEquals(FiltersUserFragment::class.java, user.javaClass)
        // the dashboard is off the back stack: back leaves the user filters for personalization
        tapIcon(user, "Back") { screen(activity) is PersonalizationFragment }
        assertEquals(PersonalizationFragment::class.java, screen(activity).javaClass)
    }

    /**
     * Walks the chain of categories, then sizes, then colours, saving at each of the first two,
     * and finally reads both values back on a fresh dashboard.
     */
    @Test
    fun theCategoriesAndSizesChosenAreKeptAtTheStandInAndTheDashboardShowsThemAgain() {
        // Fetched before the try block, so the finally block can clear whatever the screens saved,
        // even when an assertion fails halfway.
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            val activity = start()
            tap(openAccountTab(activity), "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Your preferences") }
            tap(screen(activity), "Your preferences") { screen(activity) is FiltersUserFragment }
            // this version's user filters show no fields and send no next: the graph's action of the user filters opens the categories
            screen(activity).findNavController().navigate(ActionFiltersUserToFiltersCategory())
            // The category labels come from the backend's content, so the wait lists the title and
            // three labels before reading texts.
            idle { screen(activity) is FiltersCategoryFragment && shows(activity, "Favourite categories", "Women", "Dresses", "T-shirts") }

            val categories = screen(activity)
            assertEquals(FiltersCategoryFragment::class.java, categories.javaClass)
            assertTrue(root(categories).texts().containsAll(listOf("Favourite categories", "Women", "Dresses", "T-shirts")))
            // Tapping a label selects that category. The wait reads the selection from the view
            // model, not from the screen.
            tap(categories, "Dresses") { (categories as FiltersCategoryFragment).viewModel.uiState.value.selectedCategoryIds.isNotEmpty() }
            // Save writes to the backend and moves on to the sizes, so the wait needs both the
            // stored value and the next screen.
            tap(categories, "Save") {
                anna["user_preferences"] != null && screen(activity) is FiltersSizeFragment && shows(activity, "S", "M", "Save", "Next") }

            // Dresses (option 11) is the customer's, T-shirts (12) is not; the sizes come next
            assertEquals(listOf(11), anna["user_preferences"])
            val sizes = screen(activity)
            assertEquals(FiltersSizeFragment::class.java, sizes.javaClass)
            assertTrue(root(sizes).texts().containsAll(listOf("S", "M", "Save", "Next")))
            tap(sizes, "M") { (sizes as FiltersSizeFragment).viewModel.uiState.value.selectedIds.isNotEmpty() }
            // The second save keeps the category and appends the size after it, giving the list
            // [11, 21]. The colours screen follows.
            tap(sizes, "Save") {
                anna["user_preferences"] == listOf(11, 21) && screen(activity) is FiltersColorFragment && shows(activity, "Favourite colours", "Black", "Multicolour") }

            // size M (option 21) is kept too; the colours come next, the shop's from the stand-in
            assertEquals(listOf(11, 21), anna["user_preferences"])
            val colours = screen(activity)
            assertEquals(FiltersColorFragment::class.java, colours.javaClass)
            assertTrue(root(colours).texts().containsAll(listOf("Favourite colours", "Black", "Multicolour")))

            // back to personalization: the dashboard shows the category and the size kept
            repeat(4) { val shown = screen(activity); activity.onBackPressedDispatcher.onBackPressed(); idle { screen(activity) !== shown } }
            assertEquals(PersonalizationFragment::class.java, screen(activity).javaClass)
            // A new dashboard loads the saved ids from the backend and shows them as the category
            // label and the size name.
            tap(screen(activity), "Your preferences") {
                (screen(activity) as? FiltersDashboardFragment)?.viewModel?.uiState?.value?.let { it.categories == listOf("Dresses") && it.sizes == listOf("M") } == true }
            val dashboard = screen(activity) as FiltersDashboardFragment
            assertEquals(listOf("Dresses"), dashboard.viewModel.uiState.value.categories)
            assertEquals(listOf("M"), dashboard.viewModel.uiState.value.sizes)
        } finally {
            anna.remove("user_preferences")
        }
    }

    /**
     * Skips saving on the first two screens, so the only value stored at the end is the colour.
     */
    @Test
    fun theColoursSavedAreKeptAtTheStandInAndTheSuccessDialogsButtonClosesIt() {
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            val activity = start()
            tap(openAccountTab(activity), "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Your preferences") }
            tap(screen(activity), "Your preferences") { screen(activity) is FiltersUserFragment }
            screen(activity).findNavController().navigate(ActionFiltersUserToFiltersCategory())
            idle { screen(activity) is FiltersCategoryFragment }
            // Next goes on without saving, to the sizes and to the colours
            tap(screen(activity), "Next") { screen(activity) is FiltersSizeFragment }
            tap(screen(activity), "Next") { screen(activity) is FiltersColorFragment }
            val colours = screen(activity)
            assertEquals(FiltersColorFragment::class.java, colours.javaClass)
            // ViewModelProvider on the fragment returns the instance already held in the
            // fragment's store under the default key, which is the one the screen updates.
            tap(colours, "Black") { ViewModelProvider(colours)[FiltersColorViewModel::class.java].uiState.value.selectedIds.isNotEmpty() }
            tap(colours, "Save") {
                screen(activity) is FiltersSuccessDialogFragment && shows(activity, "Your preferences are saved", "GO BACK") }

            // Black (option 30) is the customer's; the success dialog opens
            assertEquals(listOf(30), anna["user_preferences"])
            val success = screen(activity)
            assertEquals(FiltersSuccessDialogFragment::class.java, success.javaClass)
            assertTrue(root(success).texts().containsAll(listOf("Your preferences are saved", "GO BACK")))
            // GO BACK closes only the dialog, leaving the colours screen on top.
            tap(success, "GO BACK") { screen(activity) is FiltersColorFragment }
            assertEquals(FiltersColorFragment::class.java, screen(activity).javaClass)
        } finally {
            anna.remove("user_preferences")
        }
    }

    /**
     * Checks the form twice: first with an input that is not an e-mail address, then with a valid
     * one.
     */
    @Test
    fun aStudentsEmailIsKeptAtTheStandInAndTheMailScreenAsksToCheckTheInbox() {
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            val activity = start()
            // the coupon details' "fill in the form" of the student activity (navigateToStudent) opens the form
            host(activity).navController.navigate(R.id.student_fragment, ActionCouponDetailsToStudent().arguments)
            // The form is ready once some node in its tree offers a SetText action, meaning the
            // e-mail field has been composed.
            idle { screen(activity) is StudentFragment && runCatching { root(screen(activity)).all().any { it.config.getOrNull(SemanticsActions.SetText) != null } }.getOrDefault(false) }
            val form = screen(activity)
            assertEquals(StudentFragment::class.java, form.javaClass)
            // Writes through the SetText semantics action of the first field that has one, then
            // waits until that text shows among the form's editable texts.
            fun type(text: String) {
                root(form).all().first { it.config.getOrNull(SemanticsActions.SetText) != null }
                    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
                idle { text in fields(form) }
            }
            // an address of no e-mail form is refused by the form itself
            type("anna at uni")
            // An invalid address sets emailError in the view model. The wait is on that state,
            // because no navigation follows.
            tap(form, "VERIFY") { (form as StudentFragment).viewModel.uiState.value.emailError != null }
            // resolve(activity) turns the error into the string the screen would show.
            assertEquals("Enter a valid e-mail address", (form as StudentFragment).viewModel.uiState.value.emailError?.resolve(activity))
            // The refused address never reaches the backend: the customer still has no
            // application.
            assertEquals(null, anna["student_application"])

            type("anna@uni.edu")
            tap(form, "VERIFY") { screen(activity) is StudentMailFragment && shows(activity, "Check your inbox") }
            // The backend keeps the application as a map, and its email key holds the address that
            // was sent.
            assertEquals("anna@uni.edu", (anna["student_application"] as Map<*, *>)["email"])
            val mail = screen(activity)
            assertEquals(StudentMailFragment::class.java, mail.javaClass)
            assertTrue(root(mail).texts().contains("Check your inbox"))
        } finally {
            anna.remove("student_application")
        }
    }

    // The e-mail's link: the student success screen with the link's token, while the shop runs a student activity.
    private fun openStudentLink(token: String, check: (MainActivity, Map<*, *>) -> Unit) {
        // Sets the backend up for a link: an active student activity and an application carrying a
        // known confirmation token. Both are removed in finally, even when check fails.
        val anna = backend.customerByEmail("anna@example.com")!!
        val activities = backend.list("activities")
        // displayOnMobile true and an activeTo far in the future keep this activity among the
        // shop's running ones while the test lasts.
        val student = mutableMapOf<String, Any?>("_id" to "s1", "name" to "Student", "type" to "verifyStudentStatus", "points" to 0,
            "displayOnMobile" to true, "isOneTime" to true, "mobileDescription" to "Confirm your student status", "activeTo" to "2099-12-31T23:59:59.000Z")
        // This map is stored on the customer as the same object, so when the backend confirms the
        // application, the change is visible through this reference. The tests read confirmed from
        // it.
        val application = mutableMapOf<String, Any?>("email" to "anna@uni.edu", "confirmation_token" to "t-1")
        try {
            activities.add(student)
            anna["student_application"] = application
            val activity = start()
            // Opens the success destination with a token argument, as the e-mail's link would
            // deliver it.
            host(activity).navController.navigate(R.id.student_success_fragment, bundleOf("token" to token))
            // && binds tighter than ||, so the wait ends either on a confirmed application with
            // its screen shown or on the error screen. That lets one helper serve both the
            // matching and the unknown token.
            idle { application["confirmed"] == true && shows(activity, "Student status confirmed") || screen(activity) is GenericErrorFragment }
            // check runs inside the try block, so the seeded activity and application are still in
            // place while it asserts.
            check(activity, application)
        } finally {
            activities.remove(student)
            anna.remove("student_application")
        }
    }

    /**
     * The token matches the one seeded on the application, so confirmation succeeds.
     */
    @Test
    fun theEmailsLinkConfirmsTheStudentStatusAndItsButtonOpensTheCart() = openStudentLink("t-1") { activity, application ->
        val success = screen(activity)
        assertEquals(StudentSuccessFragment::class.java, success.javaClass)
        assertEquals(true, application["confirmed"])
        assertTrue(root(success).texts().contains("Student status confirmed"))
        // The success screen's button leaves for the cart.
        tap(success, "Go to cart") { screen(activity) is CartFragment }
        assertEquals(CartFragment::class.java, screen(activity).javaClass)
    }

    /**
     * Changes the stored token after the first confirmation, then comes back to the success
     * screen.
     */
    @Test
    fun backFromTheCartToTheSuccessScreenSendsTheSpentTokenNoMore() = openStudentLink("t-1") { activity, _ ->
        // the server takes a link's token once: sent again, it would be refused
        backend.customerByEmail("anna@example.com")!!["student_application"].obj()["confirmation_token"] = "spent"
        tap(screen(activity), "Go to cart") { screen(activity) is CartFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        // steps(20) gives exactly 20 looper rounds of 100 ms, since its condition is checked
        // before each round and first returns true on the 21st call. A resend of the old token in
        // that time would be refused, so the screen would not stay as it was.
        idle(steps(20))
        assertEquals(StudentSuccessFragment::class.java, screen(activity).javaClass)
        assertTrue(shows(activity, "Student status confirmed"))
    }

    /**
     * The seeded application holds t-1, so the link's t-2 matches nothing.
     */
    @Test
    fun aLinksTokenTheStandInDoesNotKnowConfirmsNothingAndOpensTheErrorScreen() = openStudentLink("t-2") { activity, application ->
        assertEquals(null, application["confirmed"])
        assertEquals(GenericErrorFragment::class.java, screen(activity).javaClass)
    }

    /**
     * The action is taken from the dashboard fragment's own controller, so the navigation starts
     * from the dashboard destination that defines it.
     */
    @Test
    fun theDashboardsWelbeNixBenefitsActionOpensTheBenefitsScreen() {
        val activity = start()
        val dashboard = screen(activity)
        // nothing compiled posts the dashboard's action: the test takes it
        dashboard.findNavController().navigate(ActionDashboardToWelbeNixBenefits())
        idle { screen(activity) is WelbeNixBenefitsFragment }
        assertEquals(WelbeNixBenefitsFragment::class.java, screen(activity).javaClass)
    }

    @Test
    fun theWelbeNixErrorSaysTheCodeGaveNoCouponAndTryAgainClosesIt() {
        val activity = start()
        val dashboard = screen(activity)
        // the scanner's error action (its view models wait): the test takes it
        host(activity).navController.navigate(R.id.action_to_welbeNixError)
        idle { screen(activity) is WelbeNixErrorDialog && shows(activity, "Unknown code", "Try again") }
        val error = screen(activity)
        assertEquals(WelbeNixErrorDialog::class.java, error.javaClass)
        assertTrue(root(error).texts().containsAll(listOf("Unknown code", "Try again")))
        // Try again closes the dialog. The wait compares by identity, so it holds only when the
        // same dashboard instance is back on top.
        tap(error, "Try again") { screen(activity) == dashboard }
        assertEquals(dashboard, screen(activity))
    }

    /**
     * The list is a RecyclerView rather than Compose, so it is checked through its adapter and its
     * bound child views.
     */
    @Test
    fun theWelbeNixHowToListsItsStepsWithTheStandInsClothesMachines() {
        val activity = start()
        // nothing leads to the how-to (the start's secondary action has no destination): the test adds it by its class
        val host = host(activity)
        // Adds the fragment to the host's own container with commitNow, outside the navigation
        // graph. screen() still returns it, because it becomes the host's last child fragment.
        host.childFragmentManager.beginTransaction().add(host.id, WelbeNixHowToFragment::class.java, null).commitNow()
        // runCatching covers the moments before the fragment, its binding or the adapter exist.
        // The wait ends when the adapter reports all 8 items.
        idle { runCatching { (screen(activity) as WelbeNixHowToFragment).binding.recyclerView.adapter!!.itemCount == 8 }.getOrDefault(false) }
        val howTo = screen(activity) as WelbeNixHowToFragment
        val list = howTo.binding.recyclerView
        // header, two steps and the gap, then the stand-in's one clothes machine, two steps and the closing line
        assertEquals(8, list.adapter!!.itemCount)
        // Position 4 is the clothes machine: header at 0, steps at 1 and 2, the gap at 3.
        // Scrolling there makes sure its views are bound, since withText only searches the views
        // attached to the list.
        list.scrollToPosition(4)
        idle { listOf("Renneno Centrum", "Marszalkowska 100, Warszawa (ground floor, by the entrance)", "Mon-Sat 10:00-21:00").all { list.withText(it) != null } }
        assertTrue(list.withText("Renneno Centrum") != null)
        assertTrue(list.withText("Marszalkowska 100, Warszawa (ground floor, by the entrance)") != null)
        assertTrue(list.withText("Mon-Sat 10:00-21:00") != null)
    }

    /**
     * The fragment class is loaded by name and driven through its binding and view model.
     */
    @Test
    fun theWelbeNixChoiceListsTheStandInsClothesMachinesAndATapChoosesOne() {
        val activity = start()
        val host = host(activity)
        @Suppress("UNCHECKED_CAST")
        host.childFragmentManager.beginTransaction().add(host.id,
            Class.forName("com.renneno.ecommerce.ui.modules.account.welbenix.choose.WelbeNixChooseFragment") as Class<Fragment>, null).commitNow()
        // The cast to the base fragment and the binding type fails until the fragment is on top,
        // and runCatching turns that failure into false.
        idle { runCatching { ((screen(activity) as base.BaseFragment<*, *>).binding as databinding.WelbeNixChooseBinding).recyclerView.withText("Renneno Centrum") != null }.getOrDefault(false) }
        val choose = screen(activity) as base.BaseFragment<*, *>
        val list = (choose.binding as databinding.WelbeNixChooseBinding).recyclerView
        (list.withText("Renneno Centrum")!!.parent as View).performClick()
        // A choice is checked in two places: the view model's hasSelection and the row's
        // isSelected flag.
        idle { (choose.viewModel as com.renneno.ecommerce.ui.modules.welbenix.choose.WelbeNixChooseViewModel).hasSelection.value == true &&
            (list.withText("Renneno Centrum")?.parent as? View)?.isSelected == true }
        assertTrue((choose.viewModel as com.renneno.ecommerce.ui.modules.welbenix.choose.WelbeNixChooseViewModel).hasSelection.value == true)
        assertTrue((list.withText("Renneno Centrum")!!.parent as View).isSelected)
    }

    /**
     * Opens the error destination with hand-built arguments instead of going through the scanner.
     */
    @Test
    fun theStickersErrorSaysWhatFailedAndGoBackLeavesIt() {
        val activity = start()
        val dashboard = screen(activity)
        // the scanner's error destination (the scanner waits), with the arguments its action carries
        host(activity).navController.navigate(R.id.stickers_error_fragment, bundleOf("navArgs" to StickersErrorNavArgs(StickersErrorType.SCANNER_DEBOUNCE)))
        idle { screen(activity) is StickersErrorFragment && shows(activity, "STICKER ALREADY SCANNED", "Go back") }
        val error = screen(activity)
        assertEquals(StickersErrorFragment::class.java, error.javaClass)
        assertTrue(root(error).texts().containsAll(listOf("STICKER ALREADY SCANNED", "Go back")))
        tap(error, "Go back") { screen(activity) == dashboard }
        assertEquals(dashboard, screen(activity))
    }

    /**
     * Opens the regulations dialog twice, once for each of its buttons.
     */
    @Test
    fun theStickersRegulationsAcceptedAreKeptAtTheStandInAndTheDialogCloses() {
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            val activity = start()
            val dashboard = screen(activity)
            // the event details' sticker banner posts this action for its pool
            fun open(): Fragment {
                // One action object supplies the id and a second supplies the arguments bundle.
                // externalRegulationsId is added to the bundle, and it picks which regulation
                // element the other button opens.
                host(activity).navController.navigate(ActionToStickersRegulations("pool-spring").actionId,
                    ActionToStickersRegulations("pool-spring").arguments.apply { putInt("externalRegulationsId", 51) })
                idle { screen(activity) is StickersRegulationsDialogFragment }
                return screen(activity).also { assertEquals(StickersRegulationsDialogFragment::class.java, it.javaClass) }
            }
            // Accepting stores the pool's id on the customer and closes the dialog. The wait needs
            // both the stored value and the dashboard back on top.
            tap(open(), "ACCEPT REGULATIONS") { anna["stickerPoolConsents"] == listOf("pool-spring") && screen(activity) == dashboard }
            assertEquals(listOf("pool-spring"), anna["stickerPoolConsents"])
            assertEquals(dashboard, screen(activity))
            // its other button opens the pool's regulations (the stand-in's element of that id)
            tap(open(), "CONTINUE WITHOUT STICKERS") { screen(activity) is RegulationElementFragment && runCatching {
                ViewModelProvider(screen(activity))[RegulationElementViewModel::class.java].stateFlowWrapper.value.title == "Stickers campaign regulations" }.getOrDefault(false) }
            val regulations = screen(activity)
            assertEquals(RegulationElementFragment::class.java, regulations.javaClass)
            assertEquals("Stickers campaign regulations", ViewModelProvider(regulations)[RegulationElementViewModel::class.java].stateFlowWrapper.value.title)
        } finally {
            anna.remove("stickerPoolConsents")
        }
    }

    /**
     * Seeds one collected sticker, then scans twice: once before the regulations are accepted and
     * once after.
     */
    @Test
    fun theAccountTabsStickersRowShowsTheCustomersCountAndItsScanOpensTheRegulationsUntilAcceptedThenTheScanner() {
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            // One collected sticker in the pool gives the 1/5 count the screen shows.
            anna["stickers"] = mutableListOf(mutableMapOf<String, Any?>("pool" to "pool-spring", "code" to "STK-001", "at" to 0.0))
            val activity = start()
            // The flag is set after start() but before the row's event, which is when the stickers
            // feature is read.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("stickers_enabled" to true))
            // the Stickers row's click (its event on the Account tab); the camera is not granted, so the scanner binds none
            fun open(account: Fragment): Fragment {
                (account as com.renneno.ecommerce.ui.modules.account.AccountFragment).viewModel.onEvent(com.renneno.ecommerce.ui.modules.account.AccountEvent.StickersClick())
                idle { screen(activity) is StickersFragment && shows(activity, "Your stickers", "1/5", "SCAN A STICKER") }
                return screen(activity).also { assertEquals(StickersFragment::class.java, it.javaClass) }
            }
            val account = openAccountTab(activity)
            val stickers = open(account)
            // the stand-in's pool: one of its five stickers collected
            assertTrue(root(stickers).texts().containsAll(listOf("Your stickers", "1/5", "SCAN A STICKER")))
            // its regulations not accepted yet: the scan opens them first
            tap(stickers, "SCAN A STICKER") { screen(activity) is StickersRegulationsDialogFragment }
            tap(screen(activity).also { assertEquals(StickersRegulationsDialogFragment::class.java, it.javaClass) }, "ACCEPT REGULATIONS") {
                anna["stickerPoolConsents"] == listOf("pool-spring") && screen(activity) is StickersFragment }
            assertEquals(listOf("pool-spring"), anna["stickerPoolConsents"])
            // opened again from the account, the accepted pool's scan goes straight to the scanner
            activity.onBackPressedDispatcher.onBackPressed()
            idle { screen(activity) == account }
            assertEquals(account, screen(activity))
            // With the consent now stored, the same button goes straight to the scanner.
            tap(open(account), "SCAN A STICKER") { screen(activity) is StickersScannerFragment }
            assertEquals(StickersScannerFragment::class.java, screen(activity).javaClass)
        } finally {
            anna.remove("stickerPoolConsents")
            anna.remove("stickers")
        }
    }

    /**
     * Checks the web view destination through the navigation controller rather than through the
     * screen.
     */
    @Test
    fun theStickersMoreInfoOpensThePoolsInfoPageInTheWebView() {
        val pool = backend.list("stickerPools").first()
        try {
            // Set on the first pool before start(), so the stickers screen loads it.
            pool["moreInfoPageUrl"] = "https://shop.example/stickers/spring"
            val activity = start()
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("stickers_enabled" to true))
            (openAccountTab(activity) as AccountFragment).viewModel.onEvent(com.renneno.ecommerce.ui.modules.account.AccountEvent.StickersClick())
            idle { screen(activity) is StickersFragment && shows(activity, "MORE INFO") }

            // The web view is checked through the controller's current destination id rather than
            // a fragment type.
            tap(screen(activity), "MORE INFO") { host(activity).navController.currentDestination?.id == R.id.webview_fragment }
            assertEquals(R.id.webview_fragment, host(activity).navController.currentDestination?.id)
            // The page address reaches the web view as the url argument of the top back stack
            // entry.
            assertEquals("https://shop.example/stickers/spring", host(activity).navController.currentBackStackEntry!!.arguments!!.getString("url"))
        } finally {
            pool["moreInfoPageUrl"] = ""
        }
    }

    @Test
    fun aScannedStickerCountsAtTheStandInAndOneScannedTooSoonOpensTheStickersError() {
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            // the pool's regulations accepted (as the regulations dialog does)
            anna["stickerPoolConsents"] = mutableListOf("pool-spring")
            // Granting the permission before start() lets the scanner bind the camera, unlike the
            // Stickers row test, where it is not granted.
            shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
            val activity = start()
            // the stickers screen's scan button (the screen waits): the test opens its destination
            host(activity).navController.navigate(R.id.stickers_scanner_fragment)
            idle { screen(activity) is StickersScannerFragment && shows(activity, "Scan the sticker") }
            val scanner = screen(activity)
            assertEquals(StickersScannerFragment::class.java, scanner.javaClass)
            assertTrue(root(scanner).texts().contains("Scan the sticker"))
            // After this code is presented through MlKitAnalyzer.show, the wait holds until the
            // customer's stickers list on the backend is not empty.
            MlKitAnalyzer.show("STK-001")
            idle { (anna["stickers"] as? List<*>)?.isNotEmpty() == true }
            assertEquals(listOf("STK-001"), anna["stickers"].objs().map { it["code"] })
            // the next one at once: the stand-in refuses it as too soon, and the error says so
            MlKitAnalyzer.show("STK-002")
            idle { screen(activity) is StickersErrorFragment && shows(activity, "STICKER ALREADY SCANNED") }
            val error = screen(activity)
            assertEquals(StickersErrorFragment::class.java, error.javaClass)
            assertTrue(root(error).texts().contains("STICKER ALREADY SCANNED"))
            // The refused scan leaves the first sticker as the customer's only one.
            assertEquals(1, anna["stickers"].objs().size)
        } finally {
            anna.remove("stickerPoolConsents")
            anna.remove("stickers")
        }
    }

    @Test
    fun theStickersExchangeSpendsAFullCardAtTheStandInForItsCouponAndOpensTheCouponList() {
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            // Five stickers, STK-001 to STK-005, make the full five-sticker card that the exchange
            // asks for.
            anna["stickers"] = (1..5).map { mutableMapOf<String, Any?>("pool" to "pool-spring", "code" to "STK-00$it", "at" to 0.0) }.toMutableList()
            val activity = start()
            // nothing leads to the exchange and it has no destination: shown over the stickers screen, whose actions it takes
            host(activity).navController.navigate(R.id.stickers_fragment)
            idle { screen(activity) is StickersFragment }
            // The fragment is added over the activity's content, not to the navigation host, so
            // screen() never returns it. The test reads its texts through the instance itself.
            val exchange = StickersExchangeFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, exchange).commitNow()
            idle { texts(exchange).containsAll(listOf("5/5", "GET THE COUPON")) }
            assertTrue(root(exchange).texts().containsAll(listOf("5/5", "GET THE COUPON")))
            // The coupon list opens in the navigation host, so the wait uses screen() again.
            tap(exchange, "GET THE COUPON") { screen(activity) is CouponListFragment }
            // the stand-in spent the card's stickers for the pool's prize, and the coupon list opens
            assertEquals(listOf(true), anna["stickers"].objs().map { it["spent"] }.distinct())
            assertEquals(listOf("pool-spring"), anna["stickerPrizesClaimed"])
            assertEquals(CouponListFragment::class.java, screen(activity).javaClass)
        } finally {
            anna.remove("stickers")
            anna.remove("stickerPrizesClaimed")
        }
    }

    /**
     * Opens the receipt start through the global action and then checks the preference that the
     * dialog writes once it is shown.
     */
    @Test
    fun theReceiptStartShowsItsBenefitsOnceAndUndoClosesIt() {
        val activity = start()
        val dashboard = screen(activity)
        // the stationary purchases' "Add a receipt from a store" posts this action
        host(activity).navController.navigate(ActionGlobalToReceiptStart())
        // The wait also needs the preference flag, which is written when the dialog is shown.
        // Asserting it right after the texts appear could otherwise come too early.
        idle { screen(activity) is ReceiptStartDialogFragment && shows(activity, "ADD A RECEIPT", "points for your purchase", "SCAN THE RECEIPT") &&
            app.preferencesRepository.preferences.getBoolean("is_receipt_dialog_shown", false) }
        val receipt = screen(activity)
        assertEquals(ReceiptStartDialogFragment::class.java, receipt.javaClass)
        assertTrue(root(receipt).texts().containsAll(listOf("ADD A RECEIPT", "points for your purchase", "SCAN THE RECEIPT")))
        // shown once: a later open goes straight on to the scanner
        assertTrue(app.preferencesRepository.preferences.getBoolean("is_receipt_dialog_shown", false))
        // UNDO closes the dialog, and the dashboard instance is back on top.
        tap(receipt, "UNDO") { screen(activity) == dashboard }
        assertEquals(dashboard, screen(activity))
    }

    /**
     * Opens the success destination through its action id and closes it again.
     */
    @Test
    fun theClothesGivingAwaySuccessThanksAndItsButtonGoesBack() {
        val activity = start()
        val dashboard = screen(activity)
        // the summary's success action: the test takes it
        host(activity).navController.navigate(R.id.action_to_clothesGivingAwaySuccess)
        idle { screen(activity) is DonationSuccessFragment && shows(activity, "THANK YOU FOR GIVING YOUR CLOTHES AWAY") }
        val success = screen(activity)
        assertEquals(DonationSuccessFragment::class.java, success.javaClass)
        assertTrue(root(success).texts().contains("THANK YOU FOR GIVING YOUR CLOTHES AWAY"))
        // BACK returns to the very dashboard instance kept before navigating.
        tap(success, "BACK") { screen(activity) == dashboard }
        assertEquals(dashboard, screen(activity))
    }

    /**
     * The skip is checked by the preference it writes, which is keyed by the user's id.
     */
    @Test
    fun theFiltersAdKeepsWhenTheCustomerSkippedItAndCloses() {
        val activity = start()
        val dashboard = screen(activity)
        // nothing compiled posts the dashboard's action: the test takes it
        dashboard.findNavController().navigate(ActionDashboardToFiltersAd())
        idle { screen(activity) is FiltersAdDialogFragment && shows(activity, "Shop in your sizes", "START") }
        val ad = screen(activity)
        assertEquals(FiltersAdDialogFragment::class.java, ad.javaClass)
        assertTrue(root(ad).texts().containsAll(listOf("Shop in your sizes", "START")))
        tap(ad, "SKIP") {
            // The key is the fixed prefix followed by the signed-in user's id. The wait needs the
            // dashboard back on top and a non-null string stored under that key.
            screen(activity) == dashboard && app.preferencesRepository.preferences.getString("skip_user_preferences_suggest_dialog_date_" + app.preferencesRepository.getUserId(), null) != null }
        assertEquals(dashboard, screen(activity))
        val key = "skip_user_preferences_suggest_dialog_date_" + app.preferencesRepository.getUserId()
        assertTrue(app.preferencesRepository.preferences.getString(key, null) != null)
    }

    /**
     * Opens the rules destination by id and follows its courier button.
     */
    @Test
    fun theClothesGivingAwayRulesCourierOpensTheBoxesForACourier() {
        val activity = start()
        // nothing compiled leads to the rules (the giving away's start waits): the test opens the destination
        host(activity).navController.navigate(R.id.clothesGivingAwayRules_fragment)
        idle { screen(activity) is DonationRulesFragment && shows(activity, "GIVE YOUR CLOTHES AWAY") }
        val rules = screen(activity)
        assertEquals(DonationRulesFragment::class.java, rules.javaClass)
        assertTrue(root(rules).texts().contains("GIVE YOUR CLOTHES AWAY"))
        // The courier button opens the boxes dialog. Its courier-specific text shows that the
        // courier type was passed on.
        tap(rules, "ORDER A COURIER") { screen(activity) is DonationBoxesDialog && shows(activity, "A courier collects the boxes from the address you give.") }
        val boxes = screen(activity)
        assertEquals(DonationBoxesDialog::class.java, boxes.javaClass)
        assertTrue(root(boxes).texts().contains("A courier collects the boxes from the address you give."))
    }

    /**
     * Checks the box count rules through the view model's state, then closes the dialog.
     */
    @Test
    fun theClothesGivingAwayBoxesTakeOnlyACountAboveZeroAndCancelClosesThem() {
        val activity = start()
        val dashboard = screen(activity)
        // the rules screen's ActionToClothesGivingAwayBoxes (the rules wait): the test opens the destination with its argument
        host(activity).navController.navigate(R.id.clothesGivingAwayBoxes_fragment, bundleOf("givingAwayType" to DonationType.COURIER))
        idle { screen(activity) is DonationBoxesDialog && shows(activity, "A courier collects the boxes from the address you give.") }
        val boxes = screen(activity)
        assertEquals(DonationBoxesDialog::class.java, boxes.javaClass)
        assertTrue(root(boxes).texts().contains("A courier collects the boxes from the address you give."))
        // the count typed, as the screen's field hands it to the handler
        val model = ViewModelProvider(boxes)[DonationBoxesViewModel::class.java]
        // The assertions below follow with no idle between them, so they rely on the handler
        // updating uiStateFlow at once.
        fun type(text: String) = DonationBoxesEventHandler(model)(UpdateBoxesNumber(text))
        // A count of 0 sets the error message and keeps Continue disabled.
        type("0")
        assertEquals(R.string.clothes_giving_away_boxes_input_error_negative, model.uiStateFlow.value.errorMessage)
        assertFalse(model.uiStateFlow.value.isContinueButtonEnabled)
        // A count of 3 clears the error, stores 3 as the number of boxes and enables Continue.
        type("3")
        assertEquals(null, model.uiStateFlow.value.errorMessage)
        assertEquals(3, model.uiStateFlow.value.numberOfBoxes)
        assertTrue(model.uiStateFlow.value.isContinueButtonEnabled)
        // Cancel closes the dialog, and the dashboard instance is back on top.
        tap(boxes, "Cancel") { screen(activity) == dashboard }
        assertEquals(dashboard, screen(activity))
    }

    /**
     * The address form opens prefilled from the customer's default delivery address.
     */
    @Test
    fun theClothesGivingAwayAddressOpensFromTheBoxesWithTheCustomersAddressAndNextMarksWhatIsMissing() {
        val activity = start()
        host(activity).navController.navigate(R.id.clothesGivingAwayBoxes_fragment, bundleOf("givingAwayType" to DonationType.COURIER))
        idle { screen(activity) is DonationBoxesDialog && shows(activity, "A courier collects the boxes from the address you give.") }
        val boxes = screen(activity)
        // A count of 2 makes the boxes valid, which NEXT needs before it goes on.
        DonationBoxesEventHandler(ViewModelProvider(boxes)[DonationBoxesViewModel::class.java])(UpdateBoxesNumber("2"))
        // The fields are filled after the address loads, so the wait checks their values and not
        // only the fragment type.
        tap(boxes, "NEXT") { screen(activity) is DonationAddressFragment && fields(screen(activity)).containsAll(listOf("Anna", "Nowak", "Prosta 1")) }
        val address = screen(activity)
        assertEquals(DonationAddressFragment::class.java, address.javaClass)
        // anna's default delivery address at the stand-in: no building, county or phone
        val fields = root(address).all().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(fields.toString(), fields.containsAll(listOf("Anna", "Nowak", "Prosta 1")))
        // NEXT with gaps in the address only sets errors. The wait is on the phone error, and the
        // screen stays where it is.
        tap(address, "NEXT") { ViewModelProvider(address)[DonationAddressViewModel::class.java].stateHolder.value.phoneNumberError != null }
        with(ViewModelProvider(address)[DonationAddressViewModel::class.java].stateHolder.value) {
            // Errors are listed in the order first name, street, building, county, phone. The
            // first two fields are filled, so theirs are null, and the three empty ones carry
            // their own messages.
            assertEquals(listOf(null, null, R.string.error_form_building_empty, R.string.error_form_county_empty, R.string.error_form_phone_number_empty),
                listOf(firstNameError, streetError, buildingError, voivodeshipsError, phoneNumberError))
        }
        assertEquals(address, screen(activity))
    }

    /**
     * Fills in what the customer's address lacks, sends the summary, and reads the donation record
     * the backend stored.
     */
    @Test
    fun theClothesGivingAwaySummaryOpensFromTheAddressesNextAndSendsTheGivingAwayWhichTheStandInKeeps() {
        val activity = start()
        host(activity).navController.navigate(R.id.clothesGivingAwayBoxes_fragment, bundleOf("givingAwayType" to DonationType.COURIER))
        idle { screen(activity) is DonationBoxesDialog && shows(activity, "A courier collects the boxes from the address you give.") }
        val boxes = screen(activity)
        DonationBoxesEventHandler(ViewModelProvider(boxes)[DonationBoxesViewModel::class.java])(UpdateBoxesNumber("2"))
        tap(boxes, "NEXT") { screen(activity) is DonationAddressFragment && fields(screen(activity)).containsAll(listOf("Anna", "Nowak", "Prosta 1")) }
        val address = screen(activity)
        // what anna's address lacks, as the form's fields hand it to the handler
        val addressModel = ViewModelProvider(address)[DonationAddressViewModel::class.java]
        // Each event goes through the screen's handler, just as typing in the matching field
        // would.
        listOf(BuildingChanged("5"), VoivodeshipChanged("Mazowieckie"), PhoneNumberChanged("600100200")).forEach { DonationAddressScreenEventHandler(addressModel)(it) }
        // The summary shows the full name, the street followed by the building number, and the box
        // count.
        tap(address, "NEXT") { screen(activity) is DonationSummaryFragment && shows(activity, "Anna Nowak", "Prosta 1 5", "2") }
        val summary = screen(activity)
        // The message argument prints the address form's state if the summary did not open.
        assertEquals(addressModel.stateHolder.value.toString(), DonationSummaryFragment::class.java, summary.javaClass)
        assertTrue(root(summary).texts().containsAll(listOf("Anna Nowak", "Prosta 1 5", "2")))
        // the day as the picker hands it over (the first weekday of the range) and the courier's two agreements ticked
        val model = ViewModelProvider(summary)[DonationSummaryViewModel::class.java]
        // Takes the first weekday on or after the start of the offered range. A start on a
        // Saturday, for example, moves two days to the Monday.
        var day = model.state.value.dateSelectionFrom
        while (day.dayOfWeek == DayOfWeek.SATURDAY || day.dayOfWeek == DayOfWeek.SUNDAY) day = day.plusDays(1)
        val handler = DonationSummaryScreenSummaryHandler(model)
        // The day is handed over as the instant of its midnight in the system zone, the form the
        // date picker produces.
        listOf(DateSelected(day.atStartOfDay(ZoneId.systemDefault()).toInstant()), ClickShare, ClickZoom).forEach { handler(it) }
        // Send counts as enabled once its clickable node no longer carries the Disabled property.
        idle { runCatching { root(summary).find("Send")!!.clickable()!!.config.getOrNull(SemanticsProperties.Disabled) == null }.getOrDefault(false) }
        tap(summary, "Send") { screen(activity) is DonationSuccessFragment }
        // The newest record in the backend's donations list is the one just sent.
        val kept = backend.list("donations").last()
        // total_bags is read as Number and converted to Int, whatever numeric type the backend
        // stored. The date is compared with LocalDate's ISO text.
        assertEquals(listOf("Anna", "5", "courier", 2, day.toString()),
            listOf(kept["first_name"], kept["shipping_street_number"], kept["delivery_type"], (kept["total_bags"] as Number).toInt(), kept["selected_pick_up_date"]))
        assertEquals(DonationSuccessFragment::class.java, screen(activity).javaClass)
    }

    /**
     * Scans three times: a known receipt, the same code again at once, and an unknown code after
     * the pause.
     */
    @Test
    fun aScannedReceiptJoinsTheCardsPurchasesAtTheStandInAndAReceiptOfNoPurchaseIsRefused() {
        val anna = backend.customerByEmail("anna@example.com")!!
        // The copy of the store orders is taken before the scan, so the finally block can put the
        // list back.
        val loyalty = anna["loyalty"] as MutableMap<String, Any?>
        val orders = (loyalty["storeOrders"] as List<*>).toList()
        try {
            shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
            val activity = start()
            // the stationary purchases' "Add a receipt from a store", then the start's scan button
            host(activity).navController.navigate(ActionGlobalToReceiptStart())
            // The start dialog appears only when it has not been shown before; otherwise the
            // scanner opens directly. The wait accepts either of the two.
            idle { shows(activity, "SCAN THE RECEIPT") || shows(activity, "Point the camera at the barcode at the bottom of the receipt.") }
            if (screen(activity) is ReceiptStartDialogFragment) tap(screen(activity), "SCAN THE RECEIPT") {
                screen(activity) is ReceiptScannerFragment && shows(activity, "Point the camera at the barcode at the bottom of the receipt.") }
            assertEquals(ReceiptScannerFragment::class.java, screen(activity).javaClass)
            assertTrue(root(screen(activity)).texts().contains("Point the camera at the barcode at the bottom of the receipt."))

            MlKitAnalyzer.show("5901234123457")
            // The wait ends when the newest store order on the customer's card carries the
            // receipt's order id.
            idle { ((loyalty["storeOrders"] as List<*>).last() as Map<*, *>)["id"] == "S2605140007" }
            assertEquals("S2605140007", ((loyalty["storeOrders"] as List<*>).last() as Map<*, *>)["id"])
            // read again at once: ignored for three seconds (no second request, which the stand-in would refuse)
            MlKitAnalyzer.show("5901234123457")
            // steps(5) gives 5 looper rounds of 100 ms. No toast after them shows that the
            // repeated read produced no error.
            idle(steps(5))
            assertEquals(null, ShadowToast.getTextOfLatestToast())
            // Real time is slept, not looper time, so the next read falls after the three-second
            // window.
            Thread.sleep(3000)
            MlKitAnalyzer.show("5900000000000")
            idle { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("No receipt of this number was issued in our shops", ShadowToast.getTextOfLatestToast())
            // Over the whole test exactly one order was added, so neither the repeat nor the
            // unknown code added one.
            assertEquals(orders.size + 1, (loyalty["storeOrders"] as List<*>).size)
        } finally {
            // Restores the list from the copy and removes the card key from every receipt record.
            loyalty["storeOrders"] = orders.toMutableList()
            backend.list("storeReceipts").forEach { it.remove("card") }
        }
    }

    /**
     * First sends the form with nothing answered, then answers every question and ticks both
     * agreements.
     */
    @Test
    fun aSoldiersApplicationIsKeptAtTheStandInAndTheSuccessScreenShows() {
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            val activity = start()
            // the coupon details' "fill in the form" of the military activity (navigateToMilitary) opens the form
            host(activity).navController.navigate(R.id.military_fragment, ActionCouponDetailsToMilitary().arguments)
            // The form is usable once the view model holds the special forces list loaded from the
            // backend.
            idle { (screen(activity) as? MilitaryFragment)?.viewModel?.state?.value?.specialForces?.isNotEmpty() == true }
            val form = screen(activity) as MilitaryFragment
            // nothing answered: every answer is marked required and nothing is sent
            tap(form, "NEXT") { form.viewModel.state.value.isSpecialForceRequiredError }
            with(form.viewModel.state.value) {
                assertTrue(isSpecialForceRequiredError && isDocumentAvailabilityRequiredError && isFirstAgreementsRequiredError && isSecondAgreementsRequiredError)
            }
            assertEquals(null, anna["special_forces_application"])

            // the units are the stand-in's special forces
            tap(form, "Choose your unit") { "Navy" in texts(form) }
            tap(form, "Navy") { form.viewModel.state.value.selectedSpecialForce == "Navy" }
            tap(form, "Choose an answer") { "Yes" in texts(form) }
            tap(form, "Yes") { form.viewModel.state.value.isDocumentAvailable == true }
            // Every node with the Checkbox role is clicked through its semantics action, which
            // ticks both agreements.
            root(form).all().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
                .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
            idle { with(form.viewModel.state.value) { isFirstAgreementChecked && isSecondAgreementChecked } }
            tap(form, "NEXT") { screen(activity) is MilitarySuccessFragment && shows(activity, "Application sent") }
            // The backend stores the chosen unit's id and the document answer, with no other keys.
            assertEquals(mapOf("special_force_id" to 2, "confirmation_available" to true), anna["special_forces_application"])
            val success = screen(activity)
            assertEquals(MilitarySuccessFragment::class.java, success.javaClass)
            assertTrue(root(success).texts().contains("Application sent"))
        } finally {
            anna.remove("special_forces_application")
        }
    }

    /**
     * Adds six children to a seeded category, fills the five allowed choices, and then swaps one
     * of them.
     */
    @Test
    fun atMostFiveCategoriesAreChosen() {
        // the Women category gets six more children at the stand-in
        val women = backend.seed["content"].obj()["user_preferences"].objs().first { it["id"] == 10 || it["label"] == "Women" }
        val children = women["children"].objs()
        // Six extra categories with ids 101 to 106, one more than the five that can be chosen.
        val extra = (1..6).map { mutableMapOf<String, Any?>("id" to 100 + it, "label" to "Extra $it", "value" to 100 + it) }
        // The list is changed in place in the seed and cleaned up with removeAll in finally, so
        // later tests see the original children.
        children.addAll(extra)
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            val activity = start()
            tap(openAccountTab(activity), "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Your preferences") }
            tap(screen(activity), "Your preferences") { screen(activity) is FiltersUserFragment }
            screen(activity).findNavController().navigate(ActionFiltersUserToFiltersCategory())
            idle { screen(activity) is FiltersCategoryFragment && shows(activity, "Extra 1", "Extra 6") }
            val categories = screen(activity) as FiltersCategoryFragment
            (1..5).forEach { tap(categories, "Extra $it") { 100 + it in categories.viewModel.uiState.value.selectedCategoryIds } }
            // steps(5) is used because nothing should change: the sixth tap is refused.
            tap(categories, "Extra 6", steps(5))
            // the sixth is not taken; taking one off makes room again
            assertEquals(listOf(101, 102, 103, 104, 105), categories.viewModel.uiState.value.selectedCategoryIds)
            tap(categories, "Extra 1") { 101 !in categories.viewModel.uiState.value.selectedCategoryIds }
            tap(categories, "Extra 6") { 106 in categories.viewModel.uiState.value.selectedCategoryIds }
            tap(categories, "Save") { anna["user_preferences"] != null }
            // After 101 is dropped and 106 added, Save stores the five ids in selection order.
            assertEquals(listOf(102, 103, 104, 105, 106), anna["user_preferences"])
        } finally {
            children.removeAll(extra)
            anna.remove("user_preferences")
        }
    }

    /**
     * The whole tree from this node as one list in pre-order, used to filter nodes by a property
     * or an action.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Depth-first search of classic views for a TextView whose whole text equals the string. It
     * returns the first match, or null.
     */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    // The snackbar goes after a few seconds: it is looked for while the main looper runs in short steps.
    private fun snackbarView(activity: MainActivity, text: String): View {
        // Tries up to 40 times, advancing the looper 50 ms each round, about 2 s of looper time in
        // all. The return inside the lambda leaves snackbarView as soon as the view is found,
        // because repeat is inline.
        repeat(40) {
            activity.window.decorView.withText(text)?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(30)
        }
        // Reached only when none of the 40 rounds found the text.
        throw AssertionError("no snackbar \"$text\"")
    }

    /**
     * Needs the favourite showroom flag on and one favourite store on the customer.
     */
    @Test
    fun theShowroomCardOpensTheCustomersFavouriteShowroomsWhoseHeartRemovesOneAtTheStandInAndUndoMarksItAgain() {
        // anna's favourite is the Warsaw showroom (the stand-in's store 1)
        val anna = backend.customerByEmail("anna@example.com")!!
        // Store 1 is the only favourite, so the screen should list that showroom and no other.
        anna["favourite_stores"] = mutableListOf(1)
        try {
            val activity = start()
            val account = openAccountTab(activity)
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("favorite_store_enabled" to true))
            tap(account, "Favourite showroom and filters") { screen(activity) is PersonalizationFragment && shows(activity, "Favourite showroom") }
            tap(screen(activity), "Favourite showroom") {
                screen(activity) is BrileMexFragment && shows(activity, "Warszawa", "Renneno Centrum", "Marszalkowska 100", "Show products") }

            val favourites = screen(activity)
            assertEquals(BrileMexFragment::class.java, favourites.javaClass)
            val texts = root(favourites).texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Warszawa", "Renneno Centrum", "Marszalkowska 100", "Show products")))
            assertTrue("Renneno Galeria" !in texts)

            // the heart takes it off the customer's favourites at the stand-in, and off the list
            root(favourites).all().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.texts().isEmpty() }
                .config[SemanticsActions.OnClick].action!!.invoke()
            // The removal's snackbar is awaited before the backend is read.
            snackbarView(activity, "The showroom was removed from your favourites")
            assertEquals(emptyList<Any>(), anna["favourite_stores"])
            assertTrue("Renneno Centrum" !in root(favourites).texts())

            // the snackbar's Undo marks it again: kept at the stand-in and shown
            snackbarView(activity, "Undo").performClick()
            snackbarView(activity, "The showroom was added to your favourites")
            assertEquals(listOf(1), anna["favourite_stores"])
            assertTrue(root(favourites).texts().contains("Renneno Centrum"))
            // the last snackbar times out before the next test (the snackbars' manager outlives the activity)
            idle { activity.window.decorView.withText("The showroom was added to your favourites") == null }
        } finally {
            anna.remove("favourite_stores")
        }
    }
}
