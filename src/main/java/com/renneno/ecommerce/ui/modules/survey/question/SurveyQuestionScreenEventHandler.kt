/*
 * Adapts the view model to a plain event callback by forwarding each SurveyEvent to its onEvent
 * method.
 */
package com.renneno.ecommerce.ui.modules.survey.question

import app.compose3.SurveyEvent

private class SurveyQuestionScreenEventHandler(
    private val viewModel: SurveyQuestionViewModel,
) : (SurveyEvent) -> Unit {
    override fun invoke(event: SurveyEvent) {
        viewModel.onEvent(event)
    }
}
