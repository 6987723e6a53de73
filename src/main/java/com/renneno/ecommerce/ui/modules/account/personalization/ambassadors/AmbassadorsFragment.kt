/*
 * Binds the ambassadors screen to a fragment, handing AmbassadorsScreen a view model scoped to
 * this fragment through viewModels().
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors

import app.ui.ambassadors.AmbassadorsFragmentBase
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

class AmbassadorsFragment : AmbassadorsFragmentBase() {
    override val viewModel: AmbassadorsViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        AmbassadorsScreen(viewModel = viewModel)
    }
}
