/*
 * Drives the app's ski jumping game screens end to end under Robolectric, against a backend
 * started once for the whole class and seeded with one ski jumping activity. Each test signs in
 * again through the real login screen, opens the activity from the Account tab's activity list,
 * and then walks the game's dialog, entry, start, tutorial, game, result, ranking and end screens.
 * It does this by reading and clicking Compose semantics nodes found by their text. The helpers
 * share one pattern: act, then poll the main looper until a condition on the current screen or on
 * the backend's stored data holds. Tests that add activities or game results to the shared backend
 * remove them in finally blocks, so each test starts from the seed.
 */
package com.renneno.ecommerce.ui.modules.account.prilera

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.AccountFragment
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaDialogFragment
import com.renneno.ecommerce.ui.modules.account.prilera.end.PrileRaEndFragment
import com.renneno.ecommerce.ui.modules.account.prilera.game.PrileRaGameFragment
import com.renneno.ecommerce.ui.modules.account.prilera.info.PrileRaInfoFragment
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingFragment
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultFragment
import com.renneno.ecommerce.ui.modules.account.prilera.ranking.PrileRaRankingViewModel
import com.renneno.ecommerce.ui.modules.account.prilera.start.PrileRaStartFragment
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.PrileRaTutorialFragment
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementFragment
import java.time.Duration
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
import stubs.backend.Backend
import stubs.backend.SkiJumpEngine

/** The ski jumping game's screens, from the Account tab's ski jumping activity (anna, signed in, in the Romanian shop). */
@RunWith(RobolectricTestRunner::class)
class PrileRaDialogFragmentTest {
    companion object {
        /**
         * Shared by every test in the class, so anything a test adds to its lists stays visible to
         * later tests unless that test removes it.
         */
        private lateinit var backend: Backend

        /**
         * Runs once before any test, so the seeded activity exists before the first activity is
         * built.
         */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            // the loyalty programme's ski jumping activity, whose regulations are the shop's (element 11)
            backend.list("activities") += mutableMapOf<String, Any?>("_id" to "ski1", "name" to "Ski jumping contest",
                "type" to "playSkiJumpGame", "points" to 50, "displayOnMobile" to true, "isOneTime" to false,
                "mobileDescription" to "Jump and win points", "externalRegulationsId" to "11", "activeTo" to "2099-12-31T23:59:59.000Z")
        }

        /**
         * Runs once after all tests, closing the backend that startBackend opened.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * The application under test, whose preferences repository is written before each activity is
     * built.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /**
     * Polls until the condition holds, advancing the main looper by 100 ms per round plus a short
     * real sleep for background work, for at most 60 rounds (6 s of looper time). It never fails
     * by itself when time runs out, so the assertion or the non-null cast that follows is what
     * reports a screen that never appeared.
     */
    private fun idle(until: () -> Boolean) { var n = 0; while (!until() && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * The current screen is the last fragment in the nav host's child manager, so a dialog
     * destination such as the game's dialog counts as the screen while it is shown.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Signs the customer in from a fresh activity and leaves it on the Account tab. It taps "Log
     * in" first, waits until the Account screen is left, then taps "LOG IN" to reach the login
     * form, whose fields are set through its view model before submit is clicked. Login returns to
     * the Dashboard, so the Account tab is selected a second time.
     */
    private fun openAccountTabSignedIn(): MainActivity {
        // commit writes synchronously, so these flags are already stored when the activity below
        // is built and reads them.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        // Set before the activity is built so its screens use this language from the start.
        app.preferencesRepository.setAppLanguage("ro")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { screen(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { screen(activity) is AccountFragment }
        // Waits only for the Account screen to be replaced, since the screen that follows is not
        // checked by type here.
        tap(screen(activity), "Log in") { screen(activity) !is AccountFragment }
        tap(screen(activity), "LOG IN") { screen(activity) is LoginFragment }
        val login = screen(activity) as LoginFragment
        login.viewModel.email.value = "anna@example.com"
        login.viewModel.password.value = "anna1234"
        login.binding.submitButton.performClick()
        idle { screen(activity) is DashboardFragment }
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { screen(activity) is AccountFragment }
        assertTrue(screen(activity) is AccountFragment)
        return activity
    }

    /**
     * Depth-first search of the view tree for the first Compose root, which gives access to the
     * semantics tree; null when the view holds no Compose content.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Runs two measure-and-layout passes so the semantics read afterwards reflect the latest
     * composition. It uses the unmerged tree so texts inside buttons remain separate nodes that
     * find can match. It throws when the fragment has no view or no Compose root, which callers
     * catch while polling.
     */
    private fun root(fragment: Fragment) =
        composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode

    // What the screen shows, none while it has no composed view yet.
    private fun shows(activity: MainActivity, vararg text: String) =
        runCatching { root(screen(activity)).all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.containsAll(text.toList()) }.getOrDefault(false)

    /**
     * Pre-order depth-first search returning the first node, this one included, whose text list
     * holds an exact match; null when none does.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Walks up from a text node to the nearest ancestor carrying a click action, since in the
     * unmerged tree the text node itself usually has none.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    /**
     * Flattens the subtree in pre-order, so first and last below mean the earliest and latest
     * nodes in that order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Waits until the text is found, swallowing errors from a tree not yet composed. Then it
     * invokes the click action directly rather than injecting a touch, and polls for the expected
     * outcome. A text still missing after the wait throws at the non-null casts.
     */
    private fun tap(fragment: Fragment, text: String, until: () -> Boolean) {
        idle { runCatching { root(fragment).find(text) }.getOrNull() != null }
        // Throws if the text is absent or no ancestor is clickable, failing the test at this
        // point.
        root(fragment).find(text)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    @Test
    fun theAccountTabsSkiJumpingActivityOpensTheGamesDialogWhoseRegulationsAreShown() {
        val activity = openAccountTabSignedIn()
        tap(screen(activity), "Activities") { shows(activity, "Jump and win points") }
        tap(screen(activity), "Jump and win points") { screen(activity) is PrileRaDialogFragment && shows(activity, "Jump with the team") }

        val dialog = screen(activity)
        assertTrue(dialog is PrileRaDialogFragment)
        assertNotNull(root(dialog).find("Jump with the team"))
        tap(dialog, "The game's regulations") { screen(activity) is RegulationElementFragment && shows(activity, "Shop regulations") }

        val regulation = screen(activity)
        assertTrue(regulation is RegulationElementFragment)
        assertNotNull(root(regulation).find("Shop regulations"))
    }

    @Test
    fun aSecondSkiJumpingActivityOpensItsOwnRegulations() {
        // a second ski jumping activity, whose regulations are the stickers campaign's (element 51)
        val second = mutableMapOf<String, Any?>("_id" to "ski2", "name" to "Ski jumping cup", "type" to "playSkiJumpGame",
            "points" to 50, "displayOnMobile" to true, "isOneTime" to false, "mobileDescription" to "Jump for the cup",
            "externalRegulationsId" to "51", "activeTo" to "2099-12-31T23:59:59.000Z")
        // Added to the shared list for this test only, so later tests still see the single seeded
        // activity.
        backend.list("activities") += second
        try {
            val activity = openAccountTabSignedIn()
            tap(screen(activity), "Activities") { shows(activity, "Jump for the cup") }
            // Opened by its own description, so the dialog and its regulations link belong to the
            // second activity rather than the seeded one.
            tap(screen(activity), "Jump for the cup") { screen(activity) is PrileRaDialogFragment && shows(activity, "Jump with the team") }
            tap(screen(activity), "The game's regulations") { screen(activity) is RegulationElementFragment && shows(activity, "Stickers campaign regulations") }

            assertNotNull(root(screen(activity)).find("Stickers campaign regulations"))
        } finally {
            // Removes the same map instance that was added, even when an assertion above fails.
            backend.list("activities").remove(second)
        }
    }

    @Test
    fun playingSavesTheAgreementSeenAndOpensTheGamesEntry() {
        val activity = openAccountTabSignedIn()
        tap(screen(activity), "Activities") { shows(activity, "Jump and win points") }
        tap(screen(activity), "Jump and win points") { screen(activity) is PrileRaDialogFragment && shows(activity, "Jump with the team") }
        tap(screen(activity), "Play") {
            // Waits for both the navigation and the backend write, as either may finish first.
            screen(activity) is PrileRaInfoFragment && backend.customerByEmail("anna@example.com")!!["skijump_agreement"] == true }

        assertTrue(screen(activity) is PrileRaInfoFragment)
        assertEquals(true, backend.customerByEmail("anna@example.com")!!["skijump_agreement"])
    }

    @Test
    fun theRankingLoadsTheActiveGamesAndTheFirstGamesPodiumFromTheStandIn() {
        val activity = openAccountTabSignedIn()
        tap(screen(activity), "Activities") { shows(activity, "Jump and win points") }
        tap(screen(activity), "Jump and win points") { screen(activity) is PrileRaDialogFragment && shows(activity, "Jump with the team") }
        // A node with a scroll-to-index action marks the entry's list as composed, so the view
        // model below is looked up on a ready fragment.
        tap(screen(activity), "Play") { screen(activity) is PrileRaInfoFragment && runCatching { root(screen(activity)).all().any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }.getOrDefault(false) }
        // the ranking's view model through the app's view model factory (it loads on creation)
        val ranking = ViewModelProvider(screen(activity))[PrileRaRankingViewModel::class.java]
        // Waits for both conditions, since items may be set while loading is still in progress.
        idle { ranking.uiStateFlow.value.let { it.rankingItems != null && !it.isLoading } }

        val state = ranking.uiStateFlow.value
        // Planica 26 ended in March 2026: only TOP 100 is active
        assertEquals(listOf("TOP 100"), state.rankings)
        assertEquals(listOf("251.5 PKT", "248.0 PKT", "237.0 PKT"), state.rankingItems!!.map { it.secondText })
        // anna hasn't jumped: her row has no place and 0 points; her stats are empty
        assertNull(state.selectedItem!!.number)
        assertEquals("0 PKT", state.selectedItem!!.secondText)
        // The four stats are compared in order, so a change to their order breaks this assertion.
        assertEquals(listOf("0.0", "0.0", "0%", "0"), state.stats.map { it.value })
        assertTrue(!state.isParticipatedInGame && !state.isLoading)
    }

    @Test
    fun theEntrysRankingButtonShowsTheStandInsPlayersInOrderWithTheCustomersOwnPlace() {
        // A result for the customer in the top 100 game, ranked below the seeded podium's three
        // scores, so the customer's expected place is four.
        val own = mutableMapOf<String, Any?>("gameType" to "jump", "gameSubType" to "top_100", "user" to "anna@example.com",
            "score" to 200.0, "secondaryScore" to 118.5, "createdAt" to "2026-01-13T10:00:00Z")
        // Removed in finally so the later game tests see only the seeded results.
        backend.list("miniGameResults") += own
        try {
            val activity = openAccountTabSignedIn()
            tap(screen(activity), "Activities") { shows(activity, "Jump and win points") }
            tap(screen(activity), "Jump and win points") { screen(activity) is PrileRaDialogFragment && shows(activity, "Jump with the team") }
            tap(screen(activity), "Play") { screen(activity) is PrileRaInfoFragment && runCatching { root(screen(activity)).all().any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }.getOrDefault(false) }
            // the entry's buttons close its list: the second one is the ranking's
            val entry = screen(activity)
            // The list composes only items near its visible range, so scrolling to index 4 brings
            // its closing buttons into the tree.
            root(entry).all().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
            // Matches nodes whose text is empty, which the entry's two buttons carry, so the wait
            // ends once they are composed.
            idle { runCatching { root(entry).find("") != null }.getOrDefault(false) } // its two buttons (of no text) composed
            // The last clickable node in pre-order is taken as the ranking button.
            root(entry).all().last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            idle { screen(activity) is PrileRaRankingFragment && shows(activity, "251.5 PKT", "200.0 PKT", "YOUR PLACE", "TOP 100") }

            val ranking = screen(activity)
            assertTrue(ranking is PrileRaRankingFragment)
            // Texts gathered in tree order, so the filters below check the order in which rows
            // appear.
            val texts = root(ranking).all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            // the podium, best first, then anna's own row: fourth
            assertEquals(listOf("251.5 PKT", "248.0 PKT", "237.0 PKT", "200.0 PKT"), texts.filter { it.endsWith(" PKT") })
            // windowed(3) checks that place, label and score appear as three consecutive texts,
            // which ties the place 4 to the customer's own row.
            assertTrue(listOf("4", "YOUR PLACE", "200.0 PKT") in texts.windowed(3))
            assertNotNull(root(ranking).find("TOP 100"))
        } finally {
            backend.list("miniGameResults").remove(own)
        }
    }

    /**
     * Shared entry path for the start screen tests: the same steps as the ranking test up to the
     * entry's buttons, then the start button.
     */
    private fun openStart(): MainActivity {
        val activity = openAccountTabSignedIn()
        tap(screen(activity), "Activities") { shows(activity, "Jump and win points") }
        tap(screen(activity), "Jump and win points") { screen(activity) is PrileRaDialogFragment && shows(activity, "Jump with the team") }
        tap(screen(activity), "Play") { screen(activity) is PrileRaInfoFragment && runCatching { root(screen(activity)).all().any { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }.getOrDefault(false) }
        // the entry's closing buttons: the first one starts the game
        val entry = screen(activity)
        root(entry).all().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(4)
        idle { runCatching { root(entry).find("") != null }.getOrDefault(false) } // its two buttons (of no text) composed
        // The second-to-last clickable node is taken as the start button, the last being the
        // ranking's; with fewer than two clickables this throws.
        root(entry).all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.let { it[it.size - 2] }.config[SemanticsActions.OnClick].action!!.invoke()
        idle { screen(activity) is PrileRaStartFragment }
        assertTrue(screen(activity) is PrileRaStartFragment)
        return activity
    }

    @Test
    fun howToPlayOpensTheTutorialsFirstStepWhoseCloseGoesBackToTheStart() {
        val activity = openStart()
        // Waits for the first step's counter, title and button together, so the step is fully
        // composed before the close icon is looked for.
        tap(screen(activity), "HOW TO PLAY") { screen(activity) is PrileRaTutorialFragment && shows(activity, "KROK 1/3", "Get ready", "Next") }

        val tutorial = screen(activity)
        assertTrue(tutorial is PrileRaTutorialFragment)
        assertNotNull(root(tutorial).find("KROK 1/3"))
        assertNotNull(root(tutorial).find("Get ready"))
        // the close icon: the clickable that isn't the step's button (the later steps play a looping animation, not stepped here)
        val next = root(tutorial).find("Next")!!.clickable()!!
        // Semantics ids identify nodes within one tree, so comparing them excludes the Next button
        // even when both share the same action type.
        root(tutorial).all().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.id != next.id }.config[SemanticsActions.OnClick].action!!.invoke()
        idle { screen(activity) is PrileRaStartFragment }

        assertTrue(screen(activity) is PrileRaStartFragment)
    }

    /**
     * Same depth-first search as composeRoot, here for the first WebView, which hosts the game
     * page.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun theStandardModeOpensTheGameWhoseJumpIsStoredAsTheCustomersResultInTheActiveGame() {
        val activity = openStart()
        tap(screen(activity), "STANDARD") {
            // Waits until the WebView has been handed a URL, so the page is in place before the
            // jump is sent to it.
            screen(activity) is PrileRaGameFragment && runCatching { shadowOf(webView(screen(activity).requireView())!!).lastLoadedUrl != null }.getOrDefault(false) }

        val game = screen(activity)
        assertTrue(game is PrileRaGameFragment)
        val page = webView(game.requireView())!!
        assertEquals("https://api-app.store.example/skijump", shadowOf(page).lastLoadedUrl)
        // the engine's jump: take-off 0.02 s late (128 m: 76 points), landing 0.1 s early (judges 18 + 17.5 + 17)
        SkiJumpEngine.jump(page, 0.02, -0.1)
        // Waits for the stored result rather than a screen, since the jump's effect checked here
        // is the backend write.
        idle { backend.list("miniGameResults").any { it["user"] == "anna@example.com" } }

        val own = backend.list("miniGameResults").filter { it["user"] == "anna@example.com" }
        // Removed before the assertion, so a failing comparison still leaves the backend with only
        // the seeded results.
        backend.list("miniGameResults").removeAll(own)
        // A single triple confirms exactly one result was stored for this jump, in the top 100
        // game, with its score and secondary score.
        assertEquals(listOf(Triple("top_100", 128.5, 128.0)), own.map { Triple(it["gameSubType"], it["score"], it["secondaryScore"]) })
    }

    @Test
    fun afterTheJumpTheResultShowsItsDistanceAndItsRankingButtonOpensTheRanking() {
        val activity = openStart()
        tap(screen(activity), "STANDARD") {
            screen(activity) is PrileRaGameFragment && runCatching { shadowOf(webView(screen(activity).requireView())!!).lastLoadedUrl != null }.getOrDefault(false) }
        // A jump with zero offsets on both take-off and landing, whose result screen is expected
        // to show 130.0 below.
        SkiJumpEngine.jump(webView(screen(activity).requireView())!!, 0.0, 0.0)
        idle { backend.list("miniGameResults").any { it["user"] == "anna@example.com" } && screen(activity) is PrileRaResultFragment && shows(activity, "130.0", "pkt") }
        // Cleared at once, so the ranking opened below and later tests see only the seeded
        // results.
        backend.list("miniGameResults").removeAll { it["user"] == "anna@example.com" }

        val result = screen(activity)
        assertTrue(result is PrileRaResultFragment)
        // the engine's jump on time: 130 m (the distance's first score), in the result's points unit
        assertNotNull(root(result).find("130.0"))
        assertNotNull(root(result).find("pkt"))
        tap(result, "Ranking") { screen(activity) is PrileRaRankingFragment }

        assertTrue(screen(activity) is PrileRaRankingFragment)
    }

    @Test
    fun theResultsEndShowsTheCustomersStandingInTheActiveGameAndFinishLeavesTheGame() {
        val activity = openStart()
        tap(screen(activity), "STANDARD") {
            screen(activity) is PrileRaGameFragment && runCatching { shadowOf(webView(screen(activity).requireView())!!).lastLoadedUrl != null }.getOrDefault(false) }
        SkiJumpEngine.jump(webView(screen(activity).requireView())!!, 0.0, 0.0)
        idle { backend.list("miniGameResults").any { it["user"] == "anna@example.com" } && screen(activity) is PrileRaResultFragment }
        // Captured before the end screen is opened, so its score can build the expected texts and
        // be removed afterwards.
        val own = backend.list("miniGameResults").filter { it["user"] == "anna@example.com" }
        try {
            tap(screen(activity), "End game") {
                // The expected best score is formatted from the stored Double, so a score of 130.0
                // reads "Your best score: 130.0 pkt".
                screen(activity) is PrileRaEndFragment && shows(activity, "Thanks for jumping!", "Your best score: ${own.single()["score"]} pkt") }

            val end = screen(activity)
            assertTrue(end is PrileRaEndFragment)
            assertNotNull(root(end).find("Thanks for jumping!"))
            // the stand-in's ranking: anna's jump among the seed's three players
            val score = own.single()["score"] as Double
            // The place is one plus the number of seeded scores above the customer's: for 130.0
            // all three are higher, giving "Your place: 4".
            assertNotNull(root(end).find("Your place: ${1 + listOf(251.5, 248.0, 237.0).count { it > score }}"))
            assertNotNull(root(end).find("Your best score: $score pkt"))
            // Finish returns to the start screen rather than leaving the game flow entirely.
            tap(end, "Finish") { screen(activity) is PrileRaStartFragment }

            assertTrue(screen(activity) is PrileRaStartFragment)
        } finally {
            // Removes the stored jump even if the end screen's assertions fail.
            backend.list("miniGameResults").removeAll(own)
        }
    }
}
