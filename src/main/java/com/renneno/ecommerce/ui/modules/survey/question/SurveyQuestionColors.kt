/*
 * Copies the current question's top and bottom gradient color strings, parsed by ColorParser, into
 * two Compose state holders that the screen reads.
 */
package com.renneno.ecommerce.ui.modules.survey.question

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.compose3.SurveyQuestionUiState
import util.ColorParser

// Keeps the current color when the question has no parsable color.
internal fun syncQuestionColors(
    questionState: SurveyQuestionUiState,
    startColorState: MutableState<Color>,
    endColorState: MutableState<Color>,
) {
    // A null string skips parsing entirely, and the elvis also catches a null parse result, so the
    // state is rewritten with its own value.
    startColorState.value =
        questionState.currentQuestion.gradientColorTop
            ?.let { ColorParser.parse(it) } ?: startColorState.value
    // The bottom color is resolved on its own, so one side can update while the other keeps its
    // old color.
    endColorState.value =
        questionState.currentQuestion.gradientColorBottom
            ?.let { ColorParser.parse(it) } ?: endColorState.value
}
