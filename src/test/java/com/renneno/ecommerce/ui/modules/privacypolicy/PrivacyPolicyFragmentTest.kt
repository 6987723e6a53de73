/*
 * Each test opens the privacy policy from the cookies summary screen, with the app running under
 * Robolectric against a backend that the companion object starts once for the whole class.
 * `openFromTheConsents` sets preferences so `MainActivity` starts on the summary, sends
 * `OpenPrivacyPolicy` through the summary's view model, then runs the main looper and returns the
 * top screen. The two error tests remove the privacy-policy regulations from the backend's list
 * first. Both put them back in `finally`, so the tests that run later still find a policy.
 */
package com.renneno.ecommerce.ui.modules.privacypolicy

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryEvent
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryFragment
import com.renneno.ecommerce.ui.modules.cookies.summary.CookiesSummaryViewModel
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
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
import org.robolectric.shadows.ShadowToast
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The privacy policy that the consents' link opens: the stand-in's active privacy-policy regulation. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFragmentTest {
    companion object {
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /**
     * The current screen is the nav host's last child fragment. The `!!` throws if the activity
     * has no nav host.
     */
    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    private fun openFromTheConsents(): PrivacyPolicyFragment {
        // Outside Poland, a guest who saw the consents but never agreed is shown the summary again.
        app.preferencesRepository.setAppLanguage("lt")
        // `commit()` writes at once rather than in the background, so both flags are stored before
        // the activity below is built and reads them.
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the start navigation so the summary fragment is on top before the cast on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle()
        val consents = screen(activity) as CookiesSummaryFragment
        ViewModelProvider(consents)[CookiesSummaryViewModel::class.java].onEvent(CookiesSummaryEvent.OpenPrivacyPolicy)
        // Runs a fixed 20 rounds with no early exit. Each round gives the looper 100 ms and the
        // real clock 30 ms, which is 2 s of looper time in all, so the policy loaded off the main
        // thread can post its result.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }
        return screen(activity) as PrivacyPolicyFragment
    }

    @Test
    fun theConsentsLinkShowsTheActivePrivacyPolicy() {
        val policy = openFromTheConsents()

        val binding = policy.binding
        assertTrue(shadowOf(binding.webView).lastLoadDataWithBaseURL.data.contains("We keep your data only to run your orders"))
        assertEquals("Privacy policy", binding.listAdapter.title)
        assertEquals(android.view.View.GONE, binding.progressBar.visibility)
    }

    @Test
    fun withoutAnActivePolicyTheScreenHoldsTheError() {
        val regulations = backend.list("regulations")
        // The removed entries are kept in a separate filtered list, so `finally` adds back exactly
        // those entries.
        val policies = regulations.filter { it["kind"] == "privacy_policy" }
        regulations.removeAll(policies)
        try {
            val policy = openFromTheConsents()

            assertEquals("No privacy policy", policy.viewModel.errorState.value)
            // A null value means the web view never loaded any data.
            assertEquals(null, shadowOf(policy.binding.webView).lastLoadDataWithBaseURL)
        } finally {
            regulations.addAll(policies)
        }
    }

    @Test
    fun withoutAnActivePolicyTheErrorIsShown() {
        val regulations = backend.list("regulations")
        val policies = regulations.filter { it["kind"] == "privacy_policy" }
        regulations.removeAll(policies)
        // online: the error is the server's, not the missing connection's
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)!!
        // Gives the active network the internet capability.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        try {
            openFromTheConsents()

            // The error reaches the user as a toast.
            assertEquals("No privacy policy", ShadowToast.getTextOfLatestToast())
        } finally {
            regulations.addAll(policies)
        }
    }
}
