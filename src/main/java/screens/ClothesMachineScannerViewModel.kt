package screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.WelbeNixRepository
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.welbenix.scanner.loadQrCode as loadQrCodeTask
import com.renneno.ecommerce.util.JallaVoHelper
import kotlinx.coroutines.launch

/**
 * The account version's WelbeNix scanner (declared nowhere; written from its fragment and `loadQrCode`): a code read
 * goes to [loadQrCode]; [sendEvent] hands a success to [scanEvent] (the fragment goes back) and a step to the graph;
 * [loading] is the base's progress, [refresh] marks a refused code.
 */
class ClothesMachineScannerViewModel(
    val welbeNixRepository: WelbeNixRepository,
    jallaVoHelper: JallaVoHelper,
) : BaseViewModel() {

    val userSession = SubscriberSession(jallaVoHelper)
    val loading: MutableLiveData<Boolean> get() = loadingIndicator
    val refresh = MutableLiveData<Unit>()
    val scanEvent = MutableLiveData<Any>()

    fun loadQrCode(qrCode: String) {
        viewModelScope.launch { loadQrCodeTask(qrCode) }
    }

    fun sendEvent(event: Any) {
        when (event) {
            is NavDirections -> postCommand(event)
            else -> scanEvent.value = event
        }
    }
}

/** The customer's session as the scanner reads it: its [storage] gives the push subscriber's id. */
class SubscriberSession(private val jallaVoHelper: JallaVoHelper) {
    val storage: SubscriberSession get() = this
    fun subscriberId(): String = jallaVoHelper.jallaVo.f()
}

/** A code the server took (declared nowhere; written from its sender). */
class ClothesMachineScannerSuccessEvent
