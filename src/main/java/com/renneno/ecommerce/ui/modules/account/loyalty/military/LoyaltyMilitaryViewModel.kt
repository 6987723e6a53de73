/*
 * Drives the military loyalty application form. loadData fetches the special forces, keeps the
 * full list privately and publishes only their names in state. onEvent turns UI events into state
 * copies, clearing each field's error flag as that field is edited. On NextClicked it validates
 * all four inputs together and publishes every error flag. Only when no flag is set does it submit
 * an application built from the selected force's id and the regulation answer, then navigate to
 * the submitted screen, so submission relies on loadData having filled the private list first.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.military

import com.renneno.ecommerce.data.api.enums.RegulationKind
import com.renneno.ecommerce.data.api.models.SpecialForce
import com.renneno.ecommerce.data.api.models.SpecialForceApplication
import com.renneno.ecommerce.data.api.models.SpecialForceApplicationBody
import com.renneno.ecommerce.data.repositories.LoyaltyRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.LoyaltyMilitaryEvent
import ui.LoyaltyMilitaryNavigation
import ui.LoyaltyMilitaryState

class LoyaltyMilitaryViewModel(
    private val repository: LoyaltyRepository,
) : BaseViewModel() {

    internal val _state = MutableStateFlow(LoyaltyMilitaryState())
    val state: StateFlow<LoyaltyMilitaryState> = _state.asStateFlow()
    /**
     * Kept beside state because submission needs each force's id, while state carries only names;
     * stays null until loadData succeeds.
     */
    private var specialForces: List<SpecialForce>? = null

    /**
     * Whether the fetch succeeds or throws, isLoading ends false; on failure the names list is
     * left as it was, which is null in a fresh state.
     */
    suspend fun loadData() {
        try {
            specialForces = repository.getSpecialForces()
            _state.update {
                it.copy(specialForceNames = specialForces?.map { it.name } ?: emptyList())
            }
        } catch (t: Throwable) {
            handleError(t)
        }
        _state.update { it.copy(isLoading = false) }
    }

    fun onEvent(event: LoyaltyMilitaryEvent) {
        when (event) {
            LoyaltyMilitaryEvent.BackClicked -> navigateBack()
            is LoyaltyMilitaryEvent.NameChanged ->
                _state.update { it.copy(selectedForce = event.name, showNameError = false) }

            LoyaltyMilitaryEvent.FirstCheckboxToggled -> _state.update {
                it.copy(isFirstCheckboxChecked = !it.isFirstCheckboxChecked, showFirstCheckboxError = false)
            }
            LoyaltyMilitaryEvent.SecondCheckboxToggled -> _state.update {
                it.copy(isSecondCheckboxChecked = !it.isSecondCheckboxChecked, showSecondCheckboxError = false)
            }
            is LoyaltyMilitaryEvent.RegulationChanged ->
                _state.update { it.copy(regulationChecked = event.checked, showRegulationError = false) }

            LoyaltyMilitaryEvent.SpecialForcesClicked ->
                navigate(LoyaltyMilitaryNavigation.Regulation(RegulationKind.SPECIAL_FORCES))

            // Validates against one snapshot so the published flags and the submit decision agree;
            // e.g. a blank name with everything else filled sets only showNameError, and nothing
            // is sent.
            LoyaltyMilitaryEvent.NextClicked -> {
                val currentState = state.value
                val showNameError = currentState.selectedForce.isBlank()
                val showRegulationError = currentState.regulationChecked == null
                val showFirstCheckboxError = !currentState.isFirstCheckboxChecked
                val showSecondCheckboxError = !currentState.isSecondCheckboxChecked

                _state.update {
                    it.copy(
                        showNameError = showNameError,
                        showRegulationError = showRegulationError,
                        showFirstCheckboxError = showFirstCheckboxError,
                        showSecondCheckboxError = showSecondCheckboxError,
                    )
                }
                if (!showNameError && !showRegulationError && !showFirstCheckboxError && !showSecondCheckboxError) {
                    _state.update { it.copy(isLoading = true) }
                    launchRequest(loadingId = "submitMilitaryApplication", showLoader = true) {
                        try {
                            // Maps the chosen name back to a force by exact match, so a duplicate
                            // name resolves to the first entry. If loadData never succeeded the
                            // list is null, and this throws into handleError instead of
                            // submitting.
                            val force =
                                specialForces
                                    ?.firstOrNull { it.name == currentState.selectedForce }
                                    ?: error("Special force not found: ${currentState.selectedForce}")
                            // regulationChecked!! cannot fail here, because this point is reached
                            // only when that value was non-null in the same snapshot; the second
                            // argument is always true.
                            repository.submitSpecialForceApplication(
                                SpecialForceApplicationBody(
                                    SpecialForceApplication(
                                        currentState.regulationChecked!!,
                                        true,
                                        force.id,
                                    ),
                                ),
                            )
                            navigate(LoyaltyMilitaryNavigation.Submitted())
                        } catch (t: Throwable) {
                            handleError(t)
                        }
                        // Runs after both success and failure, clearing the isLoading flag set
                        // before launchRequest.
                        _state.update { it.copy(isLoading = false) }
                    }
                }
            }
        }
    }
}
