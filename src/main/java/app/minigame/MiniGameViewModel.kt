/*
 * Turns a jump game's finished-run JSON into a submitted result and a navigation command to the
 * result screen. A loading flag is exposed while the submission runs.
 */
package app.minigame

import com.renneno.ecommerce.data.api.models.MiniGameType
import com.renneno.ecommerce.data.models.MiniGameJumpResult
import com.renneno.ecommerce.data.repositories.MiniGameRepository
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultNavArgs
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class MiniGameViewModel @Inject constructor(
    private val miniGameRepository: MiniGameRepository,
    private val moshi: Moshi,
) : BaseViewModel() {

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    private val events = Channel<MiniGameEvent>()
    val eventsFlow = events.receiveAsFlow()

    /**
     * The game page's message (GameWebView): a finished jump's result as JSON. It is stored as the
     * customer's result in the active jump game, and the result screen opens with it.
     */
    fun onGameMessage(message: Any?) {
        // The message is cast to String before parsing. JSON that Moshi reads as null makes the
        // call return without launching anything.
        val result = moshi.adapter(MiniGameJumpResult::class.java).fromJson(message as String) ?: return
        launchInViewModelScope("submitResult") {
            // Loading is raised before the repository calls and lowered in finally, so the flag
            // covers both fetching the game and submitting.
            loadingState.value = true
            try {
                val game = miniGameRepository.getActiveMiniGames(MiniGameType.JUMP).first()
                // A missing total or distance is sent as 0.0. A null gameSubType on the first
                // active jump game throws before anything is submitted.
                miniGameRepository.submitResult(result.total ?: 0.0, result.distance ?: 0.0, MiniGameType.JUMP, game.gameSubType!!)
                // The command is posted only after submitResult returns, so a failed submission
                // never opens the result screen.
                postCommand(PrileRaToResultAction(PrileRaResultNavArgs(result)))
            } finally {
                // Resetting in finally clears loading even when fetching or submitting throws.
                loadingState.value = false
            }
        }
    }
}
