/*
 * Checks what the test application's first start leaves behind. The store code and language are
 * picked from the device locale's language among the configured countries, with "default" and "pl"
 * when none matches. The application's image loader is also installed as coil's singleton.
 */
package com.renneno.ecommerce

import org.robolectric.RuntimeEnvironment
import coil3.SingletonImageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestECommerceApplication::class)
class ECommerceApplicationTest {
    @Test
    fun firstStartPicksStoreFromDeviceLanguageAndSharesTheInjectedImageLoader() {
        val app = RuntimeEnvironment.getApplication() as ECommerceApplication
        val country = app.appInfo.countries.firstOrNull { it.code == java.util.Locale.getDefault().language }
        assertEquals(country?.storeCode ?: "default", app.preferencesRepository.getAppStoreCode())
        assertEquals(country?.code ?: "pl", app.preferencesRepository.getAppLanguage())
        // assertSame requires the same instance, not just an equal one.
        assertSame(app.imageLoader, SingletonImageLoader.get(app))
    }
}
