/*
 * Toggle-state event carrying the type string of the clicked description.
 */
package app.agreement

data class DescriptionClicked(val type: String) : AgreementToggleState
