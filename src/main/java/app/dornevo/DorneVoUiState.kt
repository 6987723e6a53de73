/*
 * Immutable snapshot of the feedback dialog state; rating and form are nullable.
 */
package app.dornevo

import com.renneno.ecommerce.data.api.models.FeedbackForm

data class DorneVoUiState(
    val selectedRating: Int?,
    val comment: String,
    val isSubmitButtonEnabled: Boolean,
    val feedbackForm: FeedbackForm?
)
