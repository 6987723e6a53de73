package app.minigame

import com.renneno.ecommerce.data.repositories.MiniGameRepository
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

    /**
     * Starts false, so observers see "not loading" until a load is started.
     */
    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * Events go through a Channel rather than a StateFlow, so each event reaches one collector
     * once and is not replayed.
     */
    private val events = Channel<MiniGameEvent>()
    val eventsFlow = events.receiveAsFlow()
}
