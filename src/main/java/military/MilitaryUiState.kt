package military

/** The military form's state (declared nowhere, written from the view model). */
data class MilitaryUiState(
    val isLoading: Boolean,
    val selectedSpecialForce: String,
    val isSpecialForceRequiredError: Boolean,
    val specialForces: List<String>,
    val isDocumentAvailable: Boolean?,
    val isDocumentAvailabilityRequiredError: Boolean,
    val isFirstAgreementChecked: Boolean,
    val isSecondAgreementChecked: Boolean,
    val isFirstAgreementsRequiredError: Boolean,
    val isSecondAgreementsRequiredError: Boolean,
)
