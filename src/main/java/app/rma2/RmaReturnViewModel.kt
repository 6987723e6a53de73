/*
 * Reads the return-reason step's navigation arguments from the saved state and exposes the
 * screen's state as a StateFlow. showToolbar and showNavBar default to false when absent, while
 * rmaReturnData is required and must hold at least one item, otherwise construction throws. Setup
 * then finds the first item with no reason, looks up the order product with the same sku,
 * publishes that product at the item's quantity and posts a command to choose its reason.
 */
package app.rma2

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.account.rma.RmaOrderProduct
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnItem
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import returnreason.BackEvent

public class RmaReturnViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Holds the return data and both flags exactly as read in init.
     */
    public final val navArgs: ReturnReasonFragmentArgs

    /**
     * Starts with no product until init finds an item still awaiting a reason.
     */
    public final val mutableState: MutableStateFlow<ReturnReasonState>

    public final val stateFlow: StateFlow<ReturnReasonState>

    /** The screen's events: its title, a button, sends BackEvent, which leaves the step. */
    public fun onEvent(event: ReturnReasonEvent) {
        // Any other event is ignored.
        if (event == BackEvent) navigateBack()
    }

    init {
        // A key that is present but holds null is rejected rather than treated as false.
        val showToolbar: Boolean = if (savedStateHandle.contains("showToolbar")) {
            savedStateHandle.get<Boolean>("showToolbar")
                ?: throw IllegalArgumentException("Argument \"showToolbar\" of type boolean does not support null values")
        } else {
            false
        }
        val showNavBar: Boolean = if (savedStateHandle.contains("showNavBar")) {
            savedStateHandle.get<Boolean>("showNavBar")
                ?: throw IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values")
        } else {
            false
        }
        if (!savedStateHandle.contains("rmaReturnData")) {
            throw IllegalArgumentException("Required argument \"rmaReturnData\" is missing and does not have an android:defaultValue")
        }
        // The type check runs before the value is read, so an unsupported data class fails with
        // its own message.
        if (!Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java) &&
            !Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)
        ) {
            throw UnsupportedOperationException(
                RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        val data: RmaReturnData = savedStateHandle.get<RmaReturnData>("rmaReturnData")
            ?: throw IllegalArgumentException("Argument \"rmaReturnData\" is marked as non-null but was passed a null value")
        val returnItems: List<RmaReturnItem>? = data.items
        navArgs = ReturnReasonFragmentArgs(data, showToolbar, showNavBar)
        mutableState = MutableStateFlow(ReturnReasonState(null))
        stateFlow = mutableState.asStateFlow()
        // This check comes after the state fields are assigned, but throwing here still aborts
        // construction.
        if (returnItems == null || returnItems.isEmpty()) {
            throw IllegalArgumentException("RMA items cannot be null or empty")
        } else {
            // If every item already has a reason, the state stays empty and no command is posted.
            val item: RmaReturnItem? = returnItems.firstOrNull { it.reason == null }
            if (item != null) {
                // With no order product of that sku, the state likewise stays empty and no command
                // is posted.
                val product: RmaOrderProduct? = data.orderProducts.firstOrNull { it.sku == item.sku }
                if (product != null) {
                    val productWithQuantity = RmaOrderProduct.withQuantity(product, item.quantity)
                    var flowValue: ReturnReasonState
                    // The compare-and-set loop retries until the new state is stored, replacing
                    // whatever value was there.
                    do {
                        flowValue = mutableState.value
                    } while (!mutableState.compareAndSet(flowValue, ReturnReasonState(productWithQuantity)))
                    // The reason picker opens for that line, a sheet over the step.
                    postCommand(ActionReturnSelectReason(item.sku, data))
                }
            }
        }
    }
}
