/*
 * Shows the return's product selection in a RecyclerView. The caller submits lists of
 * ReturnsSelectRow, the ListAdapter compares them with the callback it was given (DIFF_CALLBACK
 * below fits), and each row is bound into one TextView inflated from item_returns_list.
 */
package returns

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.OrderItem
import com.renneno.ecommerce.ui.modules.returns.common.select.ReturnsSelectItemType
import pl.com.renneno.ecommerce.R

/** A row of the product selection: the header or an order line, picked or not. */
data class ReturnsSelectRow(val type: ReturnsSelectItemType, val item: OrderItem?, val selected: Boolean)

/** The product selection's rows (declared nowhere; written from the fragment's calls): the header, a line's name. */
class ReturnsSelectAdapter(callback: DiffUtil.ItemCallback<ReturnsSelectRow>) :
    ListAdapter<ReturnsSelectRow, ReturnsSelectAdapter.Holder>(callback) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = getItem(position)
        /**
         * A header row carries no order line, so its name is null and the row shows empty text.
         */
        holder.text.text = row.item?.name.orEmpty()
        holder.text.isSelected = row.selected
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReturnsSelectRow>() {
            // Identity ignores `selected`: picking a line keeps the same row but changes its
            // contents, so DiffUtil rebinds it in place instead of removing and inserting it.
            override fun areItemsTheSame(oldItem: ReturnsSelectRow, newItem: ReturnsSelectRow) = oldItem.type == newItem.type && oldItem.item == newItem.item
            override fun areContentsTheSame(oldItem: ReturnsSelectRow, newItem: ReturnsSelectRow) = oldItem == newItem
        }
    }
}
