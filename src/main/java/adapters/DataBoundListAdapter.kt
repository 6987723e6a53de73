package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R
import returns.ReturnHeaderItem
import returns.ReturnItem

/**
 * The returns list's rows: a header's text, or a return's number and status, which a tap hands to its item. [variableId]
 * names the binding variable the rows would receive their item through; these rows are plain views.
 */
class DataBoundListAdapter(callback: DiffUtil.ItemCallback<Any>, val variableId: Int) :
    ListAdapter<Any, DataBoundListAdapter.Holder>(callback) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submit(items: List<Any>?) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is ReturnHeaderItem -> { holder.text.text = item.text; holder.text.setOnClickListener(null) }
            is ReturnItem -> {
                holder.text.text = "${item.rma.incrementId} ${item.rma.statusInfo.name}".trim()
                holder.text.setOnClickListener { item.onClick(item.rma) }
            }
        }
    }
}
