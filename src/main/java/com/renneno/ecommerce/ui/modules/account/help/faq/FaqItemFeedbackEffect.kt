/*
 * Moves a FAQ item's feedback stage to the thank-you stage once a feedback send succeeds.
 */
package com.renneno.ecommerce.ui.modules.account.help.faq

import androidx.compose.runtime.MutableState

internal class FaqItemFeedbackEffect(
    private val success: Boolean,
    private val stage: MutableState<FeedbackStage>,
) {

    fun invokeSuspend() {
        // On failure the stage is left as it was.
        if (success) {
            stage.value = FeedbackStage.ThankYou
        }
    }
}
