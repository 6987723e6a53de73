/*
 * Backs a product detail screen by loading one product, its banners, its size instruction, three
 * carousels and the delivery delay of the chosen variant, each through its own Rx request. Every
 * result is stored in a field, and then updateProductItems rebuilds the row list published on
 * items. Rows appear only after both the product and the carousels have arrived. Each request
 * raises loadingCount when it subscribes and lowers it when it finishes, and loading is derived
 * from that count. Screen changes are posted on navigationEvent, and a successful cart add fires
 * productAddedToCart.
 */
package com.renneno.ecommerce.ui.modules.product

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renneno.ecommerce.analytics.AnalyticsProvider
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.ui.base.BaseViewModel
import com.renneno.ecommerce.util.CategoryNavigator
import common.AppInfo
import common.SchedulerProvider
import common.ServicesHelper
import common.SingleLiveEvent
import extensions.getDiscountPercent
import extensions.isOneSize
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber
import navigation.MainGraphDirections
import pl.com.renneno.ecommerce.R
import productdetails.ProductBestsellerItem
import productdetails.ProductCarouselItem
import productdetails.ProductDescriptionItem
import productdetails.ProductDetailsItem
import productdetails.ProductFragmentDirections
import productdetails.ProductGalleryItem
import productdetails.ProductInfoItem
import productdetails.ProductMaterialsItem
import productdetails.ProductMediaItem
import productdetails.ProductNewBadgeItem
import productdetails.ProductPurchaseItem
import productdetails.ProductReturnsItem
import productdetails.ProductSizeInstructionItem
import productdetails.ProductSizeItem
import productdetails.ProductTechnologiesItem
import productdetails.ProductTextBannerItem
import repositories.CartRepository
import repositories.PreferencesRepository
import repositories.WishListRepository

/**
 * Set productSlug, sku or productId before refresh or loadProduct is called, because loadProduct
 * reports an error when all three are null.
 */
class ProductViewModel(
    private val productRepository: ProductRepository,
    private val screenRepository: ScreenRepository,
    private val schedulers: SchedulerProvider,
    private val cartRepository: CartRepository,
    private val preferencesRepository: PreferencesRepository,
    private val servicesHelper: ServicesHelper,
    private val appInfo: AppInfo,
    private val analyticsProvider: AnalyticsProvider,
    private val categoryNavigator: CategoryNavigator,
    wishListRepository: WishListRepository,
) : BaseViewModel(productRepository, wishListRepository, schedulers) {

    /**
     * This is one of three lookup keys for loadProduct, which tries productSlug first, then sku,
     * then productId.
     */
    var sku: String? = null
    var productSlug: String? = null
    var productId: Int? = null
    /**
     * Filled by loadDeliveryDelay for the selected variant's SKU, and set to null when no variant
     * with a SKU is selected.
     */
    var deliveryDelay: DeliveryDelay? = null
    /**
     * Holds only the first banner returned for the product. Whether it is null also changes the
     * flag passed to the size row.
     */
    var textBanner: PageContainer? = null
    var sizeInstruction: String? = null
    /**
     * Stays null until all three carousels load, and updateProductItems builds no rows while it is
     * null. The order is recently viewed, then cross-checked, then cross-sold.
     */
    var carousels: List<Pair<QuarticonFrameType, ProductResult>>? = null

    val items = MutableLiveData<List<Any>>(emptyList())
    /**
     * toggleProductOnWishList flips this before the wish-list call completes, then sets it again
     * from the repository once the call finishes.
     */
    val isOnWishList = MutableLiveData<Boolean>()

    private val _product = MutableLiveData<Product?>()
    val product: MutableLiveData<Product?> get() = _product

    private val _selectedVariant = MutableLiveData<ProductVariant?>()

    val sizeSelectionVisible = MediatorLiveData<Boolean>()

    // Number of requests currently in progress
    val loadingCount = MutableLiveData<Int>(0)

    /**
     * A null product counts as a discount of 0, so the value is false.
     */
    val isDiscounted = product.map { (it?.getDiscountPercent() ?: 0) > 0 }
    /**
     * For example, with the product and carousel requests both in flight the count is 2 and
     * loading is true. It turns false only after both finish.
     */
    val loading = loadingCount.map { it > 0 }

    val productAddedToCart = SingleLiveEvent<Unit>()

    init {
        // A null product leaves the previous visibility unchanged rather than hiding the size
        // selection.
        sizeSelectionVisible.addSource(product) { product ->
            if (product != null) {
                // Out of stock is checked first, so an out-of-stock product hides size selection
                // even when it has several sizes.
                sizeSelectionVisible.value = when {
                    product.stockStatus == StockStatus.OUT_OF_STOCK -> false
                    product.isOneSize() -> false
                    else -> true
                }
            }
        }
    }

    /**
     * The selection is cleared first so that loadDeliveryDelay finds no SKU and drops the old
     * delay. The immediate rebuild removes the old variant from the purchase row when product and
     * carousels are already present. The three requests then run at the same time, and each one
     * rebuilds the rows when it succeeds.
     */
    override fun refresh() {
        _selectedVariant.value = null
        updateProductItems()
        loadCarousels()
        loadProduct()
        loadDeliveryDelay()
    }

    /**
     * The variant comes from the user's selection, or from the first variant of a one-size
     * product. Otherwise the size picker opens in add-to-cart mode, and nothing is added to the
     * cart.
     */
    fun addProductToCart() {
        val variant = when {
            _selectedVariant.value != null -> _selectedVariant.value!!
            product.value?.isOneSize() == true -> product.value!!.variants!![0]
            else -> {
                navigateToSize(true)
                return
            }
        }
        // With no product loaded the selection above always falls to navigateToSize, which also
        // does nothing without a product. This check therefore only matters when a variant is
        // still selected.
        if (product.value == null) return
        val product = product.value!!
        cartRepository.addToCart(product, variant)
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
            .doOnSubscribe { loadingCount.value = (loadingCount.value ?: 0) + 1 }
            .doFinally { loadingCount.value = (loadingCount.value ?: 0) - 1 }
            .doOnComplete { productAddedToCart.value = Unit }
            .subscribeBy(onError = { e ->
                if (e is ApiException && e.code == 400) {
                    navigationEvent.value =
                        MainGraphDirections.actionToVariantUnavailable(this.product.value!!, variant)
                } else {
                    processError(e)
                }
            })
            .addTo(disposables)
    }

    /**
     * zip emits only after all three carousels succeed. If one fails, the whole load fails and
     * carousels keeps its previous value.
     */
    fun loadCarousels() {
        Single.zip(
            productRepository.getRecentlyViewedCarousel(),
            productRepository.getCarousel(QuarticonFrameType.CROSS_CHECKED),
            productRepository.getCarousel(QuarticonFrameType.CROSS_SOLD),
        ) { first, second, third -> listOf(first, second, third) }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingCount.value = (loadingCount.value ?: 0) + 1 }
            .doFinally { loadingCount.value = (loadingCount.value ?: 0) - 1 }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    carousels = it
                    updateProductItems()
                },
            )
            .addTo(disposables)
    }

    fun loadDeliveryDelay() {
        // The SKU is taken from the selected variant's product, not from the sku field used to
        // load the product.
        val sku = _selectedVariant.value?.product?.sku
        // With no usable SKU, the rows are rebuilt without a delay and no request is made.
        if (sku.isNullOrBlank()) {
            deliveryDelay = null
            updateProductItems()
            return
        }
        productRepository.getDeliveryDelay(sku)
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingCount.value = (loadingCount.value ?: 0) + 1 }
            .doFinally { loadingCount.value = (loadingCount.value ?: 0) - 1 }
            .subscribeBy(
                onError = ::processError,
                onSuccess = {
                    deliveryDelay = it
                    updateProductItems()
                },
            )
            .addTo(disposables)
    }

    /**
     * The properties are copied into locals so they can be smart-cast to non-null in the branches
     * below.
     */
    fun loadProduct() {
        val productSlug = productSlug
        val sku = sku
        val productId = productId
        when {
            productSlug != null -> loadProduct(productRepository.getProductBySlug(productSlug))
            sku != null -> loadProduct(productRepository.getProductBySku(sku))
            productId != null -> loadProduct(productRepository.getProductById(productId))
            else -> processError(IllegalStateException("Nie znaleziono SKU ani product slug!"))
        }
    }

    /**
     * The steps run in sequence: the product, then its banners, then its size instruction. The
     * result is nested as product to (banners to instruction), and a failure at any step fails the
     * whole load.
     */
    fun loadProduct(productSingle: Single<Product>) {
        productSingle
            .flatMap { product ->
                screenRepository.getProductBanners(product).map { banners -> product to banners }
            }
            .flatMap { (product, banners) ->
                productRepository.getSizeInstruction(product)
                    .map { instruction -> product to (banners to instruction) }
            }
            .subscribeOn(schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingCount.value = (loadingCount.value ?: 0) + 1 }
            .doFinally { loadingCount.value = (loadingCount.value ?: 0) - 1 }
            .subscribeBy(
                onError = { e ->
                    if (e is NoSuchElementException) {
                        Timber.d(e)
                        navigationEvent.value = ProductFragmentDirections.actionProductToNotFound(true)
                    } else {
                        _product.value = null
                        processError(e)
                    }
                },
                onSuccess = { (product, details) ->
                    _product.value = product
                    isOnWishList.value = isProductOnWishList(product)
                    val (banners, instruction) = details
                    textBanner = banners.firstOrNull()
                    sizeInstruction = instruction
                    updateProductItems()
                    analyticsProvider.logProductView(product)
                },
            )
            .addTo(disposables)
    }

    /**
     * Does nothing without a model URL. The size is the label of the selected variant's single
     * attribute with code "size". singleOrNull gives null when there is no such attribute or more
     * than one, and also when no variant is selected.
     */
    fun navigateToVirtualTryOn(modelUrl: String?, startImmediately: Boolean) {
        if (modelUrl == null) return
        val isArUnsupported = !servicesHelper.isArCoreSupported()
        val product = product.value!!
        val size = _selectedVariant.value?.attributes?.singleOrNull { it.code == "size" }?.label
        navigationEvent.value = ProductFragmentDirections.actionProductToVirtualTryOn(
            isArUnsupported,
            size,
            modelUrl,
            product,
            startImmediately,
            false,
        )
    }

    /**
     * Passes the current selection so the picker can show it. Does nothing while no product is
     * loaded.
     */
    fun navigateToSize(addToCart: Boolean) {
        val product = product.value
        if (product != null) {
            navigationEvent.value = ProductFragmentDirections.actionToSizePicker(
                product,
                _selectedVariant.value,
                if (addToCart) 321 else 123,
                true,
                null,
            )
        }
    }

    fun toggleProductOnWishList() {
        // Out-of-stock products cannot be added to or removed from the wish list here.
        if (product.value?.stockStatus == StockStatus.OUT_OF_STOCK) return
        isOnWishList.value = isOnWishList.value != true
        toggleWishList(product.value) {
            isOnWishList.value = isProductOnWishList(product.value)
        }
    }

    /**
     * Returns early and leaves items unchanged until both the product and the carousels are
     * present. Otherwise the rows are rebuilt from the product and the current field values.
     */
    fun updateProductItems() {
        val product = product.value ?: return
        val carousels = carousels ?: return
        val enhancement = product.enhancement
        val hasInfo = !product.enhancementDescription.isNullOrBlank()
        val isNew = product.isNew == true
        val isBestseller = product.isBestseller == true
        // Media counts when the product has either a movie link or a 3D link. A try-on link counts
        // separately.
        val hasMedia = !enhancement?.movieLink.isNullOrBlank() || !enhancement?.threeDLink.isNullOrBlank()
        val hasTryOn = !enhancement?.arLink.isNullOrBlank()
        val hasTextBanner = textBanner != null
        val hasMaterials = product.detailedInformation?.fabricContent?.data.orEmpty().isNotEmpty()
        // True only when at least one technology group contains at least one item.
        val hasTechnologies = product.detailedInformation?.technologies?.data
            ?.flatMap { it.items }
            .orEmpty()
            .isNotEmpty()
        // Looks up the store whose code matches the saved store code. With no matching store, the
        // returns row is left out.
        val hasReturnsSection = appInfo.stores
            .firstOrNull { it.code == preferencesRepository.getStoreCode() }
            ?.hasReturnsSection == true

        // The rows always follow a fixed order. Gallery and purchase come first, optional rows
        // follow in between, and the carousels come last.
        val itemList = buildList {
            add(ProductGalleryItem(product))
            add(ProductPurchaseItem(product, _selectedVariant.value, deliveryDelay))
            if (hasInfo) add(ProductInfoItem(product))
            if (isNew) add(ProductNewBadgeItem(product))
            if (isBestseller) add(ProductBestsellerItem(product))
            if (hasMedia || hasTryOn) add(ProductMediaItem(product, hasMedia, hasTryOn))
            val hasNoTextBanner = textBanner == null
            val hasSizeInstruction = !sizeInstruction.isNullOrBlank()
            // The flag is true when there is no text banner or there is a size instruction. For
            // example, a banner with a blank instruction gives false.
            add(ProductSizeItem(product, hasNoTextBanner || hasSizeInstruction))
            if (hasSizeInstruction) {
                // Fuel products get a different title string; all other products use the general
                // size-instruction title.
                add(
                    ProductSizeInstructionItem(
                        product,
                        if (product.isFuel == true) R.string.size_instruction_fuel else R.string.size_instruction_title,
                        appInfo.sizeGuideUrl,
                        sizeInstruction,
                    )
                )
            }
            if (hasTextBanner) add(ProductTextBannerItem(textBanner!!, ::onTextBannerClick))
            add(ProductDescriptionItem(product))
            if (hasMaterials) add(ProductMaterialsItem(product))
            if (hasTechnologies) add(ProductTechnologiesItem(product))
            add(ProductDetailsItem(product))
            if (hasReturnsSection) add(ProductReturnsItem)
            // Adds one carousel row per loaded carousel, in the order zip produced them.
            addAll(carousels.map { (type, result) -> ProductCarouselItem(type, result) })
        }
        items.value = itemList
    }

    fun onTextBannerClick(container: PageContainer) {
        // The navigator receives the setter of openUrlEvent so it can post a URL, and whatever
        // directions it returns are posted as the next navigation.
        navigationEvent.value = categoryNavigator.getDirections(container, openUrlEvent::setValue)
    }

    // The older size chooser's calls (sizechooser/SizeChooserBottomDialog; declared nowhere): the size it chose,
    // then the size's delivery delay, the rows again and the product's view logged.
    val selectedVariant get() = _selectedVariant

    /**
     * Reloads the delay for the current selection, or clears it and rebuilds the rows when there
     * is no SKU.
     */
    fun refreshAvailability() = loadDeliveryDelay()

    fun refreshState() = updateProductItems()

    /**
     * Logs the product view again, but only once a product is loaded.
     */
    fun sendAnalyticsEvent() { product.value?.let(analyticsProvider::logProductView) }
}
