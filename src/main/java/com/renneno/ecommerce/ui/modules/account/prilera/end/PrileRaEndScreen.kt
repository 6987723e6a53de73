/*
 * Builds the ski jumping end screen from the view model's uiState. While loading it shows a block
 * of placeholders; otherwise it shows a title plus the customer's place and best score, when stats
 * carry them. In both cases a finish button wired to onFinish closes the column. The small
 * composables below are the pieces of that column.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.end

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose4.TextButton
import pl.com.renneno.ecommerce.R
import skijumpend.PrileRaEndViewModel
import theme.AppColors

/** The game's end: while the customer's standing loads, placeholder rows; then the standing and the button that leaves the game. */
@Composable
fun PrileRaEndContent(viewModel: PrileRaEndViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (state.isLoading) {
            LoadingContent()
        } else {
            SuccessContent()
            // Each stat line appears only when stats and that field are both non-null. place goes
            // into the format as it is, while bestScore is turned into a string first.
            state.stats?.place?.let { Text(stringResource(R.string.end_place, it)) }
            state.stats?.bestScore?.let { Text(stringResource(R.string.end_best_score, it.toString())) }
        }
        // The finish button sits outside the if, so the customer can leave even while the standing
        // is still loading.
        GameOverContent(viewModel::onFinish)
    }
}

@Composable
fun LoadingContent() {
    // Three fixed-height light bars, 8 dp apart, stand in for the rows while loading.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) { repeat(3) { LoadingRow() } }
}

@Composable
fun LoadingRow() {
    Box(Modifier.fillMaxWidth().height(20.dp).background(AppColors.Light))
}

@Composable
fun SuccessContent() {
    Text(stringResource(R.string.end_success_title), fontSize = 22.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun GameOverContent(onClick: () -> Unit) {
    TextButton(
        text = stringResource(R.string.end_finish),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        containerColor = AppColors.Dark,
        contentColor = AppColors.Swatch30,
    )
}
