/*
 * Drives MainActivity's Events tab under Robolectric against one local Backend shared by the whole
 * class. Each test starts the activity through openEventsTab, optionally with a token from signIn,
 * then acts through the Compose semantics tree. The helpers windows, roots, texts, click and
 * scrollTo search the activity window and every other attached window, such as the options sheet.
 * Checks read the backend's lists, the started intents or the nav host's current destination.
 * Nothing in the UI marks when async work finishes, so idle polls a condition while advancing the
 * main looper.
 */
package com.renneno.ecommerce.ui.modules.elrinia

import android.app.NotificationManager
import app.events.NavigateBack
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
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

/** The bottom menu's Events tab: the stand-in's promoted events, an event's options (remind me, save in calendar). */
@RunWith(RobolectricTestRunner::class)
class ElriNiaFragmentTest {
    /**
     * One backend serves every test in the class. Only the pushCampaignSubscriptions list is reset
     * between tests; other lists, such as campaign participants, carry over.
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

    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication
    private lateinit var activity: MainActivity

    /**
     * Subscriptions build up in the shared backend, so clearing them before each test lets the
     * assertions compare the whole list.
     */
    @Before
    fun clearSubscriptions() = backend.list("pushCampaignSubscriptions").clear()

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } }

    /** A short settle, where nothing observable marks the end (what must not happen). */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    /**
     * The last child fragment of the nav host is the screen on top. The `!!` throws before the
     * host exists, and idle counts that throw as "not yet".
     */
    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Posts the credentials to the customers/token endpoint at the base URL from the
     * renneno.server system property and returns data.token from the JSON reply. The call blocks,
     * and any failure throws into the test.
     */
    private fun signIn(): String = JSONObject(OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
            .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().body.string()).getJSONObject("data").getString("token")

    /** Starts the app (signed in with the token given, if any) and taps the bottom menu's Events. */
    private fun openEventsTab(token: String? = null) {
        // Marks the cookie consent as handled and guest mode as chosen, so startup goes straight
        // to the dashboard. commit() writes synchronously, before the activity is built.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is switched only after the dashboard is resumed; selecting it earlier could race
        // the start destination.
        idle { screen().let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }
        // The token is stored after startup, so the app starts as a guest and the token is in
        // place before the Events tab loads.
        if (token != null) app.preferencesRepository.setAuthToken(token)
        // Setting selectedItemId runs the menu's selection handling as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_renneno_events
        // the stand-in's events listed
        idle { screen() is ElriNiaFragment && "City Run" in texts() }
        // The fragment is read again so that a failure message names what was actually on top.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()
        assertTrue(fragment.toString(), fragment is ElriNiaFragment)
    }

    /** A stand-in's time as the list prints it: in the device's zone. */
    private fun local(time: String, pattern: String) =
        ZonedDateTime.parse(time).withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern))

    @Test
    fun theEventsTabListsTheStandInsPromotedEvents() {
        openEventsTab()
        val shown = texts()
        assertTrue(shown.toString(), "City Run" in shown)
        // Expected strings are built with local because the list prints times in the device zone.
        // For example, 09:00+02:00 shows as 07:00 in a UTC zone, so a literal would fail on
        // another machine.
        assertTrue(shown.toString(), local("2030-05-10T09:00+02:00", "dd.MM.yyyy") in shown)
        // A one-day event shows its start–end hours followed by the city.
        assertTrue(shown.toString(), "${local("2030-05-10T09:00+02:00", "HH:mm")} - ${local("2030-05-10T13:00+02:00", "HH:mm")}, Warszawa" in shown)
        // This title must not appear in the list.
        assertFalse(shown.toString(), "Staff party" in shown)
        // The second row may lie outside the lazy list's window and not be in the semantics tree
        // yet, so the list is scrolled to index 1 first.
        scrollTo(1) { "Mountain Days" in texts() }
        assertTrue(texts().toString(), "Mountain Days" in texts())
        // A multi-day event shows a date range instead of hours.
        assertTrue(texts().toString(), "${local("2030-06-20T10:00+02:00", "dd.MM.yyyy")} - ${local("2030-06-22T18:00+02:00", "dd.MM.yyyy")}" in texts())
    }

    @Test
    fun remindMeSignsTheCustomerUpToTheEventsCampaign() {
        openEventsTab(signIn())
        click("Event options")
        idle { "Remind me" in texts() }
        click("Remind me")
        // Waits for both the subscription and the options sheet closing, because the assertions
        // below check both.
        idle { backend.list("pushCampaignSubscriptions").isNotEmpty() && "Remind me" !in texts() }
        // Each subscription pairs the signed-in customer's email with the event's campaign id.
        assertEquals(listOf("anna@example.com" to "city-run-2030"),
            backend.list("pushCampaignSubscriptions").map { it["customer"] to it["campaign_id"] })
        assertFalse(texts().toString(), "Remind me" in texts())
    }

    @Test
    fun remindMeWithNotificationsOffWarnsAndSignsUpNothing() {
        openEventsTab(signIn())
        // The Robolectric shadow makes NotificationManager report notifications as disabled, and
        // this has to happen before Remind me is tapped.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        click("Event options")
        idle { "Remind me" in texts() }
        click("Remind me")
        // The warning is a classic TextView in a snackbar, not Compose text, so it is searched
        // with viewTexts.
        idle { app.getString(R.string.account_calendar_notifications_disabled_warning) in viewTexts() }
        assertTrue(backend.list("pushCampaignSubscriptions").isEmpty())
        assertTrue(viewTexts().toString(),
            app.getString(R.string.account_calendar_notifications_disabled_warning) in viewTexts())
    }

    @Test
    fun aGuestsRemindMeDoesNothing() {
        openEventsTab()
        click("Event options")
        idle { "Remind me" in texts() }
        click("Remind me")
        // A guest's tap changes nothing visible, so there is no condition to wait on; settle just
        // gives any async work time to run.
        settle()
        assertTrue(backend.list("pushCampaignSubscriptions").isEmpty())
        assertTrue("the options stay open", "Remind me" in texts())
    }

    @Test
    fun saveInCalendarOpensTheCalendarWithTheEvent() {
        openEventsTab()
        click("Event options")
        idle { "Save in calendar" in texts() }
        click("Save in calendar")
        // the calendar's start (the newest started activity: the start's permission request may precede it)
        idle { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_INSERT }
        // nextStartedActivity removes the intent from the shadow's queue, while peek above leaves
        // it in place for this read.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals("City Run", intent.getStringExtra(CalendarContract.Events.TITLE))
        // The begin time is compared as epoch millis, so this check does not depend on the device
        // zone.
        assertEquals(java.time.ZonedDateTime.parse("2030-05-10T09:00+02:00").toInstant().toEpochMilli(),
            intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    @Test
    fun tappingAnEventOpensItsDetailsWhoseBackEventLeadsBack() {
        openEventsTab()
        click("City Run")
        // Waits until the details screen has loaded its content, not just until the fragment
        // exists.
        idle { screen() is com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment && texts().containsAll(listOf("Start at the Royal Castle", "Pick up your number from 8:00.")) }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()
        assertTrue(fragment.toString(), fragment is com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment)
        assertTrue(texts().toString(), "Start at the Royal Castle" in texts())
        assertTrue(texts().toString(), "Pick up your number from 8:00." in texts())
        // The details' back event leads back to the events.
        com.renneno.ecommerce.ui.modules.elrinia.details.ScreenEventHandler((fragment as com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment).viewModel)(NavigateBack)
        // Handling NavigateBack through the details' ScreenEventHandler should pop back to the
        // events list.
        idle { screen() is ElriNiaFragment }
        assertTrue(screen().toString(), screen() is ElriNiaFragment)
    }

    @Test
    fun anEventsRemindMeAndCalendarLinksSignUpAndOpenTheCalendar() {
        openEventsTab(signIn())
        click("City Run")
        idle { screen() is com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment && "Remind me about the run" in texts() }
        click("Remind me about the run")
        // Waits until the details' reminder link has produced a subscription, before the calendar
        // link is tapped.
        idle { backend.list("pushCampaignSubscriptions").isNotEmpty() }
        assertEquals(listOf("anna@example.com" to "city-run-2030"),
            backend.list("pushCampaignSubscriptions").map { it["customer"] to it["campaign_id"] })
        click("Add the run to your calendar")
        // the calendar's start (the newest started activity: the start's permission request may precede it)
        idle { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_INSERT }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals("City Run", intent.getStringExtra(CalendarContract.Events.TITLE))
    }

    @Test
    fun anEventsEliteBannerTakesTheCustomerIntoTheCampaign() {
        openEventsTab(signIn())
        scrollTo(1) { "Mountain Days" in texts() }
        click("Mountain Days")
        idle { screen() is com.renneno.ecommerce.ui.modules.elrinia.details.RennenoEventDetailsFragment && "Activate Elite" in texts() }
        click("Activate Elite")
        idle {
            // Reaches Elite activation success only after the campaign with that code lists
            // exactly the signed-in customer. If no campaign has that code, `!!` throws and idle
            // keeps waiting.
            backend.list("b2bCampaigns").find { it["code"] == "ELITE-B2B-01" }!!["participants"] == listOf("anna@example.com") &&
                screen() is com.renneno.ecommerce.ui.modules.elite.EliteActivationSuccessFragment
        }
        assertEquals(listOf("anna@example.com"), backend.list("b2bCampaigns").find { it["code"] == "ELITE-B2B-01" }!!["participants"])
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()
        assertTrue(fragment.toString(), fragment is com.renneno.ecommerce.ui.modules.elite.EliteActivationSuccessFragment)
    }

    @Test
    fun anEventsSquareBannerShowsItsTextsAndOpensItsListing() {
        openEventsTab()
        scrollTo(1) { "Mountain Days" in texts() }
        click("Mountain Days")
        // The banner is built from classic views, so its texts come from viewTexts.
        idle { viewTexts().containsAll(listOf("Gear test", "Try the new boots", "See the gear")) }
        // The square banner is the first commit's view row (ViewHolderComposablesKt's SquareBannerContent)
        assertTrue(viewTexts().toString(), viewTexts().containsAll(listOf("Gear test", "Try the new boots", "See the gear")))
        // Depth-first search for a Button whose label matches, down through ViewGroups; it returns
        // null when there is none.
        fun find(v: View): View? = if (v is android.widget.Button && v.text.toString() == "See the gear") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // firstNotNullOf throws when no window holds the button. performClick returns true only
        // when a click listener handled the tap.
        assertTrue(windows().firstNotNullOf(::find).performClick())
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as androidx.navigation.fragment.NavHostFragment
        idle { host.navController.currentDestination?.id == R.id.product_category_fragment }
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        // The listing opens with the banner's query link as its queryLink argument.
        assertEquals("categoryId=22", host.navController.currentBackStackEntry!!.arguments!!.getString("queryLink"))
    }

    /**
     * Collects the unmerged semantics root of each Compose host in the view tree, so every text
     * node is kept separate rather than merged into its clickable parent.
     */
    private fun roots(v: View): List<SemanticsNode> =
        (if (v is RootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    /** The app's windows: the activity's and those above it (the options sheet, the snackbar). */
    private fun windows(): List<View> =
        listOf(activity.window.decorView) + windowViews()

    /**
     * Reads the hidden WindowManagerGlobal singleton and its mViews list by reflection, because
     * the platform offers no public way to list every window root.
     */
    @Suppress("UNCHECKED_CAST")
    private fun windowViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // Drops the activity's own decor view, which windows() already adds, and any views that
        // are no longer attached.
        return views.filter { it !== activity.window.decorView && it.isAttachedToWindow }
    }

    /** Scrolls the events list to the row given, until [until] holds. */
    private fun scrollTo(index: Int, until: () -> Boolean) {
        // The first node with a ScrollToIndex action, found depth-first, is taken to be the events
        // list.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.ScrollToIndex) != null) node else node.children.firstNotNullOfOrNull(::find)
        // firstNotNullOf throws when no window has a scrollable list; the action scrolls straight
        // to the index without animating.
        windows().flatMap(::roots).firstNotNullOf(::find).config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        idle(until)
    }

    /** Runs the click action of the nearest clickable node around the text (or content description). */
    private fun click(text: String) {
        // Matches a node by an exact Text entry or by a content description that contains the
        // string, so icon-only controls can be found too.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true) node
            else node.children.firstNotNullOfOrNull(::find)
        // Searches windows in order (activity first), so a match on the activity wins over the
        // same text in a sheet.
        var node = windows().flatMap(::roots).firstNotNullOfOrNull(::find) ?: throw AssertionError("no \"$text\" in ${texts()}")
        // Climbs parents up to the nearest clickable, because the text node itself usually has no
        // OnClick. If no ancestor has one, `node.parent!!` throws at the root.
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            // A node can carry several text entries, and each one becomes a separate string.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        windows().flatMap(::roots).forEach(::collect)
        return out
    }

    /** The texts of the classic views of every window (the snackbar). */
    private fun viewTexts(): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            // Button and EditText extend TextView, so their labels are collected as well.
            if (v is android.widget.TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        windows().forEach(::collect)
        return out
    }
}
