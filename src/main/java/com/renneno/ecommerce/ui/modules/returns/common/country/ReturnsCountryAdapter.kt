package com.renneno.ecommerce.ui.modules.returns.common.country

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.renneno.ecommerce.R

/** The return countries dialog's rows (declared nowhere; written from the dialog's calls): a country code; a tap picks it. */
class ReturnsCountryAdapter(callback: DiffUtil.ItemCallback<String>, val variableId: Int) :
    ListAdapter<String, ReturnsCountryAdapter.Holder>(callback) {

    var onCountrySelected: (String) -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_returns_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val code = getItem(position)
        holder.text.text = code
        holder.text.setOnClickListener { onCountrySelected(code) }
    }
}

/** The country rows' diff (declared nowhere): a code is its own identity. */
object CountryDiffCallbacks {
    val instance = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }
}
