/*
 * Picks where navigation goes after the splash screen. It first applies a one-time reset of the
 * cookie-consent flag. Then it routes to the cookie screens, the guest main graph or login, based
 * on preferences. For a signed-in user it checks the JWT expiry. A valid token opens the main
 * graph, and any other case logs out and opens onboarding.
 */
package com.renneno.ecommerce.domain.splash

import android.util.Base64
import androidx.core.content.edit
import androidx.navigation.NavDirections
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import app.ui.splash.ActionToCookiesSummary as SplashToCookies
import app.ui.splash.ActionToCookiesDetails as SplashToCookiesPl
import app.ui.splash.ActionToLogin as SplashToLogin
import app.ui.splash.ActionToOnboard as SplashToWelcome
import com.renneno.ecommerce.domain.account.IsAuthTokenValidUseCase
import com.renneno.ecommerce.domain.account.JwtTokenPayloadJsonAdapter
import com.renneno.ecommerce.domain.account.LogoutUseCase
import extensions.saveBoolean
import java.time.Instant
import javax.inject.Inject
import timber.log.Timber
import app.cart5.AppPreferences
import pl.com.renneno.ecommerce.R

class GetDirectionFromSplashToNextCorrectViewUseCase
@Inject
constructor(
    private val preferencesRepository: AppPreferences,
    private val logoutUseCase: LogoutUseCase,
    private val isAuthTokenValidUseCase: IsAuthTokenValidUseCase,
) {

    suspend operator fun invoke(): NavDirections {
        val sp = preferencesRepository.preferences

        // Runs only until the reset marker is stored. Users without the apps flyer agreement flag
        // get their consent-seen flag cleared, so they see the cookie screens again.
        if (!sp.getBoolean("is_cookies_agreement_flag_reset", false)) {
            sp.edit {
                putBoolean("is_cookies_agreement_flag_reset", true)
            }
            if (!sp.getBoolean("is_agree_apps_flyer", false)) {
                sp.saveBoolean("is_user_already_seen_cookies_consents", false)
            }
        }

        // Consent screens come before login. App language "pl" gets the details screen, and any
        // other language gets the summary screen.
        if (!sp.getBoolean("is_user_already_seen_cookies_consents", false)) {
            return if (preferencesRepository.getAppLanguage() == "pl") {
                SplashToCookiesPl()
            } else {
                SplashToCookies()
            }
        } else if (preferencesRepository.getAuthToken().isBlank()) {
            // A user without a token who chose guest mode goes straight to the main graph and
            // skips login.
            return if (sp.getBoolean("continue_as_guest", false)) {
                NavigateAction(R.id.action_to_main_graph)
            } else {
                SplashToLogin()
            }
        }

        // The token is read again through the validity use case's own preferences, and its moshi
        // instance parses the payload.
        val token = isAuthTokenValidUseCase.preferencesRepository.getAuthToken()

        if (token.isNotBlank()) {
            try {
                // The token stays valid while the expiry of its payload has not passed
                val parts = token.split(".")
                // "a.b.c" splits into three parts and passes. "abc" gives one part, throws, is
                // caught below and ends in logout.
                if (parts.size < MIN_JWT_PARTS) {
                    throw IllegalArgumentException("Invalid JWT token format")
                }
                // The second segment is decoded with Base64.DEFAULT. A decoding or JSON error is
                // caught below.
                val payloadJson = Base64.decode(parts[1], Base64.DEFAULT).toString(Charsets.UTF_8)
                val payload =
                    JwtTokenPayloadJsonAdapter(isAuthTokenValidUseCase.moshi)
                        .fromJson(payloadJson)

                val now = Instant.now().epochSecond

                // The exp value is compared in epoch seconds, including the boundary. With exp
                // 1000, now 1000 still opens the main graph, and 1001 falls through to logout.
                if (payload != null && now <= payload.exp) {
                    return NavigateAction(R.id.action_to_main_graph)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error decoding JWT token")
            }
        }
        // Expired, malformed or unparsable tokens and a null payload all end here.
        logoutUseCase()
        return SplashToWelcome()
    }

    private companion object {
        const val MIN_JWT_PARTS = 2
    }
}
