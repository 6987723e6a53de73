package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.CartShowroom
import com.renneno.ecommerce.databinding.ItemCartShowroomBinding

/**
 * The later store choice's rows (declared nowhere; written from its one caller): a store each, compared by [sameItem]
 * (items and contents); [mode] is R8's merged-adapter kind, 2 the stores.
 */
class ShowroomAdapter(private val sameItem: (CartShowroom, CartShowroom) -> Boolean, private val mode: Int) :
    ListAdapter<CartShowroom, ShowroomAdapter.Holder>(object : DiffUtil.ItemCallback<CartShowroom>() {
        override fun areItemsTheSame(oldItem: CartShowroom, newItem: CartShowroom) = sameItem(oldItem, newItem)
        override fun areContentsTheSame(oldItem: CartShowroom, newItem: CartShowroom) = sameItem(oldItem, newItem)
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemCartShowroomBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.showroom = getItem(position)
        holder.binding.executePendingBindings()
    }

    class Holder(val binding: ItemCartShowroomBinding) : RecyclerView.ViewHolder(binding.root)
}
