/*
 * Checks that a guest outside Poland who has seen the consents before is shown the consent summary
 * again, and that accepting all stores every flag and leaves that screen for the dashboard. The
 * preferences are written before MainActivity is built, so startup reads them. The test sends the
 * view model event directly instead of clicking, then idles the looper so the result and
 * navigation are applied.
 */
package com.renneno.ecommerce.ui.modules.cookies.summary

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.renneno.ecommerce.R

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CookiesSummaryFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    @Test
    fun aGuestWhoNeverAgreedSeesTheConsentsAgainAndAcceptingAllGoesOn() {
        // Outside Poland; the once-per-install reset has not run and AppsFlyer was never agreed to,
        // so the consents seen before are shown again.
        app.preferencesRepository.setAppLanguage("lt")
        // `commit()` writes synchronously, so both keys are in place before the activity's startup
        // reads them.
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val consents = screen(activity) as CookiesSummaryFragment

        // ViewModelProvider on the fragment returns the instance held in that fragment's
        // ViewModelStore, or creates one if none is stored there, and the event is sent to it
        // directly.
        ViewModelProvider(consents)[CookiesSummaryViewModel::class.java].onEvent(CookiesSummaryEvent.AcceptAll)
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.preferencesRepository
        // AcceptAll is checked to set all three cookie flags and, on the next line, the Meta one
        // too.
        assertTrue(prefs.isCookieConsent && prefs.isCookieAdUserData && prefs.isCookieAdPersonalizationSignals)
        assertTrue(prefs.isFacebookCapiAccepted)
        // The consents are popped and the splash, told through "cookies_next_result_code", moves on.
        assertTrue(screen(activity) is DashboardFragment)
    }
}
