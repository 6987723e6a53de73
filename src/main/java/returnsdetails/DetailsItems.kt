package returnsdetails

import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.DiffUtil
import com.renneno.ecommerce.data.api.models.OnlineRma as Rma
import com.renneno.ecommerce.data.api.models.RmaDetails
import com.renneno.ecommerce.data.api.models.RmaOrderItem

/** The returns list's details screen's argument: the return tapped in the list. */
data class DetailsArgs(val rma: Rma) {
    companion object {
        /** The return as the view model's saved state holds it (key "rma"). */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsArgs =
            DetailsArgs(savedStateHandle.get<Rma>("rma")!!)
    }
}

/** The details' rows: the header (the loaded details, the return and its formatted date) and a line of its order. */
data class DetailsHeaderItem(val details: RmaDetails, val rma: Rma, val date: String)

data class DetailsOrderItem(val item: RmaOrderItem)

/** Rows are the same header of the same return, the same line by its SKU. */
object DetailsItemDiff : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        oldItem is DetailsHeaderItem && newItem is DetailsHeaderItem && oldItem.rma.id == newItem.rma.id ||
            oldItem is DetailsOrderItem && newItem is DetailsOrderItem && oldItem.item.itemSku == newItem.item.itemSku

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
