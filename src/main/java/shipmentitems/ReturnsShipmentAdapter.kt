/*
 * Shows a list of strings, one per row, in item_returns_list, whose root must be a TextView or the
 * cast in onCreateViewHolder fails. ListAdapter diffs each submitted list against the previous one
 * with the callback passed to the constructor.
 */
package shipmentitems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R

/** The shipment's rows (declared nowhere; written from the fragment's calls): address, date, time, schedule error. */
class ReturnsShipmentAdapter(callback: DiffUtil.ItemCallback<String>) : ListAdapter<String, ReturnsShipmentAdapter.Holder>(callback) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = getItem(position)
    }

    companion object {
        /**
         * Identity and content are both plain string equality, so a row whose text changes is
         * treated as one row removed and another inserted, never as an update in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
    }
}
