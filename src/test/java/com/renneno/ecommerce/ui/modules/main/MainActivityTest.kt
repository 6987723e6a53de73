/*
 * Starts MainActivity under Robolectric on SDK 35 and checks where the application's own wiring
 * sends it. A first launch goes from the splash to the cookies screen. Stored flags for a
 * returning guest lead to the dashboard. A view link on another country's host brings up the
 * language dialog. The screen helper reads the newest fragment in the main nav host, which is the
 * current destination or a dialog shown over it.
 */
package com.renneno.ecommerce.ui.modules.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogFragment
import com.renneno.ecommerce.ui.modules.cookies.details.CookiesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
class MainActivityTest {
    /**
     * The running application, cast to its own type to reach the graph's singletons such as
     * analytics and the preferences repository.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /**
     * last() rather than single() because a dialog destination sits above the screen it covers; !!
     * fails the test when main_nav_host holds no fragment.
     */
    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    @Test
    fun theAppStartsThroughItsOwnWiringToTheSplash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity's members are the application graph's singletons; its view model comes from the view-model map.
        assertSame(app.analytics, activity.analytics)
        assertNotNull(activity.viewModel)
        // A first launch (Polish, consents not seen): the splash hands on to the consents' details screen.
        assertTrue(screen(activity) is CookiesFragment)
    }

    @Test
    fun aReturningGuestsStartEndsOnTheDashboard() {
        // commit() writes synchronously, so the flags are already stored when setup() runs the
        // start below.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dashboard = screen(activity) as DashboardFragment
        // A non-null member shows that the fragment was injected when it was created.
        assertNotNull(dashboard.appLocationManager)
    }

    @Test
    fun aLinkOnAnotherCountrysHostOpensTheLanguageDialog() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The stored language is pl, so the lt host in the link does not match it.
        assertEquals("pl", app.preferencesRepository.getAppLanguage())
        // newIntent delivers the link to the activity that is already running, as a second launch
        // would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://lt.shop.example/sukienki.html")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen(controller.get()) is DeeplinkLanguageDialogFragment)
    }
}
