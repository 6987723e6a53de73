package com.renneno.ecommerce.ui.modules.account.settings.about

import app.about.HiltAboutFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class AboutFragment : HiltAboutFragment() {

    /**
     * Scoped to this fragment, so the same view model survives recreation and is what the base
     * class sees as its viewModel.
     */
    override val viewModel by viewModels<AboutViewModel>()

    @Composable
    override fun handleNavigation() = AboutScreen(viewModel)

}
