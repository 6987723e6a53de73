package com.renneno.ecommerce.ui.modules.terms

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.account.help.priledex.PriledexFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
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

/** The shop's regulations, opened by a link to them in the chat: the stand-in's active general regulation. */
@RunWith(RobolectricTestRunner::class)
class TermsFragmentTest {
    /**
     * One backend serves every test in the class; it is closed once, after the last test.
     */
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

    /**
     * Each of the 20 steps advances the main looper by 100 ms and sleeps 20 ms of real time. That
     * is 2 s of looper time in all.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    @Test
    fun theChatsRegulationsLinkShowsTheShopsRegulations() {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The language is set only after the first idle, so the activity's startup runs before
        // this value is stored.
        app.preferencesRepository.setAppLanguage("pl")
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        host.navController.navigate(R.id.priledex_fragment)
        idle()
        val chat = host.childFragmentManager.fragments.last() as PriledexFragment

        // A link in a chat message, as the chat hands it to the app
        chat.priledexHelper.onLinkClick("https://renneno.pl/regulamin-pl.html")
        idle()

        // The cast throws if the link opened any other screen on top.
        val terms = host.childFragmentManager.fragments.last() as TermsFragment
        // The shadow records the last loadDataWithBaseURL call, so the regulations arrive as
        // inline HTML data, not as a URL load.
        assertTrue(shadowOf(terms.binding.webView).lastLoadDataWithBaseURL.data.contains("The shop's regulations."))
    }
}
