/*
 * Applies a newly chosen dashboard kind to the bound view model's preferences, rebuilds both
 * option lists, then notifies the view model and refreshes its items.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard

import com.renneno.ecommerce.data.api.enums.DashboardKind
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DashboardCategoryUpdater(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, o, c, s, s1, i1), Function1<DashboardKind, Any?> {
    override fun invoke(p0: DashboardKind) {
        val viewModel = receiver as PreferencesPanelDashboardViewModel
        val preferences = viewModel.state.preferences
        // Read before the state is replaced so the previous kids sub-category can be carried over.
        val kidsDashboardKind = preferences.kidsKind
        // The kids sub-category is only kept while the kids dashboard is selected
        viewModel.state = viewModel.state.copy(
            preferences.copy(
                kind = p0,
                kidsKind = if (p0 != DashboardKind.KIDS) null else kidsDashboardKind
            ),
            viewModel.createDashboardKindOptions(),
            viewModel.createKidsKindOptions()
        )
        // Runs after the new state is stored, so it sees the updated kind.
        viewModel.onDashboardKindChanged()
        viewModel.updateItems()
    }
}
