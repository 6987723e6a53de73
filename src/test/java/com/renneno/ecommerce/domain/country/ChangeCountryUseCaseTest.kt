/*
 * Runs the store switch through ChangeCountryUseCase, with every dependency but one taken from the
 * Hilt component that Robolectric's TestECommerceApplication generates. Because the field
 * initializers run in order, the Backend starts before the graph is read. The test seeds cart ids
 * and delivery points in the shared AppPreferences and switches to the "sk" country. It then
 * checks that the language and store code changed and that the previous store's state was cleared.
 */
package com.renneno.ecommerce.domain.country

import app.cart5.AppPreferences
import app.cart5.PREFERENCE_GUEST_CART_ID
import app.cart5.PREFERENCE_INPOST_DELIVERY_POINT_NAME
import app.cart5.PREFERENCE_MEEST_DELIVERY_POINT_SAP
import app.cart5.PREFERENCE_USER_CART_ID
import app.core.AppsFlyerManager
import app.core.RegionConfig
import app.navigation7.AppModule
import app.network.TokenRefreshInterceptor
import com.renneno.ecommerce.TestECommerceApplication
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.domain.loyaltycard.CreateLoyaltyCardUseCase
import com.renneno.ecommerce.util.JallaVoHelper
import com.renneno.ecommerce.util.PriledexHelper
import core.AppInfo
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend

/** The store switch against the backend stand-in, with the use case built from the application's graph as the app builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestECommerceApplication::class)
class ChangeCountryUseCaseTest {
    private val backend = Backend.start()
    private val graph = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppModule
    /**
     * The providers return broader types, so each one is cast to the class the use case expects.
     */
    private val prefs = graph.preferencesRepositoryProvider.get() as AppPreferences
    private val appInfo = graph.appInfoProvider.get() as AppInfo
    private val region = graph.userSessionProvider.get() as RegionConfig
    private val cards = graph.delayed56.get() as LoyaltyCardRepository
    /**
     * CreateLoyaltyCardUseCase is the only dependency built here, and it reuses prefs, cards and
     * region from the same graph.
     */
    private val useCase = ChangeCountryUseCase(
        prefs, graph.analyticsManagerProvider.get() as Analytics, graph.delayed67.get() as CartRepository,
        graph.sessionHelperProvider.get() as JallaVoHelper, graph.delayed63.get() as ProductRepository,
        graph.authRepositoryProvider.get() as AccountRepository, region, appInfo, CreateLoyaltyCardUseCase(prefs, cards, region),
        graph.delayed40.get() as AppsFlyerManager, graph.customerRepositoryProvider.get() as LoyaltyProgramRepository, cards,
        graph.delayed43.get() as PriledexHelper, graph.delayed77.get() as EasterEggRepository,
        graph.tokenRefreshInterceptorProvider.get() as TokenRefreshInterceptor,
    )

    @After
    fun stop() = backend.close()

    @Test
    fun switchingSavesTheNewStoreAndLanguageAndDropsThePreviousStoresCartAndPoints() {
        // These values are seeded so the assertions can show that the switch resets them.
        prefs.setUserCartId("u1")
        prefs.setGuestCartId("g1")
        prefs.setInpostDeliveryPointName("WAW01")
        prefs.setMeestDeliveryPointSap("M1")
        val slovakia = appInfo.countries.first { it.code == "sk" }

        // assertSame requires the use case to return the very Country object passed in, not an
        // equal copy.
        assertSame(slovakia, runBlocking { useCase(slovakia) })

        assertEquals("sk", prefs.getAppLanguage())
        assertEquals("four_fstore_sk", prefs.getAppStoreCode())
        // The cart ids end up as empty strings, while both delivery-point keys are removed and
        // read back as null.
        assertEquals("", prefs.preferences.getString(PREFERENCE_USER_CART_ID, null))
        assertEquals("", prefs.preferences.getString(PREFERENCE_GUEST_CART_ID, null))
        assertNull(prefs.preferences.getString(PREFERENCE_INPOST_DELIVERY_POINT_NAME, null))
        assertNull(prefs.preferences.getString(PREFERENCE_MEEST_DELIVERY_POINT_SAP, null))
        // A guest has no loyalty data in any country.
        assertNull(prefs.getSavedLoyaltyData())
    }
}
