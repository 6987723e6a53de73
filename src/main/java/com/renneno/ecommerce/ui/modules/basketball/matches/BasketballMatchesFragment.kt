/*
 * Hosts the basketball matches screen. The fragment-scoped view model is handed to BaseFragment as
 * vm, and BindContent draws MatchesScreen with it.
 */
package com.renneno.ecommerce.ui.modules.basketball.matches

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import fragments.BaseFragment
import app.ui5.MatchesScreen

@AndroidEntryPoint
class BasketballMatchesFragment : BaseFragment() {

    private val viewModel: BasketballMatchesViewModel by viewModels()

    override val vm: BaseViewModel
        get() = viewModel

    @Composable
    override fun BindContent() {
        MatchesScreen(viewModel = viewModel)
    }


}
