/*
 * Runs the app as a returning guest, waits for the dashboard and then exercises the newsletter
 * screens against a Backend whose newsletterSubscribers list the tests read and reset directly. A
 * link with the right code confirms subscriber 12, and the dialog's button closes the dialog. A
 * wrong code shows a toast and changes nothing. The confirm and success fragments, added by class,
 * show their content, and the confirm-request dialog's button starts an e-mail app. Every wait
 * goes through idle, which polls a condition while advancing the main looper. Tests that depend on
 * the shared confirmed flag reset it first.
 */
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
import app.navigation4.ActionToNewsletterConfirmRequestDialog
import com.renneno.ecommerce.ui.modules.newsletter.confirmrequest.NewsletterConfirmRequestDialog

/** The newsletter e-mail's confirmation link (newsletter/subscriber/confirm/id/{id}/code/{code}/), opened in the running app. */
@RunWith(RobolectricTestRunner::class)
class NewsletterConfirmedDialogTest {
    companion object {
        /**
         * One Backend serves the whole class, so state that one test writes, such as the confirmed
         * flag, is still there for the next test.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * The running application, used to write the start flags into its preferences repository
     * before each launch.
     */
    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    /** Runs the main looper until [until] holds (a check that throws counts as not yet), for at most six seconds of its time. */
    private fun idle(until: () -> Boolean) { var n = 0; while (!runCatching(until).getOrDefault(false) && n++ < 60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30) } }

    /** Past the splash, on the guest's dashboard. */
    private fun started(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()
        .let { it is com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment && it.isResumed }

    /** Starts the app, then opens the confirmation link in it, as the e-mail's link does; until its answer shows ([until] of the dialog). */
    private fun openLink(id: String, code: String, until: (NewsletterConfirmedDialog) -> Boolean): NavHostFragment {
        // These flags mark the consents as seen and the user as going on as a guest, so the start
        // ends on the dashboard that started() waits for.
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The link is only delivered after the dashboard is resumed, so it reaches the running app
        // rather than the cold-start path.
        idle { started(controller.get()) }
        // The BROWSABLE category and the explicit component make the intent look like a browser
        // opening the link in this activity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/newsletter/subscriber/confirm/id/$id/code/$code/"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setComponent(ComponentName(app, MainActivity::class.java)))
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // The cast throws until the dialog is the newest fragment, which idle treats as not yet;
        // after that, the caller's until decides when the answer counts as shown.
        idle { (host.childFragmentManager.fragments.last() as NewsletterConfirmedDialog).let { it.isResumed && until(it) } }
        return host
    }

    /**
     * The id is compared with 12.0 because the list holds numbers as Double, and an Int 12 would
     * not equal it; single() fails when subscriber 12 is missing or duplicated.
     */
    private fun subscriber() = backend.list("newsletterSubscribers").single { it["id"] == 12.0 }

    @Test
    fun theLinkConfirmsTheSubscriptionAndTheButtonClosesTheDialog() {
        // The wait needs both the server-side flag and the view state: isSuccess true and the
        // progress bar hidden.
        val host = openLink("12", "c0de12") {
            subscriber()["confirmed"] == true && (it.binding as NewsletterConfirmedBinding).let { b -> b.viewModel!!.isSuccess.value == true && !b.progressBar.isShown }
        }
        assertEquals(R.id.newsletterConfirmedDialog, host.navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.last() as NewsletterConfirmedDialog
        assertEquals(true, subscriber()["confirmed"])
        val binding = dialog.binding as NewsletterConfirmedBinding
        assertEquals(true, binding.viewModel!!.isSuccess.value)
        assertFalse(binding.progressBar.isShown)

        // The button closes the dialog, and the removal is waited for because it runs through the
        // fragment manager.
        binding.actionButton.performClick()
        // Either flag counts: isRemoving while the removal is under way, and !isAdded once it has
        // finished.
        idle { dialog.isRemoving || !dialog.isAdded }
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun aLinkWithAnotherCodeIsRefusedAndConfirmsNothing() {
        // Set before the link is opened, so a false value read afterwards comes from this test and
        // not from an earlier confirmation.
        subscriber()["confirmed"] = false // as seeded, whichever test ran first
        // A refused code leaves no success value, so the wait keys on the toast text instead.
        val host = openLink("12", "wrong1") { ShadowToast.getTextOfLatestToast() == "Invalid confirmation link" }
        val dialog = host.childFragmentManager.fragments.last() as NewsletterConfirmedDialog
        assertEquals(false, subscriber()["confirmed"])
        // After a refusal, isSuccess stays null rather than becoming false.
        assertNull((dialog.binding as NewsletterConfirmedBinding).viewModel!!.isSuccess.value)
        assertEquals("Invalid confirmation link", ShadowToast.getTextOfLatestToast())
    }

    /** Starts the app and adds [fragment] by its class over the nav host (no destination names the other version's newsletter screens). */
    private fun <F : androidx.fragment.app.Fragment> openByClass(fragment: Class<F>, args: android.os.Bundle?, until: (F) -> Boolean): F {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        // commitNow adds the fragment synchronously into the nav host's own container, outside the
        // navigation graph, and args become its arguments.
        host.childFragmentManager.beginTransaction().add(host.id, fragment, args).commitNow()
        // The generic cast is erased at runtime, so it cannot fail here; a wrong type only shows
        // up when until touches the fragment's members, which idle counts as not yet.
        idle { until(host.childFragmentManager.fragments.last() as F) }
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.fragments.last() as F
    }

    @Test
    fun theOtherVersionsConfirmationOpenedByItsClassConfirmsTheSubscriberAtTheStandIn() {
        // Reset before the fragment is added, so the wait below can only succeed through this
        // fragment's request.
        subscriber()["confirmed"] = false
        // id and code go into the arguments bundle as strings, the same pair that the valid link
        // carries.
        val confirm = openByClass(NewsletterConfirmFragment::class.java, bundleOf("id" to "12", "code" to "c0de12")) {
            subscriber()["confirmed"] == true && it.binding.let { b -> b.contentLayout.visibility == View.VISIBLE && b.progressBar.visibility == View.GONE }
        }
        val binding = confirm.binding

        assertEquals(true, subscriber()["confirmed"])
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)
    }

    @Test
    fun theNewsletterSuccessScreenShowsTheSubscriptionKeptOnTheDevice() {
        // Stored as the string "true", not as a boolean, and removed again once the screen has
        // shown it.
        app.preferencesRepository.preferences.edit().putString("newsletter_subscribed", "true").commit()
        val success = openByClass(NewsletterSuccessFragment::class.java, null) { it.binding.subscribedText.visibility == View.VISIBLE }
        app.preferencesRepository.preferences.edit().remove("newsletter_subscribed").commit()

        assertEquals(View.VISIBLE, success.binding.subscribedText.visibility)
    }

    @Test
    fun theConfirmRequestOpenedByTheDashboardsActionOpensTheEmailApp() {
        app.preferencesRepository.preferences.edit().putBoolean("is_cookies_agreement_flag_reset", true)
            .putBoolean("is_user_already_seen_cookies_consents", true).putBoolean("continue_as_guest", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle { started(activity) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        // Navigates by the action directly rather than through the dashboard's UI.
        host.navController.navigate(ActionToNewsletterConfirmRequestDialog())
        // The wait also needs the button's text, so the dialog being resumed alone is not enough.
        idle { (host.childFragmentManager.fragments.last() as NewsletterConfirmRequestDialog).let { it.isResumed && it.binding.button.text.isNotEmpty() } }
        val dialog = host.childFragmentManager.fragments.last() as NewsletterConfirmRequestDialog
        assertEquals("OPEN E-MAIL", dialog.binding.button.text.toString())

        dialog.binding.button.performClick()
        // the e-mail app's start (the newest started activity: the start's permission request may precede it)
        idle { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_MAIN && (dialog.isRemoving || !dialog.isAdded) }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        // The e-mail app is chosen through the intent's selector carrying CATEGORY_APP_EMAIL,
        // while the outer intent only has ACTION_MAIN; !! fails when no selector is set.
        assertTrue(started.selector!!.hasCategory(Intent.CATEGORY_APP_EMAIL))
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}
