/*
 * Turns help items into single-TextView rows. The diff callback treats two category rows as the
 * same row when their categories share an id. Any other item matches only itself. Binding gives a
 * category row its question and a tap handler, and any other row the screen title.
 */
package helpitems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.modules.help.HelpItemViewType
import pl.com.renneno.ecommerce.R

/** The other version's help screen's rows (written from its fragment): the header, then the categories by title. */
class HelpAdapter : ListAdapter<HelpItem, HelpAdapter.Holder>(object : DiffUtil.ItemCallback<HelpItem>() {
    override fun areItemsTheSame(oldItem: HelpItem, newItem: HelpItem) =
        oldItem === newItem || oldItem is HelpCategoryItem && newItem is HelpCategoryItem && oldItem.category.id == newItem.category.id
    /**
     * Only the category is compared, so a new onClick alone does not rebind a row, and a
     * non-category old item always counts as unchanged.
     */
    override fun areContentsTheSame(oldItem: HelpItem, newItem: HelpItem) =
        oldItem !is HelpCategoryItem || newItem is HelpCategoryItem && oldItem.category == newItem.category
}) {

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemViewType(position: Int) = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_help_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is HelpCategoryItem -> {
                holder.title.text = item.category.question
                holder.title.setOnClickListener { item.onClick(item.category) }
            }
            else -> holder.title.setText(R.string.help_screen_title)
        }
    }
}
