package useranswers

import app.cart5.AppPreferences
import com.renneno.ecommerce.data.models.SurveyProgress
import com.renneno.ecommerce.data.models.UserSurveys

/** Keeps the signed-in user's answers to a survey so far (read back when the survey opens again); an empty progress clears them. */
class SaveUserAnswersUseCase(private val preferences: AppPreferences) {
    fun saveProgress(surveyId: Int, progress: SurveyProgress) {
        val userId = preferences.getUserId() ?: return
        val all = preferences.getUsersSurveyAnswers()
        val surveys = all[userId]?.surveys.orEmpty() + (surveyId to progress)
        preferences.setUsersSurveyAnswers(all + (userId to UserSurveys(surveys)))
    }
}
