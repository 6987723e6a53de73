/*
 * Builds OnboardViewModel by hand from objects taken out of the Hilt-generated application
 * component, cast to AppModule. It then checks that going on as a guest stores continue_as_guest
 * and emits the command for ActionToMainGraph. The test runs under TestECommerceApplication on SDK
 * 35, whose component is reached through GeneratedComponentManager. LogoutUseCase is assembled
 * from the same component's providers and the same prefs, so it shares its state with the view
 * model.
 */
package com.renneno.ecommerce.ui.modules.onboard

import androidx.lifecycle.SavedStateHandle
import app.cart5.AppPreferences
import app.cart5.FilterState
import app.cart5.UserDataPreferencesStore
import app.navigation7.AppModule
import app.onboarding.ActionToMainGraph
import app.wishlist2.SharedPrefsEventCache
import com.renneno.ecommerce.TestECommerceApplication
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.account.LogoutUseCase
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.PriledexHelper
import core.AppInfo
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The onboarding's view model, built from the application's graph as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestECommerceApplication::class)
class OnboardViewModelTest {
    /**
     * Each provider's get() result below is cast to the exact parameter type, so the test fails at
     * construction if the graph binds another type.
     */
    private val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
    /**
     * Kept in a field because both the view model and LogoutUseCase receive it, and the test reads
     * its preferences afterwards.
     */
    private val prefs = graph.preferencesRepositoryProvider.get() as AppPreferences
    /**
     * JUnit creates a new test instance for each test, so every test gets a fresh view model;
     * SavedStateHandle() starts empty.
     */
    private val viewModel = OnboardViewModel(
        graph.delayed51.get() as ScreenRepository, prefs, graph.appInfoProvider.get() as AppInfo,
        LogoutUseCase(
            prefs, graph.delayed67.get() as CartRepository, graph.eventQueueStorageProvider.get() as SharedPrefsEventCache,
            graph.authRepositoryProvider.get() as AccountRepository, graph.sessionHelperProvider.get() as JallaVoHelper,
            graph.pushTokenStorageProvider.get() as UserDataPreferencesStore, graph.delayed43.get() as PriledexHelper,
            graph.delayed77.get() as EasterEggRepository, graph.delayed71.get() as FilterState,
        ),
        graph.analyticsManagerProvider.get() as Analytics, SavedStateHandle(),
    )

    @Test
    fun goingOnAsGuestIsRememberedAndOpensTheMainGraph() {
        // Goes on as a guest directly, without any navigation having taken place.
        viewModel.navigateToMainGraph()
        assertTrue(prefs.preferences.getBoolean("continue_as_guest", false))
        // Action ids are compared rather than the direction objects; commands is read without
        // idling the looper, so the command must already be set when the call returns, and !!
        // fails if it is not.
        assertEquals(ActionToMainGraph().actionId, viewModel.commands.value!!.direction.actionId)
    }
}
