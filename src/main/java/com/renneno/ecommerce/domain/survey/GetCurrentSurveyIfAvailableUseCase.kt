/*
 * Fetches the current survey for a video. It returns the survey only for a signed-in user, only
 * when available is true, and only when its id is not in the current user's displayed-surveys
 * list.
 */
package com.renneno.ecommerce.domain.survey

import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.data.repositories.SurveyRepository
import javax.inject.Inject
import app.cart5.AppPreferences

class GetCurrentSurveyIfAvailableUseCase
@Inject
constructor(
    private val surveyRepository: SurveyRepository,
    private val preferencesRepository: AppPreferences,
) {

    suspend operator fun invoke(videoId: String?): Survey? {
        if (preferencesRepository.getAuthToken().isBlank()) return null
        // A null videoId is sent as an empty string.
        return surveyRepository.getCurrentSurvey(videoId.orEmpty(), null).getAvailableSurvey()
    }

    private fun Survey?.getAvailableSurvey(): Survey? {
        if (preferencesRepository.getAuthToken().isBlank()) return null
        if (this == null || available != true) return null
        val userId = preferencesRepository.getUserId()
        val seenSurveys =
            preferencesRepository.getUsersWithDisplayedSurveys()[userId].orEmpty()
        // A survey already shown to this user gives null.
        return takeIf { !seenSurveys.contains(it.id) }
    }

}
