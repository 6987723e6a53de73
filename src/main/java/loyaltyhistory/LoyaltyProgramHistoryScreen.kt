/*
 * Draws the points history from the view model's state flow. Loading starts once when the screen
 * enters composition. The list shows the total when it is known, then one block per entry, and a
 * progress overlay covers the list while loading. Each block has its date and an optional
 * verification label, then one points row, or three rows for a returned entry.
 */
package loyaltyhistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.paging.formatZonedDateTime
import app.ui5.LoyaltyPointsSummary
import app.ui5.PointsRow
import com.renneno.ecommerce.ui.common.composables.ProgressOverlay
import com.renneno.ecommerce.ui.modules.loyaltyprogram.history.LoyaltyProgramHistoryViewModel
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

/**
 * The points history drawn from its view model's state (the fragment's R8-named call, declared nowhere): loaded when
 * first shown, the total, then each entry with its date, whether it is still verified, and its points (a returned
 * entry's points before returns, those lost and the sum).
 */
@Composable
fun LoyaltyProgramHistoryScreen(viewModel: LoyaltyProgramHistoryViewModel) {
    // Keyed on Unit, so recomposition doesn't reload; loading runs again only if the screen leaves
    // and re-enters composition.
    LaunchedEffect(Unit) { viewModel.loadData() }
    // Collected only while the lifecycle is at least started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    Box {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // There is no summary row while totalPoints is null.
            state.totalPoints?.let { item { LoyaltyPointsSummary(it) } }
            items(state.items) { item ->
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)) {
                    Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                        Text(item.date.formatZonedDateTime("dd.MM.yyyy"), Modifier.weight(1F), color = AppColors.black, style = AppTextStyles.body14)
                        // Any non-null pendingPoints, zero included, shows the verifying label.
                        if (item.pendingPoints != null) Text(stringResource(R.string.loyalty_program_verifying), color = AppColors.black, style = AppTextStyles.body14)
                    }
                    Spacer(Modifier.height(8.dp))
                    // The message resource wins; without it the activity name is shown, or an
                    // empty text.
                    val description = item.messageRes?.let { stringResource(it) } ?: item.activityName.orEmpty()
                    if (item.isReturned) {
                        PointsRow(item.balance ?: 0, description)
                        // Lost points are points minus balance: balance 100 and points 60 give
                        // rows of 100, -40 and 60; a null balance counts as 0.
                        PointsRow(item.points - (item.balance ?: 0), stringResource(R.string.loyalty_program_history_lost_points_label))
                        PointsRow(item.points, stringResource(R.string.loyalty_program_history_sum_points_label))
                    } else {
                        PointsRow(item.points, description)
                    }
                }
            }
        }
        // Drawn after the list inside the Box, so it sits on top of it.
        if (state.isLoading) ProgressOverlay()
    }
}
