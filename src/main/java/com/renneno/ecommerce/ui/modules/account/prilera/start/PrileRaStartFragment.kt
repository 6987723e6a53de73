/*
 * Gets a fragment-scoped ReturnsViewModel from viewModels and draws PrileRaStartScreen with it
 * inside the overridden composable handleNavigation.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.start

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.rma.viewmodel.ReturnsViewModel
import app.rma.viewmodel.PrileRaStartHiltBase

class PrileRaStartFragment : PrileRaStartHiltBase() {

    override val viewModel by viewModels<ReturnsViewModel>()

    /**
     * The same view model instance, exposed under the BaseViewModel type.
     */
    val baseViewModel: BaseViewModel get() = viewModel

    @Composable
    override fun handleNavigation() {
        PrileRaStartScreen(viewModel)
    }
}
