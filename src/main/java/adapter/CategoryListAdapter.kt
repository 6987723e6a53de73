package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.account.profileandpref.preferencespanel.PreferencesPanelItem
import pl.com.renneno.ecommerce.R

/**
 * The preferences panel's rows (declared nowhere; written from its categories' fragment): each row's text, a chosen
 * one marked; a tap goes to the row's own action.
 */
class CategoryListAdapter() : ListAdapter<PreferencesPanelItem, CategoryListAdapter.Holder>(Diff) {

    /** The panel's other steps name their rows' binding variable ([variableId]); these rows bind their text themselves. */
    constructor(@Suppress("UNUSED_PARAMETER") variableId: Int) : this()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private object Diff : DiffUtil.ItemCallback<PreferencesPanelItem>() {
        override fun areItemsTheSame(oldItem: PreferencesPanelItem, newItem: PreferencesPanelItem) =
            oldItem.type == newItem.type && oldItem.label == newItem.label

        override fun areContentsTheSame(oldItem: PreferencesPanelItem, newItem: PreferencesPanelItem) =
            oldItem.selected == newItem.selected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_preferences_panel, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.label
        holder.text.isSelected = item.selected
        holder.text.setOnClickListener(item.onClick?.let { onClick -> { _: android.view.View -> onClick() } })
    }
}
