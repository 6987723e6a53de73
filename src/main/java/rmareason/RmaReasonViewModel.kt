package rmareason

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.com.renneno.ecommerce.R

/** The older reason screen's base (declared nowhere; the older store search's Compose base has its shape). */
typealias BaseScreenFragment = rmastoresearch.BaseFragment

/** The older reason screen's events (declared nowhere; written from its handler). */
sealed interface RmaReasonEvent

data object BackClicked : RmaReasonEvent

data object ContinueClicked : RmaReasonEvent

/** The older reason screen's state: the product whose reason is asked. */
data class RmaReasonUiState(val product: RmaOrderProduct? = null)

/** The way on to the reason picker with the product's SKU and the return's data (the graph's `action_returnSelectReason`). */
class RmaReasonNavigation(private val sku: String, private val rmaData: RmaReturnData?) : NavDirections {
    override val actionId: Int get() = R.id.action_returnSelectReason
    override val arguments: Bundle get() = bundleOf("currentSku" to sku, "rmaReturnData" to rmaData)
}

/**
 * The older reason screen's view model (declared nowhere; written from its handler's calls): the product given under
 * `product` and the return's data under `rmaReturnData`.
 */
class RmaReasonViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    inner class ScreenState {
        val uiState: StateFlow<RmaReasonUiState> = MutableStateFlow(RmaReasonUiState(savedStateHandle.get<RmaOrderProduct>("product")))
    }

    inner class RmaDataHolder {
        val rmaData: RmaReturnData? = savedStateHandle["rmaReturnData"]
    }

    val screenState = ScreenState()
    val rmaDataHolder = RmaDataHolder()

    fun navigate(direction: NavDirections) = postCommand(direction)
}
