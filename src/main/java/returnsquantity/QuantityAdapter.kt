/*
 * Lists the counts a return line can take as plain text rows. The submitted list holds Ints typed
 * as Any, each bound into a TextView from item_returns_list. A tap passes that row's count to
 * onItemSelected, which the owner assigns.
 */
package returnsquantity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R

/** The return quantity dialog's rows (declared nowhere; written from the dialog's calls): a count; a tap picks it. */
class QuantityAdapter(callback: DiffUtil.ItemCallback<Any>) : ListAdapter<Any, QuantityAdapter.Holder>(callback) {

    /**
     * Defaults to a no-op, so taps before the owner assigns it do nothing.
     */
    var onItemSelected: (Int) -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Throws ClassCastException if anything but an Int was submitted.
         */
        val quantity = getItem(position) as Int
        holder.text.text = quantity.toString()
        holder.text.setOnClickListener { onItemSelected(quantity) }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            // A count is its own identity: replacing 1..3 with 1..5 keeps rows 1–3 and inserts
            // only 4 and 5.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
