package com.renneno.ecommerce.ui.modules.account.inbox

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.AccountFragment
import com.renneno.ecommerce.ui.modules.account.inbox.actions.InboxActionsDialogFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend
import stubs.backend.num
import stubs.backend.objs

/** The Account tab's Inbox row (signed in): anna's messages in the stand-in, an unread one and a read one. */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
            seeded = notifications().map { HashMap(it) }
        }

        private lateinit var seeded: List<Map<String, Any?>>

        private fun notifications() = backend.customerByEmail("anna@example.com")!!["notifications"].objs()

        /** Each test starts from the seed's messages (the tests change them at the stand-in). */
        private fun reseed() = notifications().forEachIndexed { i, n -> n.clear(); n.putAll(seeded[i]) }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } }

    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    private fun start(asGuest: Boolean, language: String = "ro"): MainActivity {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", asGuest).commit()
        app.preferencesRepository.setAppLanguage(language)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // past the splash: the guest's dashboard, or the login
        idle { screen(activity).let { (it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment || it is com.renneno.ecommerce.ui.modules.auth.login.LoginFragment) && it.isResumed } }
        return activity
    }

    private fun openAccountTab(activity: MainActivity): AccountFragment {
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { (screen(activity) as AccountFragment).let { it.isResumed && root(it).find("Messages from the shop") != null } }
        return screen(activity) as AccountFragment
    }

    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    // Under the host nothing draws the window, so the screen is measured and laid out here (as a frame would) before
    // its texts are read: the parts composed while measuring (tabs, pager pages) are there only after it.
    private fun root(fragment: Fragment) =
        composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode

    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    /** Taps the text's control, then waits until [until] holds. */
    private fun tap(fragment: Fragment, text: String, until: () -> Boolean) {
        root(fragment).find(text)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /** Signs anna in at the stand-in; the app keeps the token (it is no JWT, which the start would send to sign-in again). */
    private fun signInByToken() = app.preferencesRepository.setAuthToken(JSONObject(OkHttpClient().newCall(Request.Builder()
        .url(backend.url + "/customers/token").post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType()))
        .build()).execute().body.string()).getJSONObject("data").getString("token"))

    private fun openInbox(): Fragment {
        reseed()
        val activity = start(asGuest = true)
        signInByToken()
        // the messages' load follows the screen's start: until both are listed
        tap(openAccountTab(activity), "Messages from the shop") {
            screen(activity).let { it.javaClass.simpleName == "InboxFragment" && root(it).find("Your order is on its way") != null && root(it).find("Spring sale") != null }
        }
        return screen(activity).also { assertEquals("InboxFragment", it.javaClass.simpleName) }
    }

    private fun message(id: Int) = backend.customerByEmail("anna@example.com")!!["notifications"].objs().first { it["id"].num().toInt() == id }

    @Test
    fun aCustomerReadsAMessageAndDeletesItButNotOneDeletedElsewhere() {
        val inbox = openInbox()
        assertNotNull(root(inbox).find("New"))
        assertNotNull(root(inbox).find("Up to 30% off T-shirts."))

        tap(inbox, "Your order is on its way") { message(1)["read_at"] != null && root(inbox).find("New") == null }
        assertNotNull(message(1)["read_at"])
        assertNull(root(inbox).find("New"))

        tap(inbox, "Delete") { message(1)["deleted_at"] != null && root(inbox).find("Your order is on its way") == null }
        assertNotNull(message(1)["deleted_at"])
        assertNull(root(inbox).find("Your order is on its way"))
        assertNotNull(root(inbox).find("Spring sale"))

        // deleted meanwhile elsewhere: the stand-in answers 404, the app says so and the message stays listed
        message(2)["deleted_at"] = "2024-06-01 10:00:00"
        tap(inbox, "Delete") { ShadowToast.getTextOfLatestToast() == "no notification" }
        assertEquals("no notification", ShadowToast.getTextOfLatestToast())
        assertNotNull(root(inbox).find("Spring sale"))
    }

    /** Nothing in this version opens the actions sheet: it is shown over the inbox, whose view model (its entry's) it acts on; each action closes it and the inbox shows the result. */
    @Test
    fun theActionsSheetMarksAllMessagesReadThenDeletesThemAll() {
        val inbox = openInbox()
        val sheet = InboxActionsDialogFragment().also { it.show(inbox.parentFragmentManager, null) }
        // its view model loads the messages first
        idle { sheet.viewModel.uiState.value.let { it.messages != null && !it.isLoading } && root(sheet).find("Mark all as read") != null }

        tap(sheet, "Mark all as read") { message(1)["read_at"] != null && !sheet.isAdded && root(inbox).find("New") == null }
        assertNotNull(message(1)["read_at"])
        assertFalse(sheet.isAdded) // each action closes the sheet
        assertNull(root(inbox).find("New"))

        val again = InboxActionsDialogFragment().also { it.show(inbox.parentFragmentManager, null) }
        // (the same view model, its messages loaded: the sheet shown)
        idle { again.viewModel.uiState.value.messages != null && root(again).find("Delete all") != null }
        tap(again, "Delete all") { message(1)["deleted_at"] != null && message(2)["deleted_at"] != null && root(inbox).find("Spring sale") == null && !again.viewModel.uiState.value.isLoading }
        assertNotNull(message(1)["deleted_at"])
        assertNotNull(message(2)["deleted_at"])
        assertNull(root(inbox).find("Your order is on its way"))
        assertNull(root(inbox).find("Spring sale"))
        assertFalse(again.viewModel.uiState.value.isLoading)
    }

    /** Marked all read, then again with none unread (the first read time kept at the stand-in): the second sends none again. */
    @Test
    fun markingAllReadAgainLeavesTheMessagesAsTheyWereRead() {
        val inbox = openInbox()
        val sheet = InboxActionsDialogFragment().also { it.show(inbox.parentFragmentManager, null) }
        idle { sheet.viewModel.uiState.value.let { it.messages != null && !it.isLoading } && root(sheet).find("Mark all as read") != null }
        tap(sheet, "Mark all as read") { message(1)["read_at"] != null && !sheet.isAdded && !sheet.viewModel.uiState.value.isLoading }
        message(1)["read_at"] = "2024-06-01 10:00:00"

        val again = InboxActionsDialogFragment().also { it.show(inbox.parentFragmentManager, null) }
        idle { root(again).find("Mark all as read") != null }
        tap(again, "Mark all as read") { !again.isAdded && !again.viewModel.uiState.value.isLoading }
        assertEquals("2024-06-01 10:00:00", message(1)["read_at"])
        assertNull(root(inbox).find("New"))
    }
}
