/*
 * Runs MainActivity under Robolectric with the app language set to Polish, so that the nav host's
 * top screen is the cookies details screen, then uses its switches and buttons and checks the
 * consent flags that end up in the application's preferences repository. The `details()` helper
 * must run first in each test, because it sets the language before the activity is built and idles
 * the looper before casting. `screen()` reads the nav host's top fragment both at set-up and after
 * saving.
 */
package com.renneno.ecommerce.ui.modules.cookies.details

import android.os.Looper
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
import org.junit.Assert.assertFalse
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
class CookiesFragmentTest {
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /**
     * The last fragment of the nav host's child manager is the destination on top; the `!!` throws
     * if the host is missing, and `last()` throws if no fragment was added yet.
     */
    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    private fun details(): Pair<MainActivity, CookiesFragment> {
        app.preferencesRepository.setAppLanguage("pl")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main looper's queued work so the start navigation is committed; without it the
        // fragment list may still be empty or hold an earlier screen.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws ClassCastException if startup led to any screen other than the details
        // one.
        return activity to screen(activity) as CookiesFragment
    }

    @Test
    fun aPolishFirstLaunchShowsTheDetailsAndSavesTheChosenConsents() {
        val (activity, details) = details()

        // Only the Meta row (option three) is switched on, then the choice is saved.
        details.binding.optionThree.switchView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        details.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.preferencesRepository
        assertTrue(prefs.isCookieConsent && prefs.isFacebookCapiAccepted)
        // The ad flags stay false because only the one switch was turned on before saving.
        assertFalse(prefs.isCookieAdUserData || prefs.isCookieAdPersonalizationSignals)
        // The screen pops itself and the splash, told through "cookies_next_result_code", goes on to login.
        assertTrue(screen(activity) is LoginFragment)
    }

    @Test
    fun acceptingAllStoresEveryConsent() {
        val (_, details) = details()
        details.binding.acceptButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = app.preferencesRepository
        assertTrue(prefs.isCookieConsent && prefs.isFacebookCapiAccepted)
        assertTrue(prefs.isCookieAdUserData && prefs.isCookieAdPersonalizationSignals)
    }
}
