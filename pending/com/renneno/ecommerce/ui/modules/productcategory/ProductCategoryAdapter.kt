/*
 * Shows paged product category items as tiles, with one adapter-wide flag choosing the small or
 * big layout for every row. onCreateViewHolder inflates the binding and loads the two icon
 * typefaces. onBindViewHolder fills the binding from the item's product, strikes through the old
 * price and wires taps to the lambdas the caller supplies. Wishlist state is read through
 * isOnWishlist on each bind. A wishlist tap flips the icon at once and waits for the caller's
 * completion callback to rebind the row.
 */
package com.renneno.ecommerce.ui.modules.productcategory

import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.data.api.models.Product
import l7.getDiscount
import pl.com.renneno.ecommerce.R
import u5.ProductCategoryItem
import x5.ItemProductCategoryBigBinding
import x5.ItemProductCategorySmallBinding

class ProductCategoryAdapter :
    PagingDataAdapter<ProductCategoryItem, RecyclerView.ViewHolder>(
        ProductDiffCallback
    ) {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw IllegalArgumentException.
     */
    companion object {
        const val TYPE_SMALL_TILE = 0
        const val TYPE_BIG_TILE = 1
    }

    private var lightIconTypeface: Typeface? = null
    private var solidIconTypeface: Typeface? = null

    /**
     * Every position gets the same type, taken from bigTileMode when RecyclerView asks, so
     * changing the mode only affects rows that are bound or created afterwards.
     */
    override fun getItemViewType(position: Int): Int =
        if (bigTileMode) TYPE_BIG_TILE else TYPE_SMALL_TILE

    var bigTileMode = true
    var showPrices = true
    var onItemClickListener: ((Product?) -> Unit) = {}
    /**
     * The second argument is a completion callback; the adapter passes one that rebinds the tapped
     * row, so the caller should invoke it once the wishlist change is done.
     */
    var onWishListClickListener: ((Product?, () -> Unit) -> Unit) = { _, _ -> }
    var isOnWishlist: ((Product?) -> Boolean) = { false }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SmallTileViewHolder) {
            holder.binding.apply {
                // getItem can return null for placeholders, so everything derived from the item is
                // nullable; a null product gives discount 0 and discounted false.
                val item = getItem(position)
                val product = item?.product
                val discount = product?.let { getDiscount(it) } ?: 0
                val badge = product?.badges?.firstOrNull()
                val onWishlist = isOnWishlist(product)

                discounted = discount > 0
                this.badge = badge
                this.product = product
                this.showPrices = this@ProductCategoryAdapter.showPrices
                executePendingBindings()

                productCategorySmallItemImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // A product without a main image, or a null product, gets a 3:4 box; a product
                    // with a main image gets 4:3.
                    dimensionRatio = if (product?.mainImage == null) "3:4" else "4:3"
                }

                oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Reads the product stored in the binding at click time, so the click follows
                // whatever item was last bound to this holder.
                root.setOnClickListener { onItemClickListener(this.product) }
                productCategorySmallItemWishList.apply {
                    typeface = if (onWishlist) solidIconTypeface else lightIconTypeface
                    setOnClickListener {
                        // Clearing the listener blocks repeat taps while the change is pending;
                        // the rebind from the callback sets a fresh listener with the updated
                        // wishlist state.
                        it.setOnClickListener(null)
                        // Show the toggled state until the item is rebound
                        productCategorySmallItemWishList.typeface =
                            if (onWishlist) lightIconTypeface else solidIconTypeface
                        onWishListClickListener(product) {
                            // The position is the one captured at bind time, and notifyItemChanged
                            // makes RecyclerView run onBindViewHolder for that row again.
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        } else if (holder is BigTileViewHolder) {
            // Same steps as the small tile, but the image ratio is left as the layout defines it.
            holder.binding.apply {
                val item = getItem(position)
                val product = item?.product
                val discount = product?.let { getDiscount(it) } ?: 0
                val badge = product?.badges?.firstOrNull()
                val onWishlist = isOnWishlist(product)

                discounted = discount > 0
                this.badge = badge
                this.product = product
                this.showPrices = this@ProductCategoryAdapter.showPrices
                executePendingBindings()

                oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                root.setOnClickListener { onItemClickListener(this.product) }
                productCategoryBigItemWishList.apply {
                    typeface = if (onWishlist) solidIconTypeface else lightIconTypeface
                    setOnClickListener {
                        it.setOnClickListener(null)
                        // Show the toggled state until the item is rebound
                        productCategoryBigItemWishList.typeface =
                            if (onWishlist) lightIconTypeface else solidIconTypeface
                        onWishListClickListener(product) {
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        lightIconTypeface =
            ResourcesCompat.getFont(parent.context, R.font.font_awesome_pro_light)
        solidIconTypeface =
            ResourcesCompat.getFont(parent.context, R.font.font_awesome_pro_solid)

        when (viewType) {
            TYPE_SMALL_TILE -> {
                val binding = ItemProductCategorySmallBinding.inflate(inflater, parent, false)
                return SmallTileViewHolder(binding)
            }
            TYPE_BIG_TILE -> {
                val binding = ItemProductCategoryBigBinding.inflate(inflater, parent, false)
                return BigTileViewHolder(binding)
            }
            else -> throw IllegalArgumentException()
        }
    }

    class SmallTileViewHolder(val binding: ItemProductCategorySmallBinding) :
        RecyclerView.ViewHolder(binding.root)

    class BigTileViewHolder(val binding: ItemProductCategoryBigBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Items match when their products are equal, and contents match when the product ids are
     * equal; nothing else in ProductCategoryItem is compared.
     */
    private object ProductDiffCallback : DiffUtil.ItemCallback<ProductCategoryItem>() {
        override fun areItemsTheSame(
            oldItem: ProductCategoryItem,
            newItem: ProductCategoryItem
        ): Boolean = oldItem.product == newItem.product

        override fun areContentsTheSame(
            oldItem: ProductCategoryItem,
            newItem: ProductCategoryItem
        ): Boolean = oldItem.product.id == newItem.product.id
    }

}
