/*
 * Maps each FeedbackStage to its UI and routes user actions out through the callbacks. Answering
 * "no" to the question is the only transition decided here: it asks for the Form stage. Every
 * other outcome goes to the caller, and the caller decides the next stage.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import theme.AppColors
import theme.AppTextStyles
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import pl.com.renneno.ecommerce.R
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun FeedbackStageContent(
    targetStage: FeedbackStage,
    onCloseClick: () -> Unit,
    onRateSelected: (FeedbackStage) -> Unit,
    onRetryClick: (String) -> Unit,
) {
    when (targetStage) {
        // "Yes" goes straight to onCloseClick, so the Form stage is skipped.
        FeedbackStage.Question -> FeedbackQuestion(
            onYesClick = onCloseClick,
            // the question step only takes a no-argument callback
            onNoClick = { onRateSelected(FeedbackStage.Form) },
        )

        // The text the user enters in the form is passed to onRetryClick as its String argument.
        FeedbackStage.Form -> FeedbackForm(onSubmit = onRetryClick)
        FeedbackStage.ThankYou -> Text(
            text = stringResource(R.string.faq_feedback_thank_you),
            modifier = Modifier.fillMaxWidth(),
            style = AppTextStyles.labelLarge.copy(fontWeight = FontWeight.Bold),
            color = AppColors.Swatch7,
        )

        // Finished draws nothing, so the feedback area collapses.
        FeedbackStage.Finished -> Unit
    }
}
