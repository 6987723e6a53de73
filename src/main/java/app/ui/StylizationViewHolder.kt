/*
 * Binds a horizontal, snapping carousel of one container's page elements and keeps per-container
 * scroll state across view holder instances. bind records the container id and elements and sets
 * up the layout manager, adapter, snap helper, click and scroll listeners. It then scrolls to a
 * saved or default start position and, until a restore succeeds for that container, posts
 * restoreScroll to run after layout. The companion maps are keyed by container id and shared by
 * every holder, so they outlive rebinding. loadThumbnail shows the image of the element whose id
 * matches the given item.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseViewHolder
import androidx.recyclerview.widget.LinearSnapHelper as SnapHelper
import app.databinding.PageListBinding
import coil3.SingletonImageLoader
import coil3.request.ImageRequest.Builder as ImageRequestBuilder
import coil3.request.crossfade
import coil3.request.placeholder
import coil3.target.ImageViewTarget
import app.util.IndexUtils
import app.ui.pagecontainer.Stylization
import com.renneno.ecommerce.data.api.models.PageElement
import pl.com.renneno.ecommerce.R
import ui.pagecontainer.StylizationPageAdapter

class StylizationViewHolder(val binding: PageListBinding) : BaseViewHolder(binding.root) {
    var layoutManager: LinearLayoutManager? = null

    /**
     * Created on first use and reused for every later bind of this holder.
     */
    val adapter by lazy { StylizationPageAdapter() }

    var elements: List<PageElement> = emptyList()

    val snapHelper = SnapHelper()

    /**
     * A container without an id is stored as -1, so all such containers share the saved entries
     * under key -1.
     */
    var containerId: Int = -1

    private var indicatorScrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        /**
         * Read in bind to choose where the carousel starts.
         */
        val savedScrollPositions: MutableMap<Int, Int> = mutableMapOf()
        /**
         * Set to true once restoreScroll finds the first element; after that, bind no longer posts
         * a restore pass for that container.
         */
        val scrollRestored: MutableMap<Int, Boolean> = mutableMapOf()
    }

    fun bind(item: Stylization) {
        val container = item.container
        containerId = container.id ?: -1
        elements = container.elements
        binding.setPageContainer(container)

        val carousel = binding.recyclerView

        binding.setTitle(container.title)

        with(binding) {
            executePendingBindings()
            // An empty container gets only the data binding and title, with no listeners, adapter
            // or layout manager set.
            if (container.elements.isNotEmpty()) {
                button.setOnClickListener(ContainerClickListener(0, item, this@StylizationViewHolder))
                snapHelper.attachToRecyclerView(carousel)
                layoutManager =
                    LinearLayoutManager(
                        carousel.context,
                        RecyclerView.HORIZONTAL,
                        false,
                    )
                carousel.layoutManager = layoutManager

                adapter.callback = { position ->
                    carousel.scrollToPosition(position)
                    carousel.post(ScrollToViewRunnable(this@StylizationViewHolder, position, false, this))
                }
                val context = root.context
                // Looping turns on only when the items laid side by side are narrower than the
                // screen: 3 items 100px wide total 300, less than a 1080px screen, so looping is
                // on.
                adapter.isLooping =
                    context.resources.getDimension(R.dimen.renneno_stylization_one_carousel_item_width) * elements.size < context.resources.displayMetrics.widthPixels
                adapter.submitList(elements)
                carousel.adapter = adapter

                // restore the last scroll position
                val startPosition = savedScrollPositions[containerId] ?: IndexUtils.center(elements.size) / 2
                carousel.scrollToPosition(startPosition)
                if (scrollRestored[containerId] != true) {
                    carousel.post { restoreScroll(carousel) }
                }

                // The previous listener is removed before a new one is added, so rebinding does
                // not stack listeners on the same carousel.
                indicatorScrollListener?.let { carousel.removeOnScrollListener(it) }
                indicatorScrollListener = IndicatorScrollListener(0, this@StylizationViewHolder).also { carousel.addOnScrollListener(it) }
            }
        }
    }

    /**
     * An item whose string form is not an integer is ignored; otherwise the first element with
     * that id supplies the URL, which is null when no element matches.
     */
    fun loadThumbnail(item: Any) {
        (item.toString().toIntOrNull() ?: return).let { itemId ->
            val image = binding.image

            val imageUrl = elements.firstOrNull { it.id == itemId }?.image?.url

            val imageLoader = SingletonImageLoader.get(image.context)
            val builder = ImageRequestBuilder(image.context)
            builder.data(imageUrl)
            builder.target(ImageViewTarget(image))
            builder.placeholder(R.drawable.img_product_placeholder)
            builder.crossfade(true)
            val request = builder.build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Once the carousel is laid out, scrolls to where the first element stands among the visible items (TaskDispatcher2's
     * case 1, an R8 merge, written here).
     */
    private fun restoreScroll(recyclerView: RecyclerView) {
        // Returns at once when no layout manager was set, which is the case after bind saw an
        // empty container.
        val first = layoutManager?.findFirstVisibleItemPosition() ?: return
        val last = layoutManager?.findLastVisibleItemPosition() ?: return
        for (position in first..last) {
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
            val itemView = viewHolder?.itemView
            val firstElementId = elements[0].id
            // A view matches when its tag, parsed as an integer, equals the first element's id;
            // views without a tag or with another id are skipped.
            val tag = itemView?.tag.toString().toIntOrNull()
            if (tag == null || firstElementId != tag) {
                continue
            }
            binding.recyclerView.scrollToPosition(position)
            binding.recyclerView.post(ScrollToViewRunnable(this, position, true, binding))
            scrollRestored.put(containerId, true)
        }
    }
}
