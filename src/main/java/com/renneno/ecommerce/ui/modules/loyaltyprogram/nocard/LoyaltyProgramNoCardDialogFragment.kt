/*
 * Shows the no-card loyalty dialog in a Compose dialog fragment, with one fragment-scoped view
 * model driving it.
 */
package com.renneno.ecommerce.ui.modules.loyaltyprogram.nocard

import loyalty.BaseComposeDialogFragment
import loyalty.LoyaltyProgramNoCardViewModel
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class LoyaltyProgramNoCardDialogFragment : BaseComposeDialogFragment() {

    /**
     * Gives the base class the same instance that Content passes to the dialog.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    private val viewModel: LoyaltyProgramNoCardViewModel by viewModels()

    @Composable
    override fun Content() {
        LoyaltyProgramNoCardDialog(viewModel)
    }
}
