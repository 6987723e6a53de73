package com.renneno.ecommerce.ui.modules.survey.question

import app.compose3.SurveyAnswerUiModel
import app.compose3.SurveyQuestionUiState

/** Whether the question shown is the survey's last. */
internal val SurveyQuestionUiState.isLastQuestion: Boolean
    get() = currentQuestionNumber == questions.size - 1

/** The answers given so far with the one entered for the question shown, by question id. */
internal fun SurveyQuestionUiState.prepareSurveyAnswers(): Map<Int, SurveyAnswerUiModel> =
    savedUserAnswers + (currentQuestion.id to SurveyAnswerUiModel(
        answerId = selectedAnswer,
        content = enteredAnswerText.trim().ifBlank { null },
        email = enteredEmail.trim().ifBlank { null },
        phoneNumber = enteredPhoneNumber.trim().ifBlank { null }?.let { enteredPhonePrefix + it },
        imageUri = selectedImageUri,
    ))
