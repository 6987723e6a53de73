/*
 * Shows the registration consent screen by binding its layout to AgreementPrivacyViewModel, so the
 * view model's flows drive what the layout displays.
 */
package com.renneno.ecommerce.ui.modules.auth.consents.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RegistrationConsentsBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class AgreementPrivacyFragment :
    Hilt_AgreementPrivacyFragment<RegistrationConsentsBinding>(R.layout.fragment_agreement_privacy) {

    override val viewModel: AgreementPrivacyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data binding needs a lifecycle owner to observe the view model's flows, and the view
        // lifecycle stops those updates when the view is torn down.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
