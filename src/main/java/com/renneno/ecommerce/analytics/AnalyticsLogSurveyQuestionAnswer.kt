/*
 * Logs one answer to a survey question as an internal event built from the base event data. The
 * survey, question and answer ids are converted to strings.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.logSurveyQuestionAnswer(
    surveyId: Int,
    questionId: Int,
    answerId: Int,
) {
    internalAnalyticsProvider.logEvent(
        eventData = internalAnalyticsProvider.createBaseEventData().copy(
            category = "User",
            action = "questionnaire_answer",
            type = "pageview",
            questionId = questionId.toString(),
            answerId = answerId.toString(),
            questionnaireId = surveyId.toString(),
        )
    )
}
