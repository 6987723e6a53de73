/*
 * Loads one ambassador's profile and the user's current loyalty card template in parallel, maps
 * them into an immutable UI state published as a StateFlow, and lets the user switch their card to
 * the ambassador's template and back. loadData runs once at construction and caches the ambassador
 * in ambassadorResponse. onTurnButtonClicked depends on that cache and on the isAmbassadorEnabled
 * flag that loadData computed, so a toggle before loading succeeds fails its requireNotNull check.
 * Both operations raise isLoading first and clear it in finally. A one-slot channel tells the UI
 * when the ambassador template has been turned off.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

import ambassador.details.AmbassadorCardTemplateUiModel
import ambassador.details.AmbassadorContentBlockUiModel
import ambassador.details.AmbassadorDetailsFragmentArgs
import ambassador.details.AmbassadorDetailsUiState
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.Ambassador
import com.renneno.ecommerce.data.api.models.AmbassadorGender
import com.renneno.ecommerce.data.repositories.AmbassadorsRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import theme.AppColors
import util.ColorParser
import app.util.LoyaltyLevelMapper

class AmbassadorDetailsViewModel(
    private val ambassadorsRepository: AmbassadorsRepository,
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    private val args = AmbassadorDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(AmbassadorDetailsUiState(false, "", null, null, null, null, null, null, false, false, false))
    val state = _state.asStateFlow()

    /**
     * Set only after the state update succeeds, so it stays null when loading fails and every
     * later toggle throws into handleCoroutineException.
     */
    private var ambassadorResponse: Ambassador? = null

    /**
     * Capacity 1 lets trySend buffer one event with no collector; a send while that slot is full
     * is dropped rather than suspended, and receiveAsFlow hands each event to a single collector.
     */
    val events = Channel<Unit>(1)
    val eventsFlow = events.receiveAsFlow()

    init {
        loadData()
    }

    private fun loadData() {
        launchInViewModelScope(tag = "loadData") {
            _state.update { it.copy(isLoading = true) }
            try {
                // Any failure in either async child cancels the other and rethrows here, so the
                // surrounding catch handles it.
                coroutineScope {
                    val ambassadorResponseDeferred = async {
                        ambassadorsRepository.getAmbassador(args.ambassadorId)
                    }
                    val defaultTemplate = async {
                        loyaltyProgramRepository.getUserLoyaltyCardTemplate()
                    }
                    // Both requests are already running, so awaiting them in order just joins the
                    // two.
                    val ambassador = ambassadorResponseDeferred.await()
                    val defaultTemplateResponse = defaultTemplate.await()
                    val cardTemplate = ambassador.cardTemplate
                    // Blocks with a null kind are dropped, then blocks with a null id; missing
                    // header or content become empty strings. For example, blocks (kind null, id
                    // 1), (kind x, id null) and (kind x, id 3) leave only id 3. A null list stays
                    // null.
                    val contentBlocks = ambassador.contentBlocks
                        ?.filter { it.kind != null }
                        ?.mapNotNull { contentBlock ->
                            contentBlock.id?.let { id ->
                                AmbassadorContentBlockUiModel(
                                    id = id,
                                    header = contentBlock.header.orEmpty(),
                                    content = contentBlock.content.orEmpty(),
                                )
                            }
                        }
                    // Each gradient color falls back to AppColors.Swatch31 when parsing gives
                    // null; an ambassador without a template yields a null model.
                    val cardTemplateUiModel = cardTemplate?.let { template ->
                        AmbassadorCardTemplateUiModel(
                            imageUrl = template.image?.url,
                            backgroundColors = arrayListOf(
                                (ColorParser.parse(template.gradientColor1) ?: AppColors.Swatch31).value.toLong(),
                                (ColorParser.parse(template.gradientColor2) ?: AppColors.Swatch31).value.toLong(),
                            ),
                        )
                    }
                    // Name and surname are joined and trimmed, so "Ana" with a null surname gives
                    // "Ana", and both null give an empty string.
                    _state.update {
                        it.copy(
                            name = "${ambassador.name.orEmpty()} ${ambassador.surname.orEmpty()}".trim(),
                            declinedName = ambassador.declinationName,
                            bio = ambassador.bio,
                            imageUrl = ambassador.image?.url,
                            additionalDescription = ambassador.additionalDescription,
                            contentBlocks = contentBlocks,
                            cardTemplate = cardTemplateUiModel,
                            // Enabled when the user's current card template is the ambassador's one
                            isAmbassadorEnabled = cardTemplate?.id == defaultTemplateResponse.id,
                            isFemale = ambassador.gender == AmbassadorGender.FEMALE,
                        )
                    }
                    ambassadorResponse = ambassador
                }
            } catch (ex: Exception) {
                handleCoroutineException(ex)
            } finally {
                // Runs after success, failure or cancellation, so the loading flag is never left
                // set.
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onTurnButtonClicked() {
        launchInViewModelScope(tag = "onTurnButtonClicked") {
            _state.update { it.copy(isLoading = true) }
            try {
                val ambassador = requireNotNull(ambassadorResponse) { "Ambassador is null" }
                // The direction comes from the cached state, not from a fresh server query.
                if (!state.value.isAmbassadorEnabled) {
                    // Switch the user to the ambassador's card template
                    val cardTemplateId = requireNotNull(ambassador.cardTemplate?.id) { "Ambassador does not have a card template" }
                    setUserLoyaltyCardTemplate(cardTemplateId)
                    // Only enabling shows the activation sheet; the Cancel event hides it again.
                    _state.update { it.copy(isActivationVisible = true, isAmbassadorEnabled = true) }
                } else {
                    // Go back to the template matching the user's loyalty level
                    val loyaltyStatus = loyaltyProgramRepository.getProfile()
                    // When the mapper yields no level, requireNotNull throws before any template
                    // change is sent.
                    val loyaltyLevel = requireNotNull(LoyaltyLevelMapper.map(loyaltyStatus)) { "Loyalty level is unavailable" }
                    // The first of the templates asked for the user's level. An empty list makes
                    // requireNotNull throw, which ends up in handleCoroutineException.
                    val cardTemplate = loyaltyProgramRepository.getLoyaltyCardTemplates(loyaltyLevel).let { cardTemplates ->
                        requireNotNull(
                            cardTemplates.firstOrNull()
                        ) { "Couldn't determine default template" }
                    }
                    setUserLoyaltyCardTemplate(cardTemplate.id)
                    _state.update { it.copy(isAmbassadorEnabled = false) }
                    // The event is sent only on the disabling path, after the server update and
                    // the state change.
                    events.trySend(Unit)
                }
            } catch (ex: Exception) {
                handleCoroutineException(ex)
            } finally {
                _state.update { it.copy(isLoading = false) }
            }
        }
    }

    /** The screen's events: the card's turn on/off button, and the activation sheet closed. */
    fun onEvent(event: AmbassadorDetailsEvent) {
        when (event) {
            // This handler toggles in either direction, depending on isAmbassadorEnabled.
            AmbassadorDetailsEvent.EnableAmbassador -> onTurnButtonClicked()
            AmbassadorDetailsEvent.Cancel -> _state.update { it.copy(isActivationVisible = false) }
        }
    }

    /**
     * Both toggle branches send their template change through this one call.
     */
    private suspend fun setUserLoyaltyCardTemplate(templateId: Int) {
        loyaltyProgramRepository.updateLoyaltyCardTemplate(templateId)
    }
}
