/*
 * Hosts the return-details screen. It draws RmaDetailsScreen with the view model from viewModels()
 * and connects the system back button to the same onBack action that the screen's own back event
 * uses.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import navigation.handleBackPressed
import app.rma.details.HiltRmaDetailsFragment
import app.rma.details.RmaDetailsFragmentArgs

class RmaDetailsFragment : HiltRmaDetailsFragment() {

    /**
     * Holds navigation arguments rather than a view model, and is read only for the back-press
     * flag.
     */
    private val argsViewModel: RmaDetailsFragmentArgs by navArgs()
    override val viewModel: RmaDetailsViewModel by viewModels()

    /**
     * Gives callers the view model typed as BaseViewModel.
     */
    val viewModelObj: BaseViewModel get() = viewModel

    @Composable
    override fun handleNavigation() {
        RmaDetailsScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is dropped when the view is destroyed;
        // isFromRmaStoreSuccess is passed through to handleBackPressed.
        handleBackPressed(requireActivity().onBackPressedDispatcher, viewLifecycleOwner, argsViewModel.isFromRmaStoreSuccess) { viewModel.onBack() }
    }
}
