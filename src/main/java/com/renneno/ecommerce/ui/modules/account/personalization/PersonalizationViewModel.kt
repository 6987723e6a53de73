/*
 * Builds the personalization state and turns screen events into navigation. Loading runs from init
 * and again on refresh. It marks the state as loading, reads the user token and the region config,
 * and asks the ambassadors repository for a count only when the user is signed in and the feature
 * is on. The results land in one state update and errors go to handleError. The loading flag is
 * cleared whether the load succeeds or fails. Click events map one to one to navigation directions
 * passed to postCommand, while BackClicked calls navigateBack.
 */
package com.renneno.ecommerce.ui.modules.account.personalization

import com.renneno.ecommerce.data.repositories.AmbassadorsRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.core.RegionConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences
import app.ui.personalization.AmbassadorsClicked
import app.ui.personalization.ActionPersonalizationToAmbassadors as AmbassadorsNavigation
import app.ui.personalization.BackClicked
import app.ui.personalization.BrileMexClicked
import app.ui.personalization.ActionPersonalizationToBrileMex as BrileMexNavigation
import app.ui.personalization.PersonalizationEvent
import app.ui.personalization.PersonalizationUiState
import app.ui.personalization.PreferencesClicked
import app.ui.personalization.ActionPersonalizationToFiltersDashboard as PreferencesNavigation
import app.ui.personalization.copy
import app.core.isAmbassadorsEnabled
import app.core.isBrileMexEnabled
import app.cart5.getUserToken
import androidx.navigation.NavDirections

@HiltViewModel
class PersonalizationViewModel @Inject constructor(
    private val preferencesRepository: AppPreferences,
    private val configManager: RegionConfig,
    private val ambassadorsRepository: AmbassadorsRepository
) : BaseViewModel() {

    /**
     * All four flags start as false, set by position; loadData later sets them by name through
     * copy.
     */
    private val _uiState = MutableStateFlow(PersonalizationUiState(false, false, false, false))
    val uiState = _uiState.asStateFlow()

    init {
        loadData()
    }

    fun refresh() {
        loadData()
    }

    fun onEvent(event: PersonalizationEvent) {
        when (event) {
            BackClicked -> navigateBack()
            BrileMexClicked -> navigate(BrileMexNavigation())
            AmbassadorsClicked -> navigate(AmbassadorsNavigation())
            PreferencesClicked -> navigate(PreferencesNavigation())
        }
    }

    /**
     * Directions are handed to postCommand, inherited from BaseViewModel, rather than navigated
     * here.
     */
    private fun navigate(directions: NavDirections) = postCommand(directions)

    private fun loadData() {
        launchInViewModelScope("loadData") {
            // Set before any suspending work, so the UI can show loading while the token, config
            // and count are fetched.
            _uiState.update { it.copy(isLoading = true) }
            try {
                // A token that is empty or whitespace only counts as a guest session.
                val guest = preferencesRepository.getUserToken().isBlank()
                val enableBrileMex = configManager.isBrileMexEnabled()
                // && short-circuits, so a guest never triggers the config check or the repository
                // count, and a count of 0 hides the feature. For example, signed in, enabled and a
                // count of 3 gives true.
                val enableAmbassadors = !guest && 
                    configManager.isAmbassadorsEnabled() && 
                    ambassadorsRepository.getAmbassadorsCount() > 0
                
                _uiState.update {
                    it.copy(
                        isGuest = guest,
                        isBrileMexEnabled = enableBrileMex,
                        isAmbassadorsEnabled = enableAmbassadors
                    )
                }
            } catch (e: Exception) {
                handleError(e)
            } finally {
                // Runs on both success and failure, so isLoading cannot stay true after an
                // exception caught above.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }
}
