/*
 * Shows the personalization screen in a Hilt-injected fragment, whose PersonalizationViewModel is
 * scoped to the fragment, drawn through PersonalizationScreen and also returned under its
 * BaseViewModel type.
 */
package com.renneno.ecommerce.ui.modules.account.personalization

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.personalization.InjectablePersonalizationFragment

@AndroidEntryPoint
class PersonalizationFragment : InjectablePersonalizationFragment() {

    override val viewModel: PersonalizationViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        PersonalizationScreen(
            viewModel = viewModel
        )
    }

    fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
