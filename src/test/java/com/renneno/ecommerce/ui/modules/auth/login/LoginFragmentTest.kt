package com.renneno.ecommerce.ui.modules.auth.login

import android.os.Looper
import android.view.View
import com.renneno.ecommerce.ECommerceApplication
import com.renneno.ecommerce.ui.modules.dashboard.DashboardFragment
import com.renneno.ecommerce.ui.modules.main.MainActivity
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

/** The login screen that the splash opens once the consents are seen: signing in through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    companion object {
        private lateinit var backend: Backend

        // Started before the application reads the server's address.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val app = RuntimeEnvironment.getApplication() as ECommerceApplication

    private fun screen(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    private fun signIn(password: String, email: String = "anna@example.com"): MainActivity {
        app.preferencesRepository.preferences.edit().putBoolean("is_user_already_seen_cookies_consents", true)
            .putBoolean("is_cookies_agreement_flag_reset", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val login = screen(activity) as LoginFragment
        login.viewModel.email.value = email
        login.viewModel.password.value = password
        login.binding.submitButton.performClick()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        return activity
    }

    @Test
    fun signingInSavesTheSessionAndGoesOnToTheDashboard() {
        val activity = signIn("anna1234")

        assertTrue(app.preferencesRepository.getAuthToken().isNotBlank())
        assertEquals("anna@example.com", app.preferencesRepository.preferences.getString("saved_email", null))
        assertTrue(screen(activity) is DashboardFragment)
    }

    @Test
    fun aWrongPasswordIsShownAsAnErrorAndKeepsTheScreen() {
        val activity = signIn("wrong")

        val login = screen(activity) as LoginFragment
        assertTrue(app.preferencesRepository.getAuthToken().isBlank())
        assertEquals(View.VISIBLE, login.binding.titleView.visibility)
        assertTrue(login.binding.titleView.text.isNotBlank())
    }

    @Test
    fun aBlankOrMalformedFormIsMarkedAndNotSent() {
        val login = screen(signIn("", email = "")) as LoginFragment
        assertEquals(R.string.error_empty_field, login.viewModel.emailError.value)
        assertEquals(R.string.error_empty_field, login.viewModel.passwordError.value)

        login.viewModel.email.value = "anna@"
        login.viewModel.password.value = "anna1234"
        login.binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.string.error_entered_wrong_email, login.viewModel.emailError.value)
        assertEquals(null, login.viewModel.passwordError.value)
        assertTrue(app.preferencesRepository.getAuthToken().isBlank())
    }
}
