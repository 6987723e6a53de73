/*
 * Hosts the category filter screen, obtaining a fragment-scoped view model via viewModels and
 * handing it to the screen composable.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.category

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.screens.BaseHiltFragment

class FiltersCategoryFragment : BaseHiltFragment() {

    override val viewModel: FiltersCategoryViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        FiltersCategoryScreen(viewModel = viewModel)
    }
}
