/*
 * Hosts the RMA history Compose screen backed by a fragment-scoped RmaHistoryViewModel, which it
 * hands to the base class and renders in handleNavigation. Once the view exists, it mirrors the
 * shared view model's variant product into screen state and opens RMA info whenever a variant
 * arrives. It also takes size chooser results and answers retry by popping the back stack.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.compose2.ActionRmaHistoryToRmaInfo
import app.ui.compose2.HiltFragmentBase
import app.ui5.collectWithLifecycle
import app.util.FragmentResultBus
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

internal class RmaHistoryFragment : HiltFragmentBase() {

    internal val viewModel by viewModels<RmaHistoryViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission is written to state first, so a null variant clears the screen's copy
        // too. Only a non-null variant triggers navigation.
        sharedViewModel.variantProductState.collectWithLifecycle(
            owner = viewLifecycleOwner,
            verticalToast = true,
            handler = { productVariant ->
                viewModel.setState { copy(productVariant = productVariant) }
                if (productVariant == null) return@collectWithLifecycle
                viewModel.navigate(
                    ActionRmaHistoryToRmaInfo(),
                )
            },
        )

        // Results posted under this request key go to a SizeChooserResultListener that holds this
        // fragment.
        FragmentResultBus.setResultListener(
            fragment = this,
            requestKey = "size_chooser_selected",
            listener = SizeChooserResultListener(this),
        )
    }

    /** The top bar's back, when not opened from a return's success (the handler's retry), leaves the history. */
    override fun onRetry() {
        findNavController().popBackStack()
    }

    @Composable
    override fun handleNavigation() {
        RmaHistoryScreen(viewModel)
    }
}
