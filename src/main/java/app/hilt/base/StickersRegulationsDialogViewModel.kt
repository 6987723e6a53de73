/*
 * Backs the stickers regulations dialog. It reads `poolId` and `externalRegulationsId` once from
 * the `SavedStateHandle` at construction and sends the pool acceptance through
 * `StickersRepository`. `showNavBarState` is true while that request runs, and `eventFlow` emits
 * `Unit` after a successful post.
 */
package app.hilt.base

import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.repositories.StickersRepository
import com.renneno.ecommerce.data.api.enums.RegulationKind
import app.navigation7.ActionToRegulationElement
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class StickersRegulationsDialogViewModel(
    savedStateHandle: SavedStateHandle,
    val stickersRepository: StickersRepository,
) : BaseViewModel() {

    val poolId: String

    val externalRegulationsId: Int

    init {
        // `fromSavedStateHandle` throws when `poolId` is missing or null, so the view model cannot
        // be built without it.
        val args = StickersRegulationsDialogFragmentArgs.fromSavedStateHandle(savedStateHandle)
        poolId = args.poolId
        externalRegulationsId = args.externalRegulationsId
    }

    val showNavBarState = MutableStateFlow(false)
    val showNavBarFlow = showNavBarState.asStateFlow()

    /**
     * A default `Channel` has no buffer, so `send` suspends until `eventFlow` is collected.
     * `receiveAsFlow` hands each event to only one collector.
     */
    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    /** Accepts the pool's regulations at the server; once accepted the dialog closes. */
    fun acceptConsent() = launchInViewModelScope("acceptConsent") {
        showNavBarState.value = true
        try {
            // A failing post skips the send, so no event is emitted. The `finally` block resets
            // the flag on both paths.
            stickersRepository.postStickerPool(poolId)
            eventChannel.send(Unit)
        } catch (e: Exception) {
            handleCoroutineException(e)
        } finally {
            showNavBarState.value = false
        }
    }

    /** Opens the pool's regulations: its external regulation element, fetched by its id. */
    fun navigateToRegulations() = postCommand(ActionToRegulationElement(externalRegulationsId, RegulationKind.UNKNOWN))
}
