package com.renneno.ecommerce.ui.modules.cart

import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.navigation7.AppModule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.ui.modules.main.MainActivity
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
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

/** The Cart tab, opened from the bottom menu of the running app, shows the stand-in's cart. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {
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

    private fun idle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private fun cartRepository() =
        ((app as GeneratedComponentManager<*>).generatedComponent() as AppModule).delayed67.get() as CartRepository

    private fun openCartTab(): CartFragment {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.main_nav_menu)!!.selectedItemId = R.id.action_global_to_cart
        idle()
        return activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last() as CartFragment
    }

    @Test
    fun aGuestsCartLineShowsOnTheCartTabWithItsSizeAndPrice() {
        val lines = cartRepository().addToCart("WTS-101", "WTS-101-M-WHITE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        assertEquals(1, lines.size)
        val shown = texts(openCartTab().requireView())
        assertTrue(shown.toString(), "Cotton T-shirt" in shown)
        val price = lines.single().priceInclTax!!
        assertTrue(shown.toString(), "%.2f %s".format(price.value, price.currency) in shown)
        assertTrue(shown.toString(), shown.any { it.startsWith("Size: ") })
    }

    @Test
    fun aLinesQuantityChangesAndTheLineIsRemovedFromTheStandInsCart() {
        cartRepository().addToCart("WTS-101", "WTS-101-M-WHITE", null, null, AnalyticsScreenName.UNKNOWN).blockingGet()
        val view = openCartTab().requireView()
        click(view, "Quantity: 1")
        idle()
        click(view, "2")
        idle()
        assertEquals(2, cartRepository().getCart().blockingGet().items.single().quantity)
        assertTrue(texts(view).toString(), "Quantity: 2" in texts(view))
        click(view, "Remove")
        idle()
        assertTrue(cartRepository().getCart().blockingGet().items.isEmpty())
        assertTrue(texts(view).toString(), "Your cart is empty" in texts(view))
    }

    /** Runs the click action of the nearest clickable node around the text. */
    private fun click(view: View, text: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        fun roots(v: View): List<SemanticsNode> =
            (if (v is RootForTest) listOf(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
        var node = roots(view).firstNotNullOfOrNull(::find) ?: throw AssertionError("no \"$text\" in ${texts(view)}")
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::collect)
        }
        if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
        return out
    }
}
