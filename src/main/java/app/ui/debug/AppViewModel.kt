/*
 * View model that exposes six injected repositories and helpers as public properties, plus a
 * loading flag and an event stream for observers. The mutable state and the channel stay private.
 * Callers see only a read-only StateFlow, which starts as false, and a Flow.
 */
package app.ui.debug

import app.core.AppsFlyerManager
import app.util2.DownloadNotificationHelper
import com.renneno.ecommerce.data.repositories.CartRepository
import com.renneno.ecommerce.data.repositories.FavoriteStoresRepository
import com.renneno.ecommerce.data.repositories.FileRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.cart5.AppPreferences

internal class AppViewModel(
    val preferencesRepository: AppPreferences,
    val favoriteStoresRepository: FavoriteStoresRepository,
    val cartRepository: CartRepository,
    val fileRepository: FileRepository,
    val downloadNotificationHelper: DownloadNotificationHelper,
    val appsFlyerHelper: AppsFlyerManager,
) : BaseViewModel() {
    private val isLoadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = isLoadingState.asStateFlow()

    /**
     * The Channel is a rendezvous channel with no buffer. A send suspends until a collector of
     * eventsFlow receives the event, and each event reaches only one collector.
     */
    private val events: Channel<Any?> = Channel<Any?>()

    val eventsFlow: Flow<Any?> = events.receiveAsFlow()
}
