/*
 * Shows the wish list as product rows, or, when the list is empty, as exactly two rows: the empty
 * state and a carousel of the `alsoViewed` products of `selectedProduct`. Callers set `items`,
 * `variantsByCode`, `selectedProduct` and the listener properties. These are plain fields, so the
 * caller has to notify the adapter after changing them. Each product row looks up its variant by
 * code and forwards delete, cart, image and size taps to the matching listener. The carousel
 * reuses one lazily created `BestsellerAdapter` per holder and passes it this adapter's product
 * listeners. The first bind of row 0 plays a one-time swipe tutorial.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import animation.SwipeAnimationListener
import animation.TutorialAnimationListener
import bestseller.BestsellerAdapter
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.ui.base.BaseProductAdapter
import databinding.ItemCartCarouselBinding
import databinding.ItemWishListEmptyBinding
import databinding.ItemWishListProductBinding
import pricing.discountPercent
import quarticon.titleRes
import util.dp

class WishListAdapter : BaseProductAdapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by variant code; a product whose code has no entry is bound with a null variant.
     */
    var variantsByCode: Map<String, ProductVariant> = mapOf()

    var items: List<WishListItem> = emptyList()

    var onSizeClickListener: ((WishListItem) -> Unit) = {}

    var onCartClickListener: ((WishListItem) -> Unit) = {}

    var onDeleteClickListener: ((WishListItem) -> Unit) = {}

    var onWishListItemClickListener: ((WishListItem) -> Unit) = {}

    var selectedProduct: Pair<QuarticonFrameType, ProductResult>? = null

    var onBestsellerShowAllClickListener: () -> Unit = {}

    /**
     * Guards the tutorial so it plays at most once per adapter; setting it to true before binding
     * suppresses it.
     */
    var tutorialPlayed = false

    var onTutorialAnimationPlayed: () -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // An empty wish list shows the empty state followed by the bestseller carousel
        return if (items.isNotEmpty()) {
            VIEW_TYPE_ITEM
        } else {
            if (position == 0) {
                VIEW_TYPE_EMPTY
            } else if (position == 1) {
                VIEW_TYPE_BESTSELLER
            } else {
                // With an empty list the count is 2, so only positions 0 and 1 are valid here.
                throw IllegalArgumentException()
            }
        }
    }

    /**
     * One row per item, or the two fixed rows of the empty layout, for example 0 items gives 2
     * rows and 3 items gives 3.
     */
    override fun getItemCount(): Int =
        if (items.isNotEmpty()) items.size else 2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                // Safe to index because product holders only exist while `items` is non-empty and
                // the count then equals `items.size`.
                val item = items[position]
                holder.binding.bind(
                    item = item,
                    variant = variantsByCode[item.result.variantCode]
                )
                // For example, the first bind of row 0 plays the animation and sets the flag, so
                // later rebinds of row 0 skip it. `onTutorialAnimationPlayed` reports the event to
                // the host.
                if (position == 0 && !tutorialPlayed) {
                    holder.binding.playStartupAnimation()
                    tutorialPlayed = true
                    onTutorialAnimationPlayed()
                }
            }
            is WishListBestsellerViewHolder -> {
                // When `selectedProduct` is null the carousel row is left as it was, with no
                // products set.
                selectedProduct?.let { (quarticonType, result) ->
                    holder.binding.bind(
                        result = result,
                        quarticonType = quarticonType,
                        adapter = holder.adapter
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_ITEM -> ProductViewHolder(ItemWishListProductBinding.inflate(inflater, parent, false))
            VIEW_TYPE_EMPTY -> EmptyViewHolder(ItemWishListEmptyBinding.inflate(inflater, parent, false))
            VIEW_TYPE_BESTSELLER -> WishListBestsellerViewHolder(ItemCartCarouselBinding.inflate(inflater, parent, false))
            else -> throw IllegalArgumentException()
        }
    }

    private fun ItemWishListProductBinding.bind(
        item: WishListItem,
        variant: ProductVariant?
    ) {
        product = item.result
        this.variant = variant

        // A discount of 0 or less counts as no promotion.
        isOnPromotion = discountPercent(item.result) > 0
        isOutOfStock = item.result.stockStatus == StockStatus.OUT_OF_STOCK

        // Flushes the data-binding values now rather than on the next frame, so a recycled row
        // never shows the previous item.
        executePendingBindings()

        // Each listener captures this bind's item, and rebinding replaces it, so a recycled row
        // always reports its current item.
        imgWishList.setOnClickListener {
            onDeleteClickListener(item)
        }
        addToCartLayout.setOnClickListener {
            onCartClickListener(item)
        }
        itemImg.setOnClickListener {
            onWishListItemClickListener(item)
        }
        sizeSelection.setOnClickListener {
            onSizeClickListener(item)
        }

        // Cleared on every bind, so a recycled row does not keep an earlier item's loading state.
        addToCart.setLoading(false)
        // The OR keeps the existing paint flags and adds strike-through, so repeating it on
        // rebinds changes nothing.
        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun ItemCartCarouselBinding.bind(
        result: ProductResult,
        quarticonType: QuarticonFrameType,
        adapter: Lazy<BestsellerAdapter>
    ) {
        // `adapter.value` creates the holder's `BestsellerAdapter` on first access and returns the
        // same instance afterwards. Products and this adapter's wish-list, item-click and
        // wish-list-state values are pushed into it on every bind.
        with(adapter.value) {
            setProducts(result.alsoViewed)
            setOnWishListClickListener(this@WishListAdapter.onWishListClickListener)
            setOnItemClickListener(this@WishListAdapter.onItemClickListener)
            setIsOnWishList(this@WishListAdapter.isOnWishList)
        }
        carouselTitle = root.context.getString(titleRes(quarticonType))
        // The link is hidden, although its click listener is still set below.
        showShowAllLink = false
        executePendingBindings()

        showAllLink.setOnClickListener {
            onBestsellerShowAllClickListener()
        }

        // A new horizontal layout manager is attached on each bind, along with the holder's shared
        // carousel adapter.
        recyclerBestseller.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter.value
        }
    }

    /**
     * Starts two 700 ms animators at the same time. They shift `container` and `imgWishList` left
     * by the same `swipeAmount`, and each has a listener that receives this binding.
     */
    private fun ItemWishListProductBinding.playStartupAnimation() {
        val context = root.context
        val swipeAmount = dp(context, 50f)
        val swipeAnimation =
            ObjectAnimator.ofFloat(
                container,
                "translationX",
                0f,
                -swipeAmount
            ).apply {
                duration = 700
                addListener(SwipeAnimationListener(this@playStartupAnimation))
            }
        val tutorialAnimation =
            ObjectAnimator.ofFloat(imgWishList, "translationX", 0f, -swipeAmount)
                .apply {
                    duration = 700
                    addListener(TutorialAnimationListener(this@playStartupAnimation))
                }

        swipeAnimation.start()
        tutorialAnimation.start()
    }

    /**
     * Does not keep its binding, because `onBindViewHolder` binds nothing for the empty state.
     */
    class EmptyViewHolder(binding: ItemWishListEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ProductViewHolder(val binding: ItemWishListProductBinding) :
        RecyclerView.ViewHolder(binding.root)

    class WishListBestsellerViewHolder(val binding: ItemCartCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            d0_2().a(binding.recyclerBestseller)
        }

        /**
         * Lazy, so the carousel adapter is built on the first bind rather than when the holder is
         * constructed.
         */
        val adapter = lazy { BestsellerAdapter() }
    }

    companion object {
        /**
         * These values are returned by `getItemViewType` and matched in `onCreateViewHolder`. Any
         * other value throws.
         */
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_EMPTY = 2
        private const val VIEW_TYPE_BESTSELLER = 3
    }

}
