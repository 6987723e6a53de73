/*
 * Drives the cart screen's RecyclerView. getItemViewType maps each position to a row kind from
 * products2 and pageContainer, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from the adapter's mutable fields. An optional slim text banner takes
 * position 0. After it comes either an empty-cart row and a product carousel, or one row per cart
 * product followed by discount-code, price and delivery rows. Row clicks are forwarded to the
 * function-typed listener fields, which do nothing by default. The first product row can play a
 * one-time swipe hint, and the banner row may start a Timer that auto-scrolls its pager.
 */
package com.renneno.ecommerce.ui.modules.cart

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.d0_2
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.ui.base.BaseProductAdapter
import com.renneno.ecommerce.ui.modules.dashboard.PageContainerTextBannerSlimAdapter
import dimens.dpToPx
import timers.TimerFactory
import carousel.toTitleRes
import helpers.CarouselAutoScrollTask
import helpers.ProductSlideInListener
import helpers.ProductSlideOutListener
import databinding.ItemCartCarouselBinding
import databinding.ItemCartDeliveryInfoBinding
import databinding.ItemCartDiscountCodeBinding
import databinding.ItemCartEmptyBinding
import databinding.ItemCartPageContainerTextBannerSlimBinding
import databinding.ItemCartPriceBinding
import databinding.ItemCartProductBinding
import bestseller.BestsellerAdapter
import java.util.Timer

/**
 * No state field is observed; each is read only while a row is bound, so a change shows once the
 * affected rows are rebound.
 */
class CartAdapter : BaseProductAdapter<ViewHolder>() {

    var isCouponLoading = false
    var couponCode: String? = null
    var couponError: String? = null
    var cart: Cart? = null
    var deliveryInfo: String? = null
    /**
     * The frame type picks the carousel title string and the ProductResult supplies the carousel
     * products; while null, the carousel row stays unbound.
     */
    var carouselProduct: Pair<QuarticonFrameType, ProductResult>? = null
    var pageContainer: PageContainer? = null
    /**
     * Kept so each banner rebind can cancel the timer it started before, instead of stacking
     * several timers on one pager.
     */
    var carouselTimer: Timer? = null
    /**
     * The only source for product rows; every row position after the products is derived from its
     * size.
     */
    var products2: List<CartProduct> = emptyList()

    var onRemoveClickListener: (CartProduct) -> Unit = {}
    var onAddToWishListClickListener: (CartProduct) -> Unit = {}
    var onCountClickListener: (CartProduct) -> Unit = {}
    var onSizeClickListener: (CartProduct) -> Unit = {}
    var onApplyDiscountCouponListener: (String) -> Unit = {}
    var onRemoveDiscountCouponListener: () -> Unit = {}
    var onProductClickListener: (Product) -> Unit = {}
    var onProductTutorialAnimationPlayed: () -> Unit = {}

    /**
     * Once true, no product row plays the swipe hint again until something outside this class
     * resets it.
     */
    var tutorialAnimationPlayed = false

    /**
     * Must agree with getItemViewType: with two products and a pageContainer there are 6 rows
     * (banner, 2 products, discount code, prices, delivery info).
     */
    override fun getItemCount(): Int =
        if (products2.isEmpty()) {
            2
        } else {
            products2.size + 3
        } + if (pageContainer != null) 1 else 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is CartCarouselViewHolder -> {
                carouselProduct?.let { (type, product) ->
                    val adapter = holder.adapter.value.apply {
                        this.products = product.products
                        this.onWishListClickListener = this@CartAdapter.onWishListClickListener
                        this.onItemClickListener = this@CartAdapter.onItemClickListener
                        isOnWishList = this@CartAdapter.isOnWishList
                    }
                    with(holder.binding) {
                        title = root.context.getString(type.toTitleRes())
                        isLoading = false
                        // Flushes the title and loading flag into the views right away instead of
                        // waiting for the next frame.
                        executePendingBindings()
                        with(recyclerView) {
                            layoutManager = LinearLayoutManager(
                                context,
                                RecyclerView.HORIZONTAL,
                                false,
                            )
                            this.adapter = adapter
                        }
                    }
                }
            }
            is DiscountCodeViewHolder ->
                with(holder.binding) {
                    // Values are copied into the binding first, so the input text chosen below
                    // reads the binding's fresh couponCode and cart.
                    isCouponLoading = this@CartAdapter.isCouponLoading
                    couponCode = this@CartAdapter.couponCode
                    cart = this@CartAdapter.cart
                    error = couponError
                    executePendingBindings()
                    couponInput.setText(
                        when {
                            // When a code was typed but the cart holds no applied coupon, the
                            // input shows the typed code; otherwise it shows the
                            // applied code, or empty text.
                            !couponCode.isNullOrEmpty() && cart?.discountCoupon?.code.isNullOrEmpty() ->
                                couponCode

                            else -> cart?.discountCoupon?.code ?: ""
                        },
                    )

                    // Sends the code held at bind time, or an empty string when there is none.
                    applyButton.setOnClickListener { onApplyDiscountCouponListener(couponCode ?: "") }

                    regulationButton.setOnClickListener { onRemoveDiscountCouponListener() }
                    infoButton.setOnClickListener {
                        // Rebinds only this row, so it reads the adapter's current coupon state
                        // again.
                        notifyItemChanged(
                            position,
                        )
                    }
                }
            is DeliveryInfoViewHolder -> {
                holder.binding.deliveryInfo = deliveryInfo
                holder.binding.cart = cart
                holder.binding.executePendingBindings()
            }
            is PriceViewHolder -> with(holder.binding) {
                cart = this@CartAdapter.cart
                executePendingBindings()
            }
            is CartTextBannerViewHolder -> with(holder) {
                adapter.value.items = pageContainer?.elements ?: emptyList()
                adapter.value.pageContainer = pageContainer
                // Cancelled before the pager gets its adapter, so at most one auto-scroll timer is
                // left running per rebind.
                carouselTimer?.cancel()
                binding.pager.adapter = adapter.value
                (binding.pager.adapter)?.let { adapter ->
                    if (adapter.itemCount == Int.MAX_VALUE) {
                        carouselTimer = TimerFactory.createTimer(null, false)
                        // The first scroll runs at once and the rest follow every 3000 ms.
                        carouselTimer?.schedule(CarouselAutoScrollTask(binding.pager), 0, 3000)
                    }
                }
            }

            is ProductViewHolder -> {
                // Product rows start right after the optional banner: with a banner, position 2
                // maps to products2[1].
                val pageContainerOffset = if (this.pageContainer == null) 0 else 1
                val productPosition = position - pageContainerOffset
                val product = products2[productPosition]
                // Fed into the binding and also used to halve the hint distance below.
                val isOutOfStock = product.product.stockStatus == StockStatus.OUT_OF_STOCK
                with(holder) {
                    binding.product = product

                    // A missing price counts as 0; a product with no discountPrice is not shown
                    // as discounted.
                    binding.hasDiscount =
                        product.discountPrice?.value != null &&
                        (product.product.price?.amount?.price?.value ?: 0f) >
                            (product.discountPrice?.value ?: 0f)

                    binding.isOutOfStock = isOutOfStock

                    binding.executePendingBindings()

                    with(binding) {
                        removeButton.setOnClickListener {
                            onRemoveClickListener(
                                product,
                            )
                        }
                        addToWishButton.setOnClickListener {
                            onAddToWishListClickListener(
                                product,
                            )
                        }
                        countButton.setOnClickListener { onCountClickListener(product) }
                        sizeButton.setOnClickListener { onSizeClickListener(product) }
                        productImage.setOnClickListener { onProductClickListener(product.product) }

                        // The gallery cannot be swiped inside a cart row.
                        gallery.setSwipeEnabled(false)
                        // The OR keeps the view's other paint flags, so repeated binds leave the
                        // strike-through as it is.
                        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        // Asks the views whose contents the binding just set to be measured and
                        // laid out again.
                        priceContainer.requestLayout()
                        countButton.requestLayout()
                        sizeButton.requestLayout()
                        descriptionContainer.requestLayout()
                        oldPrice.requestLayout()
                    }

                    // Only the row holding the first product can start the hint, and the flag
                    // makes it a one-time event.
                    if (products2.indexOf(product) == 0 && !tutorialAnimationPlayed) {
                        holder.binding.run {
                            // The distance is negative so both views slide left: 100 dp, or 50 dp
                            // for an out-of-stock product.
                            val scrollBy = root.context
                                .dpToPx(if (isOutOfStock) 50f else 100f)
                                .times(-1)
                            // Define animation for root layout (content)
                            ObjectAnimator.ofFloat(
                                productLayout,
                                "translationX",
                                0f,
                                scrollBy.toFloat(),
                            ).apply {
                                // The content layout and the image use the same 700 ms duration
                                // and distance so they move together; each has its own listener.
                                duration = 700
                                addListener(ProductSlideInListener(this@run))
                                start()
                            }

                            // Define animation for image
                            ObjectAnimator.ofFloat(
                                productImage,
                                "translationX",
                                0f,
                                scrollBy.toFloat(),
                            ).apply {
                                duration = 700
                                addListener(ProductSlideOutListener(this@run))
                                start()
                            }
                        }
                        // Set right after the animations start, so a rebind of this row before
                        // they end does not start them again.
                        tutorialAnimationPlayed = true
                        onProductTutorialAnimationPlayed()
                    }
                }
            }
        }
    }

    /**
     * Layout with pageContainer and 2 products: offset 1, products at 1 and 2, discount code 3,
     * prices 4, delivery info 5. With an empty cart the empty row is at the offset and the
     * carousel comes right after it.
     */
    override fun getItemViewType(position: Int): Int {
        val pageContainerOffset = if (this.pageContainer == null) 0 else 1
        val carouselPosition = 1 + pageContainerOffset
        val productStartPosition = pageContainerOffset
        val discountCodePosition = productStartPosition + products2.size
        val totalPricePosition = discountCodePosition + 1
        val deliveryInfoPosition = totalPricePosition + 1

        return when {
            // Checked first, so position 0 is the banner whenever a pageContainer is set, before
            // any product or empty check.
            position == 0 && pageContainer != null -> TYPE_PAGE_CONTAINER
            position == pageContainerOffset && products2.isEmpty() -> TYPE_EMPTY
            position == carouselPosition && products2.isEmpty() -> TYPE_CAROUSEL
            // Every later case also checks whether products2 is empty, so empty-cart and
            // filled-cart layouts never mix; positions outside both throw.
            position in productStartPosition until discountCodePosition && products2.isNotEmpty() -> TYPE_PRODUCT
            position == discountCodePosition && products2.isNotEmpty() -> TYPE_DISCOUNT_CODE
            position == totalPricePosition && products2.isNotEmpty() -> TYPE_PRICES
            position == deliveryInfoPosition && products2.isNotEmpty() -> TYPE_DELIVERY_INFO
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only the seven TYPE_ constants are handled; any other view type throws.
        return when (viewType) {
            TYPE_CAROUSEL -> CartCarouselViewHolder(ItemCartCarouselBinding.inflate(inflater, parent, false))
            TYPE_EMPTY -> EmptyViewHolder(ItemCartEmptyBinding.inflate(inflater, parent, false))
            TYPE_PRODUCT -> ProductViewHolder(ItemCartProductBinding.inflate(inflater, parent, false))
            TYPE_DISCOUNT_CODE -> DiscountCodeViewHolder(
                ItemCartDiscountCodeBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )
            TYPE_PRICES -> PriceViewHolder(ItemCartPriceBinding.inflate(inflater, parent, false))
            TYPE_DELIVERY_INFO -> DeliveryInfoViewHolder(
                ItemCartDeliveryInfoBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )
            TYPE_PAGE_CONTAINER -> CartTextBannerViewHolder(
                ItemCartPageContainerTextBannerSlimBinding.inflate(inflater, parent, false),
            )

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Has no binding field and onBindViewHolder has no branch for it, so its layout is shown
     * exactly as inflated.
     */
    class EmptyViewHolder(binding: ItemCartEmptyBinding) : ViewHolder(binding.root)

    class CartCarouselViewHolder(val binding: ItemCartCarouselBinding) : ViewHolder(binding.root) {
        /**
         * Like CartTextBannerViewHolder, it creates its adapter only at first use and keeps it for
         * the holder's lifetime.
         */
        val adapter = lazy { BestsellerAdapter() }

        init {
            d0_2().a(binding.recyclerView)
        }
    }

    class ProductViewHolder(val binding: ItemCartProductBinding) : ViewHolder(binding.root)
    class DiscountCodeViewHolder(val binding: ItemCartDiscountCodeBinding) : ViewHolder(binding.root)
    class PriceViewHolder(val binding: ItemCartPriceBinding) : ViewHolder(binding.root)
    class DeliveryInfoViewHolder(val binding: ItemCartDeliveryInfoBinding) : ViewHolder(binding.root)
    class CartTextBannerViewHolder(val binding: ItemCartPageContainerTextBannerSlimBinding) : ViewHolder(binding.root) {
        val adapter = lazy { PageContainerTextBannerSlimAdapter() }
    }

    /**
     * View types are consecutive integers from 1, so each row kind has its own distinct value.
     */
    companion object {
        private const val TYPE_EMPTY = 1
        private const val TYPE_CAROUSEL = TYPE_EMPTY + 1
        private const val TYPE_PRODUCT = TYPE_CAROUSEL + 1
        private const val TYPE_DISCOUNT_CODE = TYPE_PRODUCT + 1
        private const val TYPE_PRICES = TYPE_DISCOUNT_CODE + 1
        private const val TYPE_DELIVERY_INFO = TYPE_PRICES + 1
        private const val TYPE_PAGE_CONTAINER = TYPE_DELIVERY_INFO + 1
    }
}
