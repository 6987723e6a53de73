/*
 * Replaces the nickname in the bound view model's preferences and refreshes its items, without
 * rebuilding option lists or calling the dashboard-kind change callback.
 */
package com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateUserNameFunction(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int) :
    FunctionReferenceImpl(i, o, c, s, s1, i1), Function1<String, Any?> {
    override fun invoke(p0: String) {
        val viewModel = receiver as PreferencesPanelDashboardViewModel
        val state = viewModel.state
        viewModel.state = state.copy(preferences = state.preferences.copy(nickname = p0))
        viewModel.updateItems()
    }
}
