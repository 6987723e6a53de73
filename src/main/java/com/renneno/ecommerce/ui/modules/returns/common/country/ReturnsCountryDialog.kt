/*
 * Shows a country list in a dialog and hands the chosen country code back to the caller as a
 * fragment result. A tap in the adapter goes to the view model, and each code emitted by
 * selectedCountryCode sets the result and closes the dialog. The list is submitted once from the
 * view model's countries and is not observed for changes.
 */
package com.renneno.ecommerce.ui.modules.returns.common.country

import databinding.DialogCountryBinding
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.BaseDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class ReturnsCountryDialog : BaseDialog<DialogCountryBinding, ReturnsCountryViewModel>(
    // layout resource id
    2131558443,
) {
    override val viewModel: ReturnsCountryViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val adapter =
            ReturnsCountryAdapter(CountryDiffCallbacks.instance, 0)
        // Taps go through the view model, so the result is sent only when selectedCountryCode
        // emits, not straight from the adapter.
        adapter.onCountrySelected = viewModel::onSelectCountryCode
        binding.recyclerView.adapter = adapter
        adapter.submitList(viewModel.countries)
        viewModel.selectedCountryCode.observe(
            viewLifecycleOwner,
            CallbackObserver(
                { countryCode ->
                    setFragmentResult(
                        PRODUCT_SELECTION_COUNTRY,
                        bundleOf(KEY_PRODUCT_SELECTION_SELECTED_COUNTRY_CODE to countryCode),
                    )
                    // Dismissal comes after the result is set, so a listener registered under
                    // PRODUCT_SELECTION_COUNTRY still receives the code.
                    dismiss()
                },
                0,
                false,
            ),
        )
    }

    companion object {
        const val defaultIndex = 0
    }
}
