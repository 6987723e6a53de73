/*
 * Compose UI for a result screen. PrileRaResultScreen passes the view model's uiState and its
 * onEvent function to ResultContent. ResultContent lays out a Scaffold with ResultButtons in the
 * bottom bar and a padded column holding DistanceScore. The buttons do nothing themselves: each
 * tap sends a PrileRaResultEvent object up through onEvent. Other composables build a score card
 * from ScoreUI (JumpsList, one ResultRankItem per mapped unit), a pair of timing rows from
 * TimingUi (ResultComparison with two JumpResultItem entries colored by rating) and a circular
 * JumpState badge. Colors and fonts come from AppColors and AppFonts.
 */
package com.renneno.ecommerce.ui.modules.account.prilera.result

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.ui.compose4.TextButton
import mapper.toResultScores
import pl.com.renneno.ecommerce.R
import app.prilera.result.ScoreUI
import app.prilera.result.ScoreUnitUI
import app.prilera.result.PrileRaResultUiModel
import app.prilera.result.PrileRaResultViewModel
import app.prilera.result.TimingUi
import theme.AppColors
import theme.AppFonts

/**
 * Three actions 10.dp apart: a full-width dark improve-score button on top, then a row where
 * ranking and game-end split the width evenly because each has weight 1f.
 */
@Composable
fun ResultButtons(onEvent: (PrileRaResultEvent) -> Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        TextButton(
            text = stringResource(id = R.string.result_improve_your_score),
            onClick = { onEvent(PrileRaResultEvent.ImproveScore) },
            modifier = Modifier.fillMaxWidth(),
            containerColor = AppColors.Dark,
            contentColor = AppColors.Swatch30,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            TextButton(
                text = stringResource(id = R.string.result_ranking),
                onClick = { onEvent(PrileRaResultEvent.Ranking) },
                modifier = Modifier.weight(1f),
                containerColor = AppColors.Light,
                contentColor = AppColors.Dark,
            )
            TextButton(
                text = stringResource(id = R.string.result_game_end),
                onClick = { onEvent(PrileRaResultEvent.GameEnd) },
                modifier = Modifier.weight(1f),
                containerColor = AppColors.Light,
                contentColor = AppColors.Dark,
            )
        }
    }
}

@Composable
fun JumpsList(scoreUi: ScoreUI) {
    // Keyed on scoreUi, so the mapping runs again only when a ScoreUI arrives that is not equal to
    // the previous one; otherwise the cached list is reused on recomposition.
    val values = remember(scoreUi) { scoreUi.toResultScores() }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.Swatch21,
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(text = stringResource(scoreUi.title))
            // One ResultRankItem per mapped unit, in list order; an empty list leaves only the
            // title text in the card.
            values.forEach {
                ResultRankItem(
                    scoreUnit = it,
                    modifier = Modifier,
                )
            }
        }
    }
}

/**
 * A small uppercase label sits above a large value; the unit text next to the value is drawn at
 * the same 32.sp only when stringRes is non-null.
 */
@Composable
fun ResultRankItem(
    scoreUnit: ScoreUnitUI,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(scoreUnit.titleRes).uppercase(),
            color = AppColors.Dark,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.Label,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = scoreUnit.value.toString(),
                color = AppColors.Dark,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.Display,
            )
            scoreUnit.stringRes?.let {
                Text(
                    text = stringResource(it),
                    color = AppColors.Dark,
                    fontSize = 32.sp,
                    fontFamily = AppFonts.Display,
                )
            }
        }
    }
}

@Composable
fun JumpStateBox(
    state: JumpState,
) {
    Surface(
        modifier = Modifier.padding(vertical = 24.dp),
        shape = CircleShape,
        color = Color.White,
        border = BorderStroke(2.dp, AppColors.Dark),
    ) {
        // The badge shows whatever toString() of state returns; no string resource is looked up.
        Text(text = state.toString())
    }
}

/**
 * Headline block: a centered uppercase label, a 16.dp gap, then the number and its unit side by
 * side, centered together as one row.
 */
@Composable
fun DistanceScore(distance: Double) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.result_distance_score).uppercase(),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppColors.Dark,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.Display,
            letterSpacing = 0.09.em,
            lineHeight = 1.em,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = distance.toString(),
                color = AppColors.Dark,
                fontSize = 84.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.Display,
                letterSpacing = 0.09.em,
                lineHeight = 81.sp,
                style = TextStyle(
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Center,
                        trim = LineHeightStyle.Trim.Both,
                    ),
                ),
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(R.string.result_distance_unit_pkt),
                modifier = Modifier.padding(top = 10.dp),
                color = AppColors.Dark,
                fontSize = 24.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppFonts.Display,
                letterSpacing = 0.09.em,
                lineHeight = 81.sp,
                style = TextStyle(
                    lineHeightStyle = LineHeightStyle(
                        alignment = LineHeightStyle.Alignment.Top,
                        trim = LineHeightStyle.Trim.Both,
                    ),
                ),
            )
        }
    }
}

/**
 * Reads uiState during composition and passes onEvent by reference, so ResultContent depends only
 * on a model and a callback, not on the view model itself.
 */
@Composable
internal fun PrileRaResultScreen(
    viewModel: PrileRaResultViewModel,
) {
    ResultContent(
        uiModel = viewModel.uiState,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun ResultContent(
    uiModel: PrileRaResultUiModel,
    onEvent: (PrileRaResultEvent) -> Unit,
) {
    // ResultButtons goes in the bottomBar slot, so the buttons are laid out below the content
    // column.
    Scaffold(
        bottomBar = {
            ResultButtons(onEvent = onEvent)
        },
    ) {
        Column(
            Modifier.padding(16.dp),
        ) {
            // Only the first element of valuesList is shown. A null distanceScores, a null
            // valuesList or an empty list each fall back to 0.0. For example, [87.5, 90.0] shows
            // 87.5.
            DistanceScore(distance = uiModel.distanceScores?.valuesList?.firstOrNull() ?: 0.0)
        }
    }
}

@Composable
fun JumpResultItem(
    timing: TimingUi,
    horizontalAlignment: Alignment.Horizontal,
    modifier: Modifier,
) {
    // The rating's entries are matched by their position in the enum
    val color = when (timing.jumpTiming.ordinal) {
        // Ordinal 0 gets Swatch26, ordinals 1 and 2 share Swatch25 and look the same, and ordinal
        // 3 gets Swatch30. An enum entry at ordinal 4 or higher throws during composition.
        0 -> AppColors.Swatch26
        1 -> AppColors.Swatch25
        2 -> AppColors.Swatch25
        3 -> AppColors.Swatch30
        else -> throw NoWhenBranchMatchedException()
    }

    // The outer column applies the caller's alignment and modifier. The inner column keeps the
    // label and the pill aligned to each other's start edge.
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment,
    ) {
        Column {
            Text(
                text = stringResource(timing.titleRes).uppercase(),
                color = AppColors.Dark,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.Label,
                letterSpacing = 1.2.sp,
                lineHeight = 16.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // RoundedCornerShape(100) means a 100-percent corner radius, which gives a pill shape.
            // The border and the text both use the rating color chosen above.
            Surface(
                shape = RoundedCornerShape(100),
                color = AppColors.Light,
                border = BorderStroke(2.dp, color),
            ) {
                Text(
                    text = timing.jumpTiming.toString(),
                    color = color,
                    fontSize = 16.sp,
                )
            }
        }
    }
}

/**
 * Stacks the show timing above the perfect timing on one Swatch21 card, both start-aligned, so the
 * two ratings can be compared row by row.
 */
@Composable
fun ResultComparison(show: TimingUi, perfect: TimingUi) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.Swatch21,
    ) {
        Column(Modifier.fillMaxWidth()) {
            JumpResultItem(
                timing = show,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier,
            )
            JumpResultItem(
                timing = perfect,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier,
            )
        }
    }
}
