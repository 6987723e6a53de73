/*
 * Bundles everything the survey question screen shows into one immutable value: the survey, its
 * questions, the current question and its number, the entered answer and contact fields, errors,
 * saved and correct answers, progress, chosen images and button and visibility flags.
 */
package app.compose3

import android.net.Uri
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.data.api.models.SurveyQuestion

data class SurveyQuestionUiState(
    val isLoading: Boolean,
    val survey: Survey,
    val questions: List<SurveyQuestion>,
    val currentQuestion: SurveyQuestion,
    val currentQuestionNumber: Int,
    val selectedAnswer: Int?,
    val enteredAnswerText: String,
    val enteredEmail: String,
    val enteredPhonePrefix: String,
    val enteredPhoneNumber: String,
    val prefixes: List<String>,
    val currentCountryCode: String,
    val phoneNumberError: Int? = null,
    val savedUserAnswers: Map<Int, SurveyAnswerUiModel>,
    val correctAnswers: Map<Int, List<Int>>,
    val progress: Float,
    val selectedImageUri: Uri?,
    val imageSizeError: Int?,
    val isNextButtonEnabled: Boolean,
    val isCorrectAnswerVisible: Boolean,
    val cameraImageUriForAction: Uri?,
)
