/*
 * Hosts the country-selection dialog: Content renders RmaCountryDialog with a fragment-scoped
 * RmaCountryViewModel, and getViewModel hands that same instance to the base class.
 */
package com.renneno.ecommerce.ui.modules.account.rma.bank.country

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import rmacountry.BaseDialogFragment
import rmacountry.RmaCountryViewModel

internal class RmaCountryDialogFragment : BaseDialogFragment() {

    private val viewModel: RmaCountryViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so it detaches when the view is destroyed;
        // any emission from countries, whatever its value, closes the dialog.
        viewModel.countries.observe(viewLifecycleOwner) { dismiss() }
    }

    @Composable
    override fun Content() {
        RmaCountryDialog(viewModel)
    }

    override fun getViewModel(): BaseViewModel = viewModel
}
