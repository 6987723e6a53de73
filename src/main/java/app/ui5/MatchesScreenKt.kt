/*
 * Shows basketball matches as a padded, spaced list of match cards over the screen background,
 * with a loading indicator on top while loading. MatchesScreen collects the view model's state and
 * passes each snapshot to MatchesContent, which draws only from the state it is given.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import app.basketball.ui.MatchCard
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import theme.AppColors
import app.basketball.matches.BasketballMatchesUiState
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import com.renneno.ecommerce.ui.modules.basketball.matches.BasketballMatchesViewModel

@Composable
fun MatchesScreen(viewModel: BasketballMatchesViewModel) {
    // Collection stops while the lifecycle is below STARTED, and the screen keeps showing the last
    // collected state until it resumes.
    MatchesContent(viewModel.state.collectAsStateWithLifecycle().value)
}

@Composable
fun MatchesContent(uiState: BasketballMatchesUiState) {
    Box(
        Modifier
            .fillMaxSize()
            .background(AppColors.screenBackground, RectangleShape),
    ) {
        // The 8dp spacing goes only between cards, while the 16dp padding surrounds the whole list
        // content and scrolls with it.
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each match in its card, scores shown.
            items(uiState.items) { item ->
                Column { with(MatchCard(false, item.match, null, true)) { invoke() } }
            }
        }
        // Drawn after the list in the same Box, the indicator sits on top of it, and the list
        // stays visible underneath while loading.
        if (uiState.isLoading) {
            LoadingIndicator()
        }
    }
}
