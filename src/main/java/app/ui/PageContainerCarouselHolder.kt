/*
 * Binds a carousel item to a holder with two horizontal lists: a snapping pages list fed with
 * image URLs and followed by an indicator, and a list of special elements whose clicks open each
 * element's query link. Both adapters and the snap helper are created once per holder and
 * reconfigured on every bind, so a reused holder keeps the same instances. The wishlist button's
 * selected state and click listener are rebuilt each bind, and the images list's scroll state is
 * restored from the given snapshot before a new listener receives saveState.
 */
package app.ui

import android.os.Parcelable
import app.databinding.ProductCarouselBinding
import app.dispatch.ActionHandlerLambda
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.PageElement
import app.ui.base.BaseViewHolder
import androidx.recyclerview.widget.PagerSnapHelper as CarouselSnapHelper
import app.ui.pagecontainer.ContainerAdapter
import app.ui.pagecontainer.PlayWithColorsItem

class PageContainerCarouselHolder(
    val binding: ProductCarouselBinding,
) : BaseViewHolder(binding.root) {

    /**
     * Starts with empty content and payload; bind replaces both with the item's click handler and
     * image URLs.
     */
    val adapter = ContainerAdapter(1).apply {
        content = {}
        payload = emptyList<String>()
    }
    val specialElementsAdapter = ContainerAdapter(0).apply {
        content = emptyList<PageElement>()
    }
    val snapHelper = CarouselSnapHelper()

    /**
     * Kept so the next bind can remove the listener it added; null before the first bind.
     */
    private var scrollListener: ScrollListener? = null

    fun bind(
        item: PlayWithColorsItem,
        snapshot: Parcelable?,
        saveState: (Parcelable?) -> Unit,
    ) {
        binding.setPageContainer(item.container)
        binding.executePendingBindings()
        // Falls back to id 0 when the item has no product, so the wishlist lookup still runs.
        val isProductOnWishlist = item.isProductOnWishlist(item.product?.id ?: 0)
        binding.closeButton.isSelected = isProductOnWishlist
        binding.closeButton.setOnClickListener(
            WishlistToggleClickListener(
                binding,
                item,
                isProductOnWishlist,
            )
        )

        binding.pagesRecycler.apply {
            adapter = this@PageContainerCarouselHolder.adapter.apply {
                content = ActionHandlerLambda(11, item)
                // Elements without an image are dropped; e.g. three elements with one missing
                // image give two URLs.
                payload = item.container.elements.mapNotNull {
                    it.image?.url
                }
            }
            // SnapHelper ignores a repeat attach to the same RecyclerView, so rebinding doesn't
            // attach it twice.
            snapHelper.attachToRecyclerView(this)
        }

        // The indicator tracks the pages list through the same snap helper that positions it.
        binding.indicator.attachToRecyclerView(binding.pagesRecycler, snapHelper)

        binding.imagesRecycler.apply {
            // The ?. skips the restore when the list has no layout manager yet.
            layoutManager?.onRestoreInstanceState(snapshot)
            // Each bind replaces the listener added by the previous bind.
            scrollListener?.let { removeOnScrollListener(it) }
            scrollListener = ScrollListener(saveState, this@PageContainerCarouselHolder).also { addOnScrollListener(it) }
        }

        binding.imagesRecycler.apply {
            adapter = specialElementsAdapter.apply {
                content = item.container.specialElements
                // A colour opens its own link, in a fresh container (the link was set as its photoQueryLink, which the click doesn't read)
                payload = { element: PageElement -> item.onItemClick(PageContainer(queryLink = element.queryLink)) }
            }
        }
    }

}
