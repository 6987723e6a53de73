/*
 * Hosts the color-filter screen: Hilt injects the fragment, viewModels() supplies the view model,
 * the base class sees it as BaseViewModel, and handleNavigation renders the composable screen with
 * it.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.color

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.filters.HiltFiltersColorFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FiltersColorFragment: HiltFiltersColorFragment() {

    private val filtersViewModel: FiltersColorViewModel by viewModels()
    override val viewModel: BaseViewModel get() = filtersViewModel

    @Composable
    override fun handleNavigation() {
        FiltersColorScreen(viewModel = filtersViewModel)
    }
}
