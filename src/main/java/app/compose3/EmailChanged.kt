/*
 * Carries the new email text as one kind of SurveyEvent.
 */
package app.compose3

data class EmailChanged(val email: String) : SurveyEvent
