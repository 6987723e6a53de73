/*
 * Carries the new phone number as one kind of SurveyEvent.
 */
package app.compose3

data class PhoneNumberChanged(val number: String) : SurveyEvent
