/*
 * Hosts the login consents Compose screen with a fragment-scoped view model and renders
 * LoginConsentsScreen from handleNavigation.
 */
package com.renneno.ecommerce.ui.modules.auth.consents.login

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.auth.consents.HiltLoginConsentsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginConsentsFragment : HiltLoginConsentsFragment() {

    override val viewModel: LoginConsentsViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        LoginConsentsScreen(viewModel)
    }
}
