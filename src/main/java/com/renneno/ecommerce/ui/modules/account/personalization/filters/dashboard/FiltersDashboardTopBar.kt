package com.renneno.ecommerce.ui.modules.account.personalization.filters.dashboard

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavOptionsBuilder
import app.filters.actions.FiltersDashboardEvent
import app.filters.actions.FiltersDashboardViewModel
import filtersdashboard.UserClicked
import pl.com.renneno.ecommerce.R

/** The dashboard's top bar (declared nowhere; written from the screen's call): its title and the edit button. */
@Composable
fun FiltersDashboardTopBar(onAction: (FiltersDashboardEvent) -> Unit) =
    CenterAlignedTopAppBar(
        title = { Text(stringResource(R.string.filters_dashboard_title)) },
        actions = {
            IconButton(onClick = { onAction(UserClicked) }) {
                Icon(painterResource(R.drawable.ic_edit), stringResource(R.string.filters_dashboard_edit))
            }
        },
    )

/** The screen's events go to its handler. */
fun FiltersDashboardViewModel.onEvent(event: FiltersDashboardEvent) = FiltersDashboardEventHandler(this)(event)

/** Going straight on to the user's filters takes the dashboard off the back stack (back returns to personalization). */
internal val ClearNavParams: NavOptionsBuilder.() -> Unit = {
    popUpTo(R.id.filters_dashboard_fragment) { inclusive = true }
}
