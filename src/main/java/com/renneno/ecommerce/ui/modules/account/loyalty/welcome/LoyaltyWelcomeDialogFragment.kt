/*
 * Hosts the loyalty welcome sheet in a fragment. It gives the base class a fragment-scoped view
 * model, expands the bottom sheet once the view exists, and composes LoyaltyWelcomeDialog with
 * that same view model.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.welcome

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.ui.fragment.BaseFragment.Companion.expandBottomSheet
import app.loyalty.welcome.HiltLoyaltyWelcomeDialogFragment
import app.loyalty.welcome.LoyaltyWelcomeDialogViewModel

class LoyaltyWelcomeDialogFragment: HiltLoyaltyWelcomeDialogFragment() {
    /**
     * viewModels() creates the instance on first access and keeps it for the fragment's lifetime.
     */
    val viewModel: LoyaltyWelcomeDialogViewModel by viewModels()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        expandBottomSheet()
    }

    @Composable
    override fun renderContent(){
        LoyaltyWelcomeDialog(viewModel)
    }
}
