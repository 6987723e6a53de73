/*
 * Robolectric tests that start MainActivity as a guest, reach the registration form through the
 * Account tab and the benefits dialog, and check both the screens and the data held by a local
 * Backend server. The idle and settle helpers advance the main looper and also sleep in real time,
 * so network calls on other threads can finish. screen, composeRoot, find and clickable locate the
 * top fragment and its Compose semantics nodes, so a tap can invoke a node's OnClick action
 * directly. One Backend instance serves every test in the class, so each agreement test sets the
 * seeded agreement's "active" flag itself before it opens a screen.
 */
package com.renneno.ecommerce.ui.modules.registration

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
import com.renneno.ecommerce.ui.modules.confirm.ConfirmBottomDialog
import app.databinding.ConfirmLoginBinding
import com.renneno.ecommerce.ui.modules.auth.consents.login.LoginConsentsFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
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
import signin.SocialSignIn
import stubs.backend.Backend
import java.util.Base64
import androidx.navigation.fragment.NavHostFragment
import app.nav.actions.ActionToAgreementPrivacy
import com.renneno.ecommerce.ui.modules.auth.consents.registration.AgreementPrivacyFragment
import navigation.MainFragmentDirections
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertFalse
import stubs.backend.obj
import stubs.backend.objs
import stubs.backend.num
import androidx.core.os.bundleOf
import com.renneno.ecommerce.ui.modules.agreementprivacy.AgreementPrivacyFragment as RxAgreementPrivacyFragment

/** Registration, reached as a guest from the Account tab's benefits dialog (SIGN UP). */
@RunWith(RobolectricTestRunner::class)
class RegistrationFragmentTest {
    /**
     * The server lives in the companion so it is started once per class and not once per test.
     */
    companion object {
        private lateinit var backend: Backend

        // Started before the app reads the stand-in's address (the app is created before @Before).
        @BeforeClass @JvmStatic
        fun startBackend() {
            // The address must exist before the application reads it, which is why this runs in
            // @BeforeClass rather than @Before.
            backend = Backend.start()
        }

        /**
         * Closes the server after the last test in the class.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * The application whose preferencesRepository every test seeds and inspects, before and after
     * the activity exists.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }

    /** A short settle, where nothing observable marks the end. */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    /** The guest's start: the dashboard, once the splash has led there. */
    private fun started(activity: MainActivity) = screen(activity) is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment

    /**
     * The top destination is the last fragment in the nav host's child manager. Dialog
     * destinations such as ConfirmBottomDialog land there too, which is why the tests can cast
     * them from this helper. The !! throws if the host is missing, and idle counts that as not
     * yet.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Depth-first search through the view tree for the first ViewRootForTest, which is a Compose
     * host. It returns null when the subtree holds none.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Pre-order search of the unmerged semantics tree for an exact text match. A matching node
     * returns itself before its children are searched.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Walks up from a text node to the nearest ancestor with an OnClick action, because the node
     * that carries the text is often not the clickable one.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    /** The screen's Compose node with that text, laid out as [tap] lays it out. */
    private fun node(fragment: Fragment, text: String) =
        composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode.find(text)

    /**
     * Lays the Compose tree out twice, so the semantics reflect the latest state, then fires the
     * click and waits for [until]. It does not check that the node is enabled.
     */
    private fun tap(fragment: Fragment, text: String, until: () -> Boolean) {
        val root = composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode
        // Each !! throws when the text, a clickable ancestor or the action is missing, and that
        // fails the test at once. The Boolean the action returns is ignored.
        root.find(text)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /** As a guest: the Account tab, its "Log in", the benefits dialog's SIGN UP. */
    private fun openRegistration(): RegistrationFragment {
        // commit() writes synchronously, so these flags are stored before the activity below is
        // built and reads them.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        app.preferencesRepository.setAppLanguage("ro")
        // setup() runs the activity through create, start and resume. The splash then needs looper
        // time before the dashboard shows.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        // Setting selectedItemId triggers the menu's selection listener, just as a tap on the
        // Account tab would.
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        // Until the Account tab is on top, the cast throws, and idle treats that as not yet.
        idle { node(screen(activity) as AccountFragment, "Log in") != null }
        tap(screen(activity) as AccountFragment, "Log in") { node(screen(activity), "SIGN UP") != null }
        // The form counts as open only once its regulations text has loaded and contains "privacy
        // policy".
        tap(screen(activity), "SIGN UP") { (screen(activity) as RegistrationFragment).binding.regulationsText.text.contains("privacy policy") }
        return screen(activity) as RegistrationFragment
    }

    /**
     * Writes the fields through the view model rather than typing. performClick toggles the box,
     * so consent = true unticks a box that is already ticked. settle lets the bindings catch up
     * before the register button reads the form.
     */
    private fun RegistrationFragment.fill(email: String, password: String, consent: Boolean, until: () -> Boolean) {
        viewModel.email.value = email
        viewModel.password.value = password
        if (consent) binding.termsCheckBox.performClick()
        settle()
        binding.registerButton.performClick()
        idle(until)
    }

    /**
     * The full path: the form is sent, the server stores the customer, and that customer can log
     * in.
     */
    @Test
    fun aGuestSignsUpWithTheRegulationsAcceptedAndTheStandInHoldsTheNewCustomer() {
        val registration = openRegistration()
        assertEquals(View.VISIBLE, registration.binding.regulationsText.visibility)
        assertTrue(registration.binding.regulationsText.text.contains("privacy policy"))

        // Both must hold: the server has the record and the confirm sheet is on top, because
        // either can arrive first.
        registration.fill("new@example.com", "Secret#123", consent = true) {
            backend.customerByEmail("new@example.com") != null && screen(registration.requireActivity() as MainActivity) is ConfirmBottomDialog
        }

        val customer = backend.customerByEmail("new@example.com")
        assertNotNull(customer)
        // The server keeps the password exactly as the form sent it.
        assertEquals("Secret#123", customer!!["password"])
        assertEquals("new@example.com", app.preferencesRepository.savedRegisterEmail)
        assertEquals(View.GONE, registration.binding.errorText.visibility)

        // The new customer signs in: the sheet closed, the form's "Log in", the new e-mail and password.
        val activity = registration.requireActivity() as MainActivity
        (screen(activity) as ConfirmBottomDialog).requireDialog().onBackPressed()
        // Closing the sheet brings the registration form back to the top, and its login button is
        // pressed next.
        idle { screen(activity) is RegistrationFragment }
        registration.binding.loginButton.performClick()
        // The cast throws while another screen is on top, and idle counts that as not yet. The
        // view must exist before its binding is used.
        idle { (screen(activity) as com.renneno.ecommerce.ui.modules.auth.login.LoginFragment).view != null }
        val login = screen(activity) as com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
        login.viewModel.email.value = "new@example.com"
        login.viewModel.password.value = "Secret#123"
        login.binding.submitButton.performClick()
        // A non-blank stored token is the only signal here that the login finished.
        idle { app.preferencesRepository.getAuthToken().isNotBlank() }
        assertTrue(app.preferencesRepository.getAuthToken().isNotBlank())
    }

    @Test
    fun afterASignUpTheConfirmSheetShowsTheNewEmailAndContinueOpensTheConsents() {
        val registration = openRegistration()
        // The wait targets the description text, so it ends only once the sheet shows the address
        // that was just sent.
        registration.fill("fresh@example.com", "Secret#123", consent = true) {
            (screen(registration.requireActivity() as MainActivity) as ConfirmBottomDialog).binding.descriptionView.text.contains("fresh@example.com")
        }

        val confirm = screen(registration.requireActivity() as MainActivity) as ConfirmBottomDialog
        assertEquals("Confirm your e-mail address", confirm.binding.titleView.text.toString())
        assertTrue(confirm.binding.descriptionView.text.contains("fresh@example.com"))
        // confirmButton is reachable only through the ConfirmLoginBinding type, so the sheet's
        // binding is cast to it.
        val button = (confirm.binding as ConfirmLoginBinding).confirmButton
        assertEquals("CONTINUE", button.text.toString())

        button.performClick()
        // CONTINUE leads to the consents screen. The wait ends when its Compose title is laid out.
        idle { node(screen(registration.requireActivity() as MainActivity) as LoginConsentsFragment, "YOUR CONSENTS") != null }
        val consents = screen(registration.requireActivity() as MainActivity) as LoginConsentsFragment
        // The root is laid out and kept once, so both texts are found in the same tree.
        val root = composeRoot(consents.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(root.find("YOUR CONSENTS"))
        assertNotNull(root.find("You can change your consents at any time in the app's settings."))
    }

    @Test
    fun aTakenEmailIsRefusedByTheStandInAndShownOnTheScreen() {
        val registration = openRegistration()
        // The count taken before sending shows that the refused sign-up added no record.
        val customers = backend.list("customers").size

        registration.fill("anna@example.com", "Secret#123", consent = true) { registration.binding.errorText.visibility == View.VISIBLE && registration.binding.errorText.text.isNotBlank() }

        assertEquals(customers, backend.list("customers").size)
        assertEquals(View.VISIBLE, registration.binding.errorText.visibility)
        assertEquals("An account with this e-mail address already exists", registration.binding.errorText.text.toString())
    }

    @Test
    fun withoutTheConsentOrWithAWeakPasswordNothingIsSentAndBackLeaves() {
        val registration = openRegistration()
        val customers = backend.list("customers").size

        // With the box left unticked, the form shows the terms error (error_no_checked).
        registration.fill("later@example.com", "Secret#123", consent = false) { registration.binding.termsErrorText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, registration.binding.termsErrorText.visibility)
        assertEquals(R.string.error_no_checked, registration.viewModel.termsError.value)

        // The box is ticked by hand, and the second fill passes consent = false, so its toggle
        // does not untick the box again.
        registration.binding.termsCheckBox.performClick()
        registration.fill("later@example.com", "secret", consent = false) {
            // "secret" is refused with error_wrong_password while "Secret#123" passes. The terms
            // error must be hidden again, which proves the tick took effect.
            registration.viewModel.passwordError.value != null && registration.binding.termsErrorText.visibility == View.GONE
        }
        assertEquals(View.GONE, registration.binding.termsErrorText.visibility)
        assertEquals(R.string.error_wrong_password, registration.viewModel.passwordError.value)
        // Neither refused attempt reached the server.
        assertEquals(customers, backend.list("customers").size)

        // Back leaves the form (its own action_pop).
        val activity = registration.requireActivity() as MainActivity
        // Back goes through the activity's dispatcher, as the system back key would.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { screen(activity) !is RegistrationFragment }
        assertFalse(screen(activity) is RegistrationFragment)
    }

    @Test
    fun aGoogleSignUpWithTheConsentSignsTheNewCustomerInAndOpensTheConsents() {
        val registration = openRegistration()
        // Builds a header.payload.signature token. Only the middle part holds real data: the JSON
        // is encoded as Base64 URL without padding. Its given_name becomes the customer's
        // firstname, as checked below.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"ola@example.com","given_name":"Ola"}""".toByteArray())
        // SocialSignIn.google is static, so the token is set before the click and cleared
        // afterwards. Otherwise later tests would see it.
        SocialSignIn.google = "header.$payload.signature"
        registration.binding.termsCheckBox.performClick()
        registration.binding.googleButton.performClick()
        idle { screen(registration.requireActivity() as MainActivity) is LoginConsentsFragment }
        SocialSignIn.google = null

        // The new customer exists on the server, with the name taken from the token.
        assertEquals("Ola", backend.customerByEmail("ola@example.com")!!["firstname"])
        assertTrue(app.preferencesRepository.getAuthToken().isNotBlank())
        assertTrue(screen(registration.requireActivity() as MainActivity) is LoginConsentsFragment)
    }

    /**
     * Logs anna in directly over HTTP at the server named by the renneno.server property.
     * trimEnd('/') prevents a double slash before the path. use closes the response after the
     * token is read from data.token.
     */
    private fun signIn(): String = OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
            .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JSONObject(it.body.string()).getJSONObject("data").getString("token") }

    /**
     * Returns the seeded agreement whose scope is "registration"; first throws if none exists.
     * Tests write "active" on it to set what the server reports, and read it back to see what the
     * server stored.
     */
    private fun registrationAgreement() = backend.seed["content"].obj()["agreements"].objs().first { it["scope"] == "registration" }

    /** Signed in as anna, the app's graph takes [directions] (nothing compiled posts them). */
    private fun openAgreement(directions: androidx.navigation.NavDirections, until: (MainActivity) -> Boolean): MainActivity {
        // The same flags as openRegistration, so startup ends on the dashboard.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        // The token is stored only after the dashboard shows, so startup runs as a guest and only
        // the navigation below is signed in.
        app.preferencesRepository.setAuthToken(signIn())
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController.navigate(directions)
        // [until] receives the activity, so each caller decides which screen ends the wait.
        idle { until(activity) }
        return activity
    }

    @Test
    fun theRegistrationAgreementNotYetGivenIsAskedForAndContinueGivesItAtTheStandInAndOpensTheConsents() {
        // Marked as not given, so the screen asks for it.
        registrationAgreement()["active"] = false
        // anna's id comes from the server record, converted from its number form to Int for the
        // action.
        val activity = openAgreement(ActionToAgreementPrivacy(backend.customerByEmail("anna@example.com")!!["id"].num().toInt(), false)) {
            (screen(it) as AgreementPrivacyFragment).binding.let { b -> b.contentLayout.visibility == View.VISIBLE && b.regulationsText.text.contains("privacy policy") }
        }
        val agreement = screen(activity) as AgreementPrivacyFragment
        assertEquals(View.VISIBLE, agreement.binding.contentLayout.visibility)
        assertTrue(agreement.binding.regulationsText.text.contains("privacy policy"))
        // Continue stays disabled until the consent box is ticked.
        assertFalse(agreement.binding.continueButton.isEnabled)

        agreement.binding.consentCheckBox.performClick()
        idle { agreement.binding.continueButton.isEnabled }
        assertTrue(agreement.binding.continueButton.isEnabled)
        agreement.binding.continueButton.performClick()
        // Waits for the server to record the agreement as given and for the consents screen to
        // open.
        idle { registrationAgreement()["active"] == true && screen(activity) is LoginConsentsFragment }

        assertEquals(true, registrationAgreement()["active"])
        assertTrue(screen(activity) is LoginConsentsFragment)
    }

    @Test
    fun aRegistrationAgreementAlreadyGivenSkipsTheScreen() {
        registrationAgreement()["active"] = true
        // The wait ends only when the consents screen itself is on top.
        val activity = openAgreement(MainFragmentDirections.toPrivacyAgreementDialogFragment()) { screen(it) is LoginConsentsFragment }
        assertTrue(screen(activity) is LoginConsentsFragment)
    }

    @Test
    fun theRxVersionsAgreementOpenedByItsClassSavesTheTickedBoxAtOnceAndShowsWhatTheStandInKept() {
        // Reset to not given, so the box starts unticked.
        registrationAgreement()["active"] = false
        // The same flags as the other entry points. The activity is built here directly because
        // the fragment is added by class and not through the graph.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        app.preferencesRepository.setAuthToken(signIn())
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        // Added by class straight into the nav host's container, bypassing the graph, with the
        // same two arguments the action carries. commitNow runs the transaction synchronously, so
        // fragments.last() is this fragment straight after.
        host.childFragmentManager.beginTransaction().add(host.id, RxAgreementPrivacyFragment::class.java,
            bundleOf("customerId" to backend.customerByEmail("anna@example.com")!!["id"].num().toInt(), "isGenderSelected" to false)).commitNow()
        idle { (host.childFragmentManager.fragments.last() as RxAgreementPrivacyFragment).binding.contentLayout.visibility == View.VISIBLE }
        val binding = (host.childFragmentManager.fragments.last() as RxAgreementPrivacyFragment).binding
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        // The unticked box matches the inactive agreement set above.
        assertFalse(binding.agreementCheckBox.isChecked)

        // The click alone sends the agreement to the server. No continue button is involved.
        binding.agreementCheckBox.performClick()
        // until the saved box is read back and the loading ends: no request outlives the test
        idle { binding.viewModel!!.agreementAccepted.value == true && binding.viewModel!!.isLoading.value == false }

        // The server recorded the agreement as given.
        assertEquals(true, registrationAgreement()["active"])
        assertTrue(binding.agreementCheckBox.isChecked)
    }
}
