/*
 * Checks that WebViewFragment, reached through the global web view action, loads the address it is
 * given from a stub backend. Links on the same site stay in its WebView, and other links go out
 * through an ACTION_VIEW intent. The screen's WebViewClient is called directly with hand-built
 * requests, and the shadow's last loaded URL shows which links stayed in the WebView.
 */
package com.renneno.ecommerce.ui.modules.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.navigation.fragment.NavHostFragment
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The web view screen opens the address it is given; links of that site stay in it, others go to the browser. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    /**
     * Started before and closed after every test, so each test gets its own server.
     */
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start()
    }

    @After
    fun stop() = backend.close()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /**
     * Describes an ordinary user tap: a main-frame GET with a gesture, no redirect and no headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun opensTheGivenAddressAndKeepsLinksOfItsSite() {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // The same-site rule compares against this address, so the stub server's host counts as
        // the screen's site.
        val regulations = "${backend.url}/pages/regulations"
        host.navController.navigate(ActionGlobalToWebview("Regulations", regulations, true, true))
        idle()

        val screen = host.childFragmentManager.fragments.last() as WebViewFragment
        val webView = shadowOf(screen.binding.webView)
        assertEquals(regulations, webView.lastLoadedUrl)
        // the page the screen opens is the stand-in's
        assertTrue(URL(regulations).readText().contains("<h1>Regulations</h1>"))

        val client = webView.webViewClient
        val sameSite = "${backend.url}/pages/payment"
        // A true result means the client handled the link itself. For the same site, it loads the
        // link in the WebView.
        assertTrue(client.shouldOverrideUrlLoading(screen.binding.webView, request(sameSite)))
        assertEquals(sameSite, webView.lastLoadedUrl)

        // A link to another host also returns true but does not change the loaded URL, as the last
        // assertion checks.
        assertTrue(client.shouldOverrideUrlLoading(screen.binding.webView, request("https://elsewhere.example/terms")))
        // Takes the intent the shadow application recorded; it is null if no activity was started.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://elsewhere.example/terms", started.dataString)
        assertEquals(sameSite, webView.lastLoadedUrl)
    }
}
