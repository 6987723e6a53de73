/*
 * Exercises the login flows of the app's main activity under Robolectric, against a local Backend
 * started once for the whole class: password sign-in, the forgotten-password request, the reset
 * link's new-password form, and Google or Facebook sign-in. Each scenario first writes preference
 * flags, builds a fresh MainActivity, then drives the current navigation destination through its
 * view model, its view binding or its Compose semantics tree. Progress is awaited by pumping the
 * main looper with idle until a condition holds, and results are checked both in the app's
 * preferences and in the Backend's stored lists. Because the Backend outlives single tests, tests
 * that add customers remove them again at the end.
 */
package com.renneno.ecommerce.ui.modules.auth.login

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.databinding.ConfirmPassResetBinding
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.passreset.ConfirmPassResetDialog
import com.renneno.ecommerce.ui.modules.passreset.PassResetFragment
import com.renneno.ecommerce.ui.modules.passresetform.PassResetFormFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ui.modules.account.AccountFragment
import java.time.Duration
import java.util.Base64
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

/** The login screen that the splash opens once the consents are seen: signing in through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * The Backend lives in the companion so one instance serves every test in the class, so rows a
     * test adds stay visible to the tests run after it.
     */
    companion object {
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        /**
         * Runs once, after the last test of the class has finished.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * Robolectric creates the application class the manifest names, so the cast gives access to
     * its preferencesRepository.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /**
     * The destination on show is taken as the last fragment in the nav host's child manager.
     * Before the host has any child, last() throws, which idle treats as not ready yet.
     */
    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Returns once until holds or the idle limit runs out; it does not fail by itself on a
     * timeout, so callers must assert afterwards.
     */
    private fun signIn(password: String, email: String = "anna@example.com", until: (MainActivity) -> Boolean): MainActivity {
        // Both flags are committed before the activity is built, so startup skips the consents and
        // lands on the login screen.
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One full drain of the main looper, so the login destination is attached before the cast
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        val login = screen(activity) as LoginFragment
        // Values are written straight into the view model, bypassing typing into the fields.
        login.viewModel.email.value = email
        login.viewModel.password.value = password
        login.binding.submitButton.performClick()
        idle { until(activity) }
        return activity
    }

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }

    /** A short settle, where nothing observable marks the end. */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    /**
     * Depth-first search of the view hierarchy for the first view that is a Compose root; it
     * returns null if none is found.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Pre-order search for a node whose Text list has an entry exactly equal to text. A partial
     * match does not count.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Walks up from the node to the nearest ancestor, or itself, that carries an OnClick action,
     * since a button's label node is usually not the one that handles the click.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    /**
     * Returns the first node, in pre-order, that has EditableText, so on a screen with several
     * fields only the first one is found.
     */
    private fun SemanticsNode.field(): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.EditableText) != null) this else children.firstNotNullOfOrNull { it.field() }

    /** The screen's Compose tree, laid out. */
    private fun root(view: View) = composeRoot(view)!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode

    /** The login screen's "forgot password", the e-mail typed in, SEND. */
    private fun resetPassword(email: String, until: (MainActivity) -> Boolean): MainActivity {
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Until the login view exists, the cast or the null check leaves the condition false, and
        // idle keeps pumping the looper.
        idle { (screen(activity) as LoginFragment).view != null }
        (screen(activity) as LoginFragment).binding.subtitleView.performClick()
        // Waits until the reset screen's Compose tree has been laid out and shows its SEND label.
        idle { root((screen(activity) as PassResetFragment).requireView()).find("SEND") != null }
        val reset = screen(activity) as PassResetFragment
        // The e-mail goes through the view model's change handler rather than through a text input
        // on the field.
        reset.viewModel.onChangeEmail(email)
        // Waits until the field's semantics show the new e-mail, so the click below sees the
        // updated state.
        idle { root(reset.requireView()).field()!!.config[SemanticsProperties.EditableText].text == email }
        // Laid out again after the wait, so the node tree read here is current.
        val root = composeRoot(reset.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode
        // The OnClick semantics action is invoked directly; no touch event is sent.
        root.find("SEND")!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { until(activity) }
        return activity
    }

    @Test
    fun aForgottenPasswordSendsTheResetEmailAndConfirmsWhereItWent() {
        val activity = resetPassword("anna@example.com") { screen(it) is ConfirmPassResetDialog }

        // Compares the whole list, so the Backend must hold exactly one reset request at this
        // point.
        assertEquals(listOf("anna@example.com"), backend.list("password_resets").map { it["email"] })
        assertEquals("anna@example.com", app.preferencesRepository.preferences.getString("saved_pass_reset_email", null))
        val confirm = screen(activity) as ConfirmPassResetDialog
        // binding is cast to ConfirmPassResetBinding to reach the label, which must show the
        // address the reset went to.
        assertTrue((confirm.binding as ConfirmPassResetBinding).label.text.contains("anna@example.com"))
    }

    @Test
    fun aBlankEmailIsMarkedAndAnUnknownOneRefusedByTheStandIn() {
        // A blank e-mail is caught on the screen itself: errorMessage holds a string resource id,
        // not text.
        val blank = screen(resetPassword("") { (screen(it) as PassResetFragment).viewModel.errorMessage.value != null }) as PassResetFragment
        assertEquals(R.string.error_empty_field, blank.viewModel.errorMessage.value)

        val activity = resetPassword("nobody@example.com") {
            // Picks the single PassResetFragment among the host's children instead of the last
            // fragment. single() throws if there are none or several, which idle counts as not
            // yet.
            it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.filterIsInstance<PassResetFragment>().single().viewModel.error.value != null
        }
        assertTrue(backend.list("password_resets").none { it["email"] == "nobody@example.com" })
        // A refused request leaves no saved reset address.
        assertEquals(null, app.preferencesRepository.preferences.getString("saved_pass_reset_email", null))
        val reset = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<PassResetFragment>().single()
        // The Backend's refusal message reaches the view model's error as plain text.
        assertEquals("No account with this e-mail address", reset.viewModel.error.value)
    }

    @Test
    fun aResetRefusedByTheStandInOpensNoConfirmation() {
        val activity = resetPassword("nobody@example.com") {
            it.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.filterIsInstance<PassResetFragment>().single().viewModel.error.value != null
        }
        // The screen's toString is the failure message, so a failure shows which destination was
        // open.
        assertTrue(screen(activity).toString(), screen(activity) is PassResetFragment)
    }

    @Test
    fun signingInSavesTheSessionAndGoesOnToTheDashboard() {
        val activity = signIn("anna1234") {
            // Waits for the screen, the token and the saved e-mail together, so the assertions
            // below cannot run before any one of them is in place.
            screen(it) is DashboardFragment && app.preferencesRepository.getAuthToken().isNotBlank() && app.preferencesRepository.preferences.getString("saved_email", null) != null
        }

        assertTrue(app.preferencesRepository.getAuthToken().isNotBlank())
        assertEquals("anna@example.com", app.preferencesRepository.preferences.getString("saved_email", null))
        assertTrue(screen(activity) is DashboardFragment)
    }

    @Test
    fun aWrongPasswordIsShownAsAnErrorAndKeepsTheScreen() {
        // The sign-in error shows in titleView, which must be visible and non-blank.
        val activity = signIn("wrong") { (screen(it) as LoginFragment).binding.titleView.let { t -> t.visibility == View.VISIBLE && t.text.isNotBlank() } }

        val login = screen(activity) as LoginFragment
        assertTrue(app.preferencesRepository.getAuthToken().isBlank())
        assertEquals(View.VISIBLE, login.binding.titleView.visibility)
        assertTrue(login.binding.titleView.text.isNotBlank())
    }

    @Test
    fun aBlankOrMalformedFormIsMarkedAndNotSent() {
        // With both fields empty, each error holds error_empty_field.
        val login = screen(signIn("", email = "") { (screen(it) as LoginFragment).viewModel.let { vm -> vm.emailError.value != null && vm.passwordError.value != null } }) as LoginFragment
        assertEquals(R.string.error_empty_field, login.viewModel.emailError.value)
        assertEquals(R.string.error_empty_field, login.viewModel.passwordError.value)

        login.viewModel.email.value = "anna@"
        login.viewModel.password.value = "anna1234"
        login.binding.submitButton.performClick()
        // A single drain of the looper is enough to read the validation results.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.error_entered_wrong_email, login.viewModel.emailError.value)
        // A valid password clears its earlier error while the malformed e-mail still has one, and
        // no token is stored.
        assertEquals(null, login.viewModel.passwordError.value)
        assertTrue(app.preferencesRepository.getAuthToken().isBlank())
    }

    /** A customer of the test's own (the others sign in with anna's password), and the reset e-mail's link opened. */
    private fun openResetLink(link: String): PassResetFormFragment {
        // Sets the guest flag before the activity starts with the link as a browsable VIEW intent
        // aimed at MainActivity.
        app.preferencesRepository.preferences.edit().putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(ComponentName(app, MainActivity::class.java))).setup().get()
        // Fails through the assertion below if the link opens some other screen; the cast inside
        // idle just keeps the wait going.
        idle { (screen(activity) as PassResetFormFragment).view != null }
        val form = screen(activity)
        assertTrue(form.toString(), form is PassResetFormFragment)
        return form as PassResetFormFragment
    }

    private fun submitNewPassword(form: PassResetFormFragment, password: String, until: () -> Boolean) {
        form.viewModel.onPasswordChange(password)
        form.viewModel.onRepeatPasswordChange(password)
        // A short settle lets both password changes take effect before the submit click, since
        // nothing observable marks that point.
        settle()
        form.binding.submitButton.performClick()
        idle(until)
    }

    @Test
    fun theResetLinkOpensTheNewPasswordFormWhichChangesThePasswordThatThenSignsIn() {
        // Adds a customer of its own to the Backend, so changing its password cannot affect the
        // customer the other tests sign in as.
        backend.list("customers") += mutableMapOf<String, Any?>("id" to 7, "email" to "ewa@example.com", "password" to "Old-pass1",
            "firstname" to "Ewa", "lastname" to "Nowak", "addresses" to mutableListOf<Any?>())
        resetPassword("ewa@example.com") { screen(it) is ConfirmPassResetDialog }
        // The Backend keeps the link it would have e-mailed with the reset row, and that link is
        // opened below.
        val link = backend.list("password_resets").single { it["email"] == "ewa@example.com" }["link"] as String

        val form = openResetLink(link)
        // The form's snackbar shows once the new password has signed in and out again.
        submitNewPassword(form, "New-pass1") { form.resetLinkSent != null }

        assertEquals("New-pass1", backend.list("customers").single { it["email"] == "ewa@example.com" }["password"])
        // A used reset is removed from the Backend's list.
        assertTrue(backend.list("password_resets").none { it["email"] == "ewa@example.com" })
        // signed in with the new password (the stand-in gave a token), then out again, with the snackbar shown
        assertTrue(app.preferencesRepository.getAuthToken().isBlank())
        assertTrue(form.resetLinkSent != null)
        // Removes the added customer, since the Backend is shared by later tests.
        backend.list("customers").removeAll { it["email"] == "ewa@example.com" }
    }

    @Test
    fun aLinkWithAWrongTokenIsRefusedByTheStandInAndThePasswordStays() {
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).putString("saved_pass_reset_email", "anna@example.com").commit()
        // A link whose token the Backend does not accept.
        val form = openResetLink("https://shop.example/customer/account/createPassword/?id=1&token=wrong")
        submitNewPassword(form, "New-pass1") { form.binding.headline.text.toString() == "This password reset link is not valid" }

        // The customer's password in the Backend is unchanged, and no success snackbar has
        // appeared.
        assertEquals("anna1234", backend.list("customers").single { it["email"] == "anna@example.com" }["password"])
        assertEquals("This password reset link is not valid", form.binding.headline.text.toString())
        assertEquals(null, form.resetLinkSent)
    }

    /** The login screen's Google (or Facebook) button, with [token] as the account picker's (the stand-in's) answer. */
    private fun signInWithGoogle(token: String, facebook: Boolean = false, until: (MainActivity) -> Boolean): MainActivity {
        // The token is stored in SocialSignIn's static field for the chosen provider, where the
        // sign-in flow picks it up as the picker's answer.
        if (facebook) SocialSignIn.facebook = token else SocialSignIn.google = token
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        app.preferencesRepository.setAppLanguage("ro")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { (screen(activity) as LoginFragment).view != null }
        (screen(activity) as LoginFragment).binding.run { if (facebook) backButton else actionButton }.performClick()
        idle { until(activity) }
        // Both tokens are cleared so the next test cannot reuse a leftover answer. This does not
        // happen if the wait above throws.
        SocialSignIn.google = null
        SocialSignIn.facebook = null
        return activity
    }

    @Test
    fun aGoogleSignInOfANewCustomerMakesTheirAccountAndTheAccountTabShowsThem() {
        // The token's middle segment is the claims JSON, base64url-encoded without padding,
        // between two other segments.
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"kasia@example.com","given_name":"Kasia"}""".toByteArray())
        val activity = signInWithGoogle("header.$payload.signature") { screen(it) is DashboardFragment && app.preferencesRepository.getAuthToken().isNotBlank() }

        // The sign-in created a new customer in the Backend, with its first name taken from the
        // token's given_name.
        assertEquals("Kasia", backend.list("customers").single { it["email"] == "kasia@example.com" }["firstname"])
        assertTrue(app.preferencesRepository.getAuthToken().isNotBlank())
        assertTrue(screen(activity) is DashboardFragment)
        // Selecting the tab by its id switches the nav host to the account destination.
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { root((screen(activity) as AccountFragment).requireView()).find("Hello, Kasia!") != null }
        val account = screen(activity) as AccountFragment
        val root = composeRoot(account.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode
        assertTrue(root.find("Hello, Kasia!") != null)
        // Removes the created customer, since the Backend is shared by later tests.
        backend.list("customers").removeAll { it["email"] == "kasia@example.com" }
    }

    @Test
    fun aFacebookSignInOfAKnownCustomerSavesTheSessionAndOpensTheDashboard() {
        val payload = Base64.getUrlEncoder().withoutPadding().encodeToString("""{"email":"anna@example.com"}""".toByteArray())
        val activity = signInWithGoogle("header.$payload.signature", facebook = true) { screen(it) is DashboardFragment && app.preferencesRepository.getAuthToken().isNotBlank() }

        // A known e-mail signs in with its existing account, so no second customer row is created.
        assertEquals(1, backend.list("customers").count { it["email"] == "anna@example.com" })
        assertTrue(app.preferencesRepository.getAuthToken().isNotBlank())
        assertTrue(screen(activity) is DashboardFragment)
    }

    @Test
    fun aTokenWithoutAnAccountIsRefusedByTheStandInAndShownAsAnError() {
        // A token with no dot-separated segments; the refusal shows in titleView.
        val activity = signInWithGoogle("not-a-token") { (screen(it) as LoginFragment).binding.titleView.text.isNotBlank() }

        val login = screen(activity) as LoginFragment
        assertTrue(app.preferencesRepository.getAuthToken().isBlank())
        assertEquals("This sign-in is not valid", login.binding.titleView.text.toString())
    }
}
