/*
 * Shows return reasons as plain text rows. ListAdapter diffs each submitted list against the
 * previous one using the callback given to the constructor, for which DIFF_CALLBACK below is
 * provided, and a tapped row hands its reason to onItemClick.
 */
package reasondialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.RmaDictionaryItem
import pl.com.renneno.ecommerce.R

/** The return reason dialog's rows (declared nowhere; written from the dialog's calls): a reason; a tap picks it. */
class ReasonItemsAdapter(callback: DiffUtil.ItemCallback<RmaDictionaryItem>) :
    ListAdapter<RmaDictionaryItem, ReasonItemsAdapter.Holder>(callback) {

    /**
     * The default does nothing, so taps are ignored until the owner sets this.
     */
    var onItemClick: (RmaDictionaryItem) -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The root of item_returns_list must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.name
        /**
         * The listener captures the item bound now, so a recycled row reports the reason it
         * currently shows.
         */
        holder.text.setOnClickListener { onItemClick(item) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RmaDictionaryItem>() {
            // Rows are matched by id, so a reason whose other fields change is redrawn in place
            // instead of being removed and inserted; the content check relies on the item's
            // equals.
            override fun areItemsTheSame(oldItem: RmaDictionaryItem, newItem: RmaDictionaryItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: RmaDictionaryItem, newItem: RmaDictionaryItem) = oldItem == newItem
        }
    }
}
