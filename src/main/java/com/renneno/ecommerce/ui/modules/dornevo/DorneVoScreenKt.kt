/*
 * Shows a survey form with a title, an 11-point score scale, an optional comment field and send
 * and skip buttons. DorneVoScreen collects the view model's state and passes it, along with
 * viewModel::onEvent, to DorneVoContent. Every other composable here reads only its parameters.
 * User actions go back as DorneVoEvent values: RatingSelected, CommentChanged, SubmitSurvey and
 * SkipSurvey. Whatever state the view model emits next is what gets drawn.
 */
package com.renneno.ecommerce.ui.modules.dornevo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.data.api.models.FeedbackFormItem
import com.renneno.ecommerce.data.api.models.FeedbackFormItemKind
import com.renneno.ecommerce.ui.widgets.composables.AppTextField
import pl.com.renneno.ecommerce.R
import app.dornevo.CommentChanged
import app.dornevo.DorneVoEvent
import app.dornevo.DorneVoUiState
import app.dornevo.DorneVoViewModel
import app.dornevo.RatingSelected
import dornevo.SkipSurvey
import dornevo.SubmitSurvey
import com.renneno.ecommerce.ui.widgets.composables.AppTextFieldDefaults
import theme.AppColors
import theme.AppTypography

@Composable
fun DorneVoScreen(
    viewModel: DorneVoViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is active, and each new
    // emission recomposes the content below.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // DorneVoContent gets no view model reference, so every user action reaches the view model
    // only through this onEvent callback.
    DorneVoContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun DorneVoContent(
    state: DorneVoUiState,
    onEvent: (DorneVoEvent) -> Unit,
) {
    // This is the first CHECKBOX-kind item. It is null when the form, its item list or such an
    // item is missing, and NpsRatingItem then shows a blank title.
    val isMarketingAgreement = state.feedbackForm?.feedbackFormItems?.firstOrNull {
        it.kind == FeedbackFormItemKind.CHECKBOX
    }

    // This is the first TEXT-kind item. When it is null, the comment field below is left out
    // entirely.
    val comment = state.feedbackForm?.feedbackFormItems?.firstOrNull { it.kind == FeedbackFormItemKind.TEXT }

    // Only the top corners are rounded (16dp); the bottom corners stay square.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        color = AppColors.background,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            NpsRatingItem(
                item = isMarketingAgreement,
                state = state,
                onSelected = onEvent,
            )

            // The field is controlled: its text comes from state.comment, and each keystroke sends
            // CommentChanged, so typed text appears only once the state carries it back.
            comment?.let {
                FeedbackTextField(
                    item = it,
                    value = state.comment,
                    onValueChange = { text -> onEvent(CommentChanged(text)) },
                )
            }

            DorneVoButtons(
                state = state,
                onSelected = onEvent,
            )
        }
    }
}

/**
 * Draws the title, a low-end label, one button per score from 0 to 10, and an end-aligned high-end
 * label.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NpsRatingItem(
    item: FeedbackFormItem?,
    state: DorneVoUiState,
    onSelected: (DorneVoEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Falls back to an empty title when no item was found.
        Text(
            text = item?.title ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.primary,
            textAlign = TextAlign.Start,
            style = AppTypography.body.copy(fontWeight = FontWeight.Bold),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.nps_survey_not_at_all),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.neutral,
            textAlign = TextAlign.Start,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Score buttons, at most six per row
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 6,
        ) {
            // 0..10 is inclusive, giving 11 buttons. With at most six per row they split into 0–5
            // and 6–10, or into more rows if the width is too narrow. Each tap sends
            // RatingSelected with that button's score.
            for (score in 0..10) {
                Button(onClick = { onSelected(RatingSelected(score)) }) {
                    Text(score.toString())
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Aligned to the end, so this label sits opposite the start-aligned low-end label at the
        // other end of the scale.
        Text(
            text = stringResource(R.string.nps_survey_definitely_will),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.accent,
            textAlign = TextAlign.End,
            style = AppTypography.body,
        )
    }
}

/**
 * Stacks a full-width send button above a full-width skip button.
 */
@Composable
fun DorneVoButtons(
    state: DorneVoUiState,
    onSelected: (DorneVoEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Send is gated only by isSubmitButtonEnabled from the state; this screen checks no score or
        // comment itself.
        Button(
            onClick = { onSelected(SubmitSurvey) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isSubmitButtonEnabled,
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.primary,
                contentColor = AppColors.onPrimary,
                disabledContainerColor = AppColors.Disabled,
                disabledContentColor = AppColors.onPrimary,
            ),
        ) {
            Text(stringResource(R.string.nps_survey_send))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Skip has no enabled condition, so SkipSurvey can be sent at any time, with or without a
        // score.
        TextButton(
            onClick = { onSelected(SkipSurvey) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
        ) {
            Text(stringResource(R.string.nps_survey_skip))
        }
    }
}

/**
 * Shows the comment box, with the item's title as its label and the item's description as its
 * placeholder.
 */
@Composable
fun FeedbackTextField(
    item: FeedbackFormItem,
    value: String,
    onValueChange: (String) -> Unit,
) {
    // The Done keyboard action uses this to drop focus from the field.
    val focusManager = LocalFocusManager.current
    AppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.heightIn(max = 120.dp),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        label = item.title,
        placeholder = item.description,
        maxLines = 6,
        minLines = 4,
        colors = AppTextFieldDefaults.colors(
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            placeholderColor = AppColors.neutral,
        ),
    )
}
