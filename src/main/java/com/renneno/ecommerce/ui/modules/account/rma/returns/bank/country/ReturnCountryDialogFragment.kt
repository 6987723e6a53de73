package com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.returns.hilt.ReturnCountryHiltFragment
import app.returns.hilt.ReturnCountryViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReturnCountryDialogFragment : ReturnCountryHiltFragment() {

    private val viewModel by viewModels<ReturnCountryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted selection is posted as the fragment result "rma_country_result" (the key the
        // bank step listens for) before the dialog is popped.
        viewModel.selectedCountryCode.observe(viewLifecycleOwner) { countryCode ->
            // hand the chosen country back to the previous screen and close the dialog
            setFragmentResult("rma_country_result", bundleOf("rma_country_result" to countryCode))
            findNavController().popBackStack()
        }
    }

    @Composable
    override fun renderContent() {
        ReturnCountryDialog(viewModel)
    }

    override val baseViewModel: BaseViewModel get() = viewModel
}
