package rmareason

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.renneno.ecommerce.ui.modules.account.rma.RmaData

// The older reason picker's types (declared nowhere; written from its fragment and view model).

/** Its Compose base: the build's Hilt Compose base with a view model. */
typealias BaseComposeFragment = common.BaseComposeFragment

data class RmaReasonOption(val id: Int, val name: String)

data class RmaSelectReasonState(
    val isLoading: Boolean = false,
    val reasons: List<RmaReasonOption> = emptyList(),
    val selectedReasonId: Int? = null,
)

sealed interface RmaSelectReasonEvent

/** Lines still without a reason: back to the lines with the data. */
data class ShowRmaDataEvent(val rmaData: RmaData) : RmaSelectReasonEvent

/** All lines have reasons: on to the shipping. */
data class NavigateToNextEvent(val rmaData: RmaData) : RmaSelectReasonEvent

/** All lines have reasons in a store return: on to the summary. */
data class NavigateToSummaryEvent(val rmaData: RmaData) : RmaSelectReasonEvent

/** Its arguments: the return's data and the SKU of the line whose reason is picked. */
data class RmaSelectReasonDialogFragmentArgs(val rmaData: RmaData, val sku: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) =
            RmaSelectReasonDialogFragmentArgs(savedStateHandle.get<RmaData>("rmaData")!!, savedStateHandle.get<String>("sku")!!)
    }
}
