/*
 * Hosts the military form in a Hilt-injected fragment: it obtains a fragment-scoped
 * MilitaryViewModel and renders MilitaryScreen with it from the handleNavigation override.
 */
package com.renneno.ecommerce.ui.modules.account.activities.military

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import military.HiltBaseFragment

@AndroidEntryPoint
class MilitaryFragment : HiltBaseFragment() {

    override val viewModel: MilitaryViewModel by viewModels<MilitaryViewModel>()

    @Composable
    override fun handleNavigation() {
        MilitaryScreen(viewModel = viewModel)
    }
}
