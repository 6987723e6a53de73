package com.renneno.ecommerce.ui.modules.returns.common.method

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R

/** A shipping method of a return (declared nowhere): its code and label. */
data class ReturnMethod(val code: String, val label: String)

/** A return type with its methods (declared nowhere). */
data class ReturnsRmaType(val code: String, val options: List<ReturnMethod>)

/** The method step's state (declared nowhere; written from the view model's calls). */
data class ReturnsMethodState(
    val rmaType: List<ReturnMethod> = emptyList(),
    val removed: Boolean = false,
    val selectedMethod: ReturnMethod? = null,
)

/** The method step's rows (declared nowhere; written from the fragment's calls): a method's label. */
class ReturnsMethodAdapter(callback: DiffUtil.ItemCallback<ReturnMethod>) : ListAdapter<ReturnMethod, ReturnsMethodAdapter.Holder>(callback) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = getItem(position).label
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ReturnMethod>() {
            override fun areItemsTheSame(oldItem: ReturnMethod, newItem: ReturnMethod) = oldItem.code == newItem.code
            override fun areContentsTheSame(oldItem: ReturnMethod, newItem: ReturnMethod) = oldItem == newItem
        }
    }
}
