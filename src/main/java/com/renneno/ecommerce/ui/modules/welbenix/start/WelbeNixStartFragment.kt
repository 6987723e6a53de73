/*
 * Hosts the start screen, sharing one fragment-scoped view model between the base class, via
 * getBaseViewModel, and the composable screen.
 */
package com.renneno.ecommerce.ui.modules.welbenix.start

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import clothesmachinestart.ViewModelComposeFragment

class WelbeNixStartFragment : ViewModelComposeFragment() {

    private val viewModel: WelbeNixStartViewModel by viewModels()

    override fun getBaseViewModel() = viewModel

    @Composable
    override fun Content() {
        WelbeNixStartScreen(viewModel)
    }
}
