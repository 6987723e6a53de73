/*
 * Holds the start screen's survey and questions, with separate loading and error flags for each of
 * the two loads.
 */
package survey

import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.data.api.models.SurveyQuestion

data class SurveyStartUiState(
    val survey: Survey?,
    val isLoadingSurvey: Boolean,
    val isLoadingQuestions: Boolean,
    val isLoadingSurveyError: Boolean,
    val isLoadingQuestionsError: Boolean,
    val questions: List<SurveyQuestion>,
)
