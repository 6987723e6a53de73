/*
 * Dialog fragment that renders PrileRaDialog and gives the base class the same fragment-scoped
 * view model.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.dialog

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.prilera.BasePrileRaDialog
import app.prilera.PrileRaViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class PrileRaDialogFragment : BasePrileRaDialog() {

    private val viewModelDelegate by viewModels<PrileRaViewModel>()
    /**
     * The base class gets the lazily created instance that the composable also renders from.
     */
    override fun getBaseViewModel(): BaseViewModel = viewModelDelegate

    @Composable
    override fun renderContent() {
        PrileRaDialog(viewModelDelegate)
    }
}
