/*
 * Stores a new kids sub-category in the bound view model's preferences, leaving the main kind as
 * it is, rebuilds both option lists, then notifies the view model and refreshes its items.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard

import com.renneno.ecommerce.data.api.enums.DashboardKind
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DashboardKindUpdater(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, o, c, s, s1, i1), Function1<DashboardKind, Any?> {
    override fun invoke(p0: DashboardKind) {
        val viewModel = receiver as PreferencesPanelDashboardViewModel
        viewModel.state = viewModel.state.copy(
            viewModel.state.preferences.copy(kidsKind = p0),
            viewModel.createDashboardKindOptions(),
            viewModel.createKidsKindOptions()
        )
        // Runs after the assignment so it reads the new kids kind.
        viewModel.onDashboardKindChanged()
        viewModel.updateItems()
    }
}
