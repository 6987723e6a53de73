/*
 * Drives MainActivity under Robolectric against a Backend that is started once for the whole
 * class, opens the blog through a browsable VIEW intent and reads the blog's Compose semantics
 * tree. Each test first writes the consent and guest flags so that start-up lands on the
 * dashboard. It then either sends the intent to the running activity or starts the activity with
 * it. The helpers advance the main looper until a check holds, gather the text of every Compose
 * root under a view, and scroll a lazy list through its ScrollToIndex action. A test that changes
 * the backend's post list puts it back in a finally block, because every test shares that list.
 */
package com.renneno.ecommerce.ui.modules.blog

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The blog, opened by the shop's blog link (https://shop.example/blog): the stand-in's posts, newest first, paged as the list scrolls. */
@RunWith(RobolectricTestRunner::class)
class BlogFragmentTest {
    /**
     * One backend serves every test in the class, so any test that changes its lists has to undo
     * the change.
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
     * Robolectric's application instance, cast so that its preferencesRepository can be reached.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication
    /**
     * Set by openBlogByLink or by the cold-start test; current() reads it, so calling current()
     * before either has run throws.
     */
    private lateinit var activity: MainActivity

    /** Runs the main looper until [until] holds (at most [times] steps of 100 ms). */
    private fun idle(times: Int = 60, until: () -> Boolean = { false }) {
        // Post-increment: with times = 5, steps run for n = 0 to 4 and the check fails at n = 5,
        // so five steps run. With the default check, which is always false, all of them run.
        var n = 0
        // Each step moves the looper clock on by 100 ms and sleeps 30 ms of real time, which gives
        // work on other threads time to finish. runCatching makes a check that throws, such as
        // requireView before the view exists, count as false.
        while (!runCatching(until).getOrDefault(false) && n++ < times) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
    }

    /**
     * The top entry of the nav host's child fragments is the destination or dialog on screen. The
     * !! makes this throw while the host is missing, and idle catches that throw.
     */
    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    /** Starts the app, then opens the blog's deep link in it, as a tapped link (a push's) does, until the blog [shows] what the test reads. */
    private fun openBlogByLink(shows: (BlogFragment) -> Boolean): BlogFragment {
        // commit() writes synchronously, so MainActivity reads these flags when setup() creates
        // it.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // The link is only sent once the dashboard start destination is current, so it reaches a
        // settled navigation graph.
        idle { androidx.navigation.fragment.NavHostFragment.findNavController(current()).currentDestination?.id == R.id.dashboard_fragment }
        // newIntent delivers the link to the activity that is already running. The explicit
        // component keeps it in this app.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/blog"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(ComponentName(app, MainActivity::class.java)))
        // A fragment that is not a BlogFragment gives null here, and null is not equal to true, so
        // the wait goes on.
        idle { (current() as? BlogFragment)?.let(shows) == true }
        val fragment = current()
        // The message is the fragment's toString, so a failure names the screen that appeared
        // instead.
        assertTrue(fragment.toString(), fragment is BlogFragment)
        return fragment as BlogFragment
    }

    @Test
    fun theBlogsLinkOpensThePostsNewestFirst() {
        val view = openBlogByLink { "Trail notes 11" in texts(it.requireView()) }.requireView()
        val shown = texts(view)
        assertTrue(shown.toString(), "How to start running" in shown)
        assertTrue(shown.toString(), "12.04.2030" in shown)
        assertTrue(shown.toString(), "Ten minutes a day is enough." in shown)
        // texts collects in depth-first order, which for the list's rows is their order on screen.
        // Both titles are known to be present by this point, so indexOf returns neither -1.
        assertTrue(shown.toString(), shown.indexOf("How to start running") < shown.indexOf("Trail notes 11"))
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageAndTellsItIsTheLast() {
        val fragment = openBlogByLink { "How to start running" in texts(it.requireView()) }
        val view = fragment.requireView()
        // The `in` check compares whole strings, so "Trail notes 11" does not count as "Trail
        // notes 1".
        assertFalse(texts(view).toString(), "Trail notes 1" in texts(view))
        // 12 posts, 10 a page: the list's end asks for the second, last page
        repeat(3) { scrollToEnd(view); idle(5) }
        assertTrue(texts(view).toString(), "Trail notes 1" in texts(view))
        // the end of the last page is told (the fragment shows it as a snackbar)
        assertEquals(R.string.blog_last_page, fragment.viewModel.pagination.value)
    }

    @Test
    fun theBlogsLinkOpensTheBlogFromAColdStart() {
        // online, as the start command's device: no offline banner comes to lay the screen out again
        val connectivity = app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // A fresh capabilities object that holds only NET_CAPABILITY_INTERNET is set for the
        // active network on the shadow.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The flags must be written before buildActivity, because the link is handled as soon as
        // the activity is created.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        // Given to buildActivity, the link becomes the launch intent. That is why there is no wait
        // for the dashboard before it, unlike openBlogByLink.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/blog"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(ComponentName(app, MainActivity::class.java))).setup().get()
        idle { (current() as? BlogFragment)?.let { "How to start running" in texts(it.requireView()) } == true }
        val fragment = current()
        assertTrue(fragment.toString(), fragment is BlogFragment)
        assertTrue(texts(fragment.requireView()).toString(), "How to start running" in texts(fragment.requireView()))
    }

    @Test
    fun withNoPostsTheEmptyStateIsShown() {
        // the posts come back after: the stand-in serves the class's other tests
        val posts = backend.list("blogPosts").toList()
        backend.list("blogPosts").clear()
        try {
            // The wait ends once the empty-state title resource's text is on screen.
            val shown = texts(openBlogByLink { app.getString(R.string.blog_empty_state_title) in texts(it.requireView()) }.requireView())
            assertTrue(shown.toString(), app.getString(R.string.blog_empty_state_title) in shown)
        } finally {
            backend.list("blogPosts").addAll(posts)
        }
    }

    @Test
    fun anArticleOpensItsPostAsTheStandInsPage() {
        val view = openBlogByLink { "How to start running" in texts(it.requireView()) }.requireView()
        // the post's tap (its row, around its title)
        fun SemanticsNode.post(): SemanticsNode? =
            if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == "How to start running" } == true) generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }
            else children.firstNotNullOfOrNull { it.post() }
        // firstNotNullOf throws when no root holds the post. The click action is invoked directly,
        // with no touch events.
        roots(view).firstNotNullOf { it.post() }.config[SemanticsActions.OnClick].action!!.invoke()
        idle { current() is com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment && "How to start running" in texts(current().requireView()) }
        val page = current()
        assertTrue(page.toString(), page is com.renneno.ecommerce.ui.modules.landingpage.LandingPageFragment)
        // The screen on top is a LandingPageFragment, while the navigation destination is the
        // blog's details entry.
        assertEquals(R.id.blog_details_fragment, androidx.navigation.fragment.NavHostFragment.findNavController(page).currentDestination?.id)
        assertTrue(texts(page.requireView()).toString(), "How to start running" in texts(page.requireView()))
    }

    @Test
    fun aPageOfPostsThatCannotBeReadIsToldThroughTheBlogsErrorHandler() {
        // a post without its title: the page's answer can't be read, the list's error goes to handleBlogError
        val broken: stubs.backend.Json = mutableMapOf("id" to 999, "title" to null, "created_at" to "2099-01-01T10:00:00+02:00")
        backend.list("blogPosts").add(broken)
        try {
            // The wait ends as soon as any toast has been shown. The check that follows requires
            // its text to name the title field.
            openBlogByLink { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
            val told = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
            assertTrue(told.toString(), told != null && "title" in told)
        } finally {
            // remove uses equality, so the same map that was added is taken out.
            backend.list("blogPosts").remove(broken)
        }
    }

    /**
     * Reads the unmerged tree, so each Text node stays separate, and looks for Compose hosts
     * recursively through every ViewGroup.
     */
    private fun roots(v: View): List<SemanticsNode> =
        // the pending measure that a device's next frame runs (Robolectric draws no window): a list's new rows
        (if (v is RootForTest) listOf(v.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())

    private fun scrollToEnd(view: View) {
        // The first node in depth-first order that has ScrollToIndex is taken to be the lazy list.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.ScrollToIndex) != null) node else node.children.firstNotNullOfOrNull(::find)
        val list = roots(view).firstNotNullOf(::find)
        // The last index is rowCount - 1; for example, 10 rows scroll to index 9. Reading
        // CollectionInfo throws if the list does not set it.
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(list.config[SemanticsProperties.CollectionInfo].rowCount - 1)
    }

    /**
     * Pre-order walk: each node's texts, all of its AnnotatedStrings, come before its children's.
     * A view with no Compose roots gives an empty list.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        roots(view).forEach(::collect)
        return out
    }
}
