/*
 * Shows the privacy agreement layout bound to a Hilt-provided AgreementPrivacyViewModel. The same
 * instance is exposed as the typed viewModel and, through getBaseViewModel, as a BaseViewModel for
 * the base class.
 */
package com.renneno.ecommerce.ui.modules.agreementprivacy

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAgreementPrivacyBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
internal class AgreementPrivacyFragment :
    BaseFragment<FragmentAgreementPrivacyBinding, AgreementPrivacyViewModel>(R.layout.fragment_agreement_privacy_rx) {

    override val viewModel by viewModels<AgreementPrivacyViewModel>()

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * The binding exists only after the base class has inflated the layout, so super must run
     * first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the binding to the view lifecycle keeps its observers from outliving the view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
    }
}
