/*
 * Fragment that hosts the user filters screen and hands one FiltersUserViewModel both to its base
 * class and to the composed screen.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.user

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.personalization.filters.BaseFiltersUserFragment
import app.personalization.filters.FiltersUserViewModel

class FiltersUserFragment : BaseFiltersUserFragment() {
    /**
     * The viewModels delegate scopes this instance to the fragment, so the base class and the
     * screen share one object.
     */
    private val filtersUserViewModel by viewModels<FiltersUserViewModel>()

    override val viewModel: BaseViewModel get() = filtersUserViewModel

    @Composable
    override fun handleNavigation() {
        FiltersUserScreen(filtersUserViewModel)
    }
}
