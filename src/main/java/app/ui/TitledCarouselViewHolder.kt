/*
 * Binds a titled carousel: the data binding receives the container and its title, the carousel
 * RecyclerView receives a lazily created adapter filled with the container's elements, and both
 * header buttons call the item's show-all action with that container.
 */
package app.ui

import adapters.AdapterFactory
import app.ui.base.BaseViewHolder
import com.renneno.ecommerce.data.api.models.PageContainer
import app.databinding.TitledCarouselItemBindingBase
import functions.ClickAction
import app.ui.pagecontainer.TitledCarousel as TitledCarouselItem
import products.RecyclerContainerAdapter

class TitledCarouselViewHolder(
    val binding: TitledCarouselItemBindingBase,
) : BaseViewHolder(binding.root) {

    /**
     * Created by AdapterFactory(12) on first bind and shared by later binds, which cast it to
     * RecyclerContainerAdapter.
     */
    val adapter: Lazy<Any> = lazy(AdapterFactory(12))

    fun bind(item: TitledCarouselItem) {
        val container: PageContainer = item.container

        binding.setPageContainer(container)
        binding.setPageTitle(container.title)

        binding.carouselRecycler.apply {
            adapter = (this@TitledCarouselViewHolder.adapter.value as RecyclerContainerAdapter).apply {
                items = container.elements
                // Element clicks go through a ClickAction of kind 9 holding the carousel item.
                onItemClick = ClickAction(9, item)
            }
        }

        // Both the label and the arrow open the carousel's link.
        binding.labelButton.setOnClickListener { item.onShowAllClick(container) }
        binding.arrowButton.setOnClickListener { item.onShowAllClick(container) }
    }
}
