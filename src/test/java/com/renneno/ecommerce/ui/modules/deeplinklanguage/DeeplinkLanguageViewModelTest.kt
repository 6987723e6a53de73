/*
 * Runs DeeplinkLanguageViewModel under Robolectric with the real preferences, account repository
 * and push token store from the application's Hilt component, all backed by a local Backend. The
 * saved-state arguments ask for language "lt" as a dialog. One test confirms the switch and checks
 * the stored language, the emitted event, the pop command and the loading flag. The other test
 * closes the backend first and checks that the earlier language, store code and cart id are kept
 * and no event is sent.
 */
package com.renneno.ecommerce.ui.modules.deeplinklanguage

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.cart5.AppPreferences
import app.cart5.UserDataPreferencesStore
import app.navigation7.AppModule
import app.navigation7.UseCaseProvider
import com.renneno.ecommerce.TestECommerceApplication
import com.renneno.ecommerce.data.repositories.AccountRepository
import core.AppInfo
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The language a shop link asks for, switched to from the dialog, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestECommerceApplication::class)
class DeeplinkLanguageViewModelTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own Backend, and
     * stop closes it afterwards.
     */
    private val backend = Backend.start()
    private val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
    private val prefs = graph.preferencesRepositoryProvider.get() as AppPreferences
    /**
     * The same handle goes to both UseCaseProvider and the view model, so both read languageCode
     * "lt" and isDialog true.
     */
    private val args = SavedStateHandle(mapOf("languageCode" to "lt", "isDialog" to true))
    private val viewModel = DeeplinkLanguageViewModel(
        graph.appInfoProvider.get() as AppInfo, UseCaseProvider(graph, null, args).provideCountryUseCase(), prefs,
        graph.authRepositoryProvider.get() as AccountRepository, graph.pushTokenStorageProvider.get() as UserDataPreferencesStore,
        args,
    )

    @After
    fun stop() = backend.close()

    @Test
    fun confirmingSwitchesToTheLinksLanguageThenRecreatesAndCloses() {
        assertEquals(R.string.country_lt, viewModel.state.value.countryResId)
        viewModel.changeLanguage()
        // Polls at most 50 times and advances the main looper 100 ms per pass, so it waits at most
        // 5 s of looper time. It stops advancing as soon as an event is posted.
        repeat(50) { if (viewModel.events.value == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        assertEquals("lt", prefs.getAppLanguage())
        assertEquals(DeeplinkLanguageEvent.LANGUAGE_CHANGED, viewModel.events.value)
        assertEquals(R.id.action_pop, viewModel.commands.value!!.direction.actionId)
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun aFailedSwitchRestoresTheStoreLanguageAndCart() {
        prefs.setAppLanguage("pl")
        prefs.setAppStoreCode("pl")
        prefs.setCartId("c1")
        backend.close() // the push SDK cannot register for the new language: the switch fails
        viewModel.changeLanguage()
        // This waits for isLoading to clear rather than for an event, because a failed switch
        // posts no event, as the last assertion checks.
        repeat(50) { if (viewModel.state.value.isLoading) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        assertEquals("pl", prefs.getAppLanguage())
        assertEquals("pl", prefs.getAppStoreCode())
        assertEquals("c1", prefs.getCartId())
        assertEquals(null, viewModel.events.value)
    }
}
