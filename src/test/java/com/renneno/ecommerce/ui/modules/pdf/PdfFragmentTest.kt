/*
 * Checks the PDF screen and its view model against a Backend that is started and closed around
 * each test. The screen test opens the PDF destination over the login and waits until both the
 * Compose title and a view of class a_2 are present. It then checks that the served file begins
 * with the PDF header. The view model test loads a served document and then a missing one,
 * expecting an error containing 404, the earlier source kept and loading ended both times.
 * Recursive find helpers search a view tree by class and a semantics tree by text.
 */
package com.renneno.ecommerce.ui.modules.pdf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.navigation7.ActionGlobalToPdfFragment
import app.navigation7.AppModule
import com.bhuvaneshw.pdf.a_2
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.modules.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The PDF screen shows the document's name and the viewer of the PDF that the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class PdfFragmentTest {
    /**
     * A fresh server for each test: start runs before every test and stop after it.
     */
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
    }

    @After
    fun stop() = backend.close()

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most ten seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }

    /**
     * Depth-first over the view tree: this view if it is of type, otherwise the first match among
     * the children in order; type.cast keeps the result typed without an unchecked cast.
     */
    private fun <T> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /**
     * Pre-order search for the first node whose text list contains exactly text; nodes without
     * text are passed over.
     */
    private fun SemanticsNode.find(text: String): SemanticsNode? =
        if (config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) this
        else children.firstNotNullOfOrNull { it.find(text) }

    @Test
    fun showsTheServedDocument() {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        // The consents are marked as seen but continue_as_guest is not set, so the start stops at
        // the login, which the next wait relies on.
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // past the splash, on the login (no guest's choice)
        idle { host.childFragmentManager.fragments.last().let { it is com.renneno.ecommerce.ui.modules.auth.login.LoginFragment && it.isResumed } }
        // The second argument is an absolute URL on the Backend, built from its url.
        host.navController.navigate(ActionGlobalToPdfFragment("Shop regulations", "${backend.url}/documents/regulations.pdf"))
        // The cast throws until PdfFragment is the newest fragment, and requireView throws before
        // its view exists; idle counts both as not yet.
        idle {
            (host.childFragmentManager.fragments.last() as PdfFragment).requireView().let { v ->
                v.find(ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode.find("Shop regulations") != null && v.find(a_2::class.java) != null
            }
        }

        val screen = host.childFragmentManager.fragments.last() as PdfFragment
        val root = screen.requireView().find(ViewRootForTest::class.java)!!.semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(root.find("Shop regulations"))
        // the viewer shows the stand-in's document (Robolectric has no native PdfRenderer, so its pages are not drawn here)
        assertNotNull(screen.requireView().find(a_2::class.java))
        // Reads the first four bytes straight from the server, since every PDF file begins with
        // %PDF; copyOf pads with zero bytes if the body is shorter, which makes the match fail.
        assertEquals("%PDF", String(URL("${backend.url}/documents/regulations.pdf").readBytes().copyOf(4)))
    }

    @Test
    fun theViewModelReadsTheDocumentAndEndsLoadingAlsoOnARefusal() {
        // The view model is built outside any screen, with its repository taken from the
        // application component.
        val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
        val viewModel = PdfViewModel(graph.delayed51.get() as ScreenRepository)
        // The URL is assigned before each load() call.
        viewModel.pdfUrl = "${backend.url}/documents/regulations.pdf"
        viewModel.load()
        // Waits for both values, because a source may appear before loading is switched off.
        idle { viewModel.pdfSource.value != null && viewModel.isLoading.value == false }
        assertTrue(viewModel.pdfSource.value!!.startsWith("%PDF"))
        assertEquals(false, viewModel.isLoading.value)

        // a document the stand-in doesn't hold is refused (404): its message shows, the source stays, loading ends
        viewModel.pdfUrl = "${backend.url}/documents/none.pdf"
        viewModel.load()
        idle { viewModel.error.value != null && viewModel.isLoading.value == false }
        // The error text carries the server's status code.
        assertTrue(viewModel.error.value!!.contains("404"))
        // The failed load left the earlier document's source in place.
        assertTrue(viewModel.pdfSource.value!!.startsWith("%PDF"))
        assertEquals(false, viewModel.isLoading.value)
    }
}
