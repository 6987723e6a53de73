package ui.pagecontainer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageElementImageBinding
import com.renneno.ecommerce.data.api.models.PageElement
import pl.com.renneno.ecommerce.R

/**
 * The looks of a stylization row (StylizationViewHolder; written from its calls): each element's image, its view
 * tagged with the element's id. Looping, the list goes round the elements (Int.MAX_VALUE positions). A tap hands
 * [callback] the position tapped.
 */
class StylizationPageAdapter : ListAdapter<PageElement, StylizationPageAdapter.LookHolder>(object : DiffUtil.ItemCallback<PageElement>() {
    override fun areItemsTheSame(oldItem: PageElement, newItem: PageElement) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: PageElement, newItem: PageElement) = oldItem == newItem
}) {
    var callback: (Int) -> Unit = {}
    var isLooping = false

    class LookHolder(val binding: PageElementImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = if (isLooping && currentList.isNotEmpty()) Int.MAX_VALUE else currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LookHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.subitem_page_container_stylization, parent, false)
    )

    override fun onBindViewHolder(holder: LookHolder, position: Int) {
        holder.binding.setPageElement(getItem(position % currentList.size))
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { callback(holder.bindingAdapterPosition) }
    }
}
