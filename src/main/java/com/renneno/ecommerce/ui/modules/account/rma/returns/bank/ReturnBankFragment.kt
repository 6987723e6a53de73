/*
 * Shows the return's bank step: ReturnBankScreen draws from a view model owned by this fragment,
 * and once the view exists a handler is registered on the result bus for the country result.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.bank

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.base.HiltBankFragmentBase
import app.ui.base.ReturnBankFragmentHandler
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.util.FragmentResultBus

internal class ReturnBankFragment : HiltBankFragmentBase() {

    /**
     * Created lazily on first access and kept across configuration changes.
     */
    private val returnBankViewModel by viewModels<ReturnBankViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentResultBus.register(
            this,
            "rma_country_result",
            ReturnBankFragmentHandler(this),
        )
    }

    override val viewModel: ReturnBankViewModel get() = returnBankViewModel

    @Composable
    override fun handleNavigation() = ReturnBankScreen(viewModel)
}
