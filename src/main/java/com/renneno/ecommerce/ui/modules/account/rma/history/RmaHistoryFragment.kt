package com.renneno.ecommerce.ui.modules.account.rma.history

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.ui.compose2.HiltFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

internal class RmaHistoryFragment : HiltFragmentBase() {

    val viewModel by viewModels<RmaHistoryViewModel>()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The super call comes first so the base class is set up before collectors are attached to
        // the view lifecycle.
        super.onViewCreated(view, savedInstanceState)
        // A recommended product's size picked in the size chooser goes to the cart.
        setFragmentResultListener("size_chooser_selected", SizeChooserResultListener(this))
    }

    @Composable
    override fun renderContent() {
        RmaHistoryScreen(viewModel)
    }
}
