/*
 * Carries the new open-answer text as one kind of SurveyEvent.
 */
package app.compose3

data class OpenAnswerChanged(val text: String) : SurveyEvent
