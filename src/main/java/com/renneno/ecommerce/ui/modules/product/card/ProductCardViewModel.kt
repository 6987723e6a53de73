/*
 * Drives a product card screen: it loads one product named by saved-state arguments, builds
 * ProductCardUiState from that product and several repositories, and turns UI events into
 * navigation commands, cart additions, wishlist changes and analytics calls. The init block starts
 * cart-count observation and one load coroutine, which assigns currentProduct, publishes the state
 * in a single update and only then completes loadedProduct. Handlers that read currentProduct
 * directly rely on that load having finished, while onUiEvent checks for it and loadStores waits
 * on loadedProduct. The colour and size choice live in selectedColor and selectedSize, and
 * showVariants rebuilds the colour and size lists from them after each change. One-off requests to
 * the screen go out through postCommand or through the channels exposed as variantFlow,
 * navigationFlow and shareFlow.
 */
package com.renneno.ecommerce.ui.modules.product.card

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductPossiblePrices
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.repositories.AccountRepository
import com.renneno.ecommerce.data.repositories.LoyaltyProgramRepository
import com.renneno.ecommerce.domain.cart.CartUseCases
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.async
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import kotlinx.coroutines.rx3.await
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.ApplyEvent
import app.navigation.ActionToProductZoomGallery
import app.navigation.GalleryMediaClicked
import app.navigation.MediaItemUiModel
import app.navigation.ActionProductToProductStores
import app.navigation.ColorUiModel
import app.navigation.PricesUiModel
import app.navigation.ProductSizeUiModel
import app.navigation.toProductStoreUiModel
import com.renneno.ecommerce.data.api.enums.StockStatus
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.util.LoyaltyLevelMapper
import pl.com.renneno.ecommerce.R
import app.navigation.ProductCardUiState
import app.navigation.ProductPossiblePriceUiModel
import app.navigation.ActionToProductDetails
import app.navigation.ActionToProductReturnInfo
import app.navigation.ActionToProductShippingInfo
import app.navigation.ActionToProductTechnology
import app.navigation.ActionToRegistration
import app.navigation.CharityClicked
import app.navigation.CloseEvent
import app.navigation.ColorClicked
import app.navigation.ActionToProductSelf
import com.renneno.ecommerce.analytics.models.LookbookCarouselSource
import app.navigation.DeliveryTimeClicked
import app.navigation.DetailsClicked
import app.navigation.GalleryButtonClicked
import app.navigation.ActionToProductReviews
import app.navigation.EasterEggClicked
import app.navigation.MiniBannerClicked
import app.navigation.PersonalizationClicked
import app.navigation.ActionToProductPersonalization
import com.renneno.ecommerce.data.api.models.ProductPersonalizationOptionKind
import app.navigation.PriledexClicked
import app.navigation.ProductEvent
import app.navigation.QuickReplyMessage
import app.navigation.ResetEvent
import app.navigation.RetryEvent
import app.navigation.SelectEvent
import app.navigation.ShowBasketClicked
import app.navigation.ShareClicked
import app.navigation.TechnologyClicked
import app.navigation.VideoEnded
import app.navigation.WishlistClicked
import app.navigation7.ActionGlobalToLogin
import app.navigation7.ActionGlobalToWebview
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.data.api.models.EasterEgg
import com.renneno.ecommerce.data.repositories.EasterEggRepository
import drasario.ActionToProductInstruction
import navigation.QueryLinkNavigator
import com.renneno.ecommerce.data.repositories.StoreRepository
import app.navigation.PersonalizationUiModel
import java.text.NumberFormat
import app.core.RegionConfig
import app.navigation.VariantClicked
import app.navigation.ActionProductCardToProductAvailability
import app.compose.ActionToAvailabilityNotify
import com.renneno.ecommerce.ui.modules.availabilityV2.ProductAvailabilityNavArgs
import app.navigation.CarouselUiModel
import app.navigation.CarouselProductClicked
import app.navigation.CarouselAddToCartClicked
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import timber.log.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import app.navigation.TierEvent
import app.navigation.GeneralPromo
import app.navigation.ExtraPoints
import app.navigation.SegmentPromo
import app.navigation.NextTier
import productcard.JoinLoyaltyProgram
import productcard.EXTRA_POINTS_ACTIVITY_TYPES
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import format.formatDate
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import app.navigation.MediaClicked
import app.navigation.OpenEvent
import app.navigation.AddToCartClicked
import app.navigation.DeliveryDelayClicked
import app.navigation.InfoClicked
import app.navigation.CancelEvent
import app.navigation.CarouselFirstVisible
import app.navigation.ActionProductToProductInfluencer
import app.navigation.ActionToProductDeliveryDelay
import app.navigation.ActionToDrasaRio
import common.CategoryNavigation
import productcard.ActionToAvailabilityStoreGraph
import productcard.ActionToProductInfo
import productcard.ActionToProductMediaGallery
import productcard.ActionToStoreAvailability

/**
 * State is held in the injected uiState flow and in private mutable fields. Every screen-facing
 * call funnels into uiState.update or postCommand, so the fragment only needs to collect
 * uiStateFlow, the command stream and the three channel flows.
 */
class ProductCardViewModel(
    private val loyaltyProgramRepository: LoyaltyProgramRepository,
    private val addToCartUseCase: CartUseCases,
    private val accountRepository: AccountRepository,
    internal val uiState: MutableStateFlow<ProductCardUiState>,
    private val isCountryCodeBlank: Boolean,
    val productRepository: ProductRepository,
    savedStateHandle: SavedStateHandle,
    internal val analytics: Analytics,
    private val queryLinkNavigator: QueryLinkNavigator,
    private val easterEggRepository: EasterEggRepository,
    private val storeRepository: StoreRepository,
    internal val configManager: RegionConfig,
    internal val screenRepository: ScreenRepository,
) : BaseViewModel() {

    /**
     * Shared by every add-to-cart path (size chooser, variant tap, single-variant add and carousel
     * add). It suspends until the use case returns, so callers launch it in a coroutine rather
     * than awaiting it on the main path.
     */
    suspend fun addProductToCart(
        product: Product,
        variant: ProductVariant,
        relatedProductIds: List<String>
    ) {
        // The loading flag covers the whole cart request. The reset at the end runs whether the
        // request succeeds or fails, because the failure is caught by runCatching and never
        // propagates.
        uiState.update { it.copy(isLoading = true) }
        runCatching {
            addToCartUseCase.addSelectedProductVariantToCart(
                product,
                variant,
                AnalyticsScreenName.PRODUCT_DETAILS,
                relatedProductIds
            )
        }.onSuccess {
            // On success, the use case's result is posted as a navigation command, so the screen
            // moves to whatever destination the use case chose.
            postCommand(it as NavDirections)
        }.onFailure { handleCoroutineException(it) }
        // Runs after both success and handled failure, so the spinner never stays on after a cart
        // attempt.
        uiState.update { it.copy(isLoading = false) }
    }

    /**
     * Picks at most one member price to advertise, based on who is viewing. Returns null when no
     * branch applies, and the load coroutine then shows no possible-price line.
     */
    suspend fun getPossiblePrice(
        prices: ProductPossiblePrices
    ): ProductPossiblePriceUiModel? {
        // coroutineScope makes both async lookups children of this call. If either throws, the
        // other is cancelled and the exception reaches the caller, which turns it into a null
        // price.
        return coroutineScope {
            // Both lookups start together and are awaited afterwards
            val userPreferencesAsync = async {
                // When isCountryCodeBlank is true neither repository is called, so both flags
                // below end up false through the null-safe checks.
                if (isCountryCodeBlank) null else accountRepository.getUserDataPreferences()
            }
            val loyaltyLevelAsync = async {
                if (isCountryCodeBlank) null
                else LoyaltyLevelMapper.map(loyaltyProgramRepository.getProfile())
            }
            val userPreferences = userPreferencesAsync.await()
            // A null preferences result counts as not a student; `== true` maps null to false.
            val isStudent = userPreferences?.isStudent == true
            val loyaltyLevel = loyaltyLevelAsync.await()
            // Likewise, a null profile mapping counts as not elite.
            val isElite = loyaltyLevel?.isElite() == true

            val teamPrice = prices.rennenoTeam
            val elitePrice = prices.rennenoTeamElite
            val studentPrice = prices.rennenoTeamStudent

            // The branches are tried in order, so a viewer who is both student and elite with both
            // prices present sees the student price. Example: isStudent true with studentPrice
            // null, isElite false and teamPrice set matches no branch, because the last one also
            // needs !isStudent, so the result is null.
            when {
                // With isCountryCodeBlank true, isStudent and isElite are both false, so only this
                // branch can apply. A missing teamPrice gives null.
                isCountryCodeBlank && teamPrice != null ->
                    ProductPossiblePriceUiModel(
                        price = teamPrice,
                        message = R.string.product_header_possible_price_guest,
                        color = Color(0xFFEEEEF1)
                    )
                // Only reached when isCountryCodeBlank is false and a student price exists for
                // this product.
                isStudent && studentPrice != null ->
                    ProductPossiblePriceUiModel(
                        price = studentPrice,
                        message = R.string.product_header_possible_price_student,
                        color = Color(0xFFD8B5F7)
                    )

                // Reached when the student branch did not match, e.g. an elite student whose
                // product has no student price but does have an elite price.
                isElite && elitePrice != null ->
                    ProductPossiblePriceUiModel(
                        price = elitePrice,
                        message = R.string.product_header_possible_price_elite,
                        color = Color(0xFFFFCA67)
                    )
                // The plain team price is offered only to signed-in viewers who are neither elite
                // nor student. Elite viewers without an elite price get null, not the team price.
                !isCountryCodeBlank &&
                        !isElite &&
                        !isStudent &&
                        teamPrice != null ->
                    ProductPossiblePriceUiModel(
                        price = teamPrice,
                        message = R.string.product_header_possible_price_normal,
                        color = Color(0xFFEEEEF1)
                    )
                else -> null
            }
        }
    }

    // The members below are the ones ProductCardFragment and ProductCardScreen call.
    val uiStateFlow: StateFlow<ProductCardUiState> = uiState.asStateFlow()

    /** The product the card shows, set once it has loaded (the screen's events act on it). */
    lateinit var currentProduct: Product

    /**
     * The product can be addressed by SKU, slug or numeric id. fetchProduct uses the first one
     * present, in the order slug, id, SKU.
     */
    private val productSku: String? = savedStateHandle["productSku"]
    private val productSlug: String? = savedStateHandle["productSlug"]
    /**
     * Zero is treated as "no id". Example: a missing key gives 0 and then null, 0 gives null, and
     * 57 gives 57.
     */
    private val productId = (savedStateHandle.get<Int>("productId") ?: 0).takeIf { it != 0 }
    /**
     * The collection, frequently-bought-together and recently-viewed carousels are shown only for
     * the Polish app language.
     */
    private val isPolishLocale = configManager.isPolishLanguage()
    /**
     * Completed once, at the end of the load coroutine after the UI state is filled. loadStores
     * awaits it, so store stock is never requested before the product is known.
     */
    internal val loadedProduct = CompletableDeferred<Product>()
    /**
     * Colour label of the chosen colour, or null. While it is null, the size list, selectedVariant
     * and the size chooser consider variants of every colour.
     */
    private var selectedColor: String? = null
    /**
     * Size label of the chosen size. It is cleared whenever the colour changes, because sizes are
     * listed per colour.
     */
    private var selectedSize: String? = null
    /**
     * Values from the personalization form. They are dropped when personalization is deselected in
     * the PersonalizationClicked handler.
     */
    private var personalizationValues: Bundle? = null
    /**
     * Filled only by loadEasterEgg's collection. EasterEggClicked does nothing while it is null.
     */
    private var easterEgg: EasterEgg? = null
    private var selectedVariant: ProductVariant? = null
    /**
     * Written by the load coroutine. DeliveryDelayClicked reads it and opens the delay screen only
     * when both its label and description are present.
     */
    internal var deliveryDelay: DeliveryDelay? = null
    internal var hasInfluencerStylization = false
    /** The gallery page the zoom gallery opens on (the card's tapped picture, then the page the gallery was left on). */
    var selectedQuantity = 0
        /**
         * Written by GalleryMediaClicked and onGalleryPageChanged with a gallery page index, and
         * readable outside but settable only here.
         */
        private set

    /** The size chooser's request: the option and variant it opens with. */
    private val variantChannel = Channel<Pair<Int, ProductVariant>>()
    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the screen's
     * collector takes the request. That is why the sender runs in a launched coroutine.
     */
    val variantFlow = variantChannel.receiveAsFlow()

    /** The personalization form's address. */
    private val navigationChannel = Channel<String>()
    val navigationFlow = navigationChannel.receiveAsFlow()

    // Product name and URL to share. A rendezvous channel: the trySend fails and drops the share
    // event when no collector is waiting.
    private val shareChannel = Channel<Pair<String, String>>()
    /**
     * receiveAsFlow hands each share pair to one collector only, so a share request is consumed
     * once rather than replayed.
     */
    val shareFlow = shareChannel.receiveAsFlow()

    init {
        uiState.update {
            // Flags that depend only on the app language and region config are set before the
            // product loads, so they are present in the first emitted state.
            it.copy(
                isHelpChatVisible = configManager.preferences.getAppLanguage() in listOf("pl", "ro", "uk", "lt", "lv"),
                isRmaSeparated = isPolishLocale,
                isStoreStockEnabled = configManager.preferences.getAppLanguage() in listOf("pl", "ro", "sk", "lt", "lv"),
                isStoreStockV2Enabled = configManager.isFStoreAllowed()
            )
        }
        // Cart-count observation starts before the product loads, so the cart badge does not wait
        // for product data.
        observeCartStatus()
        // Triggers a fresh count. The block's return value is not read here, and the badge is
        // filled by the observation started above.
        refreshCartCount()
        uiState.update { it.copy(isLoading = true) }
        // The whole product card is built in this one coroutine. Each call below runs in sequence,
        // so the first state with isLoading false already contains every section.
        launchInViewModelScope("load_product", true) {
            // Throws if no identifier was passed. The exception then ends this coroutine before
            // currentProduct is set or loadedProduct is completed.
            val product = fetchProduct()
            currentProduct = product
            // Prefers the colour of the first variant that is not out of stock, then falls back to
            // the first variant's colour. Example: variants red (out of stock), blue and green
            // give blue, and if all are out of stock the result is red.
            selectedColor = product.variants.orEmpty().firstOrNull { it.product?.stockStatus != StockStatus.OUT_OF_STOCK }
                ?.let { attribute(it, "color") } ?: product.variants?.firstOrNull()?.let { attribute(it, "color") }
            // A one-time wishlist snapshot. Later changes come only from the wishlist handlers
            // updating isOnWishlist.
            val wished = productRepository.observeWishList().await().items.any { it.product.id == product.id }
            // A failed price lookup just leaves possiblePrice null. A CancellationException is
            // rethrown only if this coroutine itself is cancelled.
            val possiblePrice = product.possiblePrices?.let { runCatching { getPossiblePrice(it) }.onFailure { e -> if (e is CancellationException) coroutineContext.ensureActive() }.getOrNull() }
            // Null unless the product allows personalization, has options and the store config
            // names a personalization product.
            val personalization = getPersonalization(product)
            // A carousel source that returns null leaves its carousel out. The order here is the
            // order the carousels appear in, and none shows when all four give nothing.
            val secondaryCarousel = getSecondaryCarousel(product)
            val frequentlyBoughtTogetherCarousel = getFrequentlyBoughtTogetherCarousel(product)
            val collectionCarousel = getCollectionProductsCarousel(product)
            val recentlyViewedCarousel = getRecentlyViewedCarousel(product)
            val loyaltyBanner = getLoyaltyBanner(product)
            // Kept in the field as well as shown as a label, because DeliveryDelayClicked later
            // needs its description.
            deliveryDelay = deliveryDelayAsync(product)
            uiState.update {
                // showVariants reads currentProduct, which is why currentProduct is assigned
                // before this update. Media URLs ending in ".mp4" are flagged as videos, and the
                // regular price is formatted with formatAmount while the other price fields stay
                // empty.
                showVariants(it.copy(
                    isLoading = false,
                    productName = product.name.orEmpty(),
                    prices = product.price?.regularPrice?.amount?.let { amount ->
                        PricesUiModel(formatAmount(amount.value ?: 0f, amount.currency), null, null, null, false, null, null)
                    },
                    media = product.mediaGallery.orEmpty().mapNotNull { it.url }.map { MediaItemUiModel(it, it.endsWith(".mp4")) },
                    descriptionAdditional = product.descriptionAdditional,
                    recommendedCategory = product.recommendedCategory?.name,
                    isOutOfStock = product.stockStatus == StockStatus.OUT_OF_STOCK,
                    isFuel = product.isFuel == true,
                    isOnWishlist = wished,
                    loyaltyPoints = product.loyaltyPoints,
                    possiblePrice = possiblePrice,
                    sizeNotice = product.sizeNotice?.message,
                    personalization = personalization,
                    secondaryCarousel = secondaryCarousel,
                    frequentlyBoughtTogetherCarousel = frequentlyBoughtTogetherCarousel,
                    collectionCarousel = collectionCarousel,
                    recentlyViewedCarousel = recentlyViewedCarousel,
                    loyaltyBanner = loyaltyBanner,
                    deliveryDelayLabel = deliveryDelay?.label,
                ))
            }
            // Completed only after the state update above, so anything waiting on loadedProduct
            // sees a card that is already populated.
            loadedProduct.complete(product)
        }
    }

    /**
     * Collected in viewModelScope for the ViewModel's whole life. Each emitted count replaces
     * cartItemCount without touching the rest of the state.
     */
    private fun observeCartStatus() {
        addToCartUseCase.cartRepository.cartItemCountView
            .onEach { selected ->
                uiState.update { ui ->
                    ui.copy(
                        cartItemCount = selected,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The refresh runs independently of the product load, so a slow cart request does not delay
     * the card.
     */
    private fun refreshCartCount() {
        launchInViewModelScope(
            tag = "refresh_cart_count",
            true,
            block = {
                addToCartUseCase.cartRepository.getCartItemCount()
            }
        )
    }

    /**
     * Picks one repository call by identifier. Example: if both a slug and a SKU are present, the
     * slug request is the one made.
     */
    internal suspend fun fetchProduct(): Product {
        if (productSlug != null) {
            val params = mutableMapOf<String, String>()
            params["url_key"] = productSlug
            // This sends the mode as lowercase "details" in the query map, while the id and SKU
            // requests pass the FetchMode.DETAILS enum.
            params["mode"] = "DETAILS".lowercase()
            return productRepository.getProduct(params)
        }
        // Reached only without a slug. A zero or missing id was already turned into null.
        if (productId != null) {
            return productRepository.getProductById(
                productId,
                ProductRepository.FetchMode.DETAILS
            )
        }
        // With no slug, no non-zero id and no SKU there is nothing to request, so the load fails
        // with this exception.
        if (productSku == null) {
            throw IllegalStateException("No product identifier provided")
        }
        return productRepository.getProductBySku(
            productSku,
            ProductRepository.FetchMode.DETAILS
        )
    }

    /**
     * Each of the three conditions can hide the personalization section: the product flag, a
     * non-empty option list, and a configured personalization product.
     */
    internal suspend fun getPersonalization(product: Product): PersonalizationUiModel? {
        if (product.showPersonalization != true) {
            return null
        }
        if (product.options.isNullOrEmpty()) {
            return null
        }
        // A null personalization product in the store config means no section, even when the
        // product itself allows personalization.
        val personalizationProduct = storeRepository.getStoreConfig().personalizationProduct ?: return null
        // German number formatting uses a dot for grouping and a comma for decimals. Example:
        // 1234.5 with currency "X" gives "1.234,5 X".
        val price = NumberFormat.getNumberInstance(Locale.GERMAN).format(personalizationProduct.value)
        return PersonalizationUiModel("$price ${personalizationProduct.currency}", false)
    }

    /**
     * Only for the Polish language. A null result, an empty item list or a failed request all give
     * null, so the carousel is left out.
     */
    internal suspend fun getCollectionProductsCarousel(product: Product): CarouselUiModel? {
        if (!isPolishLocale) {
            return null
        }
        return try {
            val result = productRepository.getCollectionProducts(product.sku)
            // A response that exists but has no items is treated like no response.
            if (result != null && result.items.isNotEmpty()) {
                CarouselUiModel(R.string.product_collection_title, result.items, result.productBundleName)
            } else {
                null
            }
        } catch (e: Exception) {
            // ensureActive throws only when this coroutine is cancelled. A CancellationException
            // raised for another reason inside the request is logged and treated as a failure.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(e)
            null
        }
    }

    /**
     * Follows the same rules as the collection carousel (Polish language only, null on an empty or
     * failed result), with its own title resource and repository call.
     */
    internal suspend fun getFrequentlyBoughtTogetherCarousel(product: Product): CarouselUiModel? {
        if (!isPolishLocale) {
            return null
        }
        return try {
            val result = productRepository.getFrequentlyBoughtTogether(product.sku)
            if (result != null && result.items.isNotEmpty()) {
                CarouselUiModel(R.string.product_frequently_bought_together_title, result.items, result.productBundleName)
            } else {
                null
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(e)
            null
        }
    }

    /**
     * Chooses one banner in priority order: product promo message, join prompt, extra-points
     * activity, segment promo, next-tier progress. Each step returns as soon as it has something
     * to show.
     */
    internal suspend fun getLoyaltyBanner(product: Product): TierEvent? {
        val promoMessage = product.promoMessage
        // A non-blank promo message wins for every viewer and every region, before the
        // multi-country check below.
        if (promoMessage != null) {
            val text = promoMessage.message
            if (text != null && !text.isBlank()) {
                return GeneralPromo(text, promoMessage.rule?.couponCode)
            }
        }
        // Apart from the promo message, no loyalty banner is shown outside multi-country
        // languages.
        if (!configManager.isMultiCountryLanguage()) {
            return null
        }
        // Guests have no loyalty profile to fetch
        val profile = if (isCountryCodeBlank) {
            null
        } else {
            try {
                loyaltyProgramRepository.getProfile()
            } catch (e: Exception) {
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Timber.e(e)
                null
            }
        }
        // A failed profile request leaves profile null, so a signed-in user whose profile could
        // not be loaded also gets the join prompt, as does a profile without any card number.
        if (isCountryCodeBlank || profile?.cardNumbers?.firstOrNull() == null) {
            return JoinLoyaltyProgram
        }
        // Products with no categories send an empty id list to both promo requests.
        val categoryIds = product.categories?.map { it.id } ?: emptyList()
        // An extra-points activity outranks the segment banner. Its end date prefers the PDP
        // visibility end date over activeTo.
        val activity = getExtraPointsActivityFromCodemate(product.sku, categoryIds)
        if (activity != null) {
            val visibility = activity.pdpVisibility
            val endDate = visibility?.promoEndDate ?: activity.activeTo
            return ExtraPoints(
                endDate?.let { formatDate(it, "dd.MM.yyyy") },
                visibility?.promoName,
                visibility?.promoDescription
            )
        }
        // If the profile maps to no level, the segment promo request is skipped and the next-tier
        // check decides.
        val level = LoyaltyLevelMapper.map(profile)
        if (level != null) {
            // A failed banner request is logged and treated as "no banner", so control falls
            // through to the next-tier check.
            val banner = try {
                loyaltyProgramRepository.getPromoBanner(level.id, product.sku, categoryIds)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Timber.e(e)
                null
            }
            if (banner != null) {
                return SegmentPromo(
                    level,
                    banner.title,
                    banner.description,
                    banner.activeTo?.let { formatDate(it, "dd.MM.yyyy") }
                )
            }
        }
        // Example: 150 points missing gives NextTier(150), while 0 or fewer gives no banner at
        // all.
        val missingPoints = profile.detailedLoyaltyData.nextLevelDetails.pointsToNextLevel
        return if (missingPoints > 0) NextTier(missingPoints) else null
    }

    /**
     * Returns the first activity that awards points and is not hidden on the product page, or null
     * when there is none or the request fails.
     */
    suspend fun getExtraPointsActivityFromCodemate(sku: String, categoryIds: List<Int>): PromotionalActivity? {
        return try {
            // A null pdpVisibility or a null visible flag counts as visible; only an explicit
            // false hides the activity. Example: a points activity with visible=false is skipped
            // and the next matching one is returned.
            loyaltyProgramRepository.getPdpPromotionalActivities(sku, categoryIds).firstOrNull { activity ->
                activity.type in EXTRA_POINTS_ACTIVITY_TYPES &&
                    activity.prizeType == "points" &&
                    activity.points != null &&
                    activity.pdpVisibility?.visible != false
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(e)
            null
        }
    }

    /**
     * Same language gate and failure handling as the other carousels, except that failures are
     * caught through runCatching instead of try/catch.
     */
    internal suspend fun getRecentlyViewedCarousel(product: Product): CarouselUiModel? {
        if (!isPolishLocale) {
            return null
        }
        return runCatching {
            // The response is used directly, without a null check, so a missing list shows up as a
            // caught failure and gives null.
            val result = productRepository.getRecentlyViewedProducts(product.sku, 1)
            if (result.items.isNotEmpty()) {
                CarouselUiModel(R.string.product_recently_viewed_title, result.items, result.productBundleName)
            } else {
                null
            }
        }.onFailure {
            if (it is CancellationException) {
                coroutineContext.ensureActive()
            }
            Timber.e(it)
        }.getOrNull()
    }

    /**
     * Not gated by language. It tries the bundled or cross-sold products first and then the
     * Quarticon frame, and both results use the same title resource.
     */
    internal suspend fun getSecondaryCarousel(product: Product): CarouselUiModel? {
        // As with the other carousels, a cancellation of this coroutine during the request is
        // rethrown instead of falling through to the Quarticon request.
        val result = runCatching {
            productRepository.getBundledOrCrossSoldProducts(product.sku, null, screenName = com.renneno.ecommerce.util.AnalyticsScreenName.PRODUCT_DETAILS)
        }.onFailure { if (it is CancellationException) coroutineContext.ensureActive() }.getOrNull()
        // A failed or empty first request falls through to Quarticon instead of ending the
        // carousel.
        if (result != null && result.items.isNotEmpty()) {
            return CarouselUiModel(QuarticonFrameType.CROSS_CHECKED.titleRes, result.items, result.productBundleName)
        }
        // Fall back to the Quarticon frame when there are no secondary products
        return runCatching {
            // Only the second element of the returned pair is used.
            val quarticonResult = productRepository.getFrameFromQuarticon(
                QuarticonFrameType.CROSS_CHECKED,
                product.id,
                null,
                com.renneno.ecommerce.util.AnalyticsScreenName.PRODUCT_DETAILS,
                product.sku
            ).second
            // An empty frame or a failed Quarticon request (caught by runCatching) leaves the
            // carousel out.
            if (quarticonResult.items.isNotEmpty()) {
                CarouselUiModel(QuarticonFrameType.CROSS_CHECKED.titleRes, quarticonResult.items, quarticonResult.productBundleName)
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * Returns the label of the first attribute with that code. Variants with no attributes, or
     * without that code, give null.
     */
    private fun attribute(variant: ProductVariant, code: String) = variant.attributes?.firstOrNull { it.code == code }?.label

    /**
     * Formats with Locale.US so the decimal separator is always a dot before being swapped for a
     * comma. Example: 12.5 with "EUR" gives "12,50 EUR", and a null currency gives "12,50" after
     * trim removes the trailing space.
     */
    private fun formatAmount(value: Float, currency: String?) =
        "${String.format(Locale.US, "%.2f", value).replace(".", ",")} ${currency.orEmpty()}".trim()

    /** The product's colours, and the sizes of the chosen colour (a size without stock is not available). */
    private fun showVariants(state: ProductCardUiState): ProductCardUiState {
        // Requires currentProduct to be set, so this must only run after the product has loaded.
        val variants = currentProduct.variants.orEmpty()
        // Distinct keeps first-seen order. Example: red, red, blue gives red, blue, with the entry
        // equal to selectedColor marked as selected.
        val colors = variants.mapNotNull { attribute(it, "color") }.distinct()
        // With no chosen colour, sizes from every variant are listed. Example: variants red/S (in
        // stock), red/M (out of stock) and blue/S with red chosen give S available and M
        // unavailable.
        val sizes = variants.filter { selectedColor == null || attribute(it, "color") == selectedColor }
        // Related products are appended after the product's own colours, one entry each, using
        // their first colour label and their id. They are never marked as selected.
        return state.copy(
            currentColorName = selectedColor,
            colors = colors.map { ColorUiModel(it, it == selectedColor) } +
                currentProduct.relatedProducts.orEmpty().mapNotNull { p -> p.colors?.firstOrNull()?.let { ColorUiModel(it.label, false, p.id) } },
            sizes = sizes.mapNotNull { v ->
                attribute(v, "size")?.let { ProductSizeUiModel(it, v.product?.stockStatus != StockStatus.OUT_OF_STOCK, it == selectedSize) }
            },
        )
    }

    /**
     * Matches the chosen size and colour. If nothing matches, a product with exactly one variant
     * still yields that variant, so it can go to the cart without any size being chosen.
     */
    private fun selectedVariant(): ProductVariant? = currentProduct.variants.orEmpty().firstOrNull {
        attribute(it, "size") == selectedSize && (selectedColor == null || attribute(it, "color") == selectedColor)
    } ?: currentProduct.variants?.singleOrNull()

    /**
     * Copies the location status reported by the screen into the state.
     */
    fun updateUiFlags(isGpsOn: Boolean, hasPermission: Boolean) {
        uiState.update { it.copy(isLocationEnabled = isGpsOn, isLocationGranted = hasPermission) }
    }

    /** The stores' stock of the product's variants, from where the user is (or from nowhere when unknown). */
    fun loadStores(latitude: Double?, longitude: Double?) {
        // Stores are loaded once. An empty result leaves the list empty, so a later call requests
        // again.
        if (uiStateFlow.value.storesStocks.isNotEmpty()) {
            return
        }
        // The request suspends on loadedProduct, so a call made before the product loads waits for
        // it instead of failing.
        launchInViewModelScope("load_stores", false) {
            // Store entries that cannot be mapped to a UI model are dropped.
            val product = loadedProduct.await()
            val stocks = productRepository.getInStoreAvailability(product.sku, "", emptyList(), "")
            uiState.update {
                it.copy(storesStocks = stocks.mapNotNull { store -> store.toProductStoreUiModel() })
            }
        }
    }

    /** The size chooser's answer: the variant with that size goes to the cart. */
    fun onSizeChoose(optionId: Int, variantCode: String) {
        // A variant matches when any of its attributes has the given code and option index, within
        // the chosen colour. If nothing matches, the call returns without changing the state.
        val variant = currentProduct.variants.orEmpty().firstOrNull { v ->
            v.attributes.orEmpty().any { it.code == variantCode && it.valueIndex == optionId } &&
                (selectedColor == null || attribute(v, "color") == selectedColor)
        } ?: return
        // The size shown as selected comes from the matched variant's size label, not from the
        // chooser's option id.
        selectedSize = attribute(variant, "size")
        uiState.update { showVariants(it) }
        // Adding to the cart here skips the personalization check that VariantClicked and
        // AddToCartClicked make.
        launchInViewModelScope("add_to_cart", false) { addProductToCart(currentProduct, variant, emptyList()) }
    }

    /** The personalization form's answer (the name and number to print), kept for the next add to cart. */
    fun onProductPersonalize(result: Bundle) {
        // The personalization section is marked as selected only if it exists; a null section
        // stays null.
        personalizationValues = result
        uiState.update { state -> state.copy(personalization = state.personalization?.copy(isSelected = true)) }
    }

    /**
     * ColorClicked, SizeClicked and AddToCartClicked read currentProduct directly, so they rely on
     * the product having loaded.
     */
    fun onEvent(event: ProductCardEvent) {
        when (event) {
            ProductCardEvent.BackClicked -> navigateBack()
            ProductCardEvent.ItemCartClicked -> postCommand(ActionOnlyNavDirections(R.id.action_global_to_cart))
            ProductCardEvent.ItemWishListClicked -> postCommand(ActionOnlyNavDirections(R.id.action_global_to_wish_list))
            is ProductCardEvent.ColorClicked -> {
                // The new colour invalidates the size choice, because each colour has its own
                // sizes.
                selectedColor = event.name
                // Clearing the size makes selectedVariant return null for multi-variant products,
                // so the next add to cart opens the size chooser.
                selectedSize = null
                uiState.update { showVariants(it) }
            }
            is ProductCardEvent.SizeClicked -> {
                selectedSize = event.label
                uiState.update { showVariants(it) }
            }
            ProductCardEvent.AddToCartClicked -> {
                // Null when no size is chosen and the product has more than one variant.
                val variant = selectedVariant()
                if (variant == null) {
                    // No size chosen yet: the size chooser opens with the sizes of the chosen colour.
                    val ofColor = currentProduct.variants.orEmpty().firstOrNull { selectedColor == null || attribute(it, "color") == selectedColor } ?: return
                    // Without a colour attribute, -1 is sent as the option.
                    val colorOption = ofColor.attributes?.firstOrNull { it.code == "color" }?.valueIndex ?: -1
                    // Sent from a coroutine because the rendezvous send suspends until the size
                    // chooser's collector receives it.
                    launchInViewModelScope("choose_size", false) { variantChannel.send(colorOption to ofColor) }
                } else {
                    launchInViewModelScope("add_to_cart", false) { addProductToCart(currentProduct, variant, emptyList()) }
                }
            }
        }
    }

    /** Whether the card's product is on the wishlist (as loaded, then as toggled). */
    fun isOnWishList(product: Product): Boolean =
        product.id == currentProduct.id && uiState.value.isOnWishlist

    /** Adds the product to the wishlist, or takes it off when it is there; onComplete runs once the stand-in has it. */
    fun toggleProductToWishList(product: Product, onComplete: () -> Unit) {
        // The wishlist is read fresh each time to decide between removal and addition. onComplete
        // runs only after both awaited calls have returned.
        launchInViewModelScope("toggle_wishlist", true) {
            val item = productRepository.observeWishList().await().items.firstOrNull { it.product.id == product.id }
            if (item != null) productRepository.removeFromWishList(item).await() else productRepository.addProductToWishList(product).await()
            // item == null means the product was just added, so isOnWishlist becomes true.
            // Toggling some other product leaves the card's flag as it is.
            if (product.id == currentProduct.id) uiState.update { it.copy(isOnWishlist = item == null) }
            onComplete()
        }
    }

    /** Puts the product on the wishlist at the stand-in or takes it off; onFailure runs when that fails. */
    internal fun toggleWishlist(product: Product, onFailure: () -> Unit) {
        // Unlike toggleProductToWishList, this does not touch uiState. The caller changes the flag
        // first and uses onFailure to undo it.
        launchInViewModelScope("toggle_wishlist", true) {
            // A failure in either the wishlist read or the add/remove call triggers onFailure
            // before the exception is handled.
            runCatching {
                val item = productRepository.observeWishList().await().items.firstOrNull { it.product.id == product.id }
                if (item != null) productRepository.removeFromWishList(item).await() else productRepository.addProductToWishList(product).await()
            }.onFailure { onFailure(); handleCoroutineException(it) }
        }
    }

    /** The card's other events (ProductEventHandler hands each to it). */
    fun onUiEvent(event: ProductEvent) {
        // The product once it has loaded, or null before then.
        val currentProduct: Product? = if (this::currentProduct.isInitialized) this.currentProduct else null
        // Most branches need the loaded product and do nothing while it is null. RetryEvent,
        // ShowBasketClicked, TechnologyClicked and the other branches that do not need the product
        // always act.
        when (event) {
            RetryEvent -> retry()
            ShareClicked -> {
                // Both name and URL must be present; otherwise neither the analytics event nor the
                // share request is sent.
                currentProduct?.let { product ->
                    val url = product.fullUrlKey
                    val name = product.name
                    if (name != null && url != null) {
                        analytics.logShareButtonClick(product)
                        shareChannel.trySend(name to url)
                    }
                }
            }
            ShowBasketClicked -> {
                postCommand(ActionOnlyNavDirections(R.id.action_global_to_cart))
                analytics.logClickedShowBasket()
            }
            QuickReplyMessage -> {
                currentProduct?.let { product ->
                    val isBestSeller = product.isBestseller == true
                    val isAccessory = product.isAccessory == true
                    val sex = product.sex ?: ""
                    // Missing flags are sent as false, and a missing sex is sent as an empty
                    // string.
                    postCommand(
                        ActionToProductInstruction(
                            product.sku,
                            sex,
                            product.isFuel == true,
                            isBestSeller,
                            isAccessory
                        )
                    )
                }
            }
            is VariantClicked -> {
                val product = currentProduct ?: return
                val name = event.value
                // Matches by the label of each variant's first attribute only. An unknown label
                // returns without any action.
                val selectedVariant = product.variants?.firstOrNull {
                    it.attributes?.firstOrNull()?.label == name
                } ?: return
                // A variant with a product can be bought. Without one, the user is sent to
                // availability or notification instead.
                if (selectedVariant.product != null) {
                    val personalization = uiStateFlow.value.personalization
                    // With personalization selected, the variant is kept and the form opens with
                    // request code 102 instead of adding to the cart right away.
                    if (personalization != null && personalization.isSelected) {
                        this@ProductCardViewModel.selectedVariant = selectedVariant
                        showPersonalizedName(102)
                        return
                    }
                    launchInViewModelScope("add_to_cart", false) { addProductToCart(product, selectedVariant, emptyList()) }
                    return
                }
                // The availability screen is used when the region allows it; otherwise the notify
                // screen gets the same product and variant.
                currentProduct?.let { selectedProduct ->
                    if (configManager.isFStoreAllowed()) {
                        postCommand(
                            ActionProductCardToProductAvailability(
                                ProductAvailabilityNavArgs(selectedProduct, selectedVariant)
                            )
                        )
                    } else {
                        postCommand(
                            ActionToAvailabilityNotify(
                                selectedProduct,
                                selectedVariant,
                            )
                        )
                    }
                }
            }
            // Opens the same product details destination as DetailsClicked.
            CloseEvent -> {
                currentProduct?.let { product ->
                    postCommand(ActionToProductDetails(product.sku))
                }
            }
            is TechnologyClicked -> {
                postCommand(
                    ActionToProductTechnology(
                        event.technology.title,
                        event.technology.description
                    )
                )
            }
            DetailsClicked -> {
                currentProduct?.let { product ->
                    postCommand(ActionToProductDetails(product.sku))
                }
            }
            MiniBannerClicked -> {
                uiStateFlow.value.miniBanner
                    ?.let { postCommand(queryLinkNavigator.getDirection(it, this::navigateToUrl)) }
            }
            is GalleryButtonClicked -> {
                // Missing review data is sent as a count of 0 and an average of "0".
                currentProduct?.let { product ->
                    postCommand(
                        ActionToProductReviews(
                            product.sku,
                            product.reviewCount ?: 0,
                            product.averageReviewValue ?: "0",
                        )
                    )
                }
            }
            PriledexClicked -> {
                postCommand(
                    ActionToProductReturnInfo()
                )
            }
            DeliveryTimeClicked -> {
                currentProduct?.let {
                    val estimatedShipping = it.estimatedShipping
                    // Missing delivery times are sent as empty strings, and the shipping screen
                    // opens either way.
                    val delay: String = estimatedShipping?.deliveryTime ?: ""
                    val delay1: String = estimatedShipping?.storeDeliveryTime ?: ""
                    postCommand(
                        ActionToProductShippingInfo(
                            delay,
                            delay1
                        )
                    )
                }
            }
            ResetEvent -> {
                postCommand(ActionToRegistration())
            }
            SelectEvent -> {
                postCommand(ActionGlobalToLogin())
            }
            is VideoEnded -> {
                val url = event.videoUrl
                // Adds the ended video's URL to the ended videos held in the state.
                uiState.update {
                    it.copy(
                        endedVideos = it.endedVideos + url
                    )
                }
            }
            PersonalizationClicked -> {
                // The toggle and the read below run in sequence on the same thread, so the read
                // sees the new value. A null section stays null.
                uiState.update { state ->
                    state.copy(
                        personalization = state.personalization?.let { it.copy(isSelected = !it.isSelected) }
                    )
                }
                // Deselecting, or having no section at all, drops the stored form values, so a
                // stale name or number is not kept.
                val personalization = uiStateFlow.value.personalization
                if (personalization == null || !personalization.isSelected) {
                    personalizationValues = null
                }
            }
            // Without a loaded easter egg the click does nothing. isLoading is reset whether or
            // not the request succeeds.
            EasterEggClicked -> {
                val egg = easterEgg ?: return
                uiState.update { it.copy(isLoading = true) }
                launchInViewModelScope("setUserEasterEgg") {
                    try {
                        easterEggRepository.setUserEasterEgg(egg.id)
                    } finally {
                        uiState.update { it.copy(isLoading = false) }
                    }
                }
            }
            // Opens a fixed address in the in-app web view through navigateToUrl.
            CharityClicked -> navigateToUrl("https://charity.example")
            is ColorClicked -> {
                // Only related products of the loaded product are tracked. An unknown id is
                // ignored.
                currentProduct?.relatedProducts?.find {
                    it.id == event.productId
                }?.let { product ->
                    trackProductView(product)
                }
            }
            is CarouselProductClicked -> {
                trackProductView(event.product)
            }
            is CarouselAddToCartClicked -> {
                val product = event.product
                // Only products with exactly one variant are added. For others the coroutine ends
                // without a cart call or any message.
                launchInViewModelScope(
                    tag = "onCarouselAddToCartClicked",
                    true,
                    block = {
                        product.variants?.singleOrNull()?.let { variant ->
                            addProductToCart(
                                product = product,
                                variant = variant,
                                relatedProductIds = emptyList()
                            )
                        }
                    }
                )
            }
            is GalleryMediaClicked -> {
                val index = event.index
                // Remembers the tapped page before opening the zoom gallery.
                selectedQuantity = index
                postCommand(ActionToProductZoomGallery())
            }
            ApplyEvent -> {
                currentProduct?.let { product ->
                    postCommand(ActionProductToProductStores(product.sku))
                }
            }
            is MediaClicked -> {
                val index = event.index
                // With influencer stylization the tap opens the influencer screen instead of the
                // gallery, and the index is not used.
                if (hasInfluencerStylization) {
                    currentProduct?.sku?.let { sku ->
                        postCommand(ActionProductToProductInfluencer(sku))
                    }
                } else {
                    // A product without an id is sent as -1.
                    currentProduct?.let { product ->
                        postCommand(
                            ActionToProductMediaGallery(product.id ?: -1, index, product.sku, product.sku)
                        )
                    }
                }
            }
            // Does nothing when the product has no recommended category.
            OpenEvent -> {
                currentProduct?.recommendedCategory?.let { category ->
                    postCommand(
                        CategoryNavigation.toProductList(
                            categoryName = category.name,
                            categoryId = category.id
                        )
                    )
                }
            }
            AddToCartClicked -> {
                currentProduct?.let { product ->
                    if (product.stockStatus == StockStatus.OUT_OF_STOCK) {
                        // Out-of-stock products open the message screen with request code 100 and
                        // skip every cart check.
                        showMessageRes(product, 100)
                        return
                    }

                    // A missing variant list counts as empty, which leads to the message branch
                    // below.
                    val variants = product.variants ?: emptyList()
                    val personalization = uiStateFlow.value.personalization
                    // Personalization selected opens the form with request code 103. Otherwise a
                    // single non-fuel variant is added straight away, and fuel products or
                    // products with several or no variants get the message screen.
                    if (personalization != null && personalization.isSelected) {
                        showPersonalizedName(103)
                    } else if (variants.size == 1 && product.isFuel != true) {
                        launchInViewModelScope("add_to_cart", false) {
                            addProductToCart(
                                product = product,
                                variant = variants.single(),
                                relatedProductIds = emptyList()
                            )
                        }
                    } else {
                        // Example: a product with three variants, or any fuel product, reaches
                        // this branch.
                        showMessageRes(product, 100)
                    }
                }
            }
            DeliveryDelayClicked -> {
                // Both the label and the description must be present; otherwise the click does
                // nothing.
                deliveryDelay?.let { deliveryDelay ->
                    deliveryDelay.label?.let { label ->
                        deliveryDelay.description?.let { description ->
                            postCommand(
                                ActionToProductDeliveryDelay(
                                    label,
                                    description
                                )
                            )
                        }
                    }
                }
            }
            InfoClicked -> {
                // Only the loaded state is checked; the destination itself takes no arguments.
                if (currentProduct != null) {
                    postCommand(ActionToProductInfo())
                }
            }
            CancelEvent -> {
                // Chooses between the two store-availability destinations using the same region
                // flag as VariantClicked.
                currentProduct?.let { product ->
                    if (configManager.isFStoreAllowed()) {
                        postCommand(ActionToStoreAvailability(product.sku))
                    } else {
                        postCommand(
                            ActionToAvailabilityStoreGraph(product)
                        )
                    }
                }
            }
            is CarouselFirstVisible -> {
                analytics.carouselFirstVisible(event.carousel.title)
            }
            // The flag flips at once for immediate feedback. If the repository call fails,
            // onFailure flips it back. Example: false becomes true on tap and returns to false on
            // failure.
            WishlistClicked -> {
                currentProduct?.let { product ->
                    uiState.update {
                        it.copy(
                            isOnWishlist = !it.isOnWishlist
                        )
                    }
                    toggleWishlist(product) {
                        uiState.update {
                            it.copy(
                                isOnWishlist = !it.isOnWishlist
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs analytics by source and then opens the product's own card. A product without an id is
     * logged but does not navigate.
     */
    fun trackProductView(product: Product) {
        analytics.logProductRecommendationFromBundle(product.cachedDetails)
        // A null frameType is treated as a bundle carousel product. The bundle events are logged
        // only when the cached details carry a carousel SKU.
        if (product.frameType == null) {
            val carouselSku = product.cachedDetails?.productSku
            if (carouselSku != null) {
                analytics.logBundledCarouselProductClick(carouselSku, product.sku)
                currentProduct?.sku?.let { sku ->
                    analytics.logCarouselBundleSelectItemEvent(sku, product, LookbookCarouselSource.PRODUCT_CARD)
                }
            }
        } else {
            analytics.logQuarticOnProductView(product)
        }
        // Opens a new card for the tapped product through the self action.
        product.id?.let { ActionToProductSelf(it) }?.let {
            postCommand(
                it
            )
        }
    }

    /** The zoom gallery's page. */
    fun onGalleryPageChanged(index: Int) {
        // Keeps the page index so it is remembered when the zoom gallery is reopened.
        selectedQuantity = index
    }

    /**
     * Opens the URL in the in-app web view with an empty title.
     */
    fun navigateToUrl(url: String) = postCommand(ActionGlobalToWebview("", url, true, false))

    /**
     * Both the NUMBER and NAME options must be present with a maximum length; otherwise the form
     * does not open. It reads currentProduct directly, so it relies on a loaded product.
     */
    fun showPersonalizedName(requestCode: Int) {
        val options = currentProduct.options ?: return
        val numberMaxCharacters = options.firstOrNull { it.code == ProductPersonalizationOptionKind.NUMBER }
            ?.value?.maxCharacters ?: return
        val nameMaxCharacters = options.firstOrNull { it.code == ProductPersonalizationOptionKind.NAME }
            ?.value?.maxCharacters ?: return
        postCommand(ActionToProductPersonalization(numberMaxCharacters, nameMaxCharacters, requestCode))
    }

    /**
     * Opens the message destination for the product; the request code is passed through unchanged.
     */
    fun showMessageRes(product: Product, requestCode: Int) {
        postCommand(ActionToDrasaRio(product, requestCode))
    }

    // The members the other version's loader (LoadDataCoroutine, which nothing calls) uses besides the above.
    /** The influencer outfit's builder, as ProductInfluencerViewModel's: an "influencer_stylization" bundle makes one. */
    internal val outfitHelper = com.renneno.ecommerce.ui.modules.product.card.influencer.StylizedProductBuilder
    /** The SKUs this card has shown. */
    internal val viewedProductStore = mutableSetOf<String>()
    /**
     * Set by loadEasterEgg.
     */
    internal var isEasterEggLoaded = false

    /** The product's own bundle (as the influencer dialog asks it, with the customers' cart choice). */
    internal suspend fun standardBundle(product: Product) = productRepository.getBundledOrCrossSoldProducts(
        product.sku, null, screenName = com.renneno.ecommerce.util.AnalyticsScreenName.PRODUCT_DETAILS, shouldFetchCartChoice = true)

    /** Store availability shows where the app's language has store stock. */
    internal fun isStoreAvailabilityVisible(product: Product) = uiState.value.isStoreStockEnabled

    /** Keeps the easter egg the repository sends (EasterEggClicked claims it) and asks for it. */
    internal fun loadEasterEgg() {
        // The flag is set before the fetch starts.
        isEasterEggLoaded = true
        // Collection is launched before the fetch is started. Each emitted coupon replaces the
        // stored easter egg for as long as viewModelScope lives.
        easterEggRepository.coupons.onEach { easterEgg = it }.launchIn(viewModelScope)
        // Starts the repository's fetch. Results reach easterEgg only through the collection
        // above.
        easterEggRepository.fetchAndStart()
    }
}
