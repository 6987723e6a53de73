/*
 * Shows the return success screen's list of instructions with two row kinds, numbered steps and
 * tappable links. Each item's type ordinal becomes the view type, so creation and binding agree on
 * the holder kind. Binding fills that holder's data binding and runs it at once.
 */
package app.returns3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IntegerTextBinding
import app.databinding.LabelAmountBinding
import com.renneno.ecommerce.ui.modules.account.rma.returns.success.ReturnsSuccessItemType
import pl.com.renneno.ecommerce.R

/**
 * The return success's instructions (declared nowhere; written from its rows, holders and diff callback): a numbered
 * step (its text, and the address it gives below it) or a link that runs its click.
 */
internal class ReturnsSuccessAdapter :
    ListAdapter<ReturnsSuccessInstruction, RecyclerView.ViewHolder>(ReturnsSuccessItemDiffCallback.instance) {

    /**
     * The ordinal is the view type and entries[viewType] below turns it back, so the enum's entry
     * order is the mapping.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (ReturnsSuccessItemType.entries[viewType]) {
            ReturnsSuccessItemType.ITEM -> ReturnsSuccessItemViewHolder(
                DataBindingUtil.inflate<LabelAmountBinding>(inflater, R.layout.item_returns_success_item, parent, false)
            )
            ReturnsSuccessItemType.LINK -> LinkViewHolder(
                DataBindingUtil.inflate<IntegerTextBinding>(inflater, R.layout.item_returns_success_link, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReturnsSuccessItemViewHolder -> {
                // The cast relies on every ITEM-typed row being an Item.
                val item = getItem(position) as Item
                val text = holder.binding.root.context.getString(item.contentRes)
                // With null content the label is the resource text alone; with content "X" it is
                // the text, a line break, then "X".
                holder.binding.setLabel(if (item.content == null) text else text + "\n" + item.content)
                holder.binding.setIndex(item.number)
                holder.binding.executePendingBindings()
            }
            is LinkViewHolder -> {
                val item = getItem(position) as Link
                holder.binding.textValue = item.linkRes
                // invalidateAll followed by executePendingBindings applies the new text within
                // this bind, not at the next frame.
                holder.binding.invalidateAll()
                holder.binding.executePendingBindings()
                // The listener is replaced on every bind, so a recycled holder runs the current
                // row's click.
                holder.binding.root.setOnClickListener { item.onItemClick() }
            }
        }
    }
}
