/*
 * Renders the orders list: with no items it shows exactly two rows, an empty-state row and a
 * horizontal bestseller carousel; otherwise one row per item, an order card for an Order or a date
 * header for a String. Orders come through submitList as summaries, kept beside the items and
 * matched back to each order at bind time to find what can be reviewed. Bestsellers come through
 * submitBestsellers and reach the carousel's inner adapter on bind. The type numbers from
 * getItemViewType pick the holder built in onCreateViewHolder.
 */
package com.renneno.ecommerce.ui.modules.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import bestseller.BestsellerAdapter
import com.renneno.ecommerce.data.api.models.Order
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.base.BaseProductAdapter
import databinding.ItemCartCarouselBinding
import databinding.ItemOrderBinding
import databinding.ItemOrderDateHeaderBinding
import databinding.ItemOrderEmptyBinding
import java.time.format.DateTimeFormatter
import com.renneno.ecommerce.data.api.models.ProductResult
import orders.OrderSummary
import pl.com.renneno.ecommerce.R

class OrderAdapter : BaseProductAdapter<RecyclerView.ViewHolder>() {

    override var products: List<Product> = emptyList()
    /**
     * Takes the empty products list once at construction; later changes to products never reach
     * items.
     */
    var items: List<Any> = products

    var onOrderClickListener: (Order) -> Unit = {}
    var onOrderPaymentRetry: (Order) -> Unit = {}
    var onBestsellerShowAllClickListener: (() -> Unit) = {}

    // The order list's names for the listeners above (the screen of another version sets these), and its lists.
    var onOrderClick: (Order) -> Unit by this::onOrderClickListener
    var onPaymentRetryClick: (Order) -> Unit by this::onOrderPaymentRetry
    /**
     * Receives the tapped order's SKUs still to review, or an empty list when the order has no
     * reviewable summary.
     */
    var onWriteReviewsClick: (List<String>) -> Unit = {}
    var onProductClick: (Product) -> Unit by this::onItemClickListener
    var onBestsellerClick: () -> Unit by this::onBestsellerShowAllClickListener
    var onWishListToggle: (Product, () -> Unit) -> Unit by this::onWishListClickListener
    // The summaries of the orders in items: what each one still has to review.
    private var summaries: List<OrderSummary> = emptyList()
    /**
     * Summaries are stored before items so that bind can find each order's summary; items here
     * hold only Orders, so date header Strings appear only when items is assigned directly.
     */
    fun submitList(orders: List<OrderSummary>) { summaries = orders; items = orders.map { it.order }; notifyDataSetChanged() }
    /**
     * Replaces the carousel products and rebinds every row; the carousel only shows while items is
     * empty.
     */
    fun submitBestsellers(result: ProductResult) { products = result.items; notifyDataSetChanged() }

    /**
     * For example, 0 items give two rows, empty state at 0 and carousel at 1, while 5 items give 5
     * rows and no carousel.
     */
    override fun getItemCount() = if (items.isEmpty()) 2 else items.size

    /**
     * Any item that is neither an Order nor a String throws IllegalArgumentException when the row
     * is laid out.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 && items.isEmpty() -> 1
        position == 1 && items.isEmpty() -> 2
        items.isNotEmpty() && items[position] is Order -> 3
        items.isNotEmpty() && items[position] is String -> 4
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderBestsellerViewHolder -> {
                holder.let {
                    // The inner adapter is made on the holder's first bind and reused; products
                    // and listeners are pushed again on every bind so it always has the current
                    // ones.
                    val adapter = it.adapter.value.apply {
                        setProducts(this@OrderAdapter.products)
                        setOnWishListClickListener(this@OrderAdapter.onWishListClickListener)
                        setOnItemClickListener(this@OrderAdapter.onItemClickListener)
                        // The same callback as the header button set below, so both show-all paths
                        // behave alike.
                        onShowAllClickListener = onBestsellerShowAllClickListener
                        isOnWishList = this@OrderAdapter.isOnWishList
                    }
                    it.binding.apply {
                        title = root.context.getString(R.string.taxonomy_bestseller)
                        executePendingBindings()
                        showAllButton.setOnClickListener { onBestsellerShowAllClickListener() }
                        recyclerView.apply {
                            layoutManager = LinearLayoutManager(
                                context,
                                LinearLayoutManager.HORIZONTAL, false
                            )
                            this.adapter = adapter
                        }
                    }
                }
            }
            is OrderViewHolder -> {
                holder.let {
                    val item = items[position] as Order
                    // The summary is matched by identity, so only the same Order instance that
                    // submitList mapped is found; an equal but distinct object, or a summary whose
                    // canReview is false, gives an empty list.
                    val skusToReview = summaries.find { s -> s.order === item }?.takeIf { s -> s.canReview }?.skusToReview.orEmpty()
                    it.binding.apply {
                        order = item
                        // Sums item quantities, with a null quantity counting as 0 and null items
                        // giving 0; quantities 2, null and 3 give 5.
                        itemsCount = item.items?.sumOf { i -> i.quantity ?: 0 } ?: 0
                        date =
                            item.createdAt?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                        reviewCount = skusToReview.size
                        executePendingBindings()
                        root.setOnClickListener { onOrderClickListener(item) }
                        retryButton.setOnClickListener { onOrderPaymentRetry(item) }
                        // Passes the list captured above, so the button sends the same SKUs whose
                        // count was shown.
                        reviewButton.setOnClickListener { onWriteReviewsClick(skusToReview) }
                    }
                }
            }
            is DateHeaderViewHolder -> {
                holder.let {
                    // Date header items are already text and are shown as they are.
                    val item = items[position] as String
                    it.binding.apply {
                        date = item
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 1 is the empty state, 2 the bestseller carousel, 3 an order card and 4 a date header,
        // matching getItemViewType.
        return when (viewType) {
            1 -> EmptyViewHolder(
                ItemOrderEmptyBinding.inflate(inflater, parent, false)
            )
            2 -> OrderBestsellerViewHolder(
                ItemCartCarouselBinding.inflate(inflater, parent, false)
            )
            3 -> OrderViewHolder(
                ItemOrderBinding.inflate(inflater, parent, false)
            )
            4 -> DateHeaderViewHolder(
                ItemOrderDateHeaderBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * onBindViewHolder has no branch for this holder, so it shows its layout as inflated.
     */
    class EmptyViewHolder(val binding: ItemOrderEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    class OrderBestsellerViewHolder(val binding: ItemCartCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Done once per holder, because attaching a snap helper to a RecyclerView that already
            // has a fling listener throws IllegalStateException.
            LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        }

        val adapter = lazy { BestsellerAdapter() }
    }

    class OrderViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

    class DateHeaderViewHolder(val binding: ItemOrderDateHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)


}
