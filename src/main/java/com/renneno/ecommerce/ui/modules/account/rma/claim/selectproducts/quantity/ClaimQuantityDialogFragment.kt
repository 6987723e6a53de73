package com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.quantity

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.claim.ClaimQuantityDialogArgs
import app.claim.HiltClaimQuantityFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.claim.selectproducts.TelnoBexViewModel
import pl.com.renneno.ecommerce.R
import screens.ClaimQuantityScreen

/**
 * Quantity dialog that edits the parent fragment's selection state rather than keeping its own.
 */
class ClaimQuantityDialogFragment : HiltClaimQuantityFragment() {

    private val quantityViewModelDelegate by navArgs<ClaimQuantityDialogArgs>()

    /**
     * Scoped to the product list's fragment (the one added under its back stack entry's id) so the
     * chosen quantity lands in the same view model the product list reads.
     */
    private val selectProductsViewModelDelegate: TelnoBexViewModel by viewModels(
        ownerProducer = { parentFragmentManager.findFragmentByTag(findNavController().getBackStackEntry(R.id.telnoBexFragment).id)!! }
    )

    /**
     * Commands and loading from the shared view model are handled through this dialog too.
     */
    override val baseViewModel: BaseViewModel get() = selectProductsViewModelDelegate

    @Composable
    override fun renderContent() {
        ClaimQuantityScreen(
            viewModel = selectProductsViewModelDelegate,
            productSku = quantityViewModelDelegate.productSku,
        )
    }
}
