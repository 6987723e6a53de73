/*
 * Hosts the benefits composable in a fragment, taking a fragment-scoped view model and returning
 * it as the base view model the parent fragment class asks for.
 */
package com.renneno.ecommerce.ui.modules.account.benefits

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import navigation.InjectedFragment

class AccountBenefitsDialogFragment : InjectedFragment() {

    private val viewModel by viewModels<AccountBenefitsViewModel>()

    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        AccountBenefitsDialog(viewModel)
    }
}
