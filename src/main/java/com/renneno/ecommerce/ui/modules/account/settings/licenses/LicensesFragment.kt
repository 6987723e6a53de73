/*
 * Hosts the licenses screen: the fragment creates its ViewModel through the viewModels delegate
 * and passes it to LicensesScreen for rendering.
 */
package com.renneno.ecommerce.ui.modules.account.settings.licenses

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import licenses.HiltLicensesFragmentBase
import ui.LicensesScreen

class LicensesFragment : HiltLicensesFragmentBase() {
    override val viewModel: LicensesViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        LicensesScreen(viewModel)
    }
}
