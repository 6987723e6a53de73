package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import items.ActionItem
import items.OptionCardRow

/** The option card list's adapter (declared nowhere; written from its callers): each row's text, a tap runs its action. */
class OptionCardAdapter() : RecyclerView.Adapter<OptionCardAdapter.Holder>() {
    var items: List<OptionCardRow> = emptyList()

    /** Other versions' screens give a card style (1); this adapter has one row form and doesn't read it. */
    constructor(@Suppress("UNUSED_PARAMETER") style: Int) : this()

    fun submitList(list: List<Any>?) {
        items = list.orEmpty().filterIsInstance<OptionCardRow>()
        notifyDataSetChanged()
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.setText(item.text)
        holder.text.isEnabled = (item as? ActionItem)?.isHighlighted ?: true
        holder.text.setOnClickListener { item.action() }
    }
}
