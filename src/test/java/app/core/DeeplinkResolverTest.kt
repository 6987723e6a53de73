/*
 * Resolves deep links with a DeeplinkResolver built from the ECommerceApplication's
 * preferencesRepository, under Robolectric at API 35. An unrecognized https link is returned
 * unchanged. A shop page ending in .html becomes a categoryPath link that keeps its query, and the
 * coupons notification link is rewritten to the login place.
 */
package app.core

import android.net.Uri
import com.renneno.ecommerce.ECommerceApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeeplinkResolverTest {
    private val resolver = (RuntimeEnvironment.getApplication() as ECommerceApplication).let { app ->
        DeeplinkResolver(app.preferencesRepository)
    }

    @Test
    fun anUnknownLinkPassesThroughUnchangedAndAShopPageBecomesItsCategory() {
        val unknown = "https://shop.example/some/unknown/path?x=1"
        assertEquals(unknown, resolver.resolveDeeplink(Uri.parse(unknown)).toString())
        // The page "sukienki.html?a=b" loses its .html suffix, and its path becomes the category
        // under the categoryPath host.
        assertEquals("https://categoryPath/sukienki?a=b", resolver.resolveDeeplink(Uri.parse("https://shop.example/sukienki.html?a=b")).toString())
    }

    @Test
    fun aGuestsCouponsLinkOpensTheLogin() {
        val coupons = Uri.parse("app://pl.com.renneno.ecommerce/notification/place/coupons")
        assertEquals("app://pl.com.renneno.ecommerce/notification/place/login", resolver.resolveDeeplink(coupons).toString())
    }
}
