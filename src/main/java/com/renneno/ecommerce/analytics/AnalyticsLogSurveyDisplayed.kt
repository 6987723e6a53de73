/*
 * Logs an internal questionnaire pageview for one survey, built from a copy of the base event data
 * with the survey id sent as text.
 */
package com.renneno.ecommerce.analytics

internal suspend fun Analytics.logSurveyDisplayed(surveyId: Int) {
    internalAnalyticsProvider.logEvent(
        eventData = internalAnalyticsProvider.createBaseEventData().copy(
            type = "questionnaire",
            questionnaireId = surveyId.toString(),
            category = "User",
            action = "pageview",
        )
    )
}
