package com.renneno.ecommerce.analytics

/**
 * All three ids are sent as strings in the matching survey fields of the base event.
 */
internal suspend fun Analytics.logSurveyQuestionAnswer(
    questionId: Int,
    answerId: Int,
    optionId: Int,
) {
    internalAnalyticsProvider.logEvent(
        eventData = internalAnalyticsProvider.createBaseEventData().copy(
            userType = "User",
            eventAction = "questionnaire_answer",
            eventCategory = "pageview",
            surveyQuestionId = questionId.toString(),
            surveyAnswerId = answerId.toString(),
            surveyOptionId = optionId.toString(),
        )
    )
}
