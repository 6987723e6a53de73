/*
 * Shows one ambassador's details and handles the button that turns that ambassador on. Loading
 * fetches the ambassador by the id in the navigation arguments, keeps the raw model in ambassador
 * and copies its fields into the exposed UI state. A turn click reads that kept model: a locked
 * ambassador either shows the activation prompt or sends a navigation action, and any other
 * ambassador gets its loyalty card template applied, followed by a Reload action and a fresh load.
 * One-off actions go through a channel, and the UI state goes through a state flow.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

import androidx.lifecycle.SavedStateHandle
import ambassadordetails.AmbassadorDetailsAction
import ambassador.details.AmbassadorDetailsEvent
import ambassador.details.AmbassadorDetailsFragmentArgs
import ambassador.details.AmbassadorDetailsUiState
import ambassadordetails.NavigateToEliteLockChanger
import ambassador.details.OnBackClicked
import ambassador.details.OnStateReset
import ambassador.details.OnTurnButtonClicked
import ambassadordetails.Reload
import com.renneno.ecommerce.data.api.models.Ambassador
import com.renneno.ecommerce.data.repositories.AmbassadorsRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.cart5.AppPreferences

@HiltViewModel
class AmbassadorDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val ambassadorsRepository: AmbassadorsRepository,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val preferencesRepository: AppPreferences,
) : BaseViewModel() {

    /**
     * Read once from the saved state, so the ambassador id and the toolbar flag stay fixed for
     * this view model's lifetime.
     */
    val args = AmbassadorDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Null until the first load completes, and replaced on every reload; the turn-click logic
     * reads its lock flag and template from here.
     */
    private var ambassador: Ambassador? = null
    /**
     * Placeholder state shown before the first response arrives: empty name, no content and both
     * visibility flags off.
     */
    private val mutableState = MutableStateFlow(
        AmbassadorDetailsUiState(
            showToolbar = false,
            name = "",
            declinedName = null,
            bio = null,
            imageUrl = null,
            additionalDescription = null,
            contentBlocks = null,
            cardTemplate = null,
            isActivationVisible = false,
            isAmbassadorEnabled = false,
            isDeclinedNameVisible = false
        )
    )
    val state = mutableState.asStateFlow()
    /**
     * Created with no capacity argument, so it is a rendezvous channel and each send suspends
     * until a collector takes the action.
     */
    private val events = Channel<AmbassadorDetailsAction>()
    /**
     * receiveAsFlow hands each action to exactly one collector, so actions are consumed rather
     * than replayed to later subscribers.
     */
    val eventsFlow = events.receiveAsFlow()

    init {
        launchInViewModelScope(
            actionName = "loadData",
            showLoading = true,
            block = ::loadData
        )
    }

    /**
     * Launches the same load as init through the same action name, so when this hook runs the
     * details are fetched again.
     */
    override fun onInit() {
        launchInViewModelScope(
            actionName = "loadData",
            showLoading = true,
            block = ::loadData
        )
    }

    /**
     * A repository failure propagates out of this function before any state is written, leaving
     * the previous state and ambassador in place.
     */
    private suspend fun loadData() {
        val response = ambassadorsRepository.getSingleAmbassadorDetails(args.ambassadorId)

        ambassador = response

        // isActivationVisible is forced to false on every load, so a reload also hides any
        // activation prompt left open.
        val state = mutableState.value.copy(
            showToolbar = args.showToolbar,
            name = response.name.orEmpty(),
            declinedName = response.declinedName,
            bio = response.bio,
            imageUrl = response.image,
            additionalDescription = response.additionalDescription,
            contentBlocks = response.contentBlocks,
            cardTemplate = response.loyaltyCardTemplate,
            isActivationVisible = false,
            isAmbassadorEnabled = response.isAmbassadorEnabled,
            isDeclinedNameVisible = response.isDeclinedNameVisible
        )
        mutableState.emit(state)
    }

    private suspend fun onTurnButtonClicked() {
        // The comparison with true also covers a null ambassador (for example, before the first
        // load finishes), which falls into the else branch.
        if (ambassador?.isLockEnabled == true) {
            val response = ambassadorsRepository.getUserAmbassadors().toSelectedAmbassador()

            // A null result from toSelectedAmbassador shows the activation prompt; OnStateReset
            // hides it again.
            if (response == null) {
                mutableState.update { it.copy(isActivationVisible = true) }
            } else {
                events.send(NavigateToEliteLockChanger)
            }
        } else {
            // The finally block sends Reload and reloads even when applying the template throws;
            // the exception still propagates once the reload finishes.
            try {
                // Without a template, nothing is sent to the loyalty repository, but the reload
                // below still runs.
                ambassador?.loyaltyCardTemplate?.let {
                    setUserLoyaltyCardTemplate(it)
                }
            } finally {
                events.send(Reload)
                loadData()
            }
        }
    }

    private suspend fun setUserLoyaltyCardTemplate(value: Int) {
        loyaltyProgramRepository.updateLoyaltyCardTemplate(value)

        // The template read back from the repository, not the value just sent, is the one written
        // into the saved loyalty data.
        val template = loyaltyProgramRepository.getUserLoyaltyCardTemplate()
        // With no saved loyalty data, the safe call makes this pass null to setSavedLoyaltyData.
        preferencesRepository.getSavedLoyaltyData().run {
            preferencesRepository.setSavedLoyaltyData(this?.withLoyaltyCardTemplate(template))
        }
    }

    fun onEvent(event: AmbassadorDetailsEvent) {
        when (event) {
            is OnBackClicked -> navigateBack()
            is OnTurnButtonClicked -> launchInViewModelScope(
                actionName = "onTurnButtonClicked",
                showLoading = true,
                block = ::onTurnButtonClicked
            )
            is OnStateReset -> mutableState.update { it.copy(isActivationVisible = false) }
        }
    }

}
