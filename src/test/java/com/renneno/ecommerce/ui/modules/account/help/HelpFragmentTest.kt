/*
 * Drives the app's help area end to end under Robolectric, against an HTTP Backend started once
 * for the whole class. Each test begins with openHelp, which prepares preferences, builds
 * MainActivity, waits for the login screen and then navigates the main nav host to the help
 * screen. Compose screens are read and tapped through their unmerged semantics trees, and
 * view-based screens through their RecyclerViews. Every action is followed by idle, so each check
 * runs on settled UI. Where a screen sends data, the test asserts on what the backend recorded.
 */
package com.renneno.ecommerce.ui.modules.account.help

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.help.contact.ContactFragment
import com.renneno.ecommerce.ui.modules.account.help.faq.FaqFragment
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.helpform.HelpFormFragment
import com.renneno.ecommerce.ui.modules.helpform.HelpFormViewModel
import com.livechatinc.inappchat.ChatWindowViewImpl
import com.renneno.ecommerce.data.api.models.Help
import com.renneno.ecommerce.data.api.models.HelpCategory
import com.renneno.ecommerce.ui.modules.helpcategory.HelpCategoryFragment
import com.renneno.ecommerce.ui.modules.helpcategory.HelpCategoryFragmentArgs
import com.renneno.ecommerce.ui.modules.help.HelpFragment as OtherHelpFragment
import navigation.FaqDetailsFragmentArgs
import org.robolectric.shadows.ShadowToast
import com.renneno.ecommerce.ui.modules.account.help.faq.faqdetails.FaqDetailsFragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime
import com.renneno.ecommerce.ui.modules.regulationelement.RegulationElementFragment
import java.time.Duration
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The help screen (Polish app: the chat is offered) opens the chat from its chat row, a FAQ category its questions, and "Contact us" the contact form (its link: the shop's regulations). */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {
    companion object {
        /**
         * Shared by all tests because it lives in the companion. Whatever a test adds to its lists
         * (votes, contact forms, app configs) is still there for later tests. That is why tests
         * compare the last record or a size taken beforehand, and why the config test clears its
         * list.
         */
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        /**
         * Closes the backend once, after the last test of the class.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /** Steps the main looper until [until] holds (what the next lines check or act on; at most 60 steps). */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * Depth-first search of the view tree for the first view implementing ViewRootForTest, the
     * host of a Compose hierarchy. The view itself is checked before its children. Null comes back
     * when none is found; callers' !! turns that into an exception, which idle swallows and which
     * fails the test outside it.
     */
    private fun composeRoot(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    /**
     * Pre-order search of this node and its descendants for a Text entry equal to text after
     * trimming. The match is exact: "Returns " matches "Returns", but "Returns policy" does not.
     * Because callers pass the unmerged root, the text is found on the leaf that carries it.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text.trim() == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    /**
     * Taps like a user: from the node with text, walks up through parents to the first node with
     * an OnClick action and invokes it. If no node has the text, the sequence is empty and first
     * throws, so the text must already be shown.
     */
    private fun SemanticsNode.click(text: String, until: () -> Boolean) {
        generateSequence(find(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // idle advances the main looper 100 ms at a time, pausing 20 ms between steps, until the
        // condition holds. It gives up after 60 steps (6 s of looper time) without failing, and an
        // exception in the condition counts as not yet. A timeout is therefore reported by the
        // assertion that follows.
        idle(until)
    }

    /** The node with [text], or the nearest of its ancestors that takes a tap, is selected or checked. */
    private fun SemanticsNode.isOn(text: String) = generateSequence(find(text)) { it.parent }.first { SemanticsActions.OnClick in it.config }.config
        .let { it.getOrNull(SemanticsProperties.Selected) == true || it.getOrNull(SemanticsProperties.ToggleableState) == androidx.compose.ui.state.ToggleableState.On }

    /** Taps the help screen's FAQ category [category]: the FAQ screen's Compose tree. */
    private fun openFaq(host: NavHostFragment, help: SemanticsNode, category: String): SemanticsNode {
        // The wait casts the top fragment to FaqFragment, and the cast throws while navigation is
        // pending. It ends only when the view model holds FAQs and the first question is rendered,
        // so the returned tree already lists the questions.
        help.click(category) {
            (host.childFragmentManager.fragments.last() as FaqFragment).let { faq ->
                faq.viewModel.state.value.faqs.isNotEmpty() && composeRoot(faq.requireView())!!.semanticsOwner.unmergedRootSemanticsNode.find(faq.viewModel.state.value.faqs.first().question.trim()) != null }
        }
        val faq = host.childFragmentManager.fragments.last() as FaqFragment
        return composeRoot(faq.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /** Starts the app, sets its language (and signs in with [token]), opens the help screen; the screen's host and its Compose tree. */
    private fun openHelp(language: String, token: String? = null): Pair<NavHostFragment, SemanticsNode> {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        // Both cookie flags are written with commit, synchronously, so they are stored before
        // MainActivity is built.
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A resumed LoginFragment on top of the main nav host marks the app's start as finished;
        // language and token are set only after it.
        idle { activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last().let { it is com.renneno.ecommerce.ui.modules.auth.login.LoginFragment && it.isResumed } }
        // The language decides what the help screen offers: with "pl" the chat row is present,
        // with "hr" it is not, and "en" gives the English texts the tests look for.
        app.preferencesRepository.setAppLanguage(language)
        // signed in once the app runs (the stand-in's token is no JWT, which the start would send to sign-in again)
        token?.let { app.preferencesRepository.setAuthToken(it) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // Navigates straight to the help destination, leaving the login screen below it.
        host.navController.navigate(R.id.help_fragment)
        // Waits until the view model has FAQ categories and the first title is rendered. Before
        // that, the cast or first() on an empty list throws, which idle treats as not yet.
        idle {
            (host.childFragmentManager.fragments.last() as HelpFragment).let { help ->
                composeRoot(help.requireView())!!.semanticsOwner.unmergedRootSemanticsNode.find(help.viewModel.uiState.value.faqCategories.first().title.trim()) != null }
        }
        val help = host.childFragmentManager.fragments.last() as HelpFragment
        return host to composeRoot(help.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
    }

    @Test
    fun theChatRowOpensTheChat() {
        val (host, root) = openHelp("pl")
        // The same ancestor walk as click, done inline: the text sits on a leaf while the OnClick
        // belongs to the row around it.
        val chatRow = generateSequence(root.find("Chat with us")) { it.parent }.first { SemanticsActions.OnClick in it.config }
        chatRow.config[SemanticsActions.OnClick].action!!.invoke()
        idle { host.childFragmentManager.fragments.last() is PriledexFragment }
        assertTrue(host.childFragmentManager.fragments.last() is PriledexFragment)
    }

    @Test
    fun aFaqCategoryShowsItsQuestionsAndAnAnswer() {
        val (host, help) = openHelp("en")
        val faq = openFaq(host, help, "Deliveries")
        assertNotNull(faq.find("Can I pick up my order in a store?"))
        // The answer is not shown until its question is tapped; the wait ends when the answer text
        // appears.
        faq.click("How long does delivery take?") { faq.find("Orders are delivered within 2 to 4 working days.") != null }
        assertNotNull(faq.find("Orders are delivered within 2 to 4 working days."))
        // A guest is not asked to rate the answer.
        assertNull(faq.find("Was this answer helpful?"))
    }

    @Test
    fun aSignedInCustomerRatesAnAnswer() {
        // Signs in against the backend: POST of e-mail and password as JSON to /customers/token,
        // with the token read from data.token.
        val token = JSONObject(OkHttpClient().newCall(Request.Builder().url(backend.url + "/customers/token")
            .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body.string()).getJSONObject("data").getString("token")
        val (host, help) = openHelp("en", token)
        val faq = openFaq(host, help, "Returns")
        // Tapping the question shows its answer together with the rating buttons; NO is the
        // downvote.
        faq.click("How do I return goods?") { faq.find("NO") != null }
        // After NO, a comment field appears. A breadth-first walk finds it: each generateSequence
        // step yields the children of the whole previous level, ifEmpty ends it after the deepest
        // level, and flatten gives all nodes level by level.
        faq.click("NO") { generateSequence(listOf(faq)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().any { SemanticsActions.SetText in it.config } }
        val field = generateSequence(listOf(faq)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { SemanticsActions.SetText in it.config }
        // SetText replaces the field's content as typing would. The wait below walks the tree
        // again and reads EditableText, rather than trusting the invocation.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Where is the form?"))
        idle { generateSequence(listOf(faq)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().first { SemanticsActions.SetText in it.config }.config.getOrNull(SemanticsProperties.EditableText)?.text == "Where is the form?" }
        // The wait ends once the backend has recorded a vote, so the assertion sees the request
        // the app sent.
        faq.click("SEND") { backend.list("faqVotes").isNotEmpty() }
        // The whole table is compared, so exactly one vote is expected, with the question's id,
        // the downvote kind and the typed comment.
        assertEquals(listOf(mapOf("faq" to 21, "kind" to "downvote", "comment" to "Where is the form?")), backend.list("faqVotes"))
        // The vote taken, the answer's feedback thanks the customer.
        idle { faq.find("Thank you for your feedback!") != null }
        assertNotNull(faq.find("Thank you for your feedback!"))
    }

    /** Taps the help screen's "Contact us": the contact form's Compose tree, once the stand-in's topics are in. */
    private fun openContact(host: NavHostFragment, help: SemanticsNode): SemanticsNode {
        // Same pattern as openFaq: the cast fails until ContactFragment is on top. The wait ends
        // once the view model's topics are loaded and the first topic is rendered, so topics can
        // be tapped.
        help.click("Contact us") {
            (host.childFragmentManager.fragments.last() as ContactFragment).let { contact ->
                composeRoot(contact.requireView())!!.semanticsOwner.unmergedRootSemanticsNode.find(contact.viewModel.uiStateFlow.value.topics.first().trim()) != null }
        }
        val contact = host.childFragmentManager.fragments.last() as ContactFragment
        return composeRoot(contact.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /** Types [text] into the form's [index]th text field (e-mail, order number, phone, message). */
    private fun SemanticsNode.type(index: Int, text: String) {
        // All editable fields in breadth-first order. index counts in that order, so a field added
        // above the others shifts the indices the tests use.
        val fields = generateSequence(listOf(this)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .filter { SemanticsActions.SetText in it.config }.toList()
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // The fields are collected again rather than reusing fields, so the check reads the tree
        // as it is after the change.
        idle { generateSequence(listOf(this)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .filter { SemanticsActions.SetText in it.config }.toList()[index].config.getOrNull(SemanticsProperties.EditableText)?.text == text }
    }

    @Test
    fun theContactFormReachesTheShop() {
        val (host, help) = openHelp("en")
        val contact = openContact(host, help)
        // Index 0 is the e-mail field and index 3 the message; the order number and phone fields
        // stay empty.
        contact.type(0, "anna@example.com")
        // isOn confirms the topic is selected before the form is filled further.
        contact.click("Returns") { contact.isOn("Returns") }
        contact.type(3, "The parcel came without a receipt.")
        contact.click("I accept the shop's regulations") { contact.isOn("I accept the shop's regulations") }
        // The wait needs both: the app back on HelpFragment, and the backend's last contact form
        // carrying this message. The message tells it apart from forms sent by earlier tests.
        contact.click("Send message") {
            host.childFragmentManager.fragments.last() is HelpFragment && backend.list("contactForms").lastOrNull()?.get("message") == "The parcel came without a receipt."
        }
        val sent = backend.list("contactForms").last()
        // The empty phone field reaches the backend as null, not as an empty string.
        assertEquals(listOf("anna@example.com", "Returns", "The parcel came without a receipt.", null),
            listOf(sent["email"], sent["subject"], sent["message"], sent["phoneNumber"]))
        // Sent: back on the help screen.
        assertTrue(host.childFragmentManager.fragments.last() is HelpFragment)
    }

    @Test
    fun theContactFormRefusesEmptyFieldsAndAWrongEmail() {
        val (host, help) = openHelp("en")
        val contact = openContact(host, help)
        // Counts forms already stored by earlier tests; the test ends by checking this count did
        // not grow.
        val sent = backend.list("contactForms").size
        // Sending the empty form shows the required-field error and "Choose a topic" for the
        // missing topic.
        contact.click("Send message") { contact.find("This field is required") != null }
        assertNotNull(contact.find("This field is required"))
        assertNotNull(contact.find("Choose a topic"))
        // An address without @ passes the required check but not the e-mail check.
        contact.type(0, "anna.example.com")
        contact.click("Order") { contact.isOn("Order") }
        contact.type(3, "Hello")
        contact.click("I accept the shop's regulations") { contact.isOn("I accept the shop's regulations") }
        contact.click("Send message") { contact.find("Enter a valid e-mail address") != null }
        assertNotNull(contact.find("Enter a valid e-mail address"))
        // With every field filled, no required-field error remains. Only the e-mail error is left,
        // nothing is sent, and the form stays open.
        assertNull(contact.find("This field is required"))
        assertEquals(sent, backend.list("contactForms").size)
        assertTrue(host.childFragmentManager.fragments.last() is ContactFragment)
    }

    @Test
    fun theContactFormsLinkShowsTheShopRegulations() {
        val (host, help) = openHelp("en")
        // The wait ends when the regulation screen shows its title in Compose and some WebView in
        // its view tree has been loaded through loadDataWithBaseURL. The WebView is found by a
        // level-by-level walk over child views, and Robolectric's shadow records the load.
        openContact(host, help).click("Read the regulations") {
            (host.childFragmentManager.fragments.last() as RegulationElementFragment).let { regulation ->
                composeRoot(regulation.requireView())!!.semanticsOwner.unmergedRootSemanticsNode.find("Shop regulations") != null &&
                    generateSequence(listOf(regulation.requireView())) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                        .flatten().filterIsInstance<WebView>().any { shadowOf(it).lastLoadDataWithBaseURL != null } }
        }
        val regulation = host.childFragmentManager.fragments.last() as RegulationElementFragment
        assertNotNull(composeRoot(regulation.requireView())!!.semanticsOwner.unmergedRootSemanticsNode.find("Shop regulations"))
        // single() also asserts there is exactly one WebView on the screen.
        val page = generateSequence(listOf(regulation.requireView())) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().single()
        assertEquals("<p>The shop's regulations.</p>", shadowOf(page).lastLoadDataWithBaseURL.data)
    }

    /** The help screen with the contact row's configured text: the text shows under "Contact us". */
    @Test
    fun theContactRowsConfiguredTextShows() {
        // The config (place faq_list, kind faq_element) supplies the text shown under the contact
        // row. It is added before openHelp, so it is present when the help screen loads.
        backend.list("appConfigs") += mutableMapOf<String, Any?>("place" to "faq_list", "kind" to "faq_element", "text" to "We answer within one working day.")
        // The finally clears the whole appConfigs list, so later tests sharing this backend see no
        // configs.
        try {
            val (host, _) = openHelp("hr")
            val help = host.childFragmentManager.fragments.last() as HelpFragment
            fun root() = composeRoot(help.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
            // openHelp only waited for the categories, so the view model's contactDescription and
            // its rendered text are waited for separately.
            idle { help.viewModel.uiState.value.contactDescription != null && root().find("We answer within one working day.") != null }
            assertNotNull(root().find("We answer within one working day."))
        } finally {
            backend.list("appConfigs").clear()
        }
    }

    @Test
    fun noChatRowWhereTheChatIsNotOffered() {
        // With "hr", unlike "pl", the help screen has the contact row but no chat row.
        val (_, root) = openHelp("hr")
        assertNotNull(root.find("Contact us"))
        assertNull(root.find("Chat with us"))
    }

    @Test
    fun theHelpFormOpensTheLiveChat() {
        val (host, _) = openHelp("en")
        // Nothing leads to the help form: its graph destination.
        host.navController.navigate(R.id.help_form_fragment)
        // The cast throws until the form is on top; the wait ends when it is resumed.
        idle { (host.childFragmentManager.fragments.last() as HelpFormFragment).isResumed }
        val form = host.childFragmentManager.fragments.last() as HelpFormFragment
        val viewModel = form.viewModelInterface as HelpFormViewModel
        // The form is opened by a guest, so the view model reports that sign-in is required.
        assertEquals(true, viewModel.loginRequired.value)
        // The form's layout (not given) would post the chat's event.
        viewModel.liveChatEvent.value = Unit
        // The chat window is added as a direct child of the activity's content view. singleOrNull
        // gives null for none or for two, so the wait needs exactly one, and it must be
        // initialized.
        idle { form.requireActivity().findViewById<ViewGroup>(android.R.id.content)!!.let { content -> (0 until content.childCount).map(content::getChildAt).filterIsInstance<ChatWindowViewImpl>().singleOrNull()?.isInitialized == true } }
        val content = form.requireActivity().findViewById<ViewGroup>(android.R.id.content)!!
        val chat = (0 until content.childCount).map(content::getChildAt).filterIsInstance<ChatWindowViewImpl>().single()
        assertTrue(chat.isInitialized && chat.visibility == View.VISIBLE)
        // Hiding the chat removes its view from the content view, which the wait and assertion
        // below check.
        chat.hideChatWindow()
        idle { (0 until content.childCount).map(content::getChildAt).filterIsInstance<ChatWindowViewImpl>().singleOrNull() == null }
        assertTrue((0 until content.childCount).map(content::getChildAt).none { it is ChatWindowViewImpl })
        // navigateToSource leaves the form; the wait expects the help screen it was opened over.
        viewModel.navigateToSource()
        idle { host.childFragmentManager.fragments.last() is HelpFragment }
        assertTrue(host.childFragmentManager.fragments.last() is HelpFragment)
    }

    @Test
    fun aSignedInCustomersChatCarriesTheirLiveChatData() {
        // The same sign-in as in the rating test, so the form is opened by a signed-in customer.
        val token = JSONObject(OkHttpClient().newCall(Request.Builder().url(backend.url + "/customers/token")
            .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body.string()).getJSONObject("data").getString("token")
        val (host, _) = openHelp("en", token)
        host.navController.navigate(R.id.help_form_fragment)
        idle { (host.childFragmentManager.fragments.last() as HelpFormFragment).isResumed }
        val form = host.childFragmentManager.fragments.last() as HelpFormFragment
        (form.viewModelInterface as HelpFormViewModel).liveChatEvent.value = Unit
        idle { form.requireActivity().findViewById<ViewGroup>(android.R.id.content)!!.let { content -> (0 until content.childCount).map(content::getChildAt).filterIsInstance<ChatWindowViewImpl>().singleOrNull()?.isInitialized == true } }
        // The customer read again, their live chat data (the stand-in's) is kept before the chat opens with it.
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        // Compared as a map of strings, so the id is "1", not a number.
        assertEquals(hashMapOf("customer_id" to "1", "customer_email" to "anna@example.com"), app.preferencesRepository.getLiveChatProperties())
        val content = form.requireActivity().findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue((0 until content.childCount).map(content::getChildAt).filterIsInstance<ChatWindowViewImpl>().single().isInitialized)
    }

    @Test
    fun aHelpCategoryListsItsQuestionsAndShowsAnAnswer() {
        // Category 1 is read straight from /v1/faqs/1, so the category handed to the screen
        // matches what the backend serves.
        val faq = JSONObject(OkHttpClient().newCall(Request.Builder().url(backend.url + "/v1/faqs/1").build()).execute().body.string())
            .getJSONObject("faq")
        val children = faq.getJSONArray("children").let { a -> (0 until a.length()).map(a::getJSONObject) }
        // HelpCategory is built from the faq object, with null as its sixth argument and the
        // children mapped to Help. Both timestamps are LocalDateTime.now(), not read from the
        // JSON.
        val category = HelpCategory(faq.getInt("id"), faq.getString("question"), faq.getString("answer"), faq.getString("language"),
            faq.getInt("position"), null, children.map {
                Help(it.getInt("id"), it.getString("question"), it.getString("answer"), it.getString("language"), it.getInt("position"),
                    it.getString("ancestry"), LocalDateTime.now(), LocalDateTime.now())
            })
        val (host, _) = openHelp("en")
        // Nothing leads to the help category screen (its version's help screen waits): its graph destination.
        host.navController.navigate(R.id.help_category_fragment, HelpCategoryFragmentArgs(category).toBundle())
        // Waits until the recycler's adapter has rows; the cast and the !! throw until the screen
        // and its view exist.
        idle { (host.childFragmentManager.fragments.last() as HelpCategoryFragment).requireView().findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount > 0 }
        val screen = host.childFragmentManager.fragments.last() as HelpCategoryFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        // Measuring and laying the list out by hand makes the RecyclerView create its row views as
        // children, which the checks below read.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it)!! }
        assertEquals(listOf("How long does delivery take?", "Can I pick up my order in a store?"),
            rows.map { it.findViewById<TextView>(R.id.helpQuestion)!!.text.toString() })
        val answer = rows[0].findViewById<TextView>(R.id.helpAnswer)!!
        // The answer starts collapsed. It is visible right after the click with no looper step
        // between, so the toggle happens inside the click handler.
        assertEquals(View.GONE, answer.visibility)
        rows[0].findViewById<TextView>(R.id.helpQuestion)!!.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals("Orders are delivered within 2 to 4 working days.", answer.text.toString().trim())
    }

    @Test
    fun theFaqDetailsLoadACategorysQuestions() {
        val (host, _) = openHelp("en")
        // Nothing leads to the FAQ details (a data-binding version): its graph destination, with no cached category.
        host.navController.navigate(R.id.faq_details_fragment, FaqDetailsFragmentArgs("Deliveries", 1).toBundle())
        // The wait needs both the title LiveData and the question list, which come from loading
        // category 1 by id.
        idle { (host.childFragmentManager.fragments.last() as FaqDetailsFragment).let { it.viewModel.titleLiveData.value != null && it.requireView().findViewById<RecyclerView>(R.id.faqsRecycler)!!.adapter!!.itemCount > 0 } }
        val screen = host.childFragmentManager.fragments.last() as FaqDetailsFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.faqsRecycler)!!
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("How long does delivery take?", "Can I pick up my order in a store?"),
            (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(R.id.faqQuestion)!!.text.toString() })
        // The title shown is the one passed in the arguments.
        assertEquals("Deliveries", screen.viewModel.titleLiveData.value)
    }

    @Test
    fun theFaqDetailsOfAnUnknownCategoryShowTheError() {
        val (host, _) = openHelp("en")
        host.navController.navigate(R.id.faq_details_fragment, FaqDetailsFragmentArgs("Gone", 999).toBundle())
        // Waits for a toast and for loading to have ended; ShadowToast gives the latest toast
        // shown.
        idle { ShadowToast.getTextOfLatestToast() != null && (host.childFragmentManager.fragments.last() as FaqDetailsFragment).viewModel.isLoading.value == false }
        val screen = host.childFragmentManager.fragments.last() as FaqDetailsFragment
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // After the failed load, no FAQ list is published and the loading flag is cleared.
        assertNull(screen.viewModel.faqsLiveData.value)
        assertEquals(false, screen.viewModel.isLoading.value)
    }

    @Test
    fun theOtherVersionsHelpScreenListsTheCategoriesAndOpensOne() {
        val (host, _) = openHelp("en")
        // Nothing leads to it and the graph has no destination for it: shown within the build's help screen.
        val buildsHelp = host.childFragmentManager.fragments.last()
        // commitNow adds the fragment synchronously, inside the help screen's own child fragment
        // manager.
        buildsHelp.childFragmentManager.beginTransaction().add(OtherHelpFragment(), "help").commitNow()
        // The list is read through the fragment's binding; the wait ends when its adapter has
        // rows.
        idle { (buildsHelp.childFragmentManager.fragments.last() as OtherHelpFragment).binding.linearList.adapter!!.itemCount > 0 }
        val screen = buildsHelp.childFragmentManager.fragments.last() as OtherHelpFragment
        val list = screen.binding.linearList
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        // "Help" comes first and the categories follow, so rows[1] is Deliveries.
        assertEquals(listOf("Help", "Deliveries", "Returns", "Gift cards"), rows.map { it.text.toString() })
        rows[1].performClick()
        // The tap navigates the main nav host, not the inner fragment manager, so the wait checks
        // the host's top fragment.
        idle { (host.childFragmentManager.fragments.last() as HelpCategoryFragment).requireView().findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount > 0 }
        val category = host.childFragmentManager.fragments.last() as HelpCategoryFragment
        val questions = category.requireView().findViewById<RecyclerView>(R.id.recycler)!!
        questions.measure(1080, 1920); questions.layout(0, 0, 1080, 1920)
        // The first question of Deliveries confirms that the chosen category reached the screen.
        assertEquals("How long does delivery take?", questions.getChildAt(0).findViewById<TextView>(R.id.helpQuestion)!!.text.toString())
    }
}
