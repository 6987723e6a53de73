/*
 * Quantity dialog for the RMA product selection step. It hands the graph-scoped products view
 * model to QuantityDialogScreen as its data, so a quantity picked here lands on the instance the
 * products screen reads.
 */
package com.renneno.ecommerce.ui.modules.account.rma.selectproducts.quantity

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.selectproducts.RmaSelectProductsViewModel
import dialogs.BaseQuantityDialogFragment
import dialogs.QuantityDialogArgs
import shared.QuantityDialogScreen

class RmaQuantityDialogFragment : BaseQuantityDialogFragment() {

    /**
     * Read from the fragment's navigation arguments; quantity is the only field used.
     */
    private val args: QuantityDialogArgs by navArgs()

    // Shares the products screen view model through the navigation graph scope
    private val viewModel by navGraphViewModels<RmaSelectProductsViewModel>(R.id.rma_navigation)

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun Content() {
        QuantityDialogScreen(
            data = viewModel,
            maxQuantity = args.quantity
        )
    }

}
