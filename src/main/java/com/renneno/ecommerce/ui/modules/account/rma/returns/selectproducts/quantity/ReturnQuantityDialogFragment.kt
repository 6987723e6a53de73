package com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.quantity

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavBackStackEntry
import app.returns.quantity.BaseReturnQuantityDialog
import app.returns.quantity.ReturnQuantityArgsSupplier
import app.returns.quantity.ReturnQuantityDialogFragmentArgs
import app.util.ReturnsProductSelection
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts.ReturnSelectProductsViewModel

/**
 * The return's quantity step (written from its Hilt base and its suppliers): how many units of one
 * of the order's products go back, chosen in the product selection's own view model.
 */
class ReturnQuantityDialogFragment : BaseReturnQuantityDialog() {

    @Suppress("UNCHECKED_CAST")
    private val args by NavArgsLazy(ReturnQuantityDialogFragmentArgs::class, ReturnQuantityArgsSupplier(this, 0) as () -> Bundle)

    /**
     * The product selection's view model: its fragment is the one added under its back stack
     * entry's id, so the chosen quantity lands in the state that screen reads.
     */
    private val viewModel: ReturnSelectProductsViewModel by viewModels(
        ownerProducer = { parentFragmentManager.findFragmentByTag((ReturnQuantityArgsSupplier(this, 1).invoke() as NavBackStackEntry).id)!! }
    )

    /** The shared view model's commands (its navigateBack after a pick) are followed here. */
    override fun getBaseViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        ReturnsProductSelection(viewModel, args.productSku)
    }
}
