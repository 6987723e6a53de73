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
import android.view.View
import androidx.core.os.bundleOf
import com.renneno.ecommerce.ui.modules.newsletter.success.NewsletterSuccessFragment
import databinding.FragmentNewsletterConfirmBinding
import databinding.FragmentNewsletterSuccessBinding
import app.navigation4.ActionToNewsletterConfirmRequestDialog
import com.renneno.ecommerce.ui.modules.newsletter.confirmrequest.NewsletterConfirmRequestDialog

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

    /** Starts the app and adds [fragment] by its class over the nav host (no destination names the other version's newsletter screens). */
    private fun <F : androidx.fragment.app.Fragment> openByClass(fragment: Class<F>, args: android.os.Bundle?): F {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        host.childFragmentManager.beginTransaction().add(host.id, fragment, args).commitNow()
        idle()
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.fragments.last() as F
    }

    @Test
    fun theOtherVersionsConfirmationOpenedByItsClassConfirmsTheSubscriberAtTheStandIn() {
        subscriber()["confirmed"] = false
        val confirm = openByClass(NewsletterConfirmFragment::class.java, bundleOf("id" to "12", "code" to "c0de12"))
        val binding = confirm.binding as FragmentNewsletterConfirmBinding

        assertEquals(true, subscriber()["confirmed"])
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)
    }

    @Test
    fun theNewsletterSuccessScreenShowsTheSubscriptionKeptOnTheDevice() {
        app.preferencesRepository.preferences.edit().putString("newsletter_subscribed", "true").commit()
        val success = openByClass(NewsletterSuccessFragment::class.java, null)
        app.preferencesRepository.preferences.edit().remove("newsletter_subscribed").commit()

        assertEquals(View.VISIBLE, (success.binding as FragmentNewsletterSuccessBinding).subscribedText.visibility)
    }

    @Test
    fun theConfirmRequestOpenedByTheDashboardsActionOpensTheEmailApp() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        host.navController.navigate(ActionToNewsletterConfirmRequestDialog())
        idle()
        val dialog = host.childFragmentManager.fragments.last() as NewsletterConfirmRequestDialog
        assertEquals("OPEN E-MAIL", dialog.binding.button.text.toString())

        dialog.binding.button.performClick()
        idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertTrue(started.selector!!.hasCategory(Intent.CATEGORY_APP_EMAIL))
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
