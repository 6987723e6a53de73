package returns

import androidx.recyclerview.widget.DiffUtil
import com.renneno.ecommerce.data.api.models.OnlineRma as Rma

/** The returns list's rows: a header (RECENT, or a month and year) and a return, whose tap goes to [onClick]. */
data class ReturnHeaderItem(val text: String)

class ReturnItem(val rma: Rma, val onClick: (Rma) -> Unit)

/** The list's event for a tapped return. */
data class NavigateToRmaDetails(val rma: Rma)

/** Rows are the same header by its text, the same return by its id. */
object ReturnsItemCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        oldItem == newItem || oldItem is ReturnItem && newItem is ReturnItem && oldItem.rma.id == newItem.rma.id

    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
        oldItem == newItem || oldItem is ReturnItem && newItem is ReturnItem && oldItem.rma == newItem.rma
}
