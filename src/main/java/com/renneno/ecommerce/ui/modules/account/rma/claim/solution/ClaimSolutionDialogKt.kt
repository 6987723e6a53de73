/*
 * Draws the dialog's list of claim solutions and sends taps back to the view model.
 * ClaimSolutionDialog collects the view model's state and passes it, with the click handler, to
 * ClaimSolutionContent, which keeps no state of its own. ClaimSolutionContent lays out a handle
 * bar, the title and one SolutionItem per solution, and marks the one whose id matches the
 * selected id. A tap calls back with that solution's id. The view model then stores it as the
 * selection, and the list redraws with the badge on the new row.
 */
package com.renneno.ecommerce.ui.modules.account.rma.claim.solution

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.hilt.dialog.ClaimSolutionUiState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
internal fun ClaimSolutionDialog(
    viewModel: ClaimSolutionViewModel,
) {
    // Collection follows the lifecycle, so state changes recompose this screen only while it is at
    // least started.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    ClaimSolutionContent(
        state = state,
        onSolutionClicked = viewModel::onSolutionClicked,
    )
}

@Composable
private fun ClaimSolutionContent(
    state: ClaimSolutionUiState,
    onSolutionClicked: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.Swatch3)
            .padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // The clip comes before the background, so the rounded shape cuts the fill and the
        // handle draws with rounded ends.
        Box(
            modifier = Modifier
                .size(width = 64.dp, height = 4.dp)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(60))
                .background(AppColors.DialogHandle),
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.claim_solution_title),
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
            color = AppColors.Black,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Rows are marked by id. A null selectedSolutionId marks no row, and an empty list leaves
        // just the title between the spacers.
        state.solutions.forEach {
            SolutionItem(
                text = it.name,
                selected = it.id == state.selectedSolutionId,
                onClick = { onSolutionClicked(it.id) },
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
private fun SolutionItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The top padding comes before clickable, so the 8dp gap between rows is outside the tap
    // target. The white fill and the inner 16dp padding are inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .clickable(onClick = onClick)
            .background(AppColors.White)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the name all the width left over. This pushes the badge to the right
        // edge, and long names wrap instead of squeezing the badge.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium.copy(fontWeight = FontWeight.Medium),
        )
        when (selected) {
            true -> {
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(id = R.string.cart_inpost_selected).uppercase(),
                    modifier = Modifier
                        .background(Color(0xFF9EF1C3), CircleShape)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
                    color = AppColors.Swatch21,
                )
            }

            else -> {}
        }
    }
}
