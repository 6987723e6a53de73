package reasonslist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.OrderItem
import pl.com.renneno.ecommerce.R

/** A line of the reasons step: the order line, how many units go back and its reason's name, if picked. */
data class ReasonRow(val item: OrderItem, val quantity: Int, val reason: String?)

/** The reasons step's rows (declared nowhere; written from the fragment's calls): name, quantity, reason. */
class ReasonsAdapter(callback: DiffUtil.ItemCallback<ReasonRow>) : ListAdapter<ReasonRow, ReasonsAdapter.Holder>(callback) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = getItem(position)
        holder.text.text = listOfNotNull(row.item.name, "x${row.quantity}", row.reason).joinToString(" · ")
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReasonRow>() {
            override fun areItemsTheSame(oldItem: ReasonRow, newItem: ReasonRow) = oldItem.item.itemId == newItem.item.itemId
            override fun areContentsTheSame(oldItem: ReasonRow, newItem: ReasonRow) = oldItem == newItem
        }
    }
}
