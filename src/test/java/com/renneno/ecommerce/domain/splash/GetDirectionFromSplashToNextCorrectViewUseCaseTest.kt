/*
 * Checks which screen the splash leads to, using the use case and its log-out built from the test
 * application's dependency graph. The first test moves through the consent and login stages by
 * editing shared preferences between calls, so each step depends on the state the one before it
 * left. The second test covers a signed-in customer: a token that is still valid leads to the main
 * graph. An expired token runs the log-out, leads to onboarding and leaves the stored token empty.
 */
package com.renneno.ecommerce.domain.splash

import android.util.Base64
import app.cart5.AppPreferences
import app.cart5.FilterState
import app.cart5.PREFERENCE_APP_LANGUAGE
import app.cart5.UserDataPreferencesStore
import app.navigation7.AppModule
import app.ui.splash.ActionToCookiesDetails
import app.ui.splash.ActionToCookiesSummary
import app.ui.splash.ActionToLogin
import app.ui.splash.ActionToOnboard
import app.wishlist2.SharedPrefsEventCache
import com.renneno.ecommerce.TestECommerceApplication
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import com.renneno.ecommerce.domain.account.IsAuthTokenValidUseCase
import com.renneno.ecommerce.domain.account.LogoutUseCase
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.PriledexHelper
import com.squareup.moshi.Moshi
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.com.renneno.ecommerce.R

/** Where the splash leads, with the use case and its log-out built from the application's graph as the app builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestECommerceApplication::class)
class GetDirectionFromSplashToNextCorrectViewUseCaseTest {
    /**
     * The test application must implement GeneratedComponentManager; its component, cast to
     * AppModule, supplies every provider used below.
     */
    private val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
    /**
     * One preferences instance is shared by the use case, the log-out and the token check, so
     * edits made in a test are seen by all of them.
     */
    private val prefs = graph.preferencesRepositoryProvider.get() as AppPreferences
    /**
     * Each provider's value is cast to the concrete type that the LogoutUseCase constructor takes.
     */
    private val logout = LogoutUseCase(
        prefs, graph.delayed67.get() as CartRepository, graph.eventQueueStorageProvider.get() as SharedPrefsEventCache,
        graph.authRepositoryProvider.get() as AccountRepository, graph.sessionHelperProvider.get() as JallaVoHelper,
        graph.pushTokenStorageProvider.get() as UserDataPreferencesStore, graph.delayed43.get() as PriledexHelper,
        graph.delayed77.get() as EasterEggRepository, graph.delayed71.get() as FilterState,
    )
    /**
     * The token validity check reads the same preferences and parses the payload with the graph's
     * Moshi.
     */
    private val useCase = GetDirectionFromSplashToNextCorrectViewUseCase(
        prefs, logout, IsAuthTokenValidUseCase(prefs, graph.moshiProvider.get() as Moshi),
    )

    /**
     * Runs the use case inside runBlocking so each assertion gets the direction directly.
     */
    private fun next() = runBlocking { useCase() }

    /**
     * Builds a three-segment token where only the middle segment matters. It is the JSON payload,
     * Base64-encoded with NO_WRAP so no line break lands inside the token, and `exp` is in
     * seconds.
     */
    private fun token(exp: Long): String {
        val payload = """{"uid":1,"utypid":1,"iat":0,"exp":$exp}""".toByteArray()
        return "h." + Base64.encodeToString(payload, Base64.NO_WRAP) + ".s"
    }

    @Test
    fun consentsFirstThenLoginAndOnceTheUserWentOnAsGuestTheMainGraph() {
        prefs.setAppLanguage("sk")
        assertEquals(ActionToCookiesSummary(), next())
        // The language is written straight to the preference key here, not through setAppLanguage.
        // With "pl" the result changes from the summary to the details screen.
        prefs.preferences.edit().putString(PREFERENCE_APP_LANGUAGE, "pl").commit()
        assertEquals(ActionToCookiesDetails(), next())
        prefs.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true).commit()
        assertEquals(ActionToLogin(), next())
        prefs.preferences.edit().putBoolean("continue_as_guest", true).commit()
        // Only the action id is compared, not the whole directions object.
        assertEquals(R.id.action_to_main_graph, next().actionId)
    }

    @Test
    fun validTokenOpensTheMainGraphAndAnExpiredOneLogsOutToOnboarding() {
        prefs.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_agree_apps_flyer", true).commit()
        // The current time in milliseconds divided by 1000 gives seconds; adding 3600 puts the
        // expiry one hour ahead.
        prefs.setAuthToken(token(System.currentTimeMillis() / 1000 + 3600))
        assertEquals(R.id.action_to_main_graph, next().actionId)
        // An `exp` of 1 is one second after the epoch, so the token counts as expired.
        prefs.setAuthToken(token(1))
        assertEquals(ActionToOnboard(), next())
        // An empty stored token shows that the log-out ran as part of choosing onboarding.
        assertEquals("", prefs.getAuthToken())
    }
}
