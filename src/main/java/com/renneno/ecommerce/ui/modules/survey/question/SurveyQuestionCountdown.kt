/*
 * Runs a per-second countdown for a survey question, writing each remaining second to an int state
 * and then sending the next-question event to the callback. It suspends for the whole countdown,
 * so cancelling the calling coroutine stops it at a delay, and the callback is not called.
 */
package com.renneno.ecommerce.ui.modules.survey.question

import androidx.compose.runtime.MutableIntState
import com.renneno.ecommerce.data.api.models.SurveyQuestionKind
import kotlinx.coroutines.delay
import app.compose3.NextQuestion as CountdownEnd
import app.compose3.SurveyEvent
import app.compose3.SurveyQuestionUiState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Counts down once per second for closed questions, then reports the end of the countdown.
internal suspend fun countdownBeforeEnd(
    questionState: SurveyQuestionUiState,
    onCountdownEnd: (SurveyEvent) -> Unit,
    remainingSeconds: MutableIntState,
) {
    // With no timer configured, the function returns without calling the callback.
    val countdownDuration = questionState.survey.secondsTimer ?: return
    // Zero or negative timers and questions that are not closed also end without an event.
    if (countdownDuration <= 0 || questionState.currentQuestion.kind != SurveyQuestionKind.CLOSED) {
        return
    }
    // The range includes zero: a 3-second timer shows 3, 2, 1, 0 and waits about four seconds
    // before the callback.
    for (i in countdownDuration downTo 0) {
        remainingSeconds.intValue = i
        delay(1.toDuration(DurationUnit.SECONDS))
    }
    // This sends NextQuestion, which is imported under this alias.
    onCountdownEnd(CountdownEnd)
}
