/*
 * Hosts a Compose chat screen and routes the links clicked in it. In onCreate, the fragment gives
 * the injected priledexHelper its processUrl method as the link handler. processUrl sends privacy
 * policy and terms pages to in-app destinations and opens any other URL in a browser.
 * renderContent collects the helper's navigation events around PriledexChat.
 */
package com.renneno.ecommerce.ui.modules.account.help.priledex

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.util.PriledexHelper
import compose.collectNavigationEvents
import app.navigation7.ActionGlobalToPrivacyPolicy
import app.navigation7.ActionGlobalToTerms
import app.hilt.fragment.HiltBaseFragment
import javax.inject.Inject
import app.navigation.navigateSafe
import app.util2.openUrl as openInBrowser

class PriledexFragment : HiltBaseFragment() {

    @Inject
    lateinit var priledexHelper: PriledexHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The setup runs once per fragment creation, and the helper then calls back with each
        // clicked URL.
        priledexHelper.setup(onLinkClick = ::processUrl)
    }

    private fun processUrl(url: String) {
        when {
            // The match is a case-insensitive substring check, so a URL on any host containing the
            // page name takes the in-app route. For example, a URL ending in
            // "REGULAMIN-PL.html?x=1" opens the terms.
            url.contains("polityka-prywatnosci-pl.html", ignoreCase = true) ->
                findNavController().navigateSafe(ActionGlobalToPrivacyPolicy(), null)
            url.contains("regulamin-pl.html", ignoreCase = true) ->
                findNavController().navigateSafe(ActionGlobalToTerms(RegulationKind.GENERAL), null)
            else -> context?.let {
                it.openInBrowser(url)
            }
        }
    }

    @Composable
    override fun renderContent() {
        collectNavigationEvents(eventProvider = priledexHelper.navigationEvents) {
            PriledexChat()
        }
    }
}
