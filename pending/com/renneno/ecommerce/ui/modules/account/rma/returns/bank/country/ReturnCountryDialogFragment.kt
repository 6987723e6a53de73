package com.renneno.ecommerce.ui.modules.account.rma.returns.bank.country

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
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
        // Each emitted selection is written for the previous back stack entry under "countryCode"
        // before the dialog is popped; if there is no previous entry, nothing is written but the
        // dialog still closes.
        viewModel.selectedCountryCode.observe(viewLifecycleOwner) { countryCode ->
            // hand the chosen country back to the previous screen and close the dialog
            findNavController().previousBackStackEntry?.savedStateHandle?.set("countryCode", countryCode)
            findNavController().popBackStack()
        }
    }

    @Composable
    override fun renderContent() {
        ReturnCountryDialog(viewModel)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel
}
