/*
 * Hosts the instruction dialog in a Hilt-injected fragment. It obtains a fragment-scoped
 * ProductInstructionViewModel, gives it to the base class through getViewModel and renders it with
 * ProductInstructionDialog, so both use the same instance.
 */
package com.renneno.ecommerce.ui.modules.product.card.instruction

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.instruction.HiltInstructionDialogBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductInstructionDialogFragment : HiltInstructionDialogBase() {
    private val viewModelDelegate: ProductInstructionViewModel by viewModels()
    override fun getViewModel(): BaseViewModel {
        return viewModelDelegate
    }

    @Composable
    override fun FragmentContent() {
        ProductInstructionDialog(viewModel = viewModelDelegate)
    }
}
