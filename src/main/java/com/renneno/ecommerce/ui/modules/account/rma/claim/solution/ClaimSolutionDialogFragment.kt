/*
 * Hosts the claim solution dialog: the fragment gets its ClaimSolutionViewModel from viewModels()
 * and hands it to the ClaimSolutionDialog composable as its content.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.solution

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.hilt.dialog.HiltDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClaimSolutionDialogFragment : HiltDialogFragment() {

    override val baseViewModel: ClaimSolutionViewModel by viewModels()

    @Composable
    override fun renderContent() {
        ClaimSolutionDialog(
            viewModel = baseViewModel,
        )
    }
}
