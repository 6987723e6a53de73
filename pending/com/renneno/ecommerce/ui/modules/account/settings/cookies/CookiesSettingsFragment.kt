package com.renneno.ecommerce.ui.modules.account.settings.cookies

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.modules.cookies.details.CookieScreenType
import com.renneno.ecommerce.ui.modules.cookies.details.CookiesViewModel
import app.core.LinkClickMovementMethod
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CookiesSettingsBinding
import extensions.doOnCheckedChange
import app.ui.base2.BindingFragment
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class CookiesSettingsFragment :
    BindingFragment<CookiesSettingsBinding>(R.layout.fragment_cookies_settings) {

    override val viewModel: CookiesViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // The "all" switch and each row switch report separately; keeping them consistent is left
        // to the view model.
        binding.cookieAgreementSwitchAll.doOnCheckedChange {
            viewModel.onAllAgreementsChanged(it)
        }

        binding.fourthRow.cookieAgreementSwitch.doOnCheckedChange {
            viewModel.onPreferencesSwitchChanged(it)
        }

        binding.firstRow.cookieAgreementSwitch.doOnCheckedChange {
            viewModel.onSwitchChanged(it)
        }

        // The new checked value is ignored here; only the fact that the switch changed is passed
        // on.
        binding.thirdRow.cookieAgreementSwitch.doOnCheckedChange {
            viewModel.onAdPersonalizationChanged()
        }

        binding.secondRow.cookieAgreementSwitch.doOnCheckedChange {
            viewModel.onSwitchChanged(it)
        }

        // screenType is set before logging and loading so both see the settings mode.
        viewModel.screenType = CookieScreenType.SETTINGS

        viewModel.analytics.logVisitOnConsentModeView(CookieScreenType.SETTINGS)

        viewModel.loadInitialAgreements()

        // Bound to the view lifecycle and enabled at once, so back is always routed to the view
        // model while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            viewModel.onBackClick()
        }
        // Link taps in the description open the cookie policy through the view model rather than a
        // plain URL handler.
        binding.descriptionView.movementMethod = LinkClickMovementMethod { viewModel.openCookiePolicy() }
    }
}
