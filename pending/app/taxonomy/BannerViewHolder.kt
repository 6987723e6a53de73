package app.taxonomy

import app.databinding.CarouselBinding
import kotlinx.coroutines.MainScope
import recycler.BaseViewHolder

/**
 * Holder for the carousel row, keeping a coroutine scope for its work.
 */
class BannerViewHolder(val binding: CarouselBinding) : BaseViewHolder(binding.root) {

    /**
     * Created on first access only, so holders that never start work allocate no scope.
     */
    val lazyScope by lazy { MainScope() }
}
