package com.renneno.ecommerce.ui.modules.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.renneno.ecommerce.ECommerceApplication
import java.time.Duration
import com.renneno.ecommerce.ui.modules.auth.login.LoginFragment
import com.renneno.ecommerce.ui.modules.account.coupons.list.CouponListFragment
import com.renneno.ecommerce.ui.modules.blog.BlogFragment
import com.renneno.ecommerce.ui.modules.deeplinklanguage.DeeplinkLanguageDialogFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.renneno.ecommerce.ui.modules.product.listing.ProductListingFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The links that DeeplinkResolver maps, each opening its screen from a cold start of the app. */
@RunWith(RobolectricTestRunner::class)
class MainDeepLinksTest {
    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    private fun open(link: String): NavHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
    }

    @Test
    fun aCategoryPagesLinkOpensItsListing() {
        // The shop's page of a category (pl.shop.example/men.html), as DeeplinkResolver maps it (https://categoryPath/men)
        val host = open("https://pl.shop.example/men.html")
        assertEquals(R.id.product_category_fragment, host.navController.currentDestination?.id)
        val listing = host.childFragmentManager.fragments.single() as ProductListingFragment
        assertEquals("men", host.navController.currentBackStackEntry!!.arguments!!.getString("categoryPath"))
        // The listing maps the path to its category (the stand-in's "men", id 20)
        assertEquals("categoryId=20", listing.viewModel.toolbarStateFlow.value.categories.single().queryLink)
    }

    @Test
    fun theCouponsLinkOfAGuestOpensTheLogin() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).commit()
        // The coupons are a signed-in customer's: without a session the link leads to the login
        val host = open("app://pl.com.renneno.ecommerce/notification/place/coupons")
        assertEquals(R.id.login_fragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.single() is LoginFragment)
    }

    @Test
    fun theShopsBlogLinkOpensTheBlog() {
        // The shop's blog page (pl.shop.example/blog), as DeeplinkResolver maps it (https://host/notification/place/blog)
        val host = open("https://pl.shop.example/blog")
        assertEquals(R.id.blog_fragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.single() is BlogFragment)
    }

    @Test
    fun anAppsFlyerLinksDeepLinkValueOpensTheScreenItNames() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).commit()
        // The campaign link's deep_link_value (its path after the first slash) becomes the app's own link, which the graph opens
        val host = open("https://renneno.onelink.me/x1Y2?deep_link_value=%2Fnotification%2Fplace%2Flogin")
        assertEquals(R.id.login_fragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.single() is LoginFragment)
    }

    @Test
    fun aLinkOnAnotherCountrysHostOpensTheLanguageDialogFromAColdStart() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        // The Lithuanian shop's page while the app speaks Polish: the graph gets no link, and once past the splash the
        // dialog asks about the link's language
        val host = open("https://lt.shop.example/sukienki.html")
        assertEquals(R.id.deeplink_language_dialog, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.last() is DeeplinkLanguageDialogFragment)
        assertEquals("lt", host.navController.currentBackStackEntry!!.arguments!!.getString("languageCode"))
    }

    @Test
    fun theNewsletterConfirmationLinkConfirmsOnceTheDashboardIsReached() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        // The e-mail's link starting the app: the start goes on to the dashboard, which then opens the confirmation
        val host = open("https://shop.example/newsletter/subscriber/confirm/id/12/code/c0de12/")
        assertEquals(R.id.newsletterConfirmedDialog, host.navController.currentDestination?.id)
        assertEquals(true, backend.list("newsletterSubscribers").single { it["id"] == 12.0 }["confirmed"])
        assertEquals(R.id.dashboard_fragment, host.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun theCouponsLinkOfASignedInCustomerOpensTheirCoupons() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).commit()
        app.preferencesRepository.setAuthToken(JSONObject(OkHttpClient().newCall(
            Request.Builder().url(System.getProperty("renneno.server")!!.trimEnd('/') + "/customers/token")
                .post("""{"email":"anna@example.com","password":"anna1234"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body.string()).getJSONObject("data").getString("token"))
        // With a session the resolver passes the link on, and the graph opens the coupon list
        val host = open("app://pl.com.renneno.ecommerce/notification/place/coupons")
        assertEquals(R.id.coupon_list_fragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.fragments.single() is CouponListFragment)
    }
}
