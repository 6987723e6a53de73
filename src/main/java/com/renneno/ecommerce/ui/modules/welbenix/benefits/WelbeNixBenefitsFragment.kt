package com.renneno.ecommerce.ui.modules.welbenix.benefits

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import welbenix.benefits.WelbeNixBenefitsFragmentBase
import welbenix.benefits.WelbeNixBenefitsViewModel
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class WelbeNixBenefitsFragment : WelbeNixBenefitsFragmentBase() {

    /**
     * The delegate creates a WelbeNixBenefitsViewModel, so the cast in handleNavigation always
     * succeeds despite the declared BaseViewModel type.
     */
    override val viewModel: BaseViewModel by viewModels<WelbeNixBenefitsViewModel>()

    @Composable
    override fun handleNavigation() = WelbeNixBenefitsScreen(viewModel as WelbeNixBenefitsViewModel)
}
