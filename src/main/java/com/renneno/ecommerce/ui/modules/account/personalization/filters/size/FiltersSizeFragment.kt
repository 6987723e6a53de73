/*
 * Gets a FiltersSizeViewModel scoped to this fragment through the viewModels delegate and renders
 * FiltersSizeScreen with it.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.size

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.filters.FiltersSizeFragmentBase

class FiltersSizeFragment : FiltersSizeFragmentBase() {

    override val viewModel: FiltersSizeViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        FiltersSizeScreen(viewModel = viewModel)
    }

}
