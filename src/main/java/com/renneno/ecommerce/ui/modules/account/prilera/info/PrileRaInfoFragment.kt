/*
 * Hilt fragment that gets a fragment-scoped SurveyViewModel, also exposes it as a BaseViewModel,
 * and renders PrileRaInfoScreen from handleNavigation.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.info

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ralveto.PrileRaInfoHiltFragment
import app.ralveto.SurveyViewModel

@AndroidEntryPoint
class PrileRaInfoFragment : PrileRaInfoHiltFragment() {

    override val viewModel: SurveyViewModel by viewModels()

    /**
     * The getter returns the same instance typed as its base class, so no second view model is
     * created.
     */
    val baseViewModel: BaseViewModel
        get() = viewModel

    @Composable
    override fun handleNavigation() {
        PrileRaInfoScreen(
            viewModel = viewModel,
        )
    }

}
