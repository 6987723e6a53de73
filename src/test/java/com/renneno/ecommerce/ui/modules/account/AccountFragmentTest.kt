package com.renneno.ecommerce.ui.modules.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.Role
import com.renneno.ecommerce.ui.modules.account.avatar.AvatarDialogFragment
import java.io.File
import app.navigation4.ActionDashboardToPushAgreement
import app.logout.ActionSettingsToOpenSourceLicenses
import app.ui.debug.ActionDebugToZenraRex
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.SolidButton
import app.navigation4.ActionToPushReminder
import app.navigation4.AnnouncementsAction
import app.navigation4.ActionToUaCountryChangesDialog
import app.navigation4.ActionToRatingDialog
import com.renneno.ecommerce.ui.modules.pushagreement.PushAgreementDialogFragment
import com.renneno.ecommerce.ui.modules.agreement.AgreementFragment
import com.renneno.ecommerce.ui.modules.appsflyeragreement.AppsFlyerAgreementFragment
import android.widget.CheckBox
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.settings.SettingsFragment
import com.renneno.ecommerce.ui.modules.account.settings.onLogoutClicked
import com.renneno.ecommerce.ui.modules.account.settings.country.CountryFragment
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.notification.NotificationDialog
import com.renneno.ecommerce.ui.modules.onboard.OnboardFragment
import android.widget.TextView
import databinding.DialogNotificationBinding
import androidx.navigation.fragment.NavHostFragment
import app.ui.splash.ActionToOnboard
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.backend.obj
import stubs.backend.objs

/** The bottom menu's Account tab, as a guest and signed in (anna, in the loyalty programme, in the Romanian shop). */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {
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

    /** Steps the main looper until [until] holds (what the next lines check or act on; at most 60 steps). */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } }

    /** A few steps, where nothing marks the end (what follows checks that something did NOT happen). */
    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    private fun start(asGuest: Boolean, language: String = "ro"): MainActivity {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", asGuest).commit()
        app.preferencesRepository.setAppLanguage(language)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { screen(activity).let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }
        return activity
    }

    private fun openAccountTab(activity: MainActivity, vararg shows: String = arrayOf("Log in")): AccountFragment {
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { (screen(activity) as AccountFragment).let { account -> shows.all { root(account).find(it) != null } } }
        return screen(activity) as AccountFragment
    }

    private fun signIn(activity: MainActivity) {
        val login = screen(activity) as LoginFragment
        login.viewModel.email.value = "anna@example.com"
        login.viewModel.password.value = "anna1234"
        login.binding.submitButton.performClick()
        idle { app.preferencesRepository.getAuthToken().isNotBlank() && screen(activity) !is LoginFragment }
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

    private fun tap(fragment: Fragment, text: String, until: (() -> Boolean)?) {
        root(fragment).find(text)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        if (until == null) settle() else idle(until)
    }

    @Test
    fun aGuestSeesTheSignInPromptAndTheRowsThatLeadOn() {
        val activity = start(asGuest = true)
        val account = openAccountTab(activity)

        val root = root(account)
        assertNotNull(root.find("Log in"))
        assertNotNull(root.find("Help"))
        assertNotNull(root.find("Settings"))
        assertNull(root.find("Profile and addresses"))

        tap(account, "Help") { screen(activity).javaClass.simpleName == "HelpFragment" }
        assertEquals("HelpFragment", screen(activity).javaClass.simpleName)
    }

    /** The tab's screen view (its name from FragmentAnalyticsKt's screenNameOf, logged by the base on resume) reaches the internal analytics. */
    @Test
    fun theAccountTabLogsItsOwnScreenView() {
        fun views() = backend.list("collected").toList().filter { it["path"] == "/api/v1/collect.json" }
            .map { it["body"] as Map<*, *> }.filter { it["object_id"] == "user_account_view" }
        openAccountTab(start(asGuest = true))
        idle { views().isNotEmpty() }
        assertEquals(listOf("pageview", "Konto"), views().first().let { listOf(it["action"], it["object_name"]) })
    }

    /** The help screen (app.ui.fragment's base) logs its screen view when it resumes, not only when it is left. */
    @Test
    fun theHelpScreenLogsItsScreenViewWhenShown() {
        fun views() = backend.list("collected").toList().filter { it["path"] == "/api/v1/collect.json" }
            .map { it["body"] as Map<*, *> }.filter { it["object_id"] == "help" }
        val activity = start(asGuest = true)
        val before = views().size
        tap(openAccountTab(activity), "Help") { screen(activity).let { it.javaClass.simpleName == "HelpFragment" && it.isResumed } }
        idle { views().size > before }
        assertEquals(listOf("pageview", "Pomoc"), views().getOrNull(before)?.let { listOf(it["action"], it["object_name"]) })
    }

    @Test
    fun aGuestOpensSettingsWhereTheUpdateButtonStartsNothingWithoutAnUpdateAndBackReturns() {
        val activity = start(asGuest = true)
        tap(openAccountTab(activity), "Settings") { root(screen(activity) as SettingsFragment).find("UPDATE APP") != null }

        val settings = screen(activity) as SettingsFragment
        val state = settings.viewModel.uiStateFlow.value
        assertTrue(state.isGuest)
        assertEquals(false, state.isUpdateAvailable)
        // The header's title and its button say the same: the button is the one that can be tapped.
        tapFirstClickable(settings, SemanticsProperties.Text, until = null) { it.any { text -> text.text == "UPDATE APP" } }
        assertEquals(settings, screen(activity))

        tapFirstClickable(settings, SemanticsProperties.ContentDescription, until = { screen(activity) is AccountFragment }) { "Back" in it }
        assertTrue(screen(activity) is AccountFragment)
    }

    /** The settings' sign-out: no first-commit line calls it (README), so it runs on the view model the DI graph built for the screen. */
    @Test
    fun theSettingsSignOutEndsTheSessionAndOpensTheWelcomeScreen() {
        app.preferencesRepository.preferences.edit().putBoolean("notification_shown", true).commit()
        val activity = start(asGuest = true)
        tap(signedInAccountTab(activity), "Settings") { screen(activity) is SettingsFragment }
        val settings = screen(activity) as SettingsFragment
        settings.viewModel.viewModelScope.launch { settings.viewModel.onLogoutClicked() }
        idle { screen(activity) is OnboardFragment }

        assertTrue(app.preferencesRepository.getAuthToken().isBlank())
        assertTrue(screen(activity) is OnboardFragment)
    }

    private fun <T> tapFirstClickable(fragment: Fragment, key: SemanticsPropertyKey<T>, until: (() -> Boolean)?, match: (T) -> Boolean) {
        fun SemanticsNode.search(): SemanticsNode? =
            config.getOrNull(key)?.takeIf(match)?.let { clickable() } ?: children.firstNotNullOfOrNull { it.search() }
        root(fragment).search()!!.config[SemanticsActions.OnClick].action!!.invoke()
        if (until == null) settle() else idle(until)
    }

    /** account_benefits_fragment: the same dialog under its other graph id, which no action leads to. */
    @Test
    fun theBenefitsDialogUnderItsOtherIdShowsTheStandInsBenefitsAndSignUpOpensTheRegistration() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.account_benefits_fragment)
        idle { screen(activity).let { it.javaClass.simpleName == "AccountBenefitsDialogFragment" && root(it).find("Points for every order") != null } }

        val benefits = screen(activity)
        assertEquals("AccountBenefitsDialogFragment", benefits.javaClass.simpleName)
        assertNotNull(root(benefits).find("Points for every order"))
        tap(benefits, "SIGN UP") { screen(activity).javaClass.simpleName == "RegistrationFragment" }
        assertEquals("RegistrationFragment", screen(activity).javaClass.simpleName)
    }

    @Test
    fun aGuestSignsInFromTheTabAndThenSeesTheirNameLevelAndCoupons() {
        val activity = start(asGuest = true)
        tap(openAccountTab(activity), "Log in") { screen(activity).let { it.javaClass.simpleName == "AccountBenefitsDialogFragment" && root(it).find("Points for every order") != null } }

        val benefits = screen(activity)
        assertEquals("AccountBenefitsDialogFragment", benefits.javaClass.simpleName)
        assertNotNull(root(benefits).find("Points for every order"))
        tap(benefits, "LOG IN") { screen(activity).let { it is LoginFragment && it.isResumed } }
        signIn(activity)
        val account = openAccountTab(activity, "Hello, Anna!", "Level: Bronze", "10% off")

        val root = root(account)
        assertNotNull(root.find("Hello, Anna!"))
        assertNotNull(root.find("Level: Bronze"))
        assertNotNull(root.find("Your coupons"))
        assertNotNull(root.find("10% off"))
        assertNotNull(root.find("Profile and addresses"))
        assertNull(root.find("Log in"))
    }

    /**
     * The welcome screen, where the splash leads a customer whose session ended (the splash's own ActionToOnboard: under
     * the host the ended session is already cleared by the time the splash decides, which then leads to the login).
     */
    private fun startOnTheWelcomeScreen(notificationShown: Boolean = true): OnboardFragment {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("notification_shown", notificationShown).commit()
        app.preferencesRepository.setAppLanguage("ro")
        app.preferencesRepository.setAppStoreCode("four_fstore_ro")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { screen(activity) is LoginFragment }
        navController(activity).navigate(ActionToOnboard())
        idle {
            root(activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first { it is OnboardFragment }).find("România") != null &&
                (notificationShown || ((screen(activity) as NotificationDialog).binding as DialogNotificationBinding).let { it.configuratorSlider.adapter!!.itemCount > 0 && it.notificationInfoTextView.text.isNotEmpty() })
        }
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.first { it is OnboardFragment } as OnboardFragment
    }

    private fun navController(activity: MainActivity) =
        NavHostFragment.findNavController(activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!)

    @Test
    fun theWelcomeScreensCountryOpensTheCountriesOfTheStandInAndConfirmingTheSameOneGoesBack() {
        val welcome = startOnTheWelcomeScreen()
        val activity = welcome.requireActivity() as MainActivity
        tap(welcome, "România") { (screen(activity) as CountryFragment).viewModel.state.value.let { it.selectedAppStore != null && it.appStoreList.isNotEmpty() } }

        val country = screen(activity) as CountryFragment
        val state = country.viewModel.state.value
        // The stand-in's shop countries that the app has a language for (not Germany), the current one apart
        assertEquals("ro", state.selectedAppStore!!.code)
        assertEquals(listOf("pl", "sk", "lt", "lv", "hr"), state.appStoreList.map { it.code })

        tap(country, "Save") { screen(activity) is OnboardFragment }
        assertTrue(screen(activity) is OnboardFragment)
    }

    @Test
    fun anotherCountryConfirmedSwitchesTheShopAndOpensTheDashboard() {
        val welcome = startOnTheWelcomeScreen()
        val activity = welcome.requireActivity() as MainActivity
        tap(welcome, "România") { (screen(activity) as CountryFragment).viewModel.state.value.let { it.selectedAppStore != null && it.appStoreList.isNotEmpty() } }
        val country = screen(activity) as CountryFragment

        // the current shop's row and the others' (by their names in their languages): Poland's picked
        tap(country, "Polska") { country.viewModel.state.value.selectedAppStore?.code == "pl" }
        assertEquals("pl", country.viewModel.state.value.selectedAppStore!!.code)
        tap(country, "Save") { app.preferencesRepository.getAppStoreCode() == "default" && app.preferencesRepository.getAppLanguage() == "pl" && navController(activity).currentDestination?.id == R.id.dashboard_fragment }

        assertEquals("default", app.preferencesRepository.getAppStoreCode())
        assertEquals("pl", app.preferencesRepository.getAppLanguage())
        assertEquals(R.id.dashboard_fragment, navController(activity).currentDestination!!.id)
    }

    @Test
    fun theWelcomeScreenOpensTheNotificationDialogWithTheStandInsBenefitsAndNotNowClosesItUntilNextTime() {
        val activity = startOnTheWelcomeScreen(notificationShown = false).requireActivity() as MainActivity

        val dialog = screen(activity) as NotificationDialog
        val binding = dialog.binding as DialogNotificationBinding
        assertEquals("Turn on notifications", binding.titleText.text.toString())
        assertEquals("Hear first about new collections and sales", binding.notificationInfoTextView.text.toString())
        val slider = binding.configuratorSlider.apply { measure(1080, 1920); layout(0, 0, 1080, measuredHeight) }
        assertEquals(listOf("New collections first", "Sales and coupons", "Your order on its way"),
            (0 until slider.childCount).map { (slider.getChildAt(it) as TextView).text.toString() })

        binding.closeWithoutAllowingButton.performClick()
        idle { screen(activity) is OnboardFragment }
        assertTrue(screen(activity) is OnboardFragment)
        assertFalse(app.preferencesRepository.preferences.getBoolean("notification_shown", false))
    }

    /** anna signed in through the tab's Log in (the benefits dialog, then the login screen); her Account tab. */
    private fun signedInAccountTab(activity: MainActivity): AccountFragment {
        tap(openAccountTab(activity), "Log in") { screen(activity).let { it.javaClass.simpleName == "AccountBenefitsDialogFragment" && root(it).find("Points for every order") != null } }
        tap(screen(activity), "LOG IN") { screen(activity).let { it is LoginFragment && it.isResumed } }
        signIn(activity)
        return openAccountTab(activity, "Hello, Anna!", "Edit avatar")
    }

    @Test
    fun theTabsEditAvatarOpensTheAvatarDialogWhereAPickedPhotoIsSavedAtTheStandIn() {
        val anna = backend.customerByEmail("anna@example.com")!!.apply { remove("avatar") }
        val activity = start(asGuest = true)
        tap(signedInAccountTab(activity), "Edit avatar") { root(screen(activity) as AvatarDialogFragment).find("Add a photo") != null }

        val dialog = screen(activity) as AvatarDialogFragment
        tap(dialog, "Add a photo") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle { root(dialog).find("Add another photo") != null }
        tap(dialog, "SAVE") { anna["avatar"] != null && !dialog.isAdded }

        assertEquals("${backend.url}/media/avatars/1/me.jpg", anna["avatar"])
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theAvatarsEditButtonClearsItAndSaveDeletesItAtTheStandIn() {
        val anna = backend.customerByEmail("anna@example.com")!!.apply { put("avatar", "${backend.url}/media/avatars/1/old.jpg") }
        val activity = start(asGuest = true)
        tap(signedInAccountTab(activity), "Edit avatar") { root(screen(activity) as AvatarDialogFragment).find("Add another photo") != null }

        val dialog = screen(activity) as AvatarDialogFragment
        assertNotNull(root(dialog).find("Add another photo"))
        // the first button is the edit button on the photo
        tapFirstClickable(dialog, SemanticsProperties.Role, until = { root(dialog).find("Add a photo") != null }) { it == Role.Button }
        assertNotNull(root(dialog).find("Add a photo"))
        tap(dialog, "SAVE") { anna["avatar"] == null && !dialog.isAdded }

        assertNull(anna["avatar"])
        assertFalse(dialog.isAdded)
    }

    /**
     * The push agreement sheet, through the dashboard's own action (its fragment takes it on the view model's
     * loginEvent, which nothing in this build sends): the offer shows; its Skip only calls retry(), as
     * written, so it leaves the sheet open.
     */
    @Test
    fun theDashboardsPushAgreementActionOpensTheOfferWhoseSkipOnlyRetries() {
        val activity = start(asGuest = true)
        assertEquals(R.id.dashboard_fragment, navController(activity).currentDestination?.id)
        navController(activity).navigate(ActionDashboardToPushAgreement())
        idle { root(screen(activity) as PushAgreementDialogFragment).let { it.find("Turn on notifications") != null && it.find("+50 points") != null } }

        val sheet = screen(activity) as PushAgreementDialogFragment
        assertNotNull(root(sheet).find("Turn on notifications"))
        assertNotNull(root(sheet).find("+50 points"))
        tap(sheet, "SKIP", null)
        assertTrue(sheet.isAdded)
        assertEquals(R.id.push_agreement_fragment, navController(activity).currentDestination?.id)
    }

    /** The push agreement sheet of a signed-in customer: Turn on, the permission granted, gives the push agreement at the stand-in and closes the sheet. */
    @Test
    fun thePushAgreementsTurnOnWithThePermissionGrantedGivesTheAgreementAndCloses() {
        val agreements = backend.seed["content"].obj()["agreements"].objs()
        val push = mutableMapOf<String, Any?>("id" to 5, "scope" to "push_notifications", "active" to false, "required" to false, "content" to "Notifications")
        try {
            agreements += push
            val activity = start(asGuest = true)
            signedInAccountTab(activity)
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            navController(activity).navigate(R.id.push_agreement_fragment)
            idle { root(screen(activity) as PushAgreementDialogFragment).find("TURN ON") != null }
            val sheet = screen(activity) as PushAgreementDialogFragment
            tap(sheet, "TURN ON") { push["active"] == true && !sheet.isAdded }
            assertEquals(true, push["active"])
            assertFalse(sheet.isAdded)
        } finally {
            agreements -= push
        }
    }

    /** The older consents screen (no route leads to it: shown over the dashboard): the stand-in's push agreement accepted, the device is subscribed to push. */
    @Test
    fun theConsentsScreenSubscribesTheDeviceWhereThePushAgreementIsAccepted() {
        val agreements = backend.seed["content"].obj()["agreements"].objs()
        val push = mutableMapOf<String, Any?>("id" to 5, "scope" to "push_notifications", "active" to true, "required" to false, "content" to "Notifications")
        try {
            agreements += push
            val activity = start(asGuest = true)
            val consents = AgreementFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
            idle { consents.jallaVoHelper.isSubscribed }
            assertTrue(consents.jallaVoHelper.isSubscribed)
        } finally {
            agreements -= push
        }
    }

    /** The AppsFlyer consent screen (no route leads to it: shown over the tab), signed in: the consent given is kept at the stand-in and the box stays ticked. */
    @Test
    fun theAppsFlyerConsentOfASignedInCustomerIsKeptAtTheStandIn() {
        val agreements = backend.seed["content"].obj()["agreements"].objs()
        val appsFlyer = mutableMapOf<String, Any?>("id" to 6, "scope" to "appsflyer", "active" to false, "required" to false, "content" to "AppsFlyer")
        try {
            agreements += appsFlyer
            val activity = start(asGuest = true)
            signedInAccountTab(activity)
            val consent = AppsFlyerAgreementFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
            consent.requireView().findViewById<CheckBox>(R.id.fragment_apps_flyer_agreement_checkbox)!!.isChecked = true
            idle { consent.viewModelLazy.value.appsFlyerChecked.value == true }
            assertEquals(true, appsFlyer["active"])
            assertEquals(true, consent.viewModelLazy.value.appsFlyerChecked.value)
        } finally {
            agreements -= appsFlyer
        }
    }

    /**
     * The settings' About screen (about_fragment; the settings menu that leads to it is another version's, so the test
     * opens the destination): the stand-in's entries; one with a query link opens its products.
     */
    @Test
    fun theAboutScreenListsTheStandInsEntriesAndAQueryLinkOpensItsProducts() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.about_fragment)
        idle { root(screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.about.AboutFragment).let { it.find("Our shops") != null && it.find("New collection") != null } }

        val about = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.about.AboutFragment
        assertNotNull(root(about).find("About the app"))
        assertNotNull(root(about).find("Our shops"))
        tap(about, "New collection") { navController(activity).currentDestination?.id == R.id.product_category_fragment }
        assertEquals(R.id.product_category_fragment, navController(activity).currentDestination?.id)
    }

    /** An About entry with only an outside address (the stand-in's "Our shops") opens it in the web view. */
    @Test
    fun anAboutEntryWithOnlyAnAddressOpensItInTheWebView() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.about_fragment)
        idle { root(screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.about.AboutFragment).find("Our shops") != null }

        tap(screen(activity), "Our shops") { navController(activity).currentDestination?.id == R.id.webview_fragment }
        assertEquals(R.id.webview_fragment, navController(activity).currentDestination?.id)
        assertEquals("https://shop.example/about/shops", navController(activity).currentBackStackEntry!!.arguments!!.getString("url"))
    }

    /**
     * A regulation's group (regulations_group_fragment; the settings menu that leads to it is another version's, so the
     * test opens the destination with the stand-in's shop regulations): the current and the previous versions under
     * their headers; an element tapped opens in the regulation web view with its text.
     */
    @Test
    fun aRegulationsGroupListsItsCurrentAndPreviousVersionsAndAnElementOpensItsText() {
        val json = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("${backend.url}/v1/regulations?kind=general").build())
            .execute().body.string()
        val regulation = org.json.JSONObject(json).getJSONArray("regulations").getJSONObject(0).toString()
            .let { com.squareup.moshi.Moshi.Builder().build().adapter(com.renneno.ecommerce.data.api.models.Regulation::class.java).fromJson(it)!! }
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.regulations_group_fragment,
            android.os.Bundle().apply { putString("title", regulation.title); putSerializable("regulation", regulation) })
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.regulations.group.RegulationsGroupFragment).binding.recycler.adapter!!.itemCount == 4 }

        val group = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.regulations.group.RegulationsGroupFragment
        val recycler = group.binding.recycler
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        idle { recycler.childCount == 4 && (0 until recycler.childCount).all { root(recycler.getChildAt(it)).texts().isNotEmpty() } }
        val rows = (0 until recycler.childCount).map { root(recycler.getChildAt(it)) }
        assertEquals(listOf("Current", "Shop regulations", "Previous versions", "Shop regulations until 2023"),
            rows.map { it.texts().single() })

        rows[1].find("Shop regulations")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { shadowOf((screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.regulations.group.RegulationWebViewFragment).binding.webView).lastLoadDataWithBaseURL != null }
        val web = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.regulations.group.RegulationWebViewFragment
        assertEquals("<p>The shop's regulations.</p>", shadowOf(web.binding.webView).lastLoadDataWithBaseURL.data)
    }

    /**
     * The settings' regulations (regulations__fragment; the settings menu's action to it is another version's, so the
     * test opens the destination): the stand-in's regulations of every kind, a row each; the shop's general
     * regulations open the terms of their kind.
     */
    @Test
    fun theRegulationsListEveryKindAndTheShopsOpenItsTerms() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.regulations__fragment)
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.regulations.RegulationsFragment).binding.recycler.let { it.visibility == View.VISIBLE && it.adapter!!.itemCount == 4 } }

        val regulations = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.regulations.RegulationsFragment
        val recycler = regulations.binding.recycler
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        idle { recycler.childCount == 4 && (0 until recycler.childCount).all { root(recycler.getChildAt(it)).texts().isNotEmpty() } }
        assertEquals(View.VISIBLE, recycler.visibility)
        val rows = (0 until recycler.childCount).map { root(recycler.getChildAt(it)) }
        assertEquals(listOf("Stickers campaign regulations", "Clothes machine regulations", "Privacy policy", "Shop regulations"),
            rows.map { it.texts().first() })

        rows[3].find("Shop regulations")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { navController(activity).currentDestination?.id == R.id.terms_fragment }
        assertEquals(R.id.terms_fragment, navController(activity).currentDestination?.id)
        assertEquals(com.renneno.ecommerce.data.api.enums.RegulationKind.GENERAL,
            navController(activity).currentBackStackEntry!!.arguments!!.getSerializable("kind"))
    }

    /**
     * An announcement (announcements_fragment; only the dashboard's popups lead to it, for an announcement of the
     * shop's, which the stand-in has none of: the test opens it by its action): its text, button, link and elements; the button of a linkable announcement
     * hands on the skip result (to the dashboard), its link records it as shown and opens its products.
     */
    @Test
    fun anAnnouncementShowsItsElementsAndItsLinkOpensItsProducts() {
        val activity = start(asGuest = true)
        val announcement = com.renneno.ecommerce.data.api.models.AnnouncementScreen("Spring sale", "1", "android", "2026-03-01",
            "category=sale", com.renneno.ecommerce.data.api.enums.AnnouncementScreenKind.LINKABLE_LINK, "spring_sale", "Close",
            "See the collection", listOf(com.renneno.ecommerce.data.api.models.Announcement(1, "Up to half off", com.renneno.ecommerce.data.api.models.ImageUrl(null)),
                com.renneno.ecommerce.data.api.models.Announcement(2, "Free delivery", com.renneno.ecommerce.data.api.models.ImageUrl(null))))
        navController(activity).navigate(AnnouncementsAction(announcement))
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.announcement.AnnouncementFragment).binding.let { it.descriptionView.text.isNotEmpty() && it.carouselRecycler.adapter!!.itemCount == 2 } }

        val fragment = screen(activity) as com.renneno.ecommerce.ui.modules.announcement.AnnouncementFragment
        val binding = fragment.binding
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 1080, 1920)
        assertEquals("Spring sale", binding.descriptionView.text.toString())
        assertEquals("Close", binding.actionButton.text.toString())
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        assertEquals(listOf("Up to half off", "Free delivery"), (0 until binding.carouselRecycler.childCount).map {
            ((binding.carouselRecycler.getChildAt(it) as ViewGroup).getChildAt(1) as TextView).text.toString() })

        var skipped = false
        fragment.parentFragmentManager.setFragmentResultListener("announcement_skipped", activity) { _, _ -> skipped = true }
        binding.actionButton.performClick()
        idle { skipped }
        assertTrue(skipped)
        binding.titleView.performClick()
        idle { navController(activity).currentDestination?.id == R.id.product_category_fragment && app.preferencesRepository.preferences.getStringSet("announcements_shown", emptySet())!!.contains("spring_sale") }
        assertTrue(app.preferencesRepository.preferences.getStringSet("announcements_shown", emptySet())!!.contains("spring_sale"))
        assertEquals(R.id.product_category_fragment, navController(activity).currentDestination?.id)
    }

    private fun root(view: View) =
        composeRoot(view)!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + children.flatMap { it.texts() }

    /**
     * The open-source licences (licenses_fragment; the settings menu that leads to it is another version's, so the test
     * opens the destination): the libraries that the build packages (res/raw/aboutlibraries.json), one row each. The
     * settings' ActionSettingsToOpenSourceLicenses (open_source_licenses_fragment, nothing built sends it) opens the same list.
     */
    @Test
    fun theLicencesListTheAppsLibraries() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.licenses_fragment)
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesFragment).let { it.viewModel.uiState.value.libraries.isNotEmpty() && root(it).find("Moshi") != null } }

        val licences = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.licenses.LicensesFragment
        assertEquals(listOf("Moshi", "OkHttp", "Retrofit"), licences.viewModel.uiState.value.libraries.map { it.name })
        assertNotNull(root(licences).find("Open-source licences"))
        assertNotNull(root(licences).find("Moshi"))

        navController(activity).navigate(R.id.settings_fragment)
        idle { screen(activity).let { it is SettingsFragment && it.isResumed } }
        navController(activity).navigate(ActionSettingsToOpenSourceLicenses())
        idle { navController(activity).currentDestination?.id == R.id.open_source_licenses_fragment && root(screen(activity)).find("Retrofit") != null }
        assertEquals(R.id.open_source_licenses_fragment, navController(activity).currentDestination!!.id)
        assertNotNull(root(screen(activity)).find("Retrofit"))
    }

    /**
     * The Ukrainian shop's confirmation (ua_country_confirm_fragment; offered for a store `ua`, which the app's countries
     * don't have, so the test opens the destination): its second button answers "pl" to whoever asked, and it closes.
     */
    @Test
    fun theUkrainianConfirmationAnswersTheChosenCountryAndCloses() {
        val activity = start(asGuest = true)
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        var answer: String? = null
        host.childFragmentManager.setFragmentResultListener(
            com.renneno.ecommerce.ui.modules.account.settings.country.ua.UA_COUNTRY_CONFIRM_KEY, activity) { key, bundle -> answer = bundle.getString(key) }
        navController(activity).navigate(R.id.ua_country_confirm_fragment)
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.country.ua.UaCountryConfirmDialog).isResumed }

        val dialog = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.country.ua.UaCountryConfirmDialog
        dialog.binding.secondButton.performClick()
        idle { answer != null && !dialog.isAdded }
        assertEquals("pl", answer)
        assertFalse(dialog.isAdded)
    }

    /**
     * The UA country changes sheet (ua_country_changes_dialog; only the dashboard's popups lead to it, in the Ukrainian
     * shop, which the app's countries don't have: the test opens it by its action): its first button switches the shop to the Polish one, and its
     * second (the view model's retry) closes it, recorded as seen.
     */
    @Test
    fun theUaCountryChangesSheetSwitchesToThePolishShopAndItsSecondButtonClosesItRecordedAsSeen() {
        app.preferencesRepository.setAppStoreCode("four_fstore_ro")
        val activity = start(asGuest = true)
        navController(activity).navigate(ActionToUaCountryChangesDialog())
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.country.ua.UaCountryChangesDialog).isResumed }

        val sheet = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.country.ua.UaCountryChangesDialog
        sheet.binding.firstButton.performClick()
        idle { app.preferencesRepository.getAppStoreCode() == "default" }
        assertEquals("default", app.preferencesRepository.getAppStoreCode())
        sheet.binding.secondButton.performClick()
        idle { !sheet.isAdded }
        assertFalse(sheet.isAdded)
        assertTrue(app.preferencesRepository.preferences.getBoolean("is_user_already_seen_ua_country_changes", false))
    }

    /**
     * The no-connection dialog (no_connection_fragment; nothing compiled opens it, so the test opens the destination):
     * offline, it says so and its button closes it; with no loyalty card saved on the device it offers none.
     */
    @Test
    fun theNoConnectionDialogSaysTheDeviceIsOfflineAndItsButtonClosesIt() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.no_connection_fragment, android.os.Bundle().apply { putBoolean("isOffline", true) })
        idle { root(screen(activity) as com.renneno.ecommerce.ui.modules.noconnection.NoConnectionDialogFragment).find("NO INTERNET CONNECTION") != null }

        val dialog = screen(activity) as com.renneno.ecommerce.ui.modules.noconnection.NoConnectionDialogFragment
        assertNotNull(root(dialog).find("NO INTERNET CONNECTION"))
        assertNull(root(dialog).find("SHOW LOYALTY CARD"))
        tap(dialog, "TRY AGAIN") { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }

    /**
     * The device going offline: the running app shows its offline banner (checked on each resume) and opens no dialog
     * (nothing compiled opens no_connection_fragment); online, the banner is hidden.
     */
    @Test
    fun goingOfflineShowsTheOfflineBannerAndOpensNoDialog() {
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        fun network(internet: Boolean) = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
                if (internet) shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            })
        network(internet = true)
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle { screen(controller.get()).let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed } }
        val banner = controller.get().findViewById<View>(R.id.offline_banner)!!
        assertEquals(View.GONE, banner.visibility)

        network(internet = false)
        controller.pause().resume()
        idle { banner.visibility == View.VISIBLE }
        settle()
        assertEquals(View.VISIBLE, banner.visibility)
        assertFalse(screen(controller.get()) is com.renneno.ecommerce.ui.modules.noconnection.NoConnectionDialogFragment)
    }

    /**
     * The push reminder (pushReminder_fragment, PushReminderBottomDialog; offered by ActionToPushReminder, which the
     * dashboard posts once a signed-in customer turned pushes off: the test opens the destination): opening it records the day; its icon closes it; its
     * button asks for the agreement settings (the test reads the command; the agreement settings' test follows it).
     */
    @Test
    fun thePushReminderRecordsTheDayItsIconClosesItAndItsButtonAsksForTheAgreementSettings() {
        val activity = start(asGuest = true)
        navController(activity).navigate(ActionToPushReminder())
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.pushreminder.PushReminderBottomDialog).binding.root.findViewById<TextView>(R.id.push_reminder_title)!!.text.isNotEmpty() }

        val sheet = screen(activity) as com.renneno.ecommerce.ui.modules.pushreminder.PushReminderBottomDialog
        assertEquals(java.time.LocalDate.now().toString(), app.preferencesRepository.preferences.getString("last_push_reminder_date", null))
        assertEquals("Don't miss a thing", sheet.binding.root.findViewById<TextView>(R.id.push_reminder_title)!!.text.toString())
        sheet.binding.icon.performClick()
        idle { !sheet.isAdded && navController(activity).currentDestination?.id == R.id.dashboard_fragment }
        assertFalse(sheet.isAdded)
        assertEquals(R.id.dashboard_fragment, navController(activity).currentDestination?.id)

        navController(activity).navigate(ActionToPushReminder())
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.pushreminder.PushReminderBottomDialog).let { it !== sheet && it.isResumed } }
        val again = screen(activity) as com.renneno.ecommerce.ui.modules.pushreminder.PushReminderBottomDialog
        again.viewModel.commands.removeObservers(again.viewLifecycleOwner)
        again.binding.actionButton.performClick()
        assertTrue(again.viewModel.commands.value!!.direction is product.PushReminderToAgreementSettingsAction)
    }

    /**
     * The debug screen (debug_fragment, ui/modules/debug/DebugFragment; only the older settings menu led there, so
     * the test opens the destination): its view model's load clears the loading state and loads no items.
     */
    @Test
    fun theDebugScreenOpensWithItsListAndLoadsNothing() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.debug_fragment)
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.debug.DebugFragment).viewModel.loading.value == com.renneno.ecommerce.ui.modules.debug.LoadingState(false) }

        val debug = screen(activity) as com.renneno.ecommerce.ui.modules.debug.DebugFragment
        assertEquals(com.renneno.ecommerce.ui.modules.debug.LoadingState(false), debug.viewModel.loading.value)
        assertEquals(0, debug.binding.recyclerView.adapter!!.itemCount)
    }

    /**
     * The debug containers (debug_containers_fragment, ui/modules/debug/containers/ZenraRexFragment), by the debug
     * screen's ActionDebugToZenraRex: a sample of each container kind, the carousels of the stand-in's bestsellers
     * (the boys' dashboard has no Instagram feed, so none), a row each; a button's click shows its text as a toast.
     */
    @Test
    fun theDebugContainersShowEachKindWithTheBestsellers() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.debug_fragment)
        idle { screen(activity).let { it is com.renneno.ecommerce.ui.modules.debug.DebugFragment && it.isResumed } }
        navController(activity).navigate(ActionDebugToZenraRex())
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexFragment).let { it.viewModel.loading.value == false && it.binding.recyclerView.adapter!!.itemCount == it.viewModel.containers.value!!.size && it.viewModel.containers.value!!.isNotEmpty() } }

        val debug = screen(activity) as com.renneno.ecommerce.ui.modules.debug.containers.ZenraRexFragment
        val containers = debug.viewModel.containers.value!!
        assertEquals(15, containers.size)
        assertEquals(false, debug.viewModel.loading.value)
        val carousel = containers.filterIsInstance<ProductCarouselItem>().single()
        assertEquals(listOf("WDR-102", "MTS-201"), carousel.products.map { it.sku })
        assertEquals(15, debug.binding.recyclerView.adapter!!.itemCount)

        val button = containers.first() as SolidButton
        button.onButtonClick(button)
        idle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Sprawdź kolekcję (solid_button)", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /**
     * The rating prompt (rating_dialog, ratings/RatingDialog; nothing built sends ActionToRatingDialog, so the test does):
     * the third button sends a 3, which the stand-in keeps, and the prompt closes with thanks.
     */
    @Test
    fun theRatingDialogSendsThePickedScore() {
        val activity = start(asGuest = true)
        navController(activity).navigate(ActionToRatingDialog())
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.ratings.Hilt_RatingDialog).isResumed }

        val dialog = screen(activity) as com.renneno.ecommerce.ui.modules.ratings.Hilt_RatingDialog
        assertEquals("RatingDialog", dialog.javaClass.simpleName)
        dialog.binding.starButton.performClick()
        idle { backend.list("ratings").isNotEmpty() && navController(activity).currentDestination?.id != R.id.rating_dialog }
        assertEquals(3, backend.list("ratings").last()["rate"])
        assertFalse(navController(activity).currentDestination!!.id == R.id.rating_dialog)
    }

    /** The rating prompt shows its progress bar while its view model loads, as it does while a score is sent. */
    @Test
    fun theRatingDialogShowsItsProgressWhileLoading() {
        val activity = start(asGuest = true)
        navController(activity).navigate(ActionToRatingDialog())
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.ratings.Hilt_RatingDialog).isResumed }

        val dialog = screen(activity) as com.renneno.ecommerce.ui.modules.ratings.Hilt_RatingDialog
        dialog.viewModel!!.loadingIndicator.value = true
        idle { dialog.binding.progressBar.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, dialog.binding.progressBar.visibility)
    }

    /**
     * The cookie settings (cookies_settings_fragment; only another version's settings menu led there, so the test
     * opens the destination): the rows under their titles, the AppsFlyer row in the Romanian app; the "all" switch
     * gives every consent and saves them; back leaves the screen.
     */
    @Test
    fun theCookieSettingsAllSwitchGivesEveryConsentAndBackLeaves() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.cookies_settings_fragment)
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.cookies.CookiesSettingsFragment).let { it.binding.firstRow.label.text.isNotEmpty() && it.binding.secondRow.root.visibility == View.VISIBLE } }

        val cookies = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.cookies.CookiesSettingsFragment
        val binding = cookies.binding
        assertEquals("Ad personalisation, Ad storage", binding.firstRow.label.text.toString())
        assertEquals(View.VISIBLE, binding.secondRow.root.visibility)
        assertFalse(binding.fourthRow.switchView.isChecked)

        binding.switchView.performClick()
        idle { listOf(binding.firstRow, binding.secondRow, binding.thirdRow, binding.fourthRow).all { it.switchView.isChecked } && app.preferencesRepository.preferences.let { it.getBoolean("is_cookies_ad_user_data", false) && it.getBoolean("is_facebook_capi_accepted", false) } }
        assertTrue(listOf(binding.firstRow, binding.secondRow, binding.thirdRow, binding.fourthRow).all { it.switchView.isChecked })
        val preferences = app.preferencesRepository.preferences
        assertTrue(preferences.getBoolean("is_cookies_ad_user_data", false))
        assertTrue(preferences.getBoolean("is_facebook_capi_accepted", false))

        activity.onBackPressedDispatcher.onBackPressed()
        idle { !cookies.isAdded }
        assertFalse(cookies.isAdded)
    }

    private fun SemanticsNode.switches(): List<SemanticsNode> =
        listOfNotNull(takeIf { config.getOrNull(SemanticsProperties.ToggleableState) != null }) + children.flatMap { it.switches() }

    /**
     * The agreement settings (agreement_settings_fragment), from the push reminder's button, signed in: the stand-in's
     * agreements under their titles, a select-all switch; the partners' switch saves that agreement at the stand-in,
     * and with every agreement given the select-all switch is on.
     */
    @Test
    fun thePushRemindersButtonOpensTheAgreementSettingsWhereASwitchSavesItsAgreement() {
        val partners = backend.seed["content"].obj()["agreements"].objs().first { it["scope"] == "partners" }.apply { put("active", false) }
        val activity = start(asGuest = true)
        signedInAccountTab(activity)
        navController(activity).navigate(ActionToPushReminder())
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.pushreminder.PushReminderBottomDialog).isResumed }
        (screen(activity) as com.renneno.ecommerce.ui.modules.pushreminder.PushReminderBottomDialog).binding.actionButton.performClick()
        idle { root(screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment).texts().containsAll(listOf("Select all", "Newsletter", "Partners")) }

        val settings = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment
        val texts = root(settings).texts()
        assertTrue(listOf("Select all", "Newsletter", "Partners").all { it in texts })
        assertFalse(settings.viewModel.uiStateLive.value.isAllSelected)

        val switches = root(settings).switches()
        assertEquals(4, switches.size)
        switches[2].config[SemanticsActions.OnClick].action!!.invoke()
        idle { partners["active"] == true && settings.viewModel.uiStateLive.value.isAllSelected }
        assertEquals(true, partners["active"])
        assertTrue(settings.viewModel.uiStateLive.value.isAllSelected)
    }

    /** A guest's agreement settings (opened at the destination): no select-all switch and nothing loaded, only the note. */
    @Test
    fun aGuestsAgreementSettingsLoadNothing() {
        val activity = start(asGuest = true)
        navController(activity).navigate(R.id.agreement_settings_fragment)
        idle { root(screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment).texts().isNotEmpty() }

        val settings = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment
        val texts = root(settings).texts()
        assertFalse("Select all" in texts)
        assertTrue(settings.viewModel.uiStateLive.value.items.isEmpty())
    }

    /**
     * The blog push settings (blog_push_settings_fragment), from the agreement settings' Edit categories, signed in: the
     * stand-in's blog categories, none chosen; a category's switch and Save keep it at the stand-in, and back on the
     * agreement settings their message says the blog notifications are on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // a screen tall enough for the list of categories
    fun theAgreementSettingsEditCategoriesOpensTheBlogPushSettingsWhereSaveKeepsTheChosenCategory() {
        val activity = start(asGuest = true)
        signedInAccountTab(activity)
        val anna = backend.customerByEmail("anna@example.com")!!.apply { remove("blog_category_ids") }
        navController(activity).navigate(R.id.agreement_settings_fragment)
        idle { root(screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment).find("Edit categories") != null }
        val agreements = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.agreementsettings.AgreementSettingsFragment
        tap(agreements, "Edit categories") { root(screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsFragment).texts().containsAll(listOf("Running", "Outdoor")) }

        val blog = screen(activity) as com.renneno.ecommerce.ui.modules.account.settings.blogpushsettings.BlogPushSettingsFragment
        assertTrue(listOf("Running", "Outdoor").all { it in root(blog).texts() })
        val switches = root(blog).switches()
        assertEquals(3, switches.size)
        switches[1].config[SemanticsActions.OnClick].action!!.invoke()
        idle { root(blog).switches()[1].config.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On }
        tap(blog, "SAVE") { anna["blog_category_ids"] != null && !blog.isAdded && agreements.viewModel.dialogEvent.value != null }

        assertEquals(setOf(1), anna["blog_category_ids"])
        assertFalse(blog.isAdded)
        assertEquals(R.string.blog_push_settings_changed_successfully, agreements.viewModel.dialogEvent.value?.messageRes)
    }

    /** Shows another version's screen, which no destination names, over the app, with the app's navigation. */
    private fun <T : Fragment> showOver(activity: MainActivity, screen: T, until: (T) -> Boolean): T {
        androidx.navigation.Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, navController(activity))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle { until(screen) }
        return screen
    }

    private fun View.textViews(): List<TextView> =
        (this as? TextView)?.let { listOf(it) } ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).textViews() } }.orEmpty()

    /**
     * The profile and preferences menu (ProfileAndPrefFragment, another version's; nothing leads to it), over the
     * Account tab: its cards open the profile and the personalization.
     */
    @Test
    fun theProfileAndPreferencesMenuOpensTheProfileAndThePersonalization() {
        val activity = start(asGuest = true)
        openAccountTab(activity)
        val menu = showOver(activity, com.renneno.ecommerce.ui.modules.account.profileandpref.ProfileAndPrefFragment()) { it.binding.recyclerView.adapter!!.itemCount > 0 }
        val recycler = menu.binding.recyclerView
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        val cards = recycler.textViews()
        assertEquals(listOf("Personal data", "My preferences"), cards.map { it.text.toString() })
        cards[0].performClick()
        idle { navController(activity).currentDestination?.id == R.id.profile_fragment }
        assertEquals(R.id.profile_fragment, navController(activity).currentDestination!!.id)
        navController(activity).popBackStack()
        cards[1].performClick()
        idle { navController(activity).currentDestination?.id == R.id.personalization_fragment }
        assertEquals(R.id.personalization_fragment, navController(activity).currentDestination!!.id)
    }

    /**
     * The preferences panel's categories (another version's; nothing leads to it), anna signed in: the
     * stand-in's categories; a tapped one is chosen and Next saves it at the stand-in.
     */
    @Test
    fun thePreferencesPanelsCategoriesSaveTheChosenOneAtTheStandIn() {
        val anna = backend.customerByEmail("anna@example.com")!!
        try {
            val activity = start(asGuest = true)
            tap(openAccountTab(activity), "Log in") { screen(activity).let { it.javaClass.simpleName == "AccountBenefitsDialogFragment" && root(it).find("Points for every order") != null } }
            tap(screen(activity), "LOG IN") { screen(activity).let { it is LoginFragment && it.isResumed } }
            signIn(activity)
            val panel = showOver(activity, com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.category.PreferencesPanelCategoryFragment()) { it.binding.recyclerView.adapter!!.itemCount > 0 }
            val recycler = panel.binding.recyclerView
            fun rows(): List<TextView> {
                recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                recycler.layout(0, 0, 1080, 1920)
                return recycler.textViews()
            }
            assertEquals(listOf("Women", "Dresses", "T-shirts"), rows().map { it.text.toString() })
            rows()[1].performClick()
            idle { rows()[1].isSelected }
            assertTrue(rows()[1].isSelected)
            panel.binding.nextButton.performClick()
            idle { anna["user_preferences"] != null }
            // Dresses (option 11) is anna's, T-shirts (12) is not
            assertEquals(listOf(11), anna["user_preferences"])
        } finally {
            anna.remove("user_preferences")
        }
    }

    /** The preferences suggestion (another version's sheet; nothing opens it): it shows its value, and closing it records the skip time. */
    @Test
    fun thePreferencesSuggestionShowsItsValueAndClosingItRecordsTheSkipTime() {
        val activity = start(asGuest = true)
        val sheet = com.renneno.ecommerce.ui.modules.account.profileandpref.suggestpref.PreferencesSuggestBottomDialog()
            .apply { arguments = android.os.Bundle().apply { putString("suggestValue", "M") } }
        sheet.show(activity.supportFragmentManager, null)
        idle { sheet.binding.suggestValueText.text.isNotEmpty() }
        assertEquals("M", sheet.binding.suggestValueText.text.toString())
        sheet.dismiss()
        idle { app.preferencesRepository.preferences.getString("skip_user_preferences_suggest_dialog_date_", null) != null }
        assertNotNull(app.preferencesRepository.preferences.getString("skip_user_preferences_suggest_dialog_date_", null))
    }

    /** The password change confirmation (another version's dialog; nothing opens it): its button closes it. */
    @Test
    fun thePasswordChangeConfirmationClosesOnItsButton() {
        val activity = start(asGuest = true)
        val dialog = com.renneno.ecommerce.ui.modules.passchange.ConfirmPassChangeDialog()
        dialog.show(activity.supportFragmentManager, null)
        idle { dialog.isResumed }
        (dialog.binding as app.databinding.ConfirmPassChangeBinding).confirmButton.performClick()
        idle { !dialog.isAdded }
        assertFalse(dialog.isAdded)
    }

    /** A regulation element's page of another version (RegulationElementWebView; nothing leads to it): the element's text in its web view. */
    @Test
    fun theRegulationElementPageShowsItsText() {
        val activity = start(asGuest = true)
        val element = com.renneno.ecommerce.data.api.models.RegulationElement(7, "Shop regulations", "<p>The shop's regulations.</p>", null, null, null)
        val page = showOver(activity, com.renneno.ecommerce.ui.modules.regulationsgroup.RegulationElementWebView()
            .apply { arguments = android.os.Bundle().apply { putSerializable("element", element) } }) { shadowOf(it.binding.webView).lastLoadDataWithBaseURL != null }
        assertEquals("<p>The shop's regulations.</p>", shadowOf(page.binding.webView).lastLoadDataWithBaseURL.data)
    }
}
