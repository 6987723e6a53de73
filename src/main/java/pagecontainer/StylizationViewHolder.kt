package pagecontainer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PageListBinding
import app.ui.pagecontainer.Stylization
import app.ui.pagecontainer.withQueryLink
import products.RecyclerContainerAdapter

/**
 * A stylization row (written from PageContainerAdapter's calls; the first commit's PageContainerViewHolder2 waits):
 * the container's title and image, its looks side by side (a look hands on its link) and the products button (the
 * container's link).
 */
class StylizationViewHolder(val binding: PageListBinding) : RecyclerView.ViewHolder(binding.root) {
    private val looks = RecyclerContainerAdapter()

    fun bind(item: Stylization) {
        val container = item.container
        binding.setPageContainer(container)
        binding.setTitle(container.title)
        binding.executePendingBindings()
        binding.button.text = container.buttonText
        binding.button.setOnClickListener { item.onShowAllClick(item, container) }
        looks.items = container.elements
        looks.onItemClick = { item.onShowAllClick(item, withQueryLink(container, it.queryLink)) }
        binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = looks
    }
}
