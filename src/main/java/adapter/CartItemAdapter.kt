package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cartpayment.PaymentItem

/**
 * The older checkout steps' list adapter (R8 merged its rows under one class; declared nowhere, written from its
 * callers): [mode] names the step's row. Mode 15 is the payment step's method row, its title checked when it is the
 * cart's, a tap choosing it.
 */
class CartItemAdapter<T : Any>(callback: DiffUtil.ItemCallback<T>, private val mode: Int) :
    ListAdapter<T, CartItemAdapter.Holder>(callback) {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        if (mode == 15 && item is PaymentItem) (holder.itemView as CheckedTextView).run {
            text = item.method.title
            isChecked = item.isSelected
            setOnClickListener { item.onClick(item.method) }
        }
    }
}
