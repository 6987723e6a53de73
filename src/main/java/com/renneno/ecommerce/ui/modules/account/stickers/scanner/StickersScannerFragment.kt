/*
 * Hosts the Compose scanner screen, giving it the fragment-scoped view model. It also listens to
 * that view model's events for as long as the view lifecycle lasts and navigates back when they
 * arrive. The same view model is handed to the base fragment through getBaseViewModel.
 */
package com.renneno.ecommerce.ui.modules.account.stickers.scanner

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.stickers2.BaseComposeFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.coupons.details.collectWithLifecycle
import androidx.navigation.fragment.findNavController

class StickersScannerFragment : BaseComposeFragment() {

    private val viewModel: StickersScannerViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed and never
        // navigates from a view that is gone.
        viewModel.events.collectWithLifecycle(viewLifecycleOwner) { event ->
            when (event) {
                // The screen's only event is its bar's back, which leaves the scanner.
                StickersScannerEvent.BackClicked -> findNavController().popBackStack()
            }
        }
    }

    @Composable
    override fun renderContent() {
        StickersScannerScreen(viewModel)
    }

    override fun getBaseViewModel(): BaseViewModel = viewModel
}
