/*
 * Turns survey UI events into view-model work. Rating and comment events update UI state in place,
 * while submit and skip launch repository calls in the view-model scope. Results come back through
 * two channels that the hosting fragment observes: eventChannel after a successful submit, and
 * effectChannel after a failed submit or any skip.
 */
package com.renneno.ecommerce.ui.modules.dornevo

import com.renneno.ecommerce.data.api.models.FeedbackFormItemKind
import kotlinx.coroutines.flow.update
import timber.log.Timber
import app.dornevo.CommentChanged
import app.dornevo.DorneVoEvent
import app.dornevo.DorneVoViewModel
import app.dornevo.RatingSelected
import dornevo.SkipSurvey
import dornevo.SubmitSurvey

internal class DorneVoEventHandler(
    private val viewModel: DorneVoViewModel,
) : (DorneVoEvent) -> Unit {

    /**
     * Lets the handler be passed wherever a plain (DorneVoEvent) -> Unit callback is expected.
     */
    override fun invoke(event: DorneVoEvent) {
        handleEvent(event = event)
    }

    private fun handleEvent(event: DorneVoEvent) {
        viewModel.uiState.run {
            // Choosing a rating is what enables the submit button; comment edits leave it
            // unchanged.
            when (event) {
                is RatingSelected -> update { it.copy(selectedRating = event.rating, isSubmitButtonEnabled = true) }
                is CommentChanged -> update { it.copy(comment = event.comment) }
                is SubmitSurvey -> {
                    // Submitting needs both a selected rating and a loaded form. If either is
                    // null, nothing is launched and no channel is posted.
                    value.let { state ->
                        state.selectedRating?.let { rating ->
                            state.feedbackForm?.let { feedbackForm ->
                                val ratingQuestion =
                                    feedbackForm.feedbackFormItems.firstOrNull { item ->
                                        item.kind == FeedbackFormItemKind.CHECKBOX
                                    } ?: return
                                // The first CHECKBOX item takes the rating and the first TEXT item
                                // takes the comment. For example, items [TEXT 7, CHECKBOX 3, TEXT
                                // 9] give ratingFormItemId 3 and commentFormItemId 7. If either
                                // kind is missing, handleEvent returns silently.
                                val commentQuestion =
                                    feedbackForm.feedbackFormItems.firstOrNull { item ->
                                        item.kind == FeedbackFormItemKind.TEXT
                                    } ?: return
                                // The coroutine uses the state snapshot read above, so the comment
                                // sent is the one present when submit was handled.
                                viewModel.launchInViewModelScope("submit_nps_survey", true) {
                                    try {
                                        viewModel.feedbackFormRepository
                                            .submitAppReviewWithAnswers(
                                                feedbackFormId = feedbackForm.id,
                                                source = viewModel.source,
                                                ratingValue = rating,
                                                ratingFormItemId = ratingQuestion.id,
                                                commentValue = state.comment,
                                                commentFormItemId = commentQuestion.id,
                                            )
                                    } catch (t: Throwable) {
                                        Timber.e(t, "Failed to submit NPS survey")
                                        // On failure this posts effectChannel, which the dialog
                                        // treats as a dismissal, and returns before the success
                                        // signal.
                                        viewModel.effectChannel.postEvent(0)
                                        return@launchInViewModelScope
                                    }
                                    viewModel.eventChannel.postEvent(0)
                                }
                            }
                        }
                    }
                }

                is SkipSurvey -> {
                    (viewModel.uiStateFlow.value.feedbackForm)?.let { feedbackForm ->
                        viewModel.launchInViewModelScope("skip_nps_survey", true) {
                            try {
                                viewModel.feedbackFormRepository
                                    .submitAppReview(
                                        feedbackFormId = feedbackForm.id,
                                        source = viewModel.source,
                                    )
                            } catch (t: Throwable) {
                                // Errors from the skip call are only logged at debug level and do
                                // not change what follows.
                                Timber.d(t)
                            }
                            // The effect is posted whether or not the skip call succeeded.
                            viewModel.effectChannel.postEvent(0)
                        }
                    } ?: viewModel.launchInViewModelScope("skip_nps_survey", true) {
                        // With no form loaded there is nothing to report, but the same effect is
                        // still posted so the dialog closes.
                        viewModel.effectChannel.postEvent(0)
                    }
                }
            }
        }
    }
}
