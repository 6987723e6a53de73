/*
 * Loads products, bundles, recommendation frames, store availability, reviews and wishlist data
 * from two API services and the device's wishlist store, and hands them to callers as suspend
 * results or RxJava Singles. Suspend methods await the services' Singles, and the Rx-facing
 * methods wrap suspend calls in rxSingle, so both forms share one request path. Bundle and frame
 * loaders build a ProductBundleMetadataHolder and attach it to the result's clientState and,
 * through toAnalyticsProduct, to each product's cachedDetails. Wishlist calls choose the device
 * list or the server list by whether the stored auth token is blank. They also push the item count
 * into one shared MutableStateFlow.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi as RecommendationService
import core.AppInfo as AppConfig
import app.parseQueryParameters
import app.analytics4.ProductBundleMetadata
import app.analytics4.CarouselBundleMetadata as ProductBundleMetadataHolder
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.util.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.DashboardKind
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.InStoreAvailability
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.api.models.ReviewResult
import com.renneno.ecommerce.data.api.models.SearchIntentClarification
import com.renneno.ecommerce.data.api.models.TaxonomyContainer
import com.renneno.ecommerce.data.api.models.WishListContainer
import com.renneno.ecommerce.data.api.models.WishListItem
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.util.ProxyRetrofitQueryMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.exceptions.WishlistAddException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle
import app.wishlist2.WishListRepository as ProductLocalDataSource
import app.cart5.AppPreferences
import app.cart5.ResponseMapper2
import app.cart5.WishListStore as WishListRepository
import app.cart5.WishListUpdateConsumer
import app.filter.buildFilterQuery
import app.filter.toSortQuery
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Product data is not cached here: every call goes to the services or the device store, and the
 * wishlist count flow below is the only state the repository keeps.
 */
class ProductRepository(
    val wishlistRepository: WishListRepository,
    val flareonService: EcommerceApiService,
    private val goodylabsService: RecommendationService,
    private val productLocal: ProductLocalDataSource,
    private val preferencesRepository: AppPreferences,
    private val appInfo: AppConfig,
    val analytics: Analytics,
) {

    /**
     * Stays null until a count is first written, which happens in addProductToWishList and
     * fetchWishListQuantity.
     */
    private val _wishListQuantityFlow = MutableStateFlow<Int?>(null)
    /**
     * Exposes the mutable flow itself rather than a copy, so whoever holds it can also write the
     * badge count.
     */
    val quantityState get() = _wishListQuantityFlow
    /**
     * Read-only view of the same flow, so it reflects every write made through quantityState or
     * inside this class.
     */
    val wishListQuantityFlow = _wishListQuantityFlow.asStateFlow()

    /** The wishlist screen's items under [filter], reloaded on each refresh. */
    fun getWishlistPagingData(filter: com.renneno.ecommerce.ui.modules.wishlist.WishlistFilter) =
        androidx.paging.Pager(androidx.paging.PagingConfig(pageSize = 20)) { com.renneno.ecommerce.data.paging.WishlistPagingSource(this, filter) }.flow

    /**
     * Guests without an auth token read the wishlist kept on the device; signed-in users read the
     * server list. The badge count and the stored items are updated on every successful read.
     */
    fun observeWishList(): Single<WishListContainer> {
        // fromCallable reads the token only at subscription, so each subscription sees the current
        // sign-in state. A blank token, meaning empty or whitespace only, selects the device list.
        // On the server path, null data fails the stream through the non-null assertion.
        // WishListUpdateConsumer gets this repository and 0 here, and removeFromWishList passes it
        // 1.
        return Single.fromCallable { preferencesRepository.getAuthToken() }
            .flatMap { token ->
                if (token.isBlank()) productLocal.loadWishList() else flareonService.getWishList().map { it.data!! }
            }
            .doOnSuccess(WishListUpdateConsumer(this, 0))
    }

    /**
     * Sends the filter map to getProductsV3 and keeps only the first match. Null data, null items
     * or an empty list all end in IllegalArgumentException, so callers never get a null product.
     */
    suspend fun getProduct(filter: Map<String, Any?>): Product =
        flareonService.getProductsV3(filter)
            .await()
            .data
            ?.items
            ?.firstOrNull() ?: throw IllegalArgumentException("Product not found")

    /**
     * The lowercase name is sent as the "mode" query value, so DETAILS goes out as "details".
     */
    enum class FetchMode {
        DEFAULT,
        ALL,
        DETAILS
    }

    /** The product of the given code (its SKU) in the given mode. */
    suspend fun getProduct(code: String, mode: FetchMode): Product = getProductBySku(code, mode)

    /**
     * getProducts maps each constant to a sort field and a direction, for example MIN_PRICE to
     * price ASC and MAX_PRICE to price DESC.
     */
    enum class SortType {
        BESTSELLER, NEWS, MIN_PRICE, MAX_PRICE, DISCOUNT
    }

    /**
     * Example: (42, DETAILS) becomes the filter {"entityId": 42, "mode": "details"} for
     * getProduct, which throws when nothing matches.
     */
    suspend fun getProductById(
        entityId: Int,
        mode: FetchMode
    ): Product = getProduct(
        mapOf(
            "entityId" to entityId,
            "mode" to mode.name.lowercase()
        )
    )

    /**
     * Example: ("AB123", ALL) becomes {"sku": "AB123", "mode": "all"} for getProduct.
     */
    suspend fun getProductBySku(
        sku: String,
        mode: FetchMode
    ): Product =
        getProduct(
            mapOf(
                "sku" to sku,
                "mode" to mode.name.lowercase()
            )
        )

    /* The old product screen's calls (ui/modules/product/ProductViewModel; declared nowhere), in its Rx form. */

    /** The product of a slug (its url_key), with its details. */
    fun getProductBySlug(slug: String): Single<Product> = kotlinx.coroutines.rx3.rxSingle { getProduct(mapOf("url_key" to slug, "mode" to "details")) }

    /** The product of a SKU, with its details. */
    fun getProductBySku(sku: String): Single<Product> = kotlinx.coroutines.rx3.rxSingle { getProductBySku(sku, FetchMode.DETAILS) }

    /** The product of an id, with its details. */
    fun getProductById(id: Int): Single<Product> = kotlinx.coroutines.rx3.rxSingle { getProductById(id, FetchMode.DETAILS) }

    /** The recently viewed products as a carousel (the frame types have none of their own: it goes under the chosen-for-you one). */
    fun getRecentlyViewedCarousel(): Single<Pair<QuarticonFrameType, ProductResult>> =
        kotlinx.coroutines.rx3.rxSingle { QuarticonFrameType.RECOMMENDATION to getRecentlyViewedProducts("", 10) }

    /** A recommendation frame of [type] for the product screen. */
    fun getCarousel(type: QuarticonFrameType): Single<Pair<QuarticonFrameType, ProductResult>> =
        kotlinx.coroutines.rx3.rxSingle { getRecommendationFrame(type, screenName = com.renneno.ecommerce.util.AnalyticsScreenName.PRODUCT_DETAILS) }

    /** The delivery delay of one piece of a size (its SKU). */
    fun getDeliveryDelay(sku: String): Single<com.renneno.ecommerce.data.api.models.DeliveryDelay> = flareonService.getDeliveryDelay(sku, 1).map { it.data!! }

    /** The product's size guide (HTML), or how to use a fuel product. */
    fun getSizeInstruction(product: Product): Single<String> =
        if (product.isFuel == true) getProductInstructionForFuel(product.sku)
        else kotlinx.coroutines.rx3.rxSingle { getProductInstruction(product.sex.orEmpty(), product.isAccessory == true, product.isShoe == true) }

    /** A product's full PIM data (the other version's size instruction dialog): the size instruction of the product of [id]. */
    fun getProductFullPimData(id: Int?): Single<com.renneno.ecommerce.data.api.models.ProductPimData> =
        getProductById(id ?: 0).flatMap(::getSizeInstruction).map { com.renneno.ecommerce.data.api.models.ProductPimData(com.renneno.ecommerce.data.api.models.PimValue(it)) }

    /** The size guide (HTML) for the product's kind: accessories, shoes, else the sex's clothes. */
    suspend fun getProductInstruction(sex: String, isAccessory: Boolean, isShoe: Boolean): String =
        goodylabsService.getSizing(if (isAccessory) "accessories" else if (isShoe) "shoes" else sex, "product_card").await().string()

    /** How to use a fuel product (HTML), per product. */
    fun getProductInstructionForFuel(sku: String) = goodylabsService.getSizing("fuel", sku).map { it.string() }

    /** The description (HTML) of the product at a description's link, by its address's last segment (the technology sheet's links). */
    suspend fun getProductDescription(link: String): String =
        getProduct(mapOf("url_key" to link.trimEnd('/').substringAfterLast('/'), "mode" to "details")).description?.html.orEmpty()

    /** The shop's delivery methods (the older shipping screen's). */
    suspend fun getShipments() = goodylabsService.getShipments().await()

    /** The store's configuration (the older shipping screen's). */
    suspend fun getConfig() = flareonService.getStoreConfig().await().data!!

    /** A fuel product's nutrition table (HTML), per product (written from its caller, the product's details). */
    fun getNutritions(sku: String) = goodylabsService.getNutrition(sku, "product_card").map { it.string() }

    /** The SKUs the signed-in customer has reviewed (the older order list's review links). */
    fun getReviewedSkus(): io.reactivex.rxjava3.core.Single<List<String>> = flareonService.getReviewedSkus().map { it.data.orEmpty() }

    /** The products of these SKUs. */
    fun getProductsBySkus(skus: List<String>): io.reactivex.rxjava3.core.Single<ProductResult> =
        flareonService.getProducts(mapOf("sku" to skus.joinToString(","))).map { it.data!! }

    /** One page (from 1) of the product's reviews. */
    suspend fun getReviews(sku: String, page: Int): ReviewResult =
        flareonService.getReviews(sku, page).map(ResponseMapper2.reviewResult).await() as ReviewResult

    /**
     * The first [count] products of the whole listing, sorted by [sortType] (and [sortOptions]) and filtered by
     * [filters], as a flow of one page of paging data (ToggleProductOnWisListUseCase.getFlow).
     */
    fun getProductsList(count: Int, sortOptions: List<SortOption>, filters: List<FilterOption>, sortType: SortType) =
        kotlinx.coroutines.flow.flow {
            // The empty queryLink is non-null, so it passes getProducts' require check and is
            // parsed in place of a categoryId. The extra SortOption is appended after the caller's
            // options, which makes sortType the last sort key. Only page 1 is fetched, so count
            // beyond that page's size yields fewer items. The flow is cold, so each collection
            // runs the request again.
            emit(androidx.paging.PagingData.from(getProducts(queryLink = "", sortOptions = sortOptions + SortOption(type = sortType), filters = filters).items.take(count)))
        }

    /**
     * Loads one page of a listing chosen by a category, a query link or an EAN. The query is built
     * from sort options, filters and price bounds, and the request goes to the EAN endpoint when
     * ean is non-blank.
     */
    suspend fun getProducts(
        categoryId: Int? = null,
        queryLink: String? = null,
        ean: String? = null,
        page: Int = 1,
        sortOptions: List<SortOption> = listOf(),
        filters: List<FilterOption> = listOf()
    ): ProductResult {
        // An empty queryLink counts as provided, because only nullness is checked. A call with no
        // source at all throws IllegalArgumentException before any request is made.
        require((categoryId != null) || (queryLink != null) || (ean != null)) {
            "CategoryId, queryLink or ean must be provided"
        }

        // Each option becomes a field and direction pair, and unzip splits the pairs into two
        // lists that stay aligned by position. Example: [MIN_PRICE, NEWS] becomes
        // sort[]=["price","new"] and order[]=["ASC","DESC"]. With no options both lists are empty.
        val (orderValues, directionValues) = sortOptions
            .map {
                when (it.type) {
                    SortType.BESTSELLER -> "bestseller" to "DESC"
                    SortType.NEWS -> "new" to "DESC"
                    SortType.MIN_PRICE -> "price" to "ASC"
                    SortType.MAX_PRICE -> "price" to "DESC"
                    SortType.DISCOUNT -> "omnibusDiscountPercent" to "DESC"
                }
            }.unzip()

        // Only options with a parentRequestVar are grouped, with the values of each group
        // collected under that name plus "[]". Example: two options with parentRequestVar "color"
        // and values "red" and "blue" become "color[]" → ["red","blue"].
        val filterFormatted = filters.filter { it.parentRequestVar != null }
            .groupBy({ it.parentRequestVar!! }) { it.valueString }
            .mapKeys { "${it.key}[]" }

        // Later puts replace earlier entries with the same key. Parameters parsed from queryLink
        // under the names ean, page, sort[] or order[] are therefore overwritten, and the user's
        // filters, put last, win over all of them.
        val queryMap = buildMap<String, Any?> {
            if (queryLink != null) {
                putAll(parseQueryParameters(queryLink)) // extract possible parameters from provided query URL
            } else {
                // categoryId is used only when queryLink is null, so it is ignored whenever both
                // are given.
                put("categoryId", categoryId) // use category ID
            }
            put("ean", ean)
            put("page", page)
            put("sort[]", orderValues)
            put("order[]", directionValues)
            // The price bounds come from the first option labelled min_price or max_price,
            // independent of the grouped filters above. When no such option exists, the value is
            // null.
            put("minPrice", filters.find { it.label == "min_price" }?.valueString)
            put("maxPrice", filters.find { it.label == "max_price" }?.valueString)
            putAll(filterFormatted) // append filters set by the user
        }

        // Both null and blank EANs use the plain product search, so an EAN of "  " still passes
        // require but takes this branch.
        val call = if (ean.isNullOrBlank()) {
            flareonService.getProducts(ProxyRetrofitQueryMap(queryMap))
        } else {
            flareonService.getEProducts(ProxyRetrofitQueryMap(queryMap))
        }

        // A response without data throws IllegalArgumentException rather than returning an empty
        // result.
        return call.await().data ?: throw IllegalArgumentException("No product data found")
    }

    suspend fun getProductsBundle(
        queryLink: String,
    ): ProductResult {
        // Parsed values may be a list or a single value, so each key is read below as the list's
        // first element, with the plain value as the fallback.
        val queryParams = parseQueryParameters(queryLink)

        // Extract type and sku from query parameters, preferring the first value
        val type = (queryParams["type"] as? List<*>)?.firstOrNull()?.toString()
            ?: queryParams["type"]?.toString()
        // Either type or sku can end up null when it is absent from the link, and it is then
        // passed on as null.
        val sku = (queryParams["sku"] as? List<*>)?.firstOrNull()?.toString()
            ?: queryParams["sku"]?.toString()

        // Passes null and true in the second and third positions, as getCollectionProducts does.
        // Null data throws IllegalArgumentException.
        return flareonService.getProductBundles(sku, null, true, type)
            .await()
            .data ?: throw IllegalArgumentException("Product bundle data is null")
    }

    /** The products of these EANs and codes (SKUs), with their variants (the older added-to-cart dialog's): their count and the result. */
    fun getProducts(eans: String?, codes: String?, includeVariants: Boolean): Single<Pair<Int, ProductResult>> =
        flareonService.getProducts(mapOf("ean" to eans, "sku" to codes, "includeVariants" to includeVariants).filterValues { it != null })
            .map { it.data!!.let { result -> result.totalCount to result } }

    /** The configurator of [kind], [initialSku] the product its first step starts from. */
    fun getConfigurator(kind: com.renneno.ecommerce.data.api.enums.ConfiguratorKind, initialSku: String?) =
        flareonService.getConfigurator(kind.code, initialSku).map { it.data!! }

    /** The products of a category (none given fails, as [getProducts]). */
    suspend fun getProductsByCategory(categoryId: Int?): ProductResult = getProducts(categoryId = categoryId)

    /** A variant ([variantSku]) of [parentSku] into the stored cart as a [type] line: the cart's lines. */
    fun addToCart(parentSku: String, variantSku: String, type: String) = Single.fromCallable { preferencesRepository.getCartId() }
        .flatMap { flareonService.updateCart(it, mapOf("sku" to variantSku, "parentSku" to parentSku, "type" to type)) }
        .map { it.data!!.items }

    /**
     * IDs are sent comma-joined, so [1, 2, 3] goes out as "1,2,3" and an empty list as an empty
     * string. Null data fails through the non-null assertion.
     */
    suspend fun getProductsByIds(productIds: List<Int>) =
        Single.fromCallable { productIds.joinToString(",") }
            .flatMap { flareonService.getProducts(mapOf("ids" to it)) }
            .map { it.data!! }
            .await()

    /**
     * Looks up related products by a composite key and returns the unwrapped product data typed as
     * Any?.
     */
    suspend fun getRelatedProducts(
        productSku: String,
        isAccessories: Boolean,
        isOnline: Boolean,
    ): Any? {
        // lookup key: "<sku>_accessories" or "<sku>_<isOnline>"
        val key = buildString {
            // Example: ("AB1", false, true) gives "AB1_true" and ("AB1", false, false) gives
            // "AB1_false".
            append(productSku)
            append('_')
            if (isAccessories) {
                // With isAccessories true the key is "AB1_accessories", and isOnline is not used.
                append("accessories")
            } else {
                append(isOnline)
            }
        }
        return flareonService.getProducts(mapOf("related" to key))
            .map { it.data!! }
            .await()
    }

    /**
     * A user id of 0 is sent as null, so requests are tied to the device id alone. productSku only
     * becomes the analytics placementName, which is empty when getRecentlyViewedCarousel passes
     * "".
     */
    suspend fun getRecentlyViewedProducts(productSku: String, count: Int): ProductResult {
        val cardId = preferencesRepository.getUserId().takeIf { it != 0 }
        val androidId = appInfo.getAndroidId()

        val products = flareonService.getYouMayAlsoLike(cardId, androidId, count)
            .await()
            .data ?: throw IllegalArgumentException("Recently Viewed data is null")

        // The recently viewed list has no bundle fields from the server, so fixed
        // "recently_viewed" labels stand in for the type, name and id.
        val metadata = ProductBundleMetadataHolder(
            bundleType = "recently_viewed",
            bundleName = "recently_viewed",
            bundleId = "recently_viewed",
            placementType = "Karta produktu",
            placementName = productSku
        )
        // Each product gets the same metadata, differing only in its own id and SKU.
        products.forEach { it.cachedDetails = toAnalyticsProduct(it, metadata) }

        // A new ProductResult is built from the items alone, so all its other fields keep their
        // defaults.
        return ProductResult(items = products).apply {
            clientState = metadata
        }
    }

    /**
     * Returns the "line" bundle with analytics metadata attached. It returns null when data is
     * missing, when the item list is empty, or when the request fails.
     */
    suspend fun getCollectionProducts(sku: String): ProductResult? {
        return try {
            val response = flareonService.getProductBundles(sku, null, true, "line").await()

            response.data?.let { productResult ->
                if (productResult.items.isNotEmpty()) {
                    // When the server omits bundle fields, fixed names are used so the analytics
                    // entries are never null.
                    val bundleId = productResult.productBundleId ?: "collection_products"
                    val bundleName = productResult.productBundleName ?: "collection_products"
                    val bundleType = productResult.productBundleType ?: "line"

                    val metadata = ProductBundleMetadataHolder(
                        bundleType = bundleType,
                        bundleName = bundleName,
                        bundleId = bundleId,
                        placementType = "Karta produktu",
                        placementName = sku,
                    )
                    productResult.clientState = metadata

                    productResult.items.forEach { product ->
                        product.cachedDetails = toAnalyticsProduct(product, metadata)
                    }
                    productResult
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            // ensureActive rethrows only if this coroutine itself was cancelled. A
            // CancellationException raised from elsewhere is logged and turned into null like any
            // other failure.
            if (e is CancellationException) coroutineContext.ensureActive()
            Timber.e(e, "Failed to fetch collection bundles")
            null
        }
    }

    /**
     * Same shape as getCollectionProducts, but reads the lift bundle endpoint and falls back to
     * "lift" for the type.
     */
    suspend fun getFrequentlyBoughtTogether(productSku: String): ProductResult? {
        return try {
            val response = flareonService.getLiftBundle(productSku, true).await()

            response.data?.let { productResult ->
                if (productResult.items.isNotEmpty()) {
                    val bundleId = productResult.productBundleId ?: "frequently_bought_together"
                    val bundleName = productResult.productBundleName ?: "frequently_bought_together"
                    val bundleType = productResult.productBundleType ?: "lift"

                    val metadata = ProductBundleMetadataHolder(
                        bundleType = bundleType,
                        bundleName = bundleName,
                        bundleId = bundleId,
                        placementType = "Karta produktu",
                        placementName = productSku,
                    )
                    productResult.clientState = metadata

                    productResult.items.forEach { product ->
                        product.cachedDetails = toAnalyticsProduct(product, metadata)
                    }
                    productResult
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) coroutineContext.ensureActive()
            Timber.e(e, "Failed to fetch frequently bought together bundles")
            null
        }
    }

    /**
     * Filter values that do not parse as integers are dropped. Null filters are sent as null, not
     * as an empty list. The result is kept only if it has items and its bundle type is exactly
     * "foundation_products"; otherwise the method returns null.
     */
    suspend fun getFoundationBundle(
        productSku: String?,
        filters: List<FilterOption>?,
    ): ProductResult? {
        return try {
            val response = flareonService.getProductBundles(productSku, filters?.mapNotNull { it.valueString?.toIntOrNull() }, true, "foundation_products").await()

            response.data?.let { productResult ->
                if (productResult.items.isNotEmpty() && productResult.productBundleType == "foundation_products") {
                    val metadata = ProductBundleMetadataHolder(
                        bundleType = productResult.productBundleType,
                        bundleName = productResult.productBundleName,
                        bundleId = productResult.productBundleId,
                        placementType = "Karta produktu",
                        placementName = productSku ?: "Karta produktu"
                    )
                    productResult.clientState = metadata

                    productResult.items.forEach { product ->
                        product.cachedDetails = toAnalyticsProduct(product, metadata)
                    }
                    productResult
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            if (e is CancellationException) coroutineContext.ensureActive()
            Timber.e(e, "Failed to fetch foundation bundle")
            null
        }
    }

    /** The Categories tab's main categories (TaxonomyViewModel), of every gender; each load asks the server. */
    suspend fun getMainCategories(fromServer: Boolean): List<com.renneno.ecommerce.data.api.models.ProductCategory> =
        flareonService.getMainCategories("").await().data.orEmpty()

    /** The categories most searched (the Categories tab's search, TaxonomyViewModel), across the catalogue. */
    suspend fun getAnalyticsTopCategories(): List<com.renneno.ecommerce.data.api.models.ProductCategory> =
        flareonService.getTopCategoriesAnalytics(10, 0).await().data.orEmpty().map { it.data }

    /**
     * Requests bestsellers for the category, which may be null, and fails through the non-null
     * assertion when the response has no data.
     */
    suspend fun getBestsellers(
        categoryId: Int?,
        limit: Int
    ): ProductResult =
        flareonService.getProducts(
            ProxyRetrofitQueryMap(
                mapOf(
                    "bestseller" to true,
                    "categoryId" to categoryId,
                    "page" to limit
                )
            )
        ).await().data!!

    /** A main category's Categories page (TaxonomyCategoryViewModel): its containers, by the category's id. */
    suspend fun getProductTaxonomies(parent: Int, name: String?): List<TaxonomyContainer> =
        goodylabsService.getTaxonomyContainers(parent).await()["taxonomy_containers"].orEmpty()
            .also { Timber.d("Taxonomy of %s: %d containers", name, it.size) }

    /**
     * Loads the test recommendation bundle and tags it for analytics with the screen's analytics
     * name as placementType. It uses the SKU as placementName, or the screen name when the SKU is
     * null. Null data fails the call.
     */
    suspend fun getTestBundledProducts(
        productSku: String?,
        screenName: AnalyticsScreenName,
    ): ProductResult {
        val productResult = flareonService.getTestRecommendationBundle(productSku).await()
            .data!!

        val metadata = ProductBundleMetadataHolder(
            bundleType = productResult.productBundleType,
            bundleName = productResult.productBundleName,
            bundleId = productResult.productBundleId,
            placementType = screenName.analyticsName,
            placementName = productSku ?: screenName.analyticsName,
        )
        productResult.clientState = metadata
        productResult.items.forEach {
            it.cachedDetails = toAnalyticsProduct(it, metadata)
        }

        return productResult
    }

    suspend fun getBundledOrCrossSoldProducts(
        productSku: String?,
        productCategory: Int?,
        isOnline: Boolean = false,
        screenName: AnalyticsScreenName,
        shouldFetchCartChoice: Boolean = false,
    ): ProductResult {
        val recommendations = flareonService.getProductBundles(productSku, null, true, null).await()
            .data!!

        // With zero or one item the bundle is replaced by the Quarticon cross-sold frame, which
        // gets the category and the SKU as screen attributes. Only that frame's result is
        // returned, not its type.
        if (recommendations.items.size <= 1) {
            return getFrameFromQuarticon(
                type = QuarticonFrameType.CROSS_SOLD,
                categoryId = productCategory,
                isOnline = isOnline,
                screenName = screenName,
                screenAttributes = productSku
            ).second
        }

        val crossSoldData =
            if (shouldFetchCartChoice && recommendations.productBundleType == "customer_choice") {
                val recommendationsCart =
                    try {
                        flareonService.getProductBundles(productSku, null, true, "customer_cart_choice")
                            .await()
                            .data
                    } catch (e: Exception) {
                        if (e is CancellationException) coroutineContext.ensureActive()
                        null
                    }
                // A failed or empty cart-choice request returns an empty result; it does not fall
                // back to the first bundle.
                if (recommendationsCart == null || recommendationsCart.items.isEmpty()) {
                    return ProductResult(items = emptyList())
                }
                recommendationsCart
            } else { // keep recommendations
                recommendations
            }

        // Whichever bundle was chosen, its own type, name and id become the analytics metadata,
        // with the same placement rules as getTestBundledProducts.
        val metadata = ProductBundleMetadataHolder(
            bundleType = crossSoldData.productBundleType,
            bundleName = crossSoldData.productBundleName,
            bundleId = crossSoldData.productBundleId,
            placementType = screenName.analyticsName,
            placementName = productSku ?: screenName.analyticsName,
        )
        crossSoldData.clientState = metadata
        crossSoldData.items.forEach {
            it.cachedDetails = toAnalyticsProduct(it, metadata)
        }

        return crossSoldData
    }

    /**
     * For CROSS_SOLD and RECENTLY_DELETED, the Flareon request is tried first. A failure there
     * propagates to the caller, because nothing catches it. Every other type goes straight to
     * Quarticon, with no category in either case.
     */
    suspend fun getRecommendationFrame(
        type: QuarticonFrameType,
        isOnline: Boolean? = false,
        screenName: AnalyticsScreenName,
        screenAttributes: String? = null,
    ): Pair<QuarticonFrameType, ProductResult> {
        // these frame types are fetched from Flareon first, falling back to Quarticon
        if (type in listOf(QuarticonFrameType.CROSS_SOLD, QuarticonFrameType.RECENTLY_DELETED)) {
            val fromFlareon = getFrameFromFlareon(type, isOnline)
            // More than one item is required. Example: a Flareon frame with 1 item is discarded
            // and Quarticon is asked instead. A Flareon frame gets no analytics metadata, unlike
            // one from Quarticon.
            return if (fromFlareon.second.items.size > 1) {
                fromFlareon
            } else {
                getFrameFromQuarticon(type, null, isOnline, screenName, screenAttributes)
            }
        }

        return getFrameFromQuarticon(type, null, isOnline, screenName, screenAttributes)
    }

    /**
     * Asks Quarticon for a frame by the type's lowercase name, the user id and the device id. It
     * marks every item with the frame type and as expanded, and tags items and result with
     * "quarticon" metadata.
     */
    suspend fun getFrameFromQuarticon(
        type: QuarticonFrameType,
        categoryId: Int?,
        isOnline: Boolean?,
        screenName: AnalyticsScreenName,
        screenAttributes: String?,
    ): Pair<QuarticonFrameType, ProductResult> {
        val response =
            goodylabsService.getQuarticonProducts(
                type.name.lowercase(),
                preferencesRepository.getUserId(),
                appInfo.getAndroidId(),
                categoryId,
                isOnline
            ).await()

        // The returned frame type comes from the response's type key, not from the requested type,
        // so the two may differ.
        val frameType = QuarticonFrameType.fromKey(response.type)

        // Missing data throws IllegalArgumentException, which getRecommendationFrame and
        // getBundledOrCrossSoldProducts do not catch.
        val data = response.data ?: throw IllegalArgumentException("Required value was null.")

        val metadata = ProductBundleMetadataHolder(
            bundleType = "quarticon",
            bundleName = null,
            bundleId = response.type,
            placementType = screenName.analyticsName,
            placementName = screenAttributes ?: screenName.analyticsName,
        )
        data.clientState = metadata
        // isExpanded is set only on Quarticon items, while getFrameFromFlareon sets just the frame
        // type.
        data.items.forEach {
            it.frameType = frameType
            it.isExpanded = true

            it.cachedDetails = toAnalyticsProduct(it, metadata)
        }

        return frameType to data
    }

    /**
     * Requests up to 20 recommendations, with the two middle arguments fixed to null. Items are
     * only stamped with the frame type read from the response, so no analytics metadata is
     * attached here.
     */
    suspend fun getFrameFromFlareon(
        type: QuarticonFrameType,
        isOnline: Boolean?
    ): Pair<QuarticonFrameType, ProductResult> {
        val response =
            flareonService.getRecommendations(
                type.name.lowercase(),
                preferencesRepository.getUserId(),
                appInfo.getAndroidId(),
                null,
                null,
                isOnline,
                20,
            ).await()

        val frameType = QuarticonFrameType.fromKey(response.type)

        val data = response.data ?: throw IllegalArgumentException("Required value was null.")
        data.items.forEach {
            it.frameType = frameType
        }

        return frameType to data
    }

    /** The cities with stores holding stock that start with the query (the stores map's search). */
    fun getCities(query: String) = flareonService.getCities(query).map { it.data!! }

    /** The same cities, waited for on the caller's thread (the availability search's debounced stream). */
    fun searchCities(query: String): List<String> = getCities(query).blockingGet()

    /** The city's stores with the stock of the variant's size (its first attribute, as the showroom screen asks). */
    fun getShowroomAvailability(productId: Int, city: String, productVariant: ProductVariant) =
        flareonService.getShowroomAvailability(productId, city, productVariant.attributes!![0].valueIndex).map { it.data!! }

    /**
     * Stock is checked for one color and size across the listed stores, sent as a "storeNumber[]"
     * list. Null data fails through the non-null assertion.
     */
    suspend fun getInStoreAvailability(
        sku: String,
        color: String,
        allStores: List<String>,
        size: String
    ): List<InStoreAvailability> =
        flareonService.getInStoreAvailability(
            sku,
            ProxyRetrofitQueryMap(
                mapOf(
                    "color" to color,
                    "size" to size,
                    "storeNumber[]" to allStores
                )
            )
        ).await().data!!

    /**
     * The audience segment is "anonymous" for a blank auth token and "logged" otherwise. The
     * response is returned unparsed.
     */
    suspend fun getDashboardBundle(kind: DashboardKind): Any? =
        goodylabsService.getDashboards(kind.name.lowercase(), if (preferencesRepository.getAuthToken().isBlank()) "anonymous" else "logged")
            .await()

    /**
     * Asks for the first 20 hits of the page, with merchandising on. Filters and sort order are
     * serialized by buildFilterQuery and toSortQuery, and null data is returned as null.
     */
    suspend fun getSearchIntentClarification(
        query: String,
        page: Int,
        orderBy: List<SortOption>,
        filters: List<FilterOption>
    ): SearchIntentClarification? =
        flareonService.getSearchIntentClarification(
            ProxyRetrofitQueryMap(
                mapOf(
                    "pattern" to query,
                    "page" to page,
                    "top" to 20,
                    "filter" to filters.buildFilterQuery(),
                    "orderby" to orderBy.toSortQuery(),
                    "useMerchandising" to true,
                )
            )
        ).await().data

    /**
     * A null product id throws inside rxSingle, so it reaches subscribers as an error rather than
     * being thrown to the caller. After a successful add, the whole wishlist is reloaded through
     * observeWishList, and its itemsCount becomes the badge value.
     */
    fun addProductToWishList(product: Product): Completable =
        rxSingle { flareonService.addToWishList(mapOf("productId" to requireNotNull(product.id))).await() }
            // An out-of-stock refusal (HTTP 400 with the server's message) becomes a WishlistAddException carrying
            // the product, as pending/app/ui/holder/TaggedHolder's kind 15 maps it; other errors pass unchanged.
            .onErrorResumeNext { e -> Single.error(if (e is ApiException && e.code == 400 && (e.message ?: "").contains("Cannot add product without stock to wishlist")) WishlistAddException(product, e.message) else e) }
            .flatMap { observeWishList() }
            .doOnSuccess { _wishListQuantityFlow.value = it.itemsCount }
            .ignoreElement()

    /**
     * Removal always goes to the server, whatever the token holds. The response data is asserted
     * non-null and passed to WishListUpdateConsumer with 1, and the caller only learns whether the
     * call completed.
     */
    fun removeFromWishList(wishListItem: WishListItem): Completable =
        Single.fromCallable { preferencesRepository.getAuthToken() }
            .flatMap { flareonService.removeFromWishList(wishListItem.id).map { it.data!! } }
            .doOnSuccess(WishListUpdateConsumer(this, 1))
            .ignoreElement()

    /**
     * Registers the email for a restock alert on the product, identifying the size by an attribute
     * id and a value id.
     */
    fun notifyWhenAvailable(
        product: Product,
        requestBody: ProductVariant?,
        email: String,
    ): Completable {
        return flareonService.notifyWhenAvailable(
            requireNotNull(product.id),
            mapOf(
                "email" to email,
                "productAttributes" to mapOf(
                    "attribute_id" to product.configurableOptions?.find {
                        // The attribute id comes from the configurable option whose code matches
                        // the variant's first attribute. When no option matches, attribute_id is
                        // sent as null.
                        it.attributeCode == requestBody?.attributes?.firstOrNull()?.code
                    }?.attributeId,
                    "attribute_value_id" to requestBody?.attributes?.firstOrNull()?.valueIndex,
                )
            )
        )
    }

    /** Asks the server to rebuild this user's (or device's) recommendations (MainViewModel, when the app starts). */
    suspend fun flushCache() =
        flareonService.refreshUserRecommendations(preferencesRepository.getUserId()?.takeIf { it != 0 }, appInfo.getAndroidId(), "android").await()

    /**
     * Guests get the count of the device list, and signed-in users get the server's totalQuantity,
     * or 0 when data is missing. Either way the value is also written to the shared count flow
     * before it is returned.
     */
    suspend fun fetchWishListQuantity(): Int {
        return if (preferencesRepository.getAuthToken().isBlank()) {
            productLocal.loadWishList().await().itemsCount
        } else {
            flareonService.getWishListQuantity().await().data?.totalQuantity ?: 0
        }.also { _wishListQuantityFlow.value = it }
    }

    companion object {

        /**
         * Copies the bundle fields and the placement onto one product's analytics entry. The
         * product's own productSku is used when present, otherwise its sku.
         */
        fun toAnalyticsProduct(
            product: Product,
            metadata: ProductBundleMetadataHolder
        ): ProductBundleMetadata =
            ProductBundleMetadata(
                productId = product.id,
                productSku = product.productSku ?: product.sku,
                bundleName = metadata.bundleName,
                bundleId = metadata.bundleId,
                bundleType = metadata.bundleType,
                placementType = metadata.placementType,
                placementName = metadata.placementName,
            )
    }
}
