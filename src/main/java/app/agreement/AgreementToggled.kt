/*
 * Toggle-state event carrying the agreement model whose switch was flipped.
 */
package app.agreement

data class AgreementToggled(val scope: AgreementUiModel) : AgreementToggleState
