package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R
import returnsdetails.DetailsHeaderItem
import returnsdetails.DetailsOrderItem

/**
 * The returns list's details rows: the header (the return's number, date and status) and each line of its order
 * (name, SKU, quantity). [variableId] names the binding variable the rows would receive their item through; these
 * rows are plain views.
 */
class DetailsAdapter(callback: DiffUtil.ItemCallback<Any>, val variableId: Int) :
    ListAdapter<Any, DetailsAdapter.Holder>(callback) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is DetailsHeaderItem -> holder.text.text =
                "${item.rma.incrementId} ${item.date} ${item.details.status?.name ?: item.rma.statusInfo.name}".trim()
            is DetailsOrderItem -> holder.text.text =
                "${item.item.itemName.orEmpty()} ${item.item.itemSku.orEmpty()} ${item.item.qtyRequested ?: ""}".trim()
        }
    }
}
