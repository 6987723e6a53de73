/*
 * Loads the data for a loyalty card personalization screen and saves the user's chosen card
 * template. loadData fetches four things in parallel: templates for the user's loyalty level, the
 * current template, promotional activities and the active card code. It publishes them through the
 * state flow. setUserTemplate sends a choice to the repository, emits a one-shot event on success
 * and starts a fresh load.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization

import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.data.api.models.PromotionalActivityType
import com.renneno.ecommerce.data.repositories.LoyaltyCardRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.loyalty.composables.LoyaltyCardTemplateUiModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.util.LoyaltyLevelMapper
import mappers.toUiModel
import app.loyalty.ui.LoyaltyCardPersonalizationUiState

class LoyaltyCardPersonalizationViewModel @Inject constructor(
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val loyaltyCardRepository: LoyaltyCardRepository,
) : BaseViewModel() {

    internal val mutableState = MutableStateFlow(LoyaltyCardPersonalizationUiState())
    val state = mutableState.asStateFlow()

    /**
     * A conflated channel keeps only the latest unread event, so several successful saves before
     * anyone collects arrive as a single emission.
     */
    private val eventChannel = Channel<Unit>(Channel.CONFLATED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Set only at the end of a successful loadData; null before that, or when no activity of the
     * matching type is returned.
     */
    var selectedActivity: PromotionalActivity? = null
    var previousActivity: PromotionalActivity? = null

    /** Loads at once, and again on retry (the base of this version calls neither). */
    init {
        retry()
    }

    override fun retry() = launchInViewModelScope("loadData") { loadData() }

    suspend fun loadData() {
        mutableState.update { it.copy(isLoading = true) }
        try {
            // Inside coroutineScope, a failure in any async cancels the others and rethrows into
            // the catch below, so no partial state is written.
            coroutineScope {
                val templates = async {
                    // When the mapper yields null for the profile, templates becomes null rather
                    // than an empty list. Templates with a null kind are dropped.
                    LoyaltyLevelMapper.map(loyaltyProgramRepository.getProfile())?.let { level ->
                        loyaltyProgramRepository.getLoyaltyCardTemplates(level)
                            .filter { it.kind != null }.map { it.toUiModel() }
                    }
                }
                val currentSelected = async { loyaltyProgramRepository.getUserLoyaltyCardTemplate().toUiModel() }
                val promotionalActivities = async { loyaltyProgramRepository.getPromotionalActivities() }
                val cardNumber = async { loyaltyCardRepository.getActiveLoyaltyCard()?.cardCode }
                val templatesResult = templates.await()
                val currentSelectedResult = currentSelected.await()
                val cardNumberResult = cardNumber.await()
                // State is published before the activities are awaited, so a failure there still
                // leaves templates and card code on screen.
                mutableState.update { currentState ->
                    currentState.copy(
                        templates = templatesResult,
                        selectedTemplate = currentSelectedResult,
                        carNumber = cardNumberResult,
                    )
                }
                with(promotionalActivities.await()) {
                    selectedActivity = find { it.type == PromotionalActivityType.MILITARY_PRIZE }
                    previousActivity = find { it.type == PromotionalActivityType.VERIFY_STUDENT_STATUS }
                }
            }
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            mutableState.update { it.copy(isLoading = false) }
        }
    }

    suspend fun setUserTemplate(selectedTemplate: LoyaltyCardTemplateUiModel) {
        runCatching { loyaltyProgramRepository.updateLoyaltyCardTemplate(selectedTemplate.id) }.onFailure {
            handleCoroutineException(it)
        }.onSuccess {
            eventChannel.trySend(Unit)
            // Runs only after the save succeeds and the event is queued; it launches a new load
            // rather than waiting for one.
            retry()
        }.also {
            mutableState.update { it.copy(isLoading = false) }
        }
    }
}
