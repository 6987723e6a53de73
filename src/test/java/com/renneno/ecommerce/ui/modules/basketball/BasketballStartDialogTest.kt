/*
 * Exercises the basketball screens under Robolectric against a Backend started once for the class.
 * Most tests call start, which writes preference flags so MainActivity lands on the guest
 * dashboard, then navigate with generated Directions and read the result through Compose
 * semantics. composeRoot finds a view tree's first Compose root, find searches a semantics subtree
 * for an exact text, clickable climbs to the nearest node with OnClick, and texts lists a
 * fragment's rendered strings in order. Two tests compose one screen part in a bare
 * ComponentActivity, and two fetch data from the app's BasketballRepository before navigating.
 * adShown reads the flag the ad dialogs write, which start clears first.
 */
package com.renneno.ecommerce.ui.modules.basketball

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BasketballStartBinding
import app.navigation7.AppModule
import app.ui.navigation.ActionToBasketballTeam
import app.ui.basketballstart.BasketballStartClickListener
import app.ui.pagecontainer.BasketballResultsItem
import com.renneno.ecommerce.ui.common.PageContainerAdapter
import com.renneno.ecommerce.ui.modules.basketball.team.BasketballTeamFragment
import basketball.ActionToBasketballNews
import basketball.BasketballAction
import basketball.BasketballItemContent
import basketball.BasketballMainUiState
import basketball.ResetState
import basketball.BasketballGame
import com.renneno.ecommerce.data.api.models.BasketballTeam
import basketball.SwitchToLevel
import com.renneno.ecommerce.data.repositories.BasketballRepository
import com.renneno.ecommerce.ui.modules.basketball.news.BasketballNewsFragment
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import newsui.BasketballNewsTextView
import app.navigation4.ActionToBasketballStartBottomDialog
import app.navigation7.ActionToBasketballMatches
import app.navigation7.ActionToBasketballStart
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesFragment
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesRequest
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartBottomDialog
import com.renneno.ecommerce.ui.modules.basketball.start.BasketballStartDialog
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.backend.Backend

/** The basketball screens, opened by their Directions (nothing compiled posts them): the ad dialogs, the main screen, a round's matches, a news article, a team's page. */
@RunWith(RobolectricTestRunner::class)
class BasketballStartDialogTest {
    /**
     * The backend lives for the whole class, started before the first test and closed after the
     * last.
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
     * Each test reaches the same application's preferences repository through this field.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * The newest child of the nav host's fragment manager; the tests cast it to the dialogs too,
     * so dialog destinations count as the top screen.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Writes the consent and guest flags before the activity is built, and clears
     * is_basketball_ad_shown so each test starts with the ad unseen.
     */
    private fun start(): MainActivity {
        // commit() writes synchronously, so the activity built next already reads these values.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true)
            .putBoolean("is_basketball_ad_shown", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // past the splash, on the guest's dashboard
        idle { screen(activity).let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }
        return activity
    }

    /**
     * The controller of the main nav host, looked up again on each call.
     */
    private fun navController(activity: MainActivity) =
        NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!)

    /**
     * Depth-first over the views: returns the view itself if it is a Compose root, else the first
     * root found among its children, or null.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Preorder search: this node if one of its Text values equals [text] exactly, otherwise the
     * first match among the children, or null.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * This node if it has an OnClick action, otherwise the nearest such ancestor, or null at the
     * root.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    private fun texts(fragment: Fragment): List<String> {
        // Measured and laid out twice before the tree is read, so content added in the first pass
        // is laid out too; the !! throws if the view holds no Compose root.
        val root = composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Each node's Text values in preorder, so equality checks below compare both content and
        // order.
        return all(root).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /**
     * Reads false when the flag is absent.
     */
    private fun adShown() = app.preferencesRepository.preferences.getBoolean("is_basketball_ad_shown", false)

    @Test
    fun theAdDialogsCloseIconLeavesItUnseenAndItsButtonRecordsItShown() {
        val activity = start()
        // Opens the ad dialog from the dashboard.
        navController(activity).navigate(ActionToBasketballStart())
        idle { (screen(activity) as BasketballStartDialog).isResumed }
        val dialog = screen(activity) as BasketballStartDialog
        val binding = dialog.binding as BasketballStartBinding
        // The close icon dismisses the dialog.
        binding.iconView.performClick()
        idle { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        // Closing by the icon leaves the shown flag false.
        assertFalse(adShown())

        // The same dialog again, this time closed by its button.
        navController(activity).navigate(ActionToBasketballStart())
        idle { (screen(activity) as BasketballStartDialog).isResumed }
        (screen(activity) as BasketballStartDialog).let { (it.binding as BasketballStartBinding).button.performClick() }
        // The button both records the ad as shown and returns to the dashboard.
        idle { adShown() && navController(activity).currentDestination?.id == R.id.dashboard_fragment }
        assertTrue(adShown())
        assertEquals(R.id.dashboard_fragment, navController(activity).currentDestination?.id)
    }

    @Test
    fun theAdSheetShowsItsTextAndAnyCloseRecordsItShown() {
        val activity = start()
        navController(activity).navigate(ActionToBasketballStartBottomDialog())
        // Waits until the sheet's Compose tree contains the Got it text; casts or missing roots
        // throw and count as not yet.
        idle { composeRoot((screen(activity) as BasketballStartBottomDialog).requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode.find("Got it") != null }
        val sheet = screen(activity) as BasketballStartBottomDialog
        val root = composeRoot(sheet.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode
        // The sheet's body text is present.
        assertNotNull(root.find("Basketball in the app"))
        // Taps the clickable node around Got it.
        root.find("Got it")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Closing the sheet also sets the shown flag.
        idle { !sheet.isAdded && adShown() }
        assertFalse(sheet.isAdded)
        assertTrue(adShown())
    }

    @Test
    fun aRoundsMatchesShowTheStandInsTeamsScoresAndStatus() {
        val activity = start()
        // Opens a single round's matches, with the round's title.
        navController(activity).navigate(ActionToBasketballMatches(BasketballMatchesRequest.Round(7), "Round 7"))
        // the played match with both scores, the postponed one without
        val expected = listOf("2026-01-17 18:00", "Warsaw Eagles", "84", "Gdansk Sailors", "79",
            "2026-01-18 17:30", "Prze\u0142o\u017cony", "Krakow Dragons", "Poznan Lions")
        // Exact list equality: each match's texts in order, and the postponed one has a status
        // text in place of scores.
        idle { screen(activity) is BasketballMatchesFragment && texts(screen(activity)) == expected }

        val matches = screen(activity)
        assertTrue(matches is BasketballMatchesFragment)
        val texts = texts(matches)
        assertEquals(expected, texts)
    }

    @Test
    fun aTeamsRoundsListItsMatchesOfTheLeaguesLevel() {
        val activity = start()
        // Requests every round of a level, limited to one team.
        navController(activity).navigate(ActionToBasketballMatches(BasketballMatchesRequest.Rounds(leagueId = 1, levelId = 2, teamId = 1), "Warsaw Eagles"))
        // Warsaw Eagles' matches in rounds 7 and 8, not the other teams' match of round 7
        val expected = listOf("2026-01-17 18:00", "Warsaw Eagles", "84", "Gdansk Sailors", "79",
            "2026-01-24 18:00", "Poznan Lions", "Warsaw Eagles")
        // Only this team's matches appear, in round order.
        idle { screen(activity) is BasketballMatchesFragment && texts(screen(activity)) == expected }

        assertEquals(expected, texts(screen(activity)))
    }

    @Test
    fun theMainScreenListsTheLeaguesTeamsAndNewsAndOpensATeamAndALevelsRound() {
        val activity = start()
        // as the start dialog's listener leads (another version's: nothing compiled sets it), the ad recorded as seen
        navController(activity).navigate(ActionToBasketballStart())
        idle { (screen(activity) as BasketballStartDialog).isResumed }
        // The listener is constructed directly with the dialog and 1, and clicked with a throwaway
        // view.
        BasketballStartClickListener(screen(activity) as BasketballStartDialog, 1).onClick(View(activity))
        // the first league's teams, then the news, newest first (as far as the screen holds)
        val shown = listOf("Warsaw Eagles", "Gdansk Sailors", "Krakow Dragons", "Poznan Lions", "Eagles win the derby",
            "Warsaw Eagles beat Gdansk Sailors 84:79 in round 7.")
        // The wait needs the flag set, the main fragment on top and its texts equal to the
        // expected list.
        idle { adShown() && screen(activity) is BasketballMainFragment && texts(screen(activity)) == shown }
        assertTrue(adShown())

        val main = screen(activity) as BasketballMainFragment
        assertEquals(shown, texts(main))
        // A function, so each call reads the tree as it is after navigation or recomposition.
        val root = { composeRoot(main.requireView())!!.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode }
        // Tapping a team opens that team's page.
        root().find("Gdansk Sailors")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { (screen(activity) as BasketballTeamFragment).viewModel.team.name == "Gdansk Sailors" }
        assertEquals("Gdansk Sailors", (screen(activity) as BasketballTeamFragment).viewModel.team.name)

        // Back from the team page returns to the same main fragment instance, checked with ===.
        navController(activity).popBackStack()
        idle { screen(activity) === main && main.isResumed && root().find("Gdansk Sailors") != null }
        // a level's rounds of the league (as the other version's level picker switches)
        val viewModel = main.viewModel
        // Sends SwitchToLevel with the level named Group A from the current state.
        viewModel.handleEvent(SwitchToLevel(viewModel.uiState.value.levels.first { it.name == "Group A" }))
        // Waits until the state holds that level's rounds and the first is rendered.
        idle { viewModel.uiState.value.rounds.map { it.name } == listOf("Round 7", "Round 8") && root().find("Round 7") != null }
        assertEquals(listOf("Round 7", "Round 8"), viewModel.uiState.value.rounds.map { it.name })
        // Tapping a round opens its matches.
        root().find("Round 7")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { screen(activity) is BasketballMatchesFragment }
        assertTrue(screen(activity) is BasketballMatchesFragment)
    }

    @Test
    fun theLevelPickersFullTableButtonSendsResetState() {
        // A bare activity with no navigation, for composing one part on its own.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).also { activity.setContentView(it) }
        val sent = mutableListOf<BasketballAction>()
        // The content receives the empty default state and records each action it sends into sent.
        val picker = BasketballItemContent(BasketballMainUiState(), { sent += it }, 1).content
        // the picker's own list needs a bounded height inside the lazy list's row
        view.setContent { LazyColumn { item { val row = this; Box(Modifier.height(400.dp)) { picker(row) } } } }
        // Waits until the button is composed and laid out.
        idle { composeRoot(view)!!.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.find("Show full table") != null }
        composeRoot(view)!!.semanticsOwner.unmergedRootSemanticsNode.find("Show full table")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        // cleared level and rounds: the full table
        assertEquals(listOf<BasketballAction>(ResetState), sent)
    }

    @Test
    fun theMainScreenListsATeamBesideAGameOfTheSameIdAndPosition() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        // A team with id 1, beside a game with id 1 below.
        val team = BasketballTeam(1, 1, null, BasketballTeam.Logo(""), "Warsaw Eagles", null)
        // team 1 and game 1, each first of its kind
        view.setContent {
            // One team and one game share id 1 and first position, the case the test name
            // describes.
            BasketballMainScreenContent(BasketballMainUiState(teams = listOf(team), games = listOf(BasketballGame(1)), logoGameAway = listOf(emptyMap()))) {}
        }
        // A single idle lets composition run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = composeRoot(view)!!.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
        // The team's name is rendered despite the game sharing its id.
        assertNotNull(root.find("Warsaw Eagles"))
    }

    /**
     * Depth-first search for the first BasketballNewsTextView, or null.
     */
    private fun newsView(view: View): BasketballNewsTextView? =
        view as? BasketballNewsTextView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { newsView(g.getChildAt(it)) } }

    @Test
    fun aNewsArticleFromTheStandInShowsItsContent() {
        // The repository is taken from the application's generated Hilt component.
        val repository = ((app as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed69.get() as BasketballRepository
        // runBlocking calls the suspending fetch on the test thread.
        val news = runBlocking { repository.getNews() }
        // newest first
        assertEquals(listOf("Eagles win the derby", "Round 7 starts"), news.map { it.title })
        val activity = start()
        // as the main screen's OpenArticle leads
        navController(activity).navigate(ActionToBasketballNews(news = news[0], title = news[0].title))
        // Lays out the Compose root, then waits until the article view's text is not blank.
        idle { (screen(activity) as BasketballNewsFragment).requireView().let { v -> composeRoot(v)!!.measureAndLayoutForTest(); newsView(v)!!.text.isNotBlank() } }

        val article = screen(activity)
        assertTrue(article is BasketballNewsFragment)
        composeRoot(article.requireView())!!.measureAndLayoutForTest()
        // Trimmed, so surrounding whitespace in the rendered text does not matter.
        assertEquals("Warsaw Eagles beat Gdansk Sailors 84:79 in round 7.", newsView(article.requireView())!!.text.toString().trim())
    }

    @Test
    fun aTeamsPageShowsItsLevelsTableAndOtherTeamsAndATeamOpensItsOwnPage() {
        val repository = ((app as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed69.get() as BasketballRepository
        // Fetches the team from the repository, so the page gets the same object the backend
        // describes.
        val team = runBlocking { repository.getTeams(1) }.first { it.name == "Warsaw Eagles" }
        val activity = start()
        navController(activity).navigate(ActionToBasketballTeam(team))
        // The adapter's item at position 1 must be the results item holding the team's level and
        // table; a cast failure counts as not yet.
        idle {
            ((screen(activity) as BasketballTeamFragment).binding.recyclerView.adapter as PageContainerAdapter).currentList[1].let {
                it is BasketballResultsItem && it.levels.map { l -> l?.name } == listOf("Group A") && it.rankings.map { r -> r?.nazwa } == listOf("Warsaw Eagles", "Gdansk Sailors")
            }
        }

        val page = screen(activity) as BasketballTeamFragment
        val list = page.binding.recyclerView
        // Read from the adapter's current list rather than from views, so the item need not be
        // laid out.
        val results = (list.adapter as PageContainerAdapter).currentList[1] as BasketballResultsItem
        // the team's levels and its league's table by place, from the stand-in
        assertEquals(listOf("Group A"), results.levels.map { it?.name })
        assertEquals(listOf("Warsaw Eagles", "Gdansk Sailors"), results.rankings.map { it?.nazwa })
        // The item keeps the team the page was opened with.
        assertEquals(team, results.currentTeam)
        // Scrolls so the item at position 2 gets a view holder; until it does, the lookup is null
        // and the !! throws, which idle absorbs.
        list.scrollToPosition(2)
        idle { composeRoot(list.findViewHolderForAdapterPosition(2)!!.itemView)!!.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.find("Other teams") != null }
        val row = composeRoot(list.findViewHolderForAdapterPosition(2)!!.itemView)!!.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
        // the league's other teams, not the team itself
        assertNotNull(row.find("Other teams"))
        // The team's own name is absent from the other-teams row.
        assertEquals(null, row.find("Warsaw Eagles"))
        // Tapping another team opens its page on top.
        row.find("Gdansk Sailors")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { (screen(activity) as BasketballTeamFragment).viewModel.team.name == "Gdansk Sailors" }

        // The destination stays the team page, now for the tapped team.
        assertEquals(R.id.basketballTeam_fragment, navController(activity).currentDestination?.id)
        assertEquals("Gdansk Sailors", (screen(activity) as BasketballTeamFragment).viewModel.team.name)
    }
}
