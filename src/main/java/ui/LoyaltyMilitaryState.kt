/*
 * Immutable snapshot of the military form. regulationChecked uses null for not yet answered, which
 * NextClicked rejects, and specialForceNames stays null until the names load.
 */
package ui

data class LoyaltyMilitaryState(
    val isLoading: Boolean = false,
    val selectedForce: String = "",
    val showNameError: Boolean = false,
    val specialForceNames: List<String>? = null,
    val regulationChecked: Boolean? = null,
    val showRegulationError: Boolean = false,
    val isFirstCheckboxChecked: Boolean = false,
    val isSecondCheckboxChecked: Boolean = false,
    val showFirstCheckboxError: Boolean = false,
    val showSecondCheckboxError: Boolean = false,
)
