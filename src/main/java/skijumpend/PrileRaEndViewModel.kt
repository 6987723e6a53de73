package skijumpend

import com.renneno.ecommerce.data.api.models.MiniGameMyStats
import com.renneno.ecommerce.data.api.models.MiniGameType
import com.renneno.ecommerce.data.repositories.MiniGameRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The ski jumping game's end: the customer's standing in the active jump game, loaded on creation. */
class PrileRaEndViewModel(
    private val miniGameRepository: MiniGameRepository,
) : BaseViewModel() {

    data class UiState(val isLoading: Boolean = true, val stats: MiniGameMyStats? = null)

    val uiState = MutableStateFlow(UiState())

    init {
        launchInViewModelScope("loadStats") {
            try {
                val game = miniGameRepository.getActiveMiniGames(MiniGameType.JUMP).firstOrNull()
                val stats = game?.gameSubType?.let { miniGameRepository.getMiniGameMyStats(MiniGameType.JUMP, it) }
                uiState.update { it.copy(stats = stats) }
            } finally {
                uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /** The end's button leaves the game (the graph's action_pop pops back past the game screen). */
    fun onFinish() = navigateBack()
}
