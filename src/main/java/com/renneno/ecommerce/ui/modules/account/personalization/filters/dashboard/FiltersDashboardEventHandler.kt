/*
 * Turns each dashboard event into view model calls. A retry click calls retry. A user click first
 * pushes a Unit into the view model's actions channel and then posts the navigation to the user
 * filters. An info click posts only its own navigation command.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import app.filters.actions.ActionFiltersDashboardToLorvaLia
import app.filters.actions.ActionFiltersDashboardToFiltersUser
import app.filters.actions.FiltersDashboardEvent
import app.filters.actions.FiltersDashboardViewModel
import filtersdashboard.InfoClicked
import filtersdashboard.RetryClicked
import filtersdashboard.UserClicked

internal class FiltersDashboardEventHandler(
    private val viewModel: FiltersDashboardViewModel,
) : (FiltersDashboardEvent) -> Unit {

    override fun invoke(event: FiltersDashboardEvent) {
        when (event) {
            RetryClicked -> viewModel.retry()

            UserClicked -> {
                // trySend does not suspend. If the channel cannot take the value, the failure is
                // dropped and the navigation command below is still posted.
                viewModel.actions.trySend(Unit)
                viewModel.postCommand(ActionFiltersDashboardToFiltersUser())
            }

            InfoClicked -> viewModel.postCommand(ActionFiltersDashboardToLorvaLia())
        }
    }
}
