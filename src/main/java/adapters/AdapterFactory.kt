package adapters

import products.ProductListAdapter
import products.RecyclerContainerAdapter

/**
 * The lazily made list adapter of a page row's holder, by the holder's case: 8 the chosen-for-you grid's products
 * (GridSectionViewHolder), 12 the titled carousel's elements (TitledCarouselViewHolder).
 */
class AdapterFactory(private val case: Int) : () -> Any {
    override fun invoke(): Any = when (case) {
        8 -> ProductListAdapter()
        12 -> RecyclerContainerAdapter()
        else -> error("No adapter for case $case")
    }
}
