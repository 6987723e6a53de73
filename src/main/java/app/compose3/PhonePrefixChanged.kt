/*
 * Carries the new phone prefix as one kind of SurveyEvent.
 */
package app.compose3

data class PhonePrefixChanged(val prefix: String) : SurveyEvent
