/*
 * Shows page elements as plain TextViews, one row per element; a new list replaces the old one
 * whole.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.PageElement

/** The benefits screen's list: one row per element of the screen, showing its title. */
class BenefitsAdapter : RecyclerView.Adapter<BenefitsAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<PageElement> = emptyList()

    /**
     * The given list is kept as is and notifyDataSetChanged rebinds every row with no diffing; an
     * empty list shows no rows.
     */
    fun setItems(items: List<PageElement>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].title
    }

    override fun getItemCount() = items.size
}
