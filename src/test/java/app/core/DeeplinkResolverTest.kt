package app.core

import android.content.Context
import android.net.Uri
import app.cart5.AppPreferences
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeeplinkResolverTest {
    private val preferences = AppPreferences(
        Moshi.Builder().add(ColorAdapter()).build(),
        RuntimeEnvironment.getApplication().getSharedPreferences("deeplink-test", Context.MODE_PRIVATE),
    )
    private val resolver = DeeplinkResolver(preferences)

    @Test
    fun linkItDoesNotKnowPassesThroughAndCategoryPageBecomesCategoryLink() {
        val unknown = "https://shop.example/some/place?x=1"
        assertEquals(unknown, resolver.resolveDeeplink(Uri.parse(unknown)).toString())
        assertEquals(
            "https://categoryPath/buty-meskie?utm=1",
            resolver.resolveDeeplink(Uri.parse("https://shop.example/buty-meskie.html?utm=1")).toString(),
        )
    }

    @Test
    fun protectedPageSendsGuestToLoginButNotSignedInUser() {
        val coupons = Uri.parse("app://pl.com.renneno.ecommerce/notification/place/coupons")
        assertEquals("app://pl.com.renneno.ecommerce/notification/place/login", resolver.resolveDeeplink(coupons).toString())
        preferences.setAuthToken("token")
        assertEquals(coupons.toString(), resolver.resolveDeeplink(coupons).toString())
    }
}
