/*
 * Renders a product detail screen as one RecyclerView list of ProductListItem rows, with one
 * view-holder kind per row type. onCreateViewHolder maps each integer view type to a holder and
 * data-binding layout, and most holders keep a reference to this adapter. onBindViewHolder casts
 * the row to its item subclass, fills the binding and wires click listeners. Those listeners reach
 * the screen through the callback properties declared below the binding code. Adapter-level state
 * is shared across rows and binds: the flags, the saved gallery page in fragmentPositions, the
 * current gallery adapter and the single banner sliderTimer.
 */
package com.renneno.ecommerce.ui.modules.product

import address.AddressEditClickListener
import agreement.AgreementRegulationClickListener
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselTitleMapper
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.product.adapters.ProductGalleryAdapter
import com.renneno.ecommerce.ui.modules.product.viewholders.ProductCarouselViewHolder
import com.renneno.ecommerce.ui.modules.product.viewholders.ProductChartViewHolder
import com.renneno.ecommerce.ui.modules.product.viewholders.ProductDetailedInfoViewHolder
import com.renneno.ecommerce.ui.modules.product.viewholders.ProductMiniBannerSlimViewHolder
import com.renneno.ecommerce.ui.modules.product.viewholders.ProductTechnologyViewHolder
import com.renneno.ecommerce.ui.modules.product.viewholders.ProductTextBannerSlimViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ItemPageContainerChartsBinding
import databinding.ItemPageContainerSlimBinding
import databinding.ItemProductArBinding
import databinding.ItemProductAvailabilityBinding
import databinding.ItemProductCarouselBinding
import databinding.ItemProductConfiguratorBinding
import databinding.ItemProductDescriptionBinding
import databinding.ItemProductDetailedInfoBinding
import databinding.ItemProductGalleryBinding
import databinding.ItemProductHeaderBinding
import databinding.ItemProductReviewBinding
import databinding.ItemProductTechnologyBinding
import databinding.ItemProductVideoBinding
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import kotlin.math.roundToInt
import listitems.ProductListItem
import timber.log.Timber
import pl.com.renneno.ecommerce.R
import pricing.discountPercent
import productholders.ProductArButtonsClickListener
import productholders.ProductArButtonsViewHolder
import productholders.ProductAvailabilityViewHolder
import productholders.ProductBannerScrollTask
import productholders.ProductConfiguratorViewHolder
import productholders.ProductDescriptionViewHolder
import productholders.ProductGalleryAnimationListener
import productholders.ProductGalleryClickListener
import productholders.ProductGalleryTabListener
import productholders.ProductGalleryViewHolder
import productholders.ProductHeaderClickListener
import productholders.ProductHeaderViewHolder
import productholders.ProductReviewViewHolder
import productholders.ProductTextBannerScrollTask
import productholders.ProductVideoViewHolder
import productinfo.ProductReviewsAdapter

class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row; the type of each element picks its holder, so callers must
     * notify the adapter after changing it.
     */
    val items = mutableListOf<ProductListItem>()
    /**
     * Copied into the gallery binding's showSaleHeader on each gallery bind; the header row uses
     * isLoaded instead.
     */
    var showSaleHeader: Boolean = false
    /**
     * When true, the color chooser tutorial animation is never started, even if the product has
     * other colors.
     */
    var hideColorChooser: Boolean = false

    /**
     * Passed into the detailed-info row binding as its isRefreshing variable on bind.
     */
    var isRefreshing = false

    /**
     * Drives the header row's showSaleHeader binding variable.
     */
    var isLoaded = false

    /**
     * Saved pager pages keyed by holder class name; the gallery restores its page from the
     * ProductGalleryViewHolder class name entry and falls back to 0.
     */
    var fragmentPositions = HashMap<String, Int>()

    /**
     * Replaced with a fresh ProductGalleryAdapter every time a gallery row is bound, and then set
     * as that row's pager adapter.
     */
    var galleryAdapter: ProductGalleryAdapter? = null
    /**
     * One timer shared by the mini-banner and text-banner rows; each banner bind cancels the
     * previous timer before it may start a new one.
     */
    var sliderTimer: Timer? = null

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the enum ordinal of the row's type, so the enum order must match the
     * integers handled in onCreateViewHolder; reordering the constants would pair rows with the
     * wrong holder.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    /**
     * Each branch casts items[position] to the item subclass matching the holder; a row whose
     * class does not match its type fails here with a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductGalleryViewHolder -> {
                // Gallery row: builds a new gallery adapter, binds price, sale and badge fields,
                // sets the marker dots, then wires the buttons, the color animation, the pager and
                // the tabs.
                val item = items[position] as ProductListItem.ProductItem
                val discount = item.product.discountPercent
                val badge = item.product.badges?.firstOrNull()
                val galleryAdapter = ProductGalleryAdapter().apply {
                    images = item.product.images ?: emptyList()
                    this.videoUrl = item.product.enhancement?.videoUrl
                    // Out-of-stock products get a grayscale gallery.
                    grayscale = item.product.stockStatus == StockStatus.OUT_OF_STOCK
                    onItemClickListener = holder.productAdapter.onGalleryClickListener
                }
                holder.productAdapter.galleryAdapter = galleryAdapter
                with(holder.binding) {
                    product = item.product
                    hasSale = discount > 0
                    // Formatted badge text, e.g. a discount of 20 gives "-20%"; it is built even
                    // when hasSale is false.
                    discountPercent = "-$discount%"
                    onlineBadge = badge
                    this.showSaleHeader = holder.productAdapter.showSaleHeader

                    //init dots
                    val hasDiscount = discount > 0
                    // All three markers are reset first so a recycled holder does not keep the
                    // flags of a previous product.
                    isHot = false
                    isToClear = false
                    isOnWeb = false
                    // Markers are chosen only when the product has no badge; with a badge all
                    // three stay false.
                    if (badge == null) {
                        val hot = item.product.isHot == true
                        val onWeb = item.product.isOnWeb == true
                        // The first matching branch wins, with null hot/onWeb flags counting as
                        // false. Example: hot true, onWeb false, discount 15 gives isHot and
                        // isToClear; nothing hot, on web or discounted leaves all three false.
                        when {
                            hot && !onWeb && !hasDiscount -> isHot = true
                            !hot && onWeb && !hasDiscount -> isOnWeb = true
                            !hot && !onWeb && hasDiscount -> isToClear = true
                            hot && onWeb && !hasDiscount -> {
                                isHot = true
                                isOnWeb = true
                            }
                            hot && !onWeb && hasDiscount -> {
                                isHot = true
                                isToClear = true
                            }
                            hot && !onWeb && hasDiscount -> {
                                isOnWeb = true
                                isToClear = true
                            }
                            !hot && onWeb && hasDiscount -> {
                                isOnWeb = true
                                isToClear = true
                            }
                            // When all three conditions hold, only isToClear and isOnWeb are set
                            // and isHot stays false.
                            hot && onWeb && hasDiscount -> {
                                isToClear = true
                                isOnWeb = true
                            }
                        }
                    }

                    // Flushes the binding variables at once so the views reflect them before the
                    // listeners and pager are set up below.
                    executePendingBindings()

                    // Gallery buttons
                    tryOnButton.setOnClickListener(ProductGalleryClickListener(holder, 0))
                    view3dAr.setOnClickListener(ProductGalleryClickListener(holder, 1))
                    colorChooser.setOnClickListener(ProductGalleryClickListener(holder, 2))

                    // Color chooser
                    colorChooser.run {
                        // The tutorial plays only when it is not hidden and the product has at
                        // least one other color; a null or empty otherColors list skips it.
                        val shouldPlay = !holder.productAdapter.hideColorChooser &&
                                !item.product.otherColors.isNullOrEmpty()
                        val onAnimationPlayed: () -> Unit = {
                            holder.productAdapter.onColorChooserTutorialAnimationPlayed()
                        }
                        val onAnimationDone: () -> Unit = {}
                        if (shouldPlay) {
                            // Caching is turned off and any running animation is cleared before
                            // loading the raw animation, so the animation is loaded fresh.
                            setCacheComposition(false)
                            clearAnimation()
                            setAnimation(R.raw.more_colors_button)
                            // The listener receives both callbacks, and onAnimationPlayed forwards
                            // to onColorChooserTutorialAnimationPlayed.
                            addAnimatorListener(ProductGalleryAnimationListener(onAnimationPlayed, onAnimationDone))
                            playAnimation()
                        } else {
                            // When no animation plays, the no-op done callback is called directly
                            // so both paths end the same way.
                            onAnimationDone()
                        }
                    }

                    //Gallery view pager
                    val productGalleryViewHolderName =
                        ProductGalleryViewHolder::class.java.name
                    galleryViewPager.apply {
                        adapter = holder.productAdapter.galleryAdapter
                        // Keeps two pages on each side of the current page alive in the pager.
                        offscreenPageLimit = 2
                        // Jumps without animation to the saved page, or to page 0 when nothing is
                        // stored under the holder's class name.
                        setCurrentItem(
                            holder.productAdapter.fragmentPositions[productGalleryViewHolderName]
                                ?: 0, false
                        )
                        // Lets other code scroll this pager with animation through the adapter's
                        // scrollToGalleryItem callback; each bind points it at the most recently
                        // bound pager.
                        holder.productAdapter.scrollToGalleryItem = { page ->
                            setCurrentItem(page, true)
                        }
                        // The page callback receives the same class-name key that is used to read
                        // the saved position.
                        registerOnPageChangeCallback(
                            ProductGalleryTabListener(holder, productGalleryViewHolderName)
                        )
                    }

                    // Creates one tab per pager page with an empty configure lambda, so the tabs
                    // get no text or icons of their own.
                    TabLayoutMediator(
                        tabLayout,
                        galleryViewPager
                    ) { _, _ -> }.attach()
                }
            }
            is ProductHeaderViewHolder -> {
                // Header row: name, color and sale come from the selected variant's product when
                // there is one, otherwise from the base product.
                val item = items[position] as ProductListItem.ProductHeaderItem
                val altProduct = item.variant?.product ?: item.product
                with(holder.binding) {
                    product = item.product
                    selectedVariant = item.variant
                    productNameAndColor = altProduct
                    // Lowercased name of the first color, or an empty string when there are no
                    // colors or the first one has no name.
                    currentColor = item.product.colors?.getOrNull(0)?.name?.lowercase() ?: ""
                    showPrice = item.showPrice
                    hasSale = altProduct.discountPercent > 0
                    // Flattens the attributes of all variants and looks for exactly one attribute
                    // named "size"; zero or several matches give null, so isOneSize is true only
                    // for a single match whose value equals 1019.
                    isOneSize =
                        item.product.variants?.flatMap { it.attributes.orEmpty() }?.singleOrNull {
                            it.name == "size"
                        }?.value == 1019
                    // Reads the binding's own price variable, so it depends on what the binding
                    // holds at this point; a null price gives false.
                    isImmediateDelivery = price?.immediateDelivery == true
                    this.showSaleHeader = holder.productAdapter.isLoaded
                    executePendingBindings()

                    // Buttons
                    touchArea.setOnClickListener(ProductHeaderClickListener(holder, 0))
                    colorsRecycler.setOnClickListener(ProductHeaderClickListener(holder, 1))
                    buttonInfo.setOnClickListener(ProductHeaderClickListener(holder, 2))

                    buttonReviews.paintFlags = buttonReviews.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    sizeSelectButton.setOnClickListener(ProductHeaderClickListener(holder, 3))
                }
            }
            is ProductVideoViewHolder -> {
                // Video row: the click listener is attached only when the product has a video URL.
                val item = items[position] as ProductListItem.ProductVideoItem
                val video = item.product.enhancement?.videoUrl
                if (video != null) {
                    holder.binding.root.setOnClickListener(AddressEditClickListener(holder, item))
                }
            }
            is ProductAvailabilityViewHolder -> {
                // Availability row: binds expectedStock and makes the whole row clickable.
                val item = items[position] as ProductListItem.ProductAvailabilityItem
                with(holder.binding) {
                    isExpectedStock = item.product.expectedStock
                    root.setOnClickListener(AddressEditClickListener(item, holder))
                }
            }
            is ProductArButtonsViewHolder -> {
                // AR buttons row: each flag decides which buttons the layout shows, and indexes 0
                // to 3 tell the listener which button fired.
                val item = items[position] as ProductListItem.ProductArButtonsItem
                with(holder.binding) {
                    // The configurator link is shown whenever the product has any configurator
                    // object.
                    linkConfigurator = item.product.configurator != null
                    buttonFullConfigurator = item.hasFullConfigurator
                    shouldDisplayChangingRoom = item.showChangingRoom
                    executePendingBindings()
                    button3dAr.setOnClickListener(ProductArButtonsClickListener(holder, item, 0))
                    button2dAr.setOnClickListener(ProductArButtonsClickListener(holder, item, 1))
                    buttonChangingRoom.setOnClickListener(ProductArButtonsClickListener(holder, item, 2))
                    buttonConfigurator.setOnClickListener(ProductArButtonsClickListener(holder, item, 3))
                }
            }
            is ProductConfiguratorViewHolder -> {
                val item = items[position] as ProductListItem.ProductConfiguratorItem
                holder.binding.root.setOnClickListener(AddressEditClickListener(holder, item))
            }
            is ProductReviewViewHolder -> {
                // Review row: rating text is formatted with one decimal under Locale.US, so it
                // always uses a period, e.g. 4.26 gives "4.3" and a null rating gives "0.0".
                val item = items[position] as ProductListItem.ProductReviewItem
                with(holder.binding) {
                    axis = item.product
                    reviewWorked = String.format(Locale.US, "%.1f", item.product.rating ?: 0f)
                    // Asks for a review only when the user has no review and there is no latest
                    // review.
                    isReviewRequest = item.userReview == null && item.latestReview == null
                    // Star value rounds the rating, e.g. 3.6 gives 4; a null rating gives 0.
                    rateValue = item.product.rating?.roundToInt() ?: 0
                    executePendingBindings()
                    root.setOnClickListener(AgreementRegulationClickListener(holder))
                }
            }
            is ProductMiniBannerSlimViewHolder -> {
                // Mini-banner row: the lazily created adapter gets the container's elements, or an
                // empty list when the container is null.
                val item = items[position] as ProductListItem.ProductMiniBannerItem
                val adapter = holder.adapter.value
                adapter.setItems(item.pageContainer?.elements.orEmpty())
                adapter.pageContainer = item.pageContainer
                // Stops the shared slider timer, which may belong to the other banner row, before
                // deciding whether to start a new one.
                holder.productAdapter.sliderTimer?.cancel()

                with(holder.binding) {
                    // The icon flag is set when this row's container is missing or is a different
                    // object from the text banner's container.
                    isFirstIcon = item.pageContainer != item.textBannerContainer || item.pageContainer == null
                    isFirstPerc = item.textBannerContainer == null
                }

                val viewPager = holder.binding.viewPager
                viewPager.adapter = adapter
                // auto-scroll only for the endless banner adapter
                if (viewPager.adapter?.itemCount == Int.MAX_VALUE) {
                    val timer = Timer()
                    timer.schedule(ProductBannerScrollTask(viewPager), 0L, 3000L)
                    holder.productAdapter.sliderTimer = timer
                }
            }
            is ProductTextBannerSlimViewHolder -> {
                // Text-banner row: mirrors the mini-banner branch, with the flags checked against
                // the mini-banner container and a text-banner scroll task.
                val item = items[position] as ProductListItem.ProductTextBannerItem
                val adapter = holder.adapter.value
                adapter.setItems(item.pageContainer?.elements.orEmpty())
                adapter.pageContainer = item.pageContainer
                holder.productAdapter.sliderTimer?.cancel()

                with(holder.binding) {
                    // The icon flag is true only when there is no mini-banner container.
                    isFirstIcon = item.miniBannerContainer == null
                    isFirstPerc = item.pageContainer != item.miniBannerContainer || item.pageContainer == null
                }

                val viewPager = holder.binding.viewPager
                viewPager.adapter = adapter
                // auto-scroll only for the endless banner adapter
                if (viewPager.adapter?.itemCount == Int.MAX_VALUE) {
                    val timer = Timer()
                    timer.schedule(ProductTextBannerScrollTask(viewPager), 0L, 3000L)
                    holder.productAdapter.sliderTimer = timer
                }
            }
            is ProductDescriptionViewHolder -> {
                // Description row: image tags are stripped with a non-greedy match, so each "<img
                // ...>" is removed up to its first closing bracket.
                val item = items[position] as ProductListItem.ProductDescriptionItem
                val rawDescription = item.product.description?.content?.let {
                    it.replace(Regex("<img .*?>"), "")
                }
                // With no description content the web view is left untouched.
                if (rawDescription != null) {
                    holder.binding.webview.apply {
                        // When a model size is present, the formatted size and height sentence
                        // from resources is put in front of the HTML.
                        val description = if (!item.product.modelSize.isNullOrBlank()) {
                            context.getString(
                                R.string.product_description_size,
                                item.product.modelSize,
                                item.product.modelHeight
                            ) + rawDescription
                        } else {
                            rawDescription
                        }
                        // Loads the HTML as UTF-8 with no base URL; a background color of 0 is
                        // fully transparent, so the row's background shows through.
                        loadDataWithBaseURL(null, description, "text/html", "utf-8", null)
                        setBackgroundColor(0)
                    }
                }
            }
            is ProductChartViewHolder -> {
                // Chart row: a null chart list becomes empty, and the inner list scrolls
                // vertically.
                val item = items[position] as ProductListItem.ProductChartItem
                val adapter = holder.adapter.value
                adapter.items = item.product.charts ?: emptyList()

                with(holder.binding.recycler) {
                    layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.VERTICAL, false
                    )
                    setHasFixedSize(true)
                    this.adapter = adapter
                }
            }
            is ProductTechnologyViewHolder -> {
                // Technology row: items from every technology type are flattened into one
                // horizontal list, and taps go to onTechnologyClickListener with an Int.
                val item = items[position] as ProductListItem.ProductTechnologyItem
                val adapter = holder.technologyAdapter.value
                adapter.technologies = item.product.information?.technology?.types?.flatMap { it.items } ?: emptyList()
                adapter.onClickItemListener = holder.productAdapter.onTechnologyClickListener

                with(holder.binding.recycler) {
                    layoutManager = LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false
                    )
                    setHasFixedSize(true)
                    this.adapter = adapter
                }
            }
            is ProductDetailedInfoViewHolder -> {
                // Detailed-info row: builds label/value pairs with fabrics first, then attributes,
                // and an empty list when information is null.
                val item = items[position] as ProductListItem.ProductDetailedInfoItem
                val adapter = holder.detailedAdapter.value
                val information = item.product.information
                adapter.items = if (information == null) {
                    emptyList()
                } else {
                    val attributes = information.attributes?.map {
                        it.label to it.value
                    } ?: emptyList()
                    // fabric names are capitalized and paired with their composition
                    val fabrics = information.fabric?.types?.map {
                        (it.name.lowercase().replaceFirstChar { char -> char.uppercase() }) to
                                it.components.joinToString { component -> component }
                    } ?: emptyList()
                    fabrics + attributes
                }
                // A new reviews adapter is created on every bind from the product's reviews, or
                // from an empty list.
                val reviewsAdapter = ProductReviewsAdapter().apply {
                    items = item.product.reviews ?: emptyList()
                }
                with(holder.binding) {
                    isRefreshing = holder.productAdapter.isRefreshing
                    // The visibility flag is true whenever there is at least one review.
                    isNoneReviewVisible = reviewsAdapter.items.isNotEmpty()
                    executePendingBindings()

                    head.layoutManager = LinearLayoutManager(head.context)
                    head.setHasFixedSize(true)
                    head.adapter = adapter

                    detailButtonSeeMore.setOnClickListener(AgreementRegulationClickListener(holder))
                    with(recycler) {
                        layoutManager = LinearLayoutManager(context)
                        this.adapter = reviewsAdapter
                        setHasFixedSize(true)
                    }
                }
            }
            is ProductCarouselViewHolder -> {
                // Carousel row: the inner adapter forwards item taps, wishlist taps and wishlist
                // checks to this adapter's callbacks.
                val item = items[position] as ProductListItem.ProductCarouselItem
                val adapter = holder.adapter.value
                adapter.setItems(item.products.items)
                adapter.onItemClickListener = holder.productAdapter.onItemClickListener
                adapter.onWishListClickListener = holder.productAdapter.onWishListClickListener
                // "Show all" is offered only for carousels without a carouselType; otherwise the
                // listener is null.
                adapter.onShowAllClickListener =
                    holder.productAdapter.onBestsellerShowAllClickListener.takeIf { item.carouselType == null }
                adapter.isOnWishList = holder.productAdapter.isOnWishList

                with(holder.binding) {
                    title = root.context.getString(CarouselTitleMapper.titleRes(item.carouselType))
                    // The border is drawn only for untyped carousels with more than 20 products,
                    // e.g. 21 gives true and 20 gives false.
                    isBorder = item.products.totalCount > 20 && item.carouselType == null
                    isFirstPrice = true
                    executePendingBindings()

                    error404.setOnClickListener(AgreementRegulationClickListener(holder))
                    with(recycler) {
                        layoutManager = LinearLayoutManager(
                            context, LinearLayoutManager.HORIZONTAL, false
                        )
                        this.adapter = adapter
                    }
                }
            }
        }
    }

    /**
     * Integer view types are the row type ordinals; the description and chart holders get no
     * adapter reference, and both banner kinds reuse the same slim page-container layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                ProductGalleryViewHolder(
                    this,
                    ItemProductGalleryBinding.inflate(inflater, parent, false)
                )
            }
            1 -> {
                ProductHeaderViewHolder(
                    this,
                    ItemProductHeaderBinding.inflate(inflater, parent, false)
                )
            }
            2 -> {
                ProductVideoViewHolder(
                    this,
                    ItemProductVideoBinding.inflate(inflater, parent, false)
                )
            }
            3 -> {
                ProductConfiguratorViewHolder(
                    this,
                    ItemProductConfiguratorBinding.inflate(inflater, parent, false)
                )
            }
            4 -> {
                ProductAvailabilityViewHolder(
                    this,
                    ItemProductAvailabilityBinding.inflate(inflater, parent, false)
                )
            }
            5 -> {
                ProductArButtonsViewHolder(
                    this,
                    ItemProductArBinding.inflate(inflater, parent, false)
                )
            }
            6 -> {
                ProductDescriptionViewHolder(
                    ItemProductDescriptionBinding.inflate(inflater, parent, false)
                )
            }
            8 -> {
                ProductTechnologyViewHolder(
                    this,
                    ItemProductTechnologyBinding.inflate(inflater, parent, false)
                )
            }
            12 -> {
                ProductCarouselViewHolder(
                    this,
                    ItemProductCarouselBinding.inflate(inflater, parent, false)
                )
            }
            7 -> {
                ProductDetailedInfoViewHolder(
                    this,
                    ItemProductDetailedInfoBinding.inflate(inflater, parent, false)
                )
            }
            11 -> {
                ProductReviewViewHolder(
                    this,
                    ItemProductReviewBinding.inflate(inflater, parent, false)
                )
            }
            9 -> {
                ProductMiniBannerSlimViewHolder(
                    this,
                    ItemPageContainerSlimBinding.inflate(inflater, parent, false)
                )
            }
            10 -> {
                ProductTextBannerSlimViewHolder(
                    this,
                    ItemPageContainerSlimBinding.inflate(inflater, parent, false)
                )
            }
            13 -> {
                ProductChartViewHolder(
                    ItemPageContainerChartsBinding.inflate(inflater, parent, false)
                )
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Only logs the detach; it does not cancel sliderTimer or clear any other state.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        Timber.d("ProductAdapter.onDetachedFromRecyclerView()")
    }

    /**
     * Screen callbacks called from the holders' listeners; each defaults to a no-op so a holder
     * can call it before the screen assigns it.
     */
    var onAvailabilityClickListener: () -> Unit = {}
    var onColorChooserClickListener: () -> Unit = {}
    var onTechnologyClickListener: (Int) -> Unit = {}
    var onReviewsClickListener: () -> Unit = {}
    var onSizeClickListener: () -> Unit = {}
    var onAddToCartClickListener: () -> Unit = {}
    var onNotifyAvailabilityClickListener: () -> Unit = {}
    var onOutOfStockUntilClickListener: () -> Unit = {}
    var onDetailedInfoExpandListener: () -> Unit = {}
    var onColorChooserTutorialAnimationPlayed: () -> Unit = {}
    var onGalleryClickListener: (Int) -> Unit = {}
    var onPhoto360ClickListener: () -> Unit = {}
    var on3dArClickListener: (Product) -> Unit = {}
    var onConfiguratorClickListener: (Product) -> Unit = {}
    /**
     * Receives a String.
     */
    var onChangingRoomClickListener: (String) -> Unit = {}
    var onArInfoClickListener: (Int) -> Unit = {}

    var onShareClickListener: () -> Unit = {}
    var onBestsellerShowAllClickListener: () -> Unit = {}

    /**
     * Assigned during each gallery bind to scroll that row's pager with animation; before the
     * first gallery bind it does nothing.
     */
    var scrollToGalleryItem: (Int) -> Unit = {}

    var onItemClickListener: (Product) -> Unit = {}
    /**
     * Wishlist toggle gets the product and a completion callback; isOnWishList reports false until
     * it is assigned.
     */
    var onWishListClickListener: (Product, () -> Unit) -> Unit = { _, _ -> }
    var isOnWishList: (Product) -> Boolean = { false }

    /**
     * Diff callback for replacing items; the constructor takes the new list first and the old list
     * second, so callers must keep that order.
     */
    class ProductDiffCallback(
        val newList: List<ProductListItem>,
        val oldList: List<ProductListItem>
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        /**
         * Rows count as the same item whenever their types match, so two rows of one type are
         * treated as one item that moved or changed.
         */
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean =
            oldList[oldPos].type == newList[newPos].type

        /**
         * Content is compared with the item classes' equals, and an unequal result makes DiffUtil
         * report a change for that row.
         */
        override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean =
            oldList[oldPos] == newList[newPos]
    }

}
