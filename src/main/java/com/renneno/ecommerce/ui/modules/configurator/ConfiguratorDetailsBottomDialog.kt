/*
 * Shows configurator details in a BaseFragment with the bottom_dialog_configurator_details layout,
 * taking its data from navigation arguments and passing their uiState to the layout's data
 * binding.
 */
package com.renneno.ecommerce.ui.modules.configurator

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.ui.base.BaseFragment
import configurator.ConfiguratorDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ConfiguratorDetailsBinding
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class ConfiguratorDetailsBottomDialog : BaseFragment<ConfiguratorDetailsBinding>(
    R.layout.bottom_dialog_configurator_details,
) {

    /**
     * Resolved lazily from the fragment's arguments on first use, which here is onViewCreated.
     */
    private val viewModelDelegate by navArgs<ConfiguratorDetailsViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModelDelegate.uiState
    }
}
