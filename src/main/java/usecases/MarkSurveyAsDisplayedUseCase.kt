package usecases

import app.cart5.AppPreferences

/** Notes that the signed-in user has been shown a survey, so that it is not offered to them again (GetCurrentSurveyIfAvailableUseCase). */
class MarkSurveyAsDisplayedUseCase(private val preferences: AppPreferences) {
    operator fun invoke(surveyId: Int) {
        val userId = preferences.getUserId() ?: return
        val displayed = preferences.getUsersWithDisplayedSurveys()
        displayed[userId] = (displayed[userId].orEmpty() + surveyId).distinct()
        preferences.setUsersWithDisplayedSurveys(displayed)
    }
}
