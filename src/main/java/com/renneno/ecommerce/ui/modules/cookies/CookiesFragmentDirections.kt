package com.renneno.ecommerce.ui.modules.cookies

import androidx.navigation.NavDirections

/** The older consents screen's Directions (declared nowhere): its policy link is the graph's global action to the privacy policy. */
object CookiesFragmentDirections {
    fun actionCookiesFragmentToPrimaryPolicyFragment(): NavDirections = app.cookies3.ActionToPrivacyPolicy()
}
