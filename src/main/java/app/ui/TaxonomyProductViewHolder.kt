/*
 * Binds one product carousel row: data-binding fields get the label, container and chip state, the
 * action and close buttons get listeners, and the horizontal list gets a layout manager and snap
 * helper chosen by the container's zoomIn flag. Products and callbacks then go to one adapter kept
 * for the holder's lifetime. The incoming position is restored into the list before a new scroll
 * listener built from onPositionChanged replaces the previous one. Holder fields outlive each
 * bind, so every bind undoes what an earlier bind attached.
 */
package app.ui

import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import app.compose.ComposeCompiled
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ContainerItemBindingBase
import app.ui.base.BaseViewHolder
import androidx.recyclerview.widget.LinearSnapHelper as SnapHelper
import app.ui.factory.ConstantLazyFactory
import app.ui.util.CenterSnapHelper
import app.util2.DimensionUtils
import app.ui.pagecontainer.ProductCarouselItem
import com.renneno.ecommerce.data.api.enums.ContainerButtonKind
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.ui.common.adapters.ProductCarouselAdapter
import com.renneno.ecommerce.ui.widgets.ProminentLayoutManager
import kotlinx.coroutines.Job

class TaxonomyProductViewHolder(val binding: ContainerItemBindingBase) : BaseViewHolder(view = binding.root) {

    /**
     * Built on first access of value, so every bind reuses one adapter; bind casts it to
     * ProductCarouselAdapter.
     */
    private val adapter = lazy(ConstantLazyFactory(7))
    private val linearSnapHelper = SnapHelper()
    /**
     * The 16F passes through DimensionUtils.dpToPx and is truncated to Int, the same value bind
     * uses as waterfallEdge.
     */
    private val prominentSnapHelper = CenterSnapHelper(DimensionUtils.dpToPx(binding.root.context, 16F).toInt())
    /**
     * Kept so the next bind can remove the listener it added; null until the first bind.
     */
    private var scrollListener: ScrollListener? = null

    /** What PageContainerAdapter cancels when the row is recycled: this holder starts no work of its own. */
    val itemsJob = Job()
    val scrollJob = Job()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun bind(item: ProductCarouselItem, position: Parcelable?, onPositionChanged: (Parcelable?) -> Unit) {
        val itemView: View = binding.root
        val listView: RecyclerView = binding.listView
        val screenWidth = itemView.context.resources.displayMetrics.widthPixels
        val waterfallEdge = DimensionUtils.dpToPx(itemView.context, 16F).toInt()
        val labelId = item.titleFallbackRes
        val products = item.products
        val pageContainer = item.container
        val label = labelId?.run { itemView.context.getString(this) }
        val title = pageContainer.title
        val buttonKind = pageContainer.buttonKind
        val zoomIn = pageContainer.zoomIn
        // The container title wins over the fallback resource; a blank result becomes an empty
        // string. A null title with fallback text Deals gives Deals, while a title of spaces gives
        // an empty string, because a non-null title stops the fallback from being used.
        val dynamicLabel = (title ?: label)?.takeIf { it.isNotBlank() } ?: ""
        // True only when no product has a badge or is new or a bestseller.
        // An empty product list gives true.
        val selectedChip = products.any { product ->
            !product.badge.isNullOrEmpty() || product.isNew == true || product.isBestseller == true
        }.not()
        binding.apply {
            setLabel(dynamicLabel)
            setPageContainer(pageContainer)
            setSelected(selectedChip)
            executePendingBindings()
            actionButton.setOnClickListener(ItemClickListener(item, 0))
            closeButton.setOnClickListener(ItemClickListener(item, 1))
            with(listView) {
                // Zoomed carousels use the prominent layout with centre snapping. Each branch
                // detaches the other snap helper left from an earlier bind before its own is
                // attached.
                if (zoomIn) {
                    layoutManager = ProminentLayoutManager(context, DimensionUtils.dpToPx(listView.context, 152F))
                    linearSnapHelper.attachToRecyclerView(null)
                    prominentSnapHelper.attachToRecyclerView(this)
                } else {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    prominentSnapHelper.attachToRecyclerView(null)
                    linearSnapHelper.attachToRecyclerView(this)
                }
                // Must follow the layoutManager assignment so the saved state reaches the manager
                // now in use.
                layoutManager?.onRestoreInstanceState(position)
                // Removing the previous listener first stops listeners from piling up across
                // rebinds and stops an older onPositionChanged from still receiving scroll
                // changes.
                scrollListener?.let { removeOnScrollListener(it) }
                scrollListener = ScrollListener(1, block = onPositionChanged, binding = this@TaxonomyProductViewHolder).also { addOnScrollListener(it) }
            }
            // A blank label with a known button kind keeps the title's space as INVISIBLE; with
            // UNKNOWN the title is GONE and takes no space.
            titleView.visibility = when {
                dynamicLabel.isBlank() && (buttonKind != ContainerButtonKind.UNKNOWN) -> View.INVISIBLE
                dynamicLabel.isBlank() && (buttonKind == ContainerButtonKind.UNKNOWN) -> View.GONE
                else -> View.VISIBLE
            }

            (adapter.value as ProductCarouselAdapter).apply {
                this.items = products
                // Needs both the PRODUCTS_CAROUSEL kind and more than 20 products, so a count of
                // exactly 20 hides it.
                showAllVisible =
                    (pageContainer.kind == PageContainerKind.PRODUCTS_CAROUSEL) && (item.productsCount > 20)
                itemWidth = if (zoomIn) {
                    DimensionUtils.dpToPx(itemView.context, 272F).toInt()
                } else {
                    DimensionUtils.dpToPx(itemView.context, 216F).toInt()
                }
                itemMarginEnd =
                    if (zoomIn) {
                        // Zoomed items get an end margin filling the rest of the screen, e.g.
                        // width 1080, item 816 and edge 48 give 1080 - 816 - 96 = 168.
                        screenWidth - itemWidth - (waterfallEdge * 2)
                    } else {
                        DEFAULT_VALUE
                    }
                onShowAllClick = ActionLambda(item, DEFAULT_VALUE)
                onProductClick = item.onProductClick
                onProductAction = item.onItemLongClick
                onProductImageClick = item.onItemSelected
                // A product with a null id is checked as id 0.
                isOnWishlist = { item.isProductOnWishlist(it.id ?: 0) }
                this.pageContainer = pageContainer
                // Set after all adapter fields so the list draws with the new items and callbacks.
                listView.adapter = this
            }
            composeView.setContent(
                ComposeCompiled.lambda(-2066018164, true, ItemContentLambda(2, item)) as @Composable () -> Unit
            )
        }
    }
}
