package com.renneno.ecommerce.ui.modules.survey

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation7.ActionToSurvey
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.cart.CartFragment
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.survey.question.SurveyQuestionFragment
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultFragment
import com.renneno.ecommerce.ui.modules.survey.start.SurveyStartFragment
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The survey that the cart leads a signed-in customer to: its start page, the timed questions, the result. */
@RunWith(RobolectricTestRunner::class)
class SurveyFragmentTest {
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
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        backend.list("polls").clear()
        // the shop switches its spring quiz on; it runs without a trigger event, as the cart asks
        backend.list("surveys").first { it["id"] == 8.0 }["active"] = true
    }

    /**
     * Looper time and real time (the questions' countdown counts in real seconds), until [until] holds (a check that
     * throws counts as not yet), for at most [times] steps.
     */
    private fun idle(times: Int = 60, sleep: Long = 30, until: () -> Boolean) {
        var n = 0
        while (!runCatching(until).getOrDefault(false) && n++ < times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(sleep) }
    }

    private fun signIn(): String = JSONObject(OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
            .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().body.string()).getJSONObject("data").getString("token")

    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /** Starts the app signed in and opens the cart, which leads on to the running survey. */
    private fun openCart() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { screen().let { it is DashboardFragment && it.isResumed } }
        app.preferencesRepository.setAuthToken(signIn())
        app.preferencesRepository.setUserId(1)
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_cart
        idle { screen() is SurveyStartFragment && texts().containsAll(listOf("SPRING QUIZ", "Start the survey")) }
    }

    /** From the start page (regulations accepted) to the first question. */
    private fun startSurvey() {
        assertTrue(screen().toString(), screen() is SurveyStartFragment)
        click("I accept the survey's regulations")
        idle { enabled("Start the survey") }
        click("Start the survey")
        idle { screen() is SurveyQuestionFragment && texts().containsAll(listOf("Which season comes after winter?", "Spring")) }
        assertTrue(screen().toString(), screen() is SurveyQuestionFragment)
    }

    /**
     * Each question counts down 3 seconds (real ones), then the survey goes on (the answer's mark shows for a second of
     * the looper's time): until [until] holds, for at most 200 steps (20 s of the looper's time, 10 s and more of real time).
     */
    private fun waitForTheQuestionsTime(until: () -> Boolean) = idle(200, 50, until)

    /** The second question shows, with its answers. */
    private fun secondQuestion() = texts().containsAll(listOf("Which month starts the spring?", "March"))

    /** The result screen shows the text given. */
    private fun result(text: String) = screen() is SurveyResultFragment && text in texts()

    @Test
    fun theCartLeadsToTheSurveyWhichIsAnsweredToItsResult() {
        openCart()
        assertTrue(screen().toString(), screen() is SurveyStartFragment)
        assertTrue(texts().toString(), "SPRING QUIZ" in texts())
        assertTrue(texts().toString(), "Two questions, three seconds each." in texts())
        // the start waits for the regulations to be accepted
        assertFalse(enabled("Start the survey"))
        startSurvey()
        assertTrue(texts().toString(), "Which season comes after winter?" in texts())
        click("Spring")
        waitForTheQuestionsTime(::secondQuestion)
        assertTrue(texts().toString(), "Which month starts the spring?" in texts())
        click("March")
        waitForTheQuestionsTime { result("YOU WON!") }
        assertTrue(screen().toString(), screen() is SurveyResultFragment)
        assertTrue(texts().toString(), "YOU WON!" in texts())
        val poll = backend.list("polls").single()
        assertEquals(true, poll["all_answers_correct"])
        assertEquals(listOf("811", "821"), (poll["votes"] as List<*>).map { (it as Map<*, *>)["answer_id"] })
        // shown once: the survey is not offered to the customer again
        assertEquals(listOf(8), app.preferencesRepository.getUsersWithDisplayedSurveys()[1])
    }

    @Test
    fun aSurveyLeftUnansweredPostsNothingAndEndsInFailure() {
        openCart()
        startSurvey()
        waitForTheQuestionsTime(::secondQuestion)
        assertTrue(texts().toString(), "Which month starts the spring?" in texts())
        waitForTheQuestionsTime { result("NOT THIS TIME") }
        assertTrue(screen().toString(), screen() is SurveyResultFragment)
        assertTrue(texts().toString(), "NOT THIS TIME" in texts())
        assertTrue(backend.list("polls").isEmpty())
    }

    @Test
    fun aSurveyAnsweredMeanwhileElsewhereTellsToComeBackLater() {
        openCart()
        startSurvey()
        // the customer's answers reach the shop from another device while this one plays: the stand-in refuses a second poll
        backend.list("polls") += mutableMapOf<String, Any?>("id" to 1, "survey_id" to 8, "user_id" to 1)
        click("Spring")
        waitForTheQuestionsTime(::secondQuestion)
        click("March")
        waitForTheQuestionsTime { result("COME BACK LATER") }
        assertTrue(screen().toString(), screen() is SurveyResultFragment)
        assertTrue(texts().toString(), "COME BACK LATER" in texts())
        assertEquals(1, backend.list("polls").size)
    }

    /** A survey opened by its id, with no query link, shows that survey, not the one the shop runs now. */
    @Test
    fun aSurveyOpenedByItsIdShowsThatSurvey() {
        openCart()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
            .navigate(ActionToSurvey(null, 7, null))
        idle { "AFTER YOUR ORDER" in texts() }
        assertTrue(texts().toString(), "AFTER YOUR ORDER" in texts())
    }

    @Test
    fun theStartPagesCloseButtonLeavesTheSurveyForTheCart() {
        openCart()
        assertTrue(screen().toString(), screen() is SurveyStartFragment)
        // the close button: the one button without a label
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Role) == Role.Button && texts(node).isEmpty()) node
            else node.children.firstNotNullOfOrNull(::find)
        roots(activity.window.decorView).firstNotNullOfOrNull(::find)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { screen() is CartFragment }
        assertTrue(screen().toString(), screen() is CartFragment)
    }

    private fun roots(v: View): List<SemanticsNode> =
        (if (v is RootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /** The nearest clickable node around the text. */
    private fun clickable(text: String): SemanticsNode {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        var node = roots(activity.window.decorView).firstNotNullOfOrNull(::find) ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        return node
    }

    private fun click(text: String) {
        val node = clickable(text)
        assertTrue("\"$text\" is disabled", SemanticsProperties.Disabled !in node.config)
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun enabled(text: String) = SemanticsProperties.Disabled !in clickable(text).config

    private fun texts(vararg from: SemanticsNode): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        (if (from.isEmpty()) roots(activity.window.decorView) else from.toList()).forEach(::collect)
        return out
    }
}
