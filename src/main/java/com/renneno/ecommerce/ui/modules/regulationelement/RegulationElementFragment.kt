/*
 * Hosts the regulation element screen: Hilt injects the view model, and handleNavigation renders
 * RegulationElementScreen with it.
 */
package com.renneno.ecommerce.ui.modules.regulationelement

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.nav.regulation.HiltBaseRegulationElementFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RegulationElementFragment : HiltBaseRegulationElementFragment() {
    /**
     * Fragment-scoped by viewModels(), so it is created on first access and kept across
     * configuration changes.
     */
    override val viewModel: RegulationElementViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        RegulationElementScreen(viewModel)
    }
}
