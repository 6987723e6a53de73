/*
 * Shows cookie consent settings within the account settings, backed by CookiesViewModel through
 * data binding. Once the view exists it binds the view model, connects the switch-all toggle and
 * four per-consent switches to onSwitchChange with their CookieAgreementType, marks the screen as
 * SETTINGS, logs the visit and loads the stored agreements. Back presses and policy links in the
 * description are also sent to the view model.
 */
package com.renneno.ecommerce.ui.modules.account.settings.cookies

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.modules.cookies.details.CookieAgreementType
import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType
import com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel
import app.core.LinkClickMovementMethod
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CookiesSettingsBinding
import extensions.onCheckedChange
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CookiesSettingsFragment :
    Hilt_CookiesSettingsFragment(R.layout.fragment_cookies_settings) {

    override val viewModel: CookiesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view lifecycle lets LiveData bindings in the layout update only while the view
        // exists, not for the whole fragment lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.switchView.onCheckedChange {
            viewModel.onSwitchChange(it, CookieAgreementType.SWITCH_ALL)
        }

        // Row names do not follow type order: fourth is ad user data, first is ad personalization
        // signals, third is Facebook CAPI, second is AppsFlyer.
        binding.fourthRow.switchView.onCheckedChange {
            viewModel.onSwitchChange(it, CookieAgreementType.AD_USER_DATA)
        }

        binding.firstRow.switchView.onCheckedChange {
            viewModel.onSwitchChange(it, CookieAgreementType.AD_PERSONALIZATION_SIGNALS)
        }

        binding.thirdRow.switchView.onCheckedChange {
            viewModel.onSwitchChange(it, CookieAgreementType.FACEBOOK_CAPI)
        }

        binding.secondRow.switchView.onCheckedChange {
            viewModel.onSwitchChange(it, CookieAgreementType.APPS_FLYER)
        }

        // screenType is set before logging and loading, so both run with the SETTINGS type already
        // in place.
        viewModel.screenType = CookieScreenType.SETTINGS

        viewModel.analytics.logVisitOnConsentModeView(CookieScreenType.SETTINGS)

        viewModel.loadInitialAgreements()

        // This callback is enabled and scoped to the view lifecycle, so while the view exists it
        // replaces the default back handling with onBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            viewModel.onBackClick()
        }
        // Link clicks in the description are caught by this movement method and open the cookie
        // policy through the view model.
        binding.descriptionView.movementMethod = LinkClickMovementMethod { viewModel.openCookiePolicy() }
    }
}
