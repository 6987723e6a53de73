/*
 * Renders one FAQ answer as rich text in a padded column and, when asked, shows the feedback
 * widget below it. The column is tied to the caller's BringIntoViewRequester, so the caller can
 * scroll the answer and its feedback into view together. The feedback stage is kept in
 * caller-owned MutableState. Picking a rating writes the new stage back into that state, which
 * makes this section recompose at the new stage. The submit and dismiss callbacks are passed
 * through unchanged.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.faq.FaqUiModel
import richtext.buildRichText
import theme.AppColors
import theme.AppTextStyles

// Feedback section with horizontal padding
@Composable
internal fun FeedbackSection(
    requester: BringIntoViewRequester,
    item: FaqUiModel,
    showFeedback: Boolean,
    stageState: MutableState<FeedbackStage>,
    onSubmit: () -> Unit,
    onDismiss: (String) -> Unit,
) {
    // The requester is attached to the whole column, not just the text, so any bring-into-view
    // request also covers the feedback controls.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .bringIntoViewRequester(requester),
    ) {
        // buildRichText applies the semibold, underlined span style to the answer text.
        Text(
            text = buildRichText(
                item.answer,
                SpanStyle(fontWeight = FontWeight.SemiBold, textDecoration = TextDecoration.Underline),
                1,
            ),
            style = AppTextStyles.labelLarge,
            color = AppColors.Black,
        )

        // This 16dp gap is skipped when the answer already ends with a paragraph.
        if (!item.isEndedWithParagraph) {
            Spacer(Modifier.height(16.dp))
        }
        // When feedback is hidden, the stage in stageState is left untouched, so it comes back at
        // the same stage when shown again.
        if (showFeedback) {
            FeedbackContent(
                stage = stageState.value,
                onRateSelected = { stageState.value = it },
                onCloseClick = onSubmit,
                onRetryClick = onDismiss,
            )
        }
        // This bottom gap is always added, whether or not feedback is shown.
        Spacer(Modifier.height(16.dp))
    }
}
