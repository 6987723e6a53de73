/*
 * Tests the customer profile screens under Robolectric, both in what the Compose UI shows and in
 * what the Backend's customer lists hold afterwards. Each test goes through openProfile: it starts
 * MainActivity as a guest, fetches a token over HTTP, stores it in the preferences repository and
 * opens the profile from the Account tab. Helpers find semantics nodes by their exact text, climb
 * to the nearest ancestor that takes a click or text, and invoke that action. idle advances the
 * main looper until a condition holds. One Backend serves the whole class, so tests that change a
 * customer, address or password put the old value back.
 */
package com.renneno.ecommerce.ui.modules.account.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.profile.emailchange.EmailChangeFragment
import com.renneno.ecommerce.ui.modules.account.profile.deleteaccount.DeleteAccountFragment
import com.renneno.ecommerce.ui.modules.account.profile.passchange.PassChangeFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.account.profile.address.newaddress.NewAddressViewModel
import androidx.lifecycle.ViewModelProvider
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import stubs.backend.objs

/** The signed-in customer's profile (anna), from the Account tab's "Profile and addresses" row. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        /**
         * Assigned in startBackend before any test runs; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Started once for all tests, so every test reads and edits the same customer, address
            // and password data.
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * The cast throws ClassCastException if the test application is not an ECommerceApplication;
     * its preferencesRepository is where tests store the token and read back the e-mail, token and
     * user id.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /**
     * Each pass advances the main looper's clock by 100 ms and sleeps 20 ms of real time so
     * network callbacks on other threads can post back. n++ < 60 allows at most 60 passes, about
     * six seconds of looper time. On timeout it returns silently, and the assertion that follows
     * reports the failure. An exception thrown by until propagates, so callers whose checks can
     * throw wrap them in runCatching.
     */
    private fun idle(until: () -> Boolean) { var n = 0; while (!until() && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * Posts the customer's credentials as JSON to /customers/token on the server named by the
     * "renneno.server" system property and returns data.token from the reply. The call blocks the
     * test thread, and the !! throws if the property is unset.
     */
    private fun token(): String = JSONObject(OkHttpClient().newCall(
        Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
            .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().body.string()).getJSONObject("data").getString("token")

    /**
     * The top destination is the last fragment in the nav host's child fragment manager; the !!
     * throws if no fragment has the id main_nav_host.
     */
    private fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /**
     * Searches the view tree depth-first and returns the first view that is a Compose
     * ViewRootForTest, or null if none is found.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Runs measureAndLayoutForTest twice before reading the tree, so recent state changes are laid
     * out. The unmerged tree keeps each text as its own node instead of merging it into a
     * clickable parent. requireView and the !! throw while the fragment has no composed view yet.
     */
    private fun root(fragment: Fragment) =
        composeRoot(fragment.requireView())!!.apply { repeat(2) { measureAndLayoutForTest() } }.semanticsOwner.unmergedRootSemanticsNode

    // What the screen is and shows, nothing while it has no composed view yet.
    private fun shows(activity: MainActivity, name: String, vararg text: String) = screen(activity).javaClass.simpleName == name &&
        runCatching { root(screen(activity)).let { r -> text.all { r.find(it) != null } } }.getOrDefault(false)

    // The field of that label shows the text typed (as typed, or as its mask or prefix writes it).
    private fun typed(fragment: Fragment, label: String, text: String) = runCatching {
        // Starts at the label's node and climbs to the nearest ancestor with SetText. Only letters
        // and digits are compared, and only as a suffix: typing "00850" counts once the field
        // shows "00-850", and "600123456" counts once it shows "+48 600 123 456". A missing field
        // throws inside runCatching, which gives false.
        var field = root(fragment).find(label)
        // Stops at null when no ancestor accepts text; the field!! that follows then throws.
        while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
        (field!!.config.getOrNull(SemanticsProperties.InputText) ?: field.config[SemanticsProperties.EditableText]).text
            .filter(Char::isLetterOrDigit).endsWith(text.filter(Char::isLetterOrDigit))
    }.getOrDefault(false)

    // The address form has loaded the shop's countries and phone codes (an edited address's country is set with them).
    private fun formLoaded(activity: MainActivity) = screen(activity).javaClass.simpleName == "NewAddressFragment" &&
        ViewModelProvider(screen(activity))[NewAddressViewModel::class.java].regionNames.isNotEmpty()

    /**
     * Pre-order depth-first search: a node whose Text list has an entry exactly equal to text
     * (case-sensitive) is returned before any of its children are searched.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Climbs through the ancestors, not the descendants, and returns null once it passes the root.
     */
    private fun SemanticsNode.clickable(): SemanticsNode? =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent?.clickable()

    /**
     * Waits for the text to appear, wrapping the check in runCatching because root throws while
     * the view is not composed yet. It then clicks the nearest clickable ancestor and waits for
     * until. If the text never appears, the !! throws a NullPointerException.
     */
    private fun tap(fragment: Fragment, text: String, until: () -> Boolean) {
        idle { runCatching { root(fragment).find(text) }.getOrNull() != null }
        root(fragment).find(text)!!.clickable()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle(until)
    }

    /** Starts the app, signs anna in (the app keeps the stand-in's token) and opens her profile from the Account tab. */
    private fun openProfile(): MainActivity {
        // Commits synchronously before the activity is built, so startup skips the cookie consent
        // and continues as a guest; the test then waits for DashboardFragment.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        app.preferencesRepository.setAppLanguage("ro")
        // setup() runs the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { screen(activity).javaClass.simpleName == "DashboardFragment" }
        // The token is stored only after the guest dashboard is up; the next screens fetch the
        // customer's data with it.
        app.preferencesRepository.setAuthToken(token())
        // Selecting the bottom navigation item navigates to the Account tab, just as a user's tap
        // would.
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_account
        idle { screen(activity).javaClass.simpleName == "AccountFragment" }
        // The wait ends only when ProfileFragment shows all four rows.
        tap(screen(activity), "Profile and addresses") { shows(activity, "ProfileFragment", "Change e-mail", "Change password", "Addresses", "Delete account") }
        return activity
    }

    @Test
    fun theProfileOffersItsRows() {
        val activity = openProfile()
        val profile = screen(activity)
        assertEquals("ProfileFragment", profile.javaClass.simpleName)
        val root = root(profile)
        // The row text is the assertion message, so a failure names the missing row.
        listOf("Change e-mail", "Change password", "Addresses", "Delete account").forEach { assertNotNull(it, root.find(it)) }
    }

    @Test
    fun theAddressesListTheCustomersAddressesFromTheStandIn() {
        val activity = openProfile()
        // The address card texts come from the Backend's data for the customer, so this wait also
        // shows the list was fetched.
        tap(screen(activity), "Addresses") { shows(activity, "AddressFragment", "Anna Nowak", "00-850 Warszawa", "Default delivery address", "ADD ADDRESS") }

        val addresses = screen(activity)
        assertEquals("AddressFragment", addresses.javaClass.simpleName)
        val root = root(addresses)
        assertNotNull(root.find("Anna Nowak"))
        assertNotNull(root.find("00-850 Warszawa"))
        assertNotNull(root.find("Default delivery address"))
        assertNotNull(root.find("ADD ADDRESS"))
    }

    /**
     * single throws unless exactly one customer has the e-mail. The tests remove from and assign
     * into the returned list to restore the Backend's addresses.
     */
    private fun annasAddresses() = backend.list("customers").single { it["email"] == "anna@example.com" }["addresses"].objs()

    /**
     * Unlike typed, this throws if the label is absent. It sends the whole text through SetText in
     * one step, then waits until the field shows it.
     */
    private fun type(fragment: Fragment, label: String, text: String) {
        var field = root(fragment).find(label)
        while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle { typed(fragment, label, text) }
    }

    /** Fills the address form (the country first: it gives the phone prefix and the postcode's mask) and saves it. */
    private fun fillAndSave(form: Fragment, firstName: String, street: String) {
        type(form, "Country", "Poland")
        // The postcode and phone are typed as bare digits; the test below expects the Backend to
        // hold "00-850" and "48600123456".
        listOf("First name" to firstName, "Last name" to "Kowalski", "Street" to street, "Building number" to "5",
            "Apartment (optional)" to "2", "Postcode" to "00850", "City" to "Warszawa", "Phone number" to "600123456").forEach { (label, text) -> type(form, label, text) }
        // The save is done once the form fragment is no longer added, which happens when it leaves
        // for the address list.
        tap(form, "SAVE ADDRESS") { !form.isAdded } // the form leaves for the list
    }

    @Test
    fun anAddressAddedInTheFormIsSavedAtTheStandIn() {
        val activity = openProfile()
        tap(screen(activity), "Addresses") { shows(activity, "AddressFragment", "Anna Nowak", "00-850 Warszawa", "Default delivery address", "ADD ADDRESS") }
        // Waiting only for the fragment is not enough: the form must have loaded regionNames
        // before the country can be typed.
        tap(screen(activity), "ADD ADDRESS") { formLoaded(activity) }
        val form = screen(activity)
        assertEquals("NewAddressFragment", form.javaClass.simpleName)

        fillAndSave(form, "Jan", "Prosta")
        // single throws if the save did not reach the Backend or added more than one address with
        // that first name.
        val saved = annasAddresses().single { it["firstname"] == "Jan" }
        // Removed before the assertions, so a failing assertion still leaves the customer with
        // only the original address.
        annasAddresses().remove(saved) // the class's other tests see anna's one address
        // The street field holds three parts in order: street, building number and apartment.
        assertEquals(listOf("Prosta", "5", "2"), saved["street"])
        assertEquals("00-850", saved["postcode"])
        assertEquals("PL", saved["country_id"])
        assertEquals("48600123456", saved["telephone"])
        // the form leaves for the list
        assertEquals("AddressFragment", screen(activity).javaClass.simpleName)
    }

    @Test
    fun aFormWithMissingFieldsIsRefusedBeforeSending() {
        val activity = openProfile()
        tap(screen(activity), "Addresses") { shows(activity, "AddressFragment", "Anna Nowak", "00-850 Warszawa", "Default delivery address", "ADD ADDRESS") }
        tap(screen(activity), "ADD ADDRESS") { formLoaded(activity) }
        val form = screen(activity)
        type(form, "First name", "Jan")
        // The wait ends when all six error messages for the empty fields show together.
        tap(form, "SAVE ADDRESS") { shows(activity, "NewAddressFragment", "Enter your last name", "Enter the street", "Enter the building number",
            "Enter the postcode", "Enter the city", "Enter the phone number") }

        val root = root(form)
        listOf("Enter your last name", "Enter the street", "Enter the building number", "Enter the postcode", "Enter the city",
            "Enter the phone number").forEach { assertNotNull(it, root.find(it)) }
        // The first name was filled in, so no error is shown for it.
        assertNull(root.find("Enter your first name"))
        assertEquals("NewAddressFragment", screen(activity).javaClass.simpleName)
        // Nothing reached the Backend: the customer still has one address.
        assertEquals(1, annasAddresses().size)
    }

    @Test
    fun anEditedAddressIsSavedInPlaceAtTheStandIn() {
        val activity = openProfile()
        tap(screen(activity), "Addresses") { shows(activity, "AddressFragment", "Anna Nowak", "00-850 Warszawa", "Default delivery address", "ADD ADDRESS") }
        // toMutableMap takes a shallow copy before the edit, so the original values survive the
        // save and can be put back.
        val original = annasAddresses().single().toMutableMap()
        // the address's edit button, beside its name
        fun SemanticsNode.button(): SemanticsNode? = if (config.getOrNull(SemanticsActions.OnClick) != null) this else children.firstNotNullOfOrNull { it.button() }
        // From the name's node the search goes up one level, then down through the descendants to
        // the first clickable node. This is the card's edit button, which clickable() would miss
        // because it only climbs.
        root(screen(activity)).find("Anna Nowak")!!.parent!!.button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle { formLoaded(activity) }
        val form = screen(activity)
        assertEquals("NewAddressFragment", form.javaClass.simpleName)

        // "Anna" keeps the first name unchanged, while the street changes to "Krucza".
        fillAndSave(form, "Anna", "Krucza")
        // single also checks that editing did not add a second address.
        val edited = annasAddresses().single()
        // The snapshot goes back in place at index 0, the only address.
        annasAddresses()[0] = original
        // Both ids are turned into Double through toString, so an Int id and a Double id with the
        // same value compare equal.
        assertEquals(original["id"].toString().toDouble(), edited["id"].toString().toDouble(), 0.0)
        assertEquals(listOf("Krucza", "5", "2"), edited["street"])
        assertEquals("Kowalski", edited["lastname"])
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        val activity = openProfile()
        // The wait checks the fragment type, not texts, because the form's fields fill the screen.
        tap(screen(activity), "Change password") { screen(activity) is PassChangeFragment }
        val passChange = screen(activity) as PassChangeFragment
        assertEquals("PassChangeFragment", passChange.javaClass.simpleName)

        // The same steps as the class-level type, but fixed to the password-change fragment.
        fun type(label: String, text: String) {
            var field = root(passChange).find(label)
            while (field != null && field.config.getOrNull(SemanticsActions.SetText) == null) field = field.parent
            field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            idle { typed(passChange, label, text) }
        }
        // Both new-password fields get the same value, so only the current password decides
        // whether the save is refused.
        fun submit(current: String, until: () -> Boolean) {
            type("Current password", current)
            type("New password", "Nowe-haslo1")
            type("Repeat new password", "Nowe-haslo1")
            tap(passChange, "SAVE", until)
        }
        // The wait ends when the view model reports a global error for the refused save.
        submit("wrong-one") { passChange.viewModel.uiStateWrapper.value.globalError != null }
        // The refused request left the Backend's password unchanged.
        assertEquals("anna1234", backend.list("customers").single { it["email"] == "anna@example.com" }["password"])
        assertNotNull(passChange.viewModel.uiStateWrapper.value.globalError)

        // The wait watches the Backend itself, not the screen, until the new password is stored.
        submit("anna1234") { backend.list("customers").single { it["email"] == "anna@example.com" }["password"] == "Nowe-haslo1" }
        val anna = backend.list("customers").single { it["email"] == "anna@example.com" }
        assertEquals("Nowe-haslo1", anna["password"])
        // Restored so that signIn in later tests still works.
        anna["password"] = "anna1234" // the class's other tests sign in with it
    }

    /** Opens "Change e-mail" from the profile; [submit] types the new e-mail and the password and saves. */
    private fun openEmailChange(): EmailChangeFragment {
        val activity = openProfile()
        // The wait checks the fragment type and returns it cast, for the submit extension below.
        tap(screen(activity), "Change e-mail") { screen(activity) is EmailChangeFragment }
        return screen(activity) as EmailChangeFragment
    }

    /**
     * Fills the new e-mail and password, then taps SAVE and waits for until.
     */
    private fun EmailChangeFragment.submit(email: String, password: String, until: () -> Boolean) {
        type(this, "New e-mail", email)
        type(this, "Password", password)
        tap(this, "SAVE", until)
    }

    @Test
    fun theRightPasswordChangesTheEmailAtTheStandInAndInTheApp() {
        val emailChange = openEmailChange()
        // The wait ends when the app itself has stored the new e-mail in preferences.
        emailChange.submit("anna.nowak@example.com", "anna1234") { app.preferencesRepository.getUserEmail() == "anna.nowak@example.com" }

        // The customer is looked up by id because the e-mail is the value that changed; the id is
        // compared as a Double.
        val anna = backend.list("customers").single { it["id"].toString().toDouble() == 1.0 }
        val changed = anna["email"]
        // Put back before the assertions, so a failing assertion still lets later tests sign in.
        anna["email"] = "anna@example.com" // the class's other tests sign in with it
        assertEquals("anna.nowak@example.com", changed)
        assertEquals("anna.nowak@example.com", app.preferencesRepository.getUserEmail())
        // A successful change leaves no global error.
        assertNull(emailChange.viewModel.uiStateLiveData.value.globalError)
    }

    @Test
    fun aMalformedTakenOrUnconfirmedEmailIsRefused() {
        val emailChange = openEmailChange()
        // A lambda, so each call reads the view model's current state rather than the state at the
        // start.
        val state = { emailChange.viewModel.uiStateLiveData.value }
        // A malformed address is caught as a field error, given as a string resource id and not as
        // text.
        emailChange.submit("anna.nowak", "anna1234") { state().emailError != null }
        assertEquals(R.string.error_entered_wrong_email, state().emailError)

        // Adds a second customer who already holds the target e-mail, so the change hits an
        // address that is already taken.
        backend.list("customers") += mutableMapOf<String, Any?>("id" to 2.0, "email" to "jan@example.com", "password" to "jan12345")
        emailChange.submit("jan@example.com", "anna1234") { state().globalError != null }
        // Removed right after the submit and before the assertion, so the Backend is restored even
        // if the assertion fails.
        backend.list("customers").removeIf { it["email"] == "jan@example.com" }
        assertEquals("An account with this e-mail address already exists", state().globalError)

        // Uses a free address with the wrong password, so only the password causes the refusal.
        emailChange.submit("anna.nowak@example.com", "wrong-one") { state().globalError == "Wrong password" }
        assertEquals("Wrong password", state().globalError)
        // None of the three attempts changed any e-mail, and the customer added for the test is
        // gone.
        assertEquals(listOf("anna@example.com", "marta@example.com"), backend.list("customers").map { it["email"] })
    }
    @Test
    fun theAccountIsDeletedOnlyWithItsOwnEmailAndTheCustomerIsSignedOut() {
        val activity = openProfile()
        tap(screen(activity), "Delete account") { screen(activity) is DeleteAccountFragment }
        val form = screen(activity) as DeleteAccountFragment
        // Keeps a reference to the customer's map so the finally block can put the same map back.
        val anna = backend.list("customers").single { it["email"] == "anna@example.com" }
        app.preferencesRepository.setUserId(1) // as her sign-in keeps it: her data preferences go too
        try {
            // Another customer's e-mail must be refused, with the message shown at the field.
            type(form, "E-mail", "ewa@example.com")
            tap(form, "DELETE ACCOUNT") { runCatching { root(form).find("Enter a valid e-mail address") != null }.getOrDefault(false) }
            // the stand-in refuses another customer's e-mail (wrong_email), shown at the field
            assertNotNull(root(form).find("Enter a valid e-mail address"))
            // The refused attempt left the customer in the Backend.
            assertTrue(anna in backend.list("customers"))

            type(form, "E-mail", "anna@example.com")
            // The wait needs the token cleared, the user id gone and the screen back on
            // ProfileFragment, all three at once.
            tap(form, "DELETE ACCOUNT") {
                app.preferencesRepository.getAuthToken() == "" && app.preferencesRepository.getUserId() == null && screen(activity).javaClass.simpleName == "ProfileFragment" }
            // The Backend both removes the customer and flags the map with user_data_deleted.
            assertTrue(anna !in backend.list("customers"))
            assertEquals(true, anna["user_data_deleted"])
            assertEquals("", app.preferencesRepository.getAuthToken())
            assertNull(app.preferencesRepository.getUserId())
            assertEquals("ProfileFragment", screen(activity).javaClass.simpleName)
        } finally {
            // the class's other tests sign anna in
            backend.list("deleted_customers").remove(anna)
            if (anna !in backend.list("customers")) backend.list("customers").add(0, anna)
        }
    }

}
