package app.taxonomy

import app.databinding.CarouselBinding
import kotlinx.coroutines.MainScope
import app.ui.base.BaseViewHolder
import products.ProductListAdapter

/**
 * Holder for the carousel row, keeping a coroutine scope for its work.
 */
class BannerViewHolder(val binding: CarouselBinding) : BaseViewHolder(binding.root) {

    /**
     * Created on first access only, so holders that never start work allocate no scope.
     */
    val lazyScope by lazy { MainScope() }

    /** The carousel's products (the taxonomy adapter fills it on bind). */
    val productAdapter = ProductListAdapter()
}
