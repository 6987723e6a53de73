package com.renneno.ecommerce.ui.modules.newsletter.confirmed

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.databinding.NewsletterConfirmedBinding
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.main.MainActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pl.com.renneno.ecommerce.R
import stubs.backend.Backend

/** The newsletter e-mail's confirmation link (newsletter/subscriber/confirm/id/{id}/code/{code}/), opened in the running app. */
@RunWith(RobolectricTestRunner::class)
class NewsletterConfirmedDialogTest {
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

    private fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) }

    /** Starts the app, then opens the confirmation link in it, as the e-mail's link does. */
    private fun openLink(id: String, code: String): NavHostFragment {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/newsletter/subscriber/confirm/id/$id/code/$code/"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(ComponentName(app, MainActivity::class.java)))
        idle()
        return controller.get().supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
    }

    private fun subscriber() = backend.list("newsletterSubscribers").single { it["id"] == 12.0 }

    @Test
    fun theLinkConfirmsTheSubscriptionAndTheButtonClosesTheDialog() {
        val host = openLink("12", "c0de12")
        assertEquals(R.id.newsletterConfirmedDialog, host.navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.last() as NewsletterConfirmedDialog
        assertEquals(true, subscriber()["confirmed"])
        val binding = dialog.binding as NewsletterConfirmedBinding
        assertEquals(true, binding.viewModel!!.isSuccess.value)
        assertFalse(binding.progressBar.isShown)

        binding.actionButton.performClick()
        idle()
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aLinkWithAnotherCodeIsRefusedAndConfirmsNothing() {
        subscriber()["confirmed"] = false // as seeded, whichever test ran first
        val host = openLink("12", "wrong1")
        val dialog = host.childFragmentManager.fragments.last() as NewsletterConfirmedDialog
        assertEquals(false, subscriber()["confirmed"])
        assertNull((dialog.binding as NewsletterConfirmedBinding).viewModel!!.isSuccess.value)
        assertEquals("Invalid confirmation link", ShadowToast.getTextOfLatestToast())
    }
}
