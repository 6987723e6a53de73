/*
 * Drives a form where the user picks a special force by name, states whether a document is
 * available, and checks two agreements before applying. On creation it loads the forces from the
 * repository. It exposes only their names in the UI state and keeps the full models in
 * specialForces, so the chosen name can be mapped back to an id. Screen events arrive through
 * onEvent, which rewrites the single MutableStateFlow. NextClicked validates every field before it
 * launches the submission and navigates on success.
 */
package com.renneno.ecommerce.ui.modules.account.activities.military

import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.SpecialForce
import com.renneno.ecommerce.data.repositories.MilitaryRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import military.ActionMilitaryToMilitarySuccess
import app.navigation7.ActionGlobalToTerms as ActionMilitaryToTerms
import military.DocumentAvailableSelected
import military.FirstAgreementToggled
import military.MilitaryEvent
import military.MilitaryUiState
import military.NextClicked
import military.RetryClicked
import military.SecondAgreementToggled
import military.SpecialForceSelected
import military.TermsClicked

@HiltViewModel
class MilitaryViewModel @Inject constructor(
    internal val militaryRepository: MilitaryRepository,
) : BaseViewModel() {

    /**
     * Holds the full models from the last load. It stays null until a load succeeds, and while it
     * is null a submission cannot resolve an id.
     */
    internal var specialForces: List<SpecialForce>? = null

    /**
     * Starts with nothing chosen: an empty selectedSpecialForce and a null isDocumentAvailable are
     * exactly what NextClicked treats as missing. All error flags stay off until the first
     * NextClicked.
     */
    private val mutableState: MutableStateFlow<MilitaryUiState> =
        MutableStateFlow(
            MilitaryUiState(
                isLoading = false,
                selectedSpecialForce = "",
                isSpecialForceRequiredError = false,
                specialForces = emptyList(),
                isDocumentAvailable = null,
                isDocumentAvailabilityRequiredError = false,
                isFirstAgreementChecked = false,
                isSecondAgreementChecked = false,
                isFirstAgreementsRequiredError = false,
                isSecondAgreementsRequiredError = false,
            )
        )

    val state: StateFlow<MilitaryUiState> = mutableState.asStateFlow()

    init {
        launchInViewModelScope(tag = "loadData", true) {
            // The flag is cleared in finally, so the spinner stops whether the load succeeds or
            // throws.
            mutableState.update { it.copy(isLoading = true) }

            try {
                specialForces = militaryRepository.getSpecialForces()

                val specialForceTitles = specialForces?.map {
                    it.name
                }

                mutableState.update {
                    // A null list becomes an empty one, so the screen always receives a list of
                    // names.
                    it.copy(specialForces = specialForceTitles ?: emptyList())
                }
            } catch (e: Exception) {
                handleCoroutineException(e)
            } finally {
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onEvent(event: MilitaryEvent) {
        when (event) {
            RetryClicked -> {
                retry()
            }

            is SpecialForceSelected -> {
                // Choosing a force also clears its required-field error, so the message disappears
                // as soon as the user fixes it.
                mutableState.update {
                    it.copy(
                        selectedSpecialForce = event.specialForce,
                        isSpecialForceRequiredError = false,
                    )
                }
            }

            FirstAgreementToggled -> {
                // Flips the checkbox and clears its error. For example, unchecked with an error
                // becomes checked with no error, and unchecking again leaves the error off until
                // the next NextClicked re-validates.
                mutableState.update {
                    it.copy(
                        isFirstAgreementChecked = !it.isFirstAgreementChecked,
                        isFirstAgreementsRequiredError = false,
                    )
                }
            }

            SecondAgreementToggled -> {
                mutableState.update {
                    it.copy(
                        isSecondAgreementChecked = !it.isSecondAgreementChecked,
                        isSecondAgreementsRequiredError = false,
                    )
                }
            }

            is DocumentAvailableSelected -> {
                mutableState.update {
                    it.copy(
                        isDocumentAvailable = event.isAvailable,
                        isDocumentAvailabilityRequiredError = false,
                    )
                }
            }

            TermsClicked -> {
                postCommand(ActionMilitaryToTerms(RegulationKind.SPECIAL_CAMPAIGN))
            }

            NextClicked -> {
                // Validation reads one snapshot and sets all four error flags in one update, so
                // every missing field is flagged on the same click. For example, an empty form
                // sets all four flags and returns without submitting.
                val currentState = state.value
                val isSpecialForceRequiredError = currentState.selectedSpecialForce.isBlank()
                val isDocumentAvailabilityRequiredError = currentState.isDocumentAvailable == null
                val isFirstAgreementsRequiredError = !currentState.isFirstAgreementChecked
                val isSecondAgreementsRequiredError = !currentState.isSecondAgreementChecked
                mutableState.update {
                    it.copy(
                        isSpecialForceRequiredError = isSpecialForceRequiredError,
                        isDocumentAvailabilityRequiredError = isDocumentAvailabilityRequiredError,
                        isFirstAgreementsRequiredError = isFirstAgreementsRequiredError,
                        isSecondAgreementsRequiredError = isSecondAgreementsRequiredError,
                    )
                }

                if (isSpecialForceRequiredError
                    || isDocumentAvailabilityRequiredError
                    || isFirstAgreementsRequiredError
                    || isSecondAgreementsRequiredError
                ) {
                    return
                }

                // Loading is raised before the coroutine starts, so the screen reacts at once. The
                // finally block below lowers it on success and failure alike.
                mutableState.update { it.copy(isLoading = true) }

                launchInViewModelScope(tag = "submitMilitaryApplication", true) {
                    try {
                        // The coroutine uses currentState, the snapshot validated above, and not
                        // any later state. The name is matched against the loaded models and the
                        // first match wins. A null list or an unmatched name throws into the catch
                        // below.
                        val specialForceId =
                            specialForces?.find { it.name == currentState.selectedSpecialForce }?.id
                                ?.let { id ->
                                    id
                                }
                                ?: throw IllegalArgumentException(
                                    "Selected special force not found: ${currentState.selectedSpecialForce}"
                                )
                        // isDocumentAvailable was checked non-null when this same snapshot was
                        // validated.
                        militaryRepository.applyForSpecialForce(
                            specialForceId = specialForceId,
                            confirmationAvailable = currentState.isDocumentAvailable!!,
                        )
                        // Navigation to the success screen is posted only after the repository
                        // call returns without throwing.
                        postCommand(ActionMilitaryToMilitarySuccess())
                    } catch (e: Exception) {
                        handleCoroutineException(e)
                    } finally {
                        mutableState.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }
}
