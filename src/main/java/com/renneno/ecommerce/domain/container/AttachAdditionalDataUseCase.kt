/*
 * Turns a list of CMS page containers into UI items, one result per container and in the same
 * order. invoke starts one child coroutine per container and waits for all of them.
 * attachAdditionalData picks the item type from the container kind. Most kinds only wrap the
 * container with a click callback. Product, recommendation and calendar kinds first load data from
 * a repository, and their wishlist actions go through the toggle use case using the caller's
 * scope. Kinds that have no item, and fetches that yield nothing, give null entries that stay in
 * the returned list.
 */
package com.renneno.ecommerce.domain.container

import app.ui.pagecontainer.AppStories as AppStoriesItem
import app.ui.pagecontainer.AppStoriesRectangleItem
import app.ui.pagecontainer.AvatarItem
import app.ui.pagecontainer.BasketballBannerItem
import app.ui.pagecontainer.BasketballResultsItem
import app.ui.pagecontainer.BasketballTeamsCarouselItem
import app.ui.pagecontainer.CalendarItem
import app.ui.pagecontainer.CardActivationItem
import app.ui.pagecontainer.ChosenForYouListItem
import app.ui.pagecontainer.ClickableCodeItem
import app.ui.pagecontainer.Counter
import app.ui.pagecontainer.DiscountBanner
import app.ui.pagecontainer.DiscoverMore
import app.ui.pagecontainer.EliteB2BBanner
import app.ui.pagecontainer.EventHeader
import app.ui.pagecontainer.ExternalLink
import app.ui.pagecontainer.FrameBanner
import app.ui.pagecontainer.FrameSliderItem
import app.ui.pagecontainer.GraphicTileCarousel as GraphicTileCarouselItem
import app.ui.pagecontainer.GraphicTile as GraphicTileItem
import app.ui.pagecontainer.GraphicTileSmallItem
import app.ui.pagecontainer.GraphicTileSmallSlider as GraphicTileSmallSliderItem
import app.ui.pagecontainer.IconButton as IconButtonItem
import app.ui.pagecontainer.ImageGalleryItem
import app.ui.pagecontainer.InstagramFeedItem
import app.ui.pagecontainer.LabelButtonItem
import app.ui.pagecontainer.LastChanceItem
import app.ui.pagecontainer.LinkButtonItem
import app.ui.pagecontainer.OutlinedButtonItem
import app.ui.pagecontainer.ParallaxBannerItem
import app.ui.pagecontainer.PhoneNumberItem
import app.ui.pagecontainer.PhotoBannerMediumItem
import app.ui.pagecontainer.PlayWithColorsItem
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.ProductsList
import app.ui.pagecontainer.QrBanner
import app.ui.pagecontainer.RectangleBanner
import app.ui.pagecontainer.RoundedBanner
import app.ui.pagecontainer.SocialMedia
import app.ui.pagecontainer.SolidButton
import app.ui.pagecontainer.SquareBanner
import app.ui.pagecontainer.StickerBanner
import app.ui.pagecontainer.Stylization
import app.ui.pagecontainer.TagsCarouselItem
import app.ui.pagecontainer.TextBannerImageItem
import app.ui.pagecontainer.TextBanner as TextBannerItem
import app.ui.pagecontainer.TextBannerSlim as TextBannerSlimItem
import app.ui.pagecontainer.TitledCarousel as TitledCarouselItem
import app.ui.pagecontainer.UsefulInStore as UsefulInStoreItem
import app.ui.pagecontainer.VideoBannerItem
import app.ui.pagecontainer.WeatherWidgetItem
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.util.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase
import app.ui.pagecontainer.PageContainerItem as CmsAdditionalData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.cart5.FilterState
import app.cart5.WishListStore
import kotlinx.coroutines.CoroutineScope as DataSource

/**
 * ProductRepository supplies product lists and recommendation frames, and ScreenRepository
 * supplies calendar events. Items query WishListStore through a method reference, so each item
 * checks wishlist membership when it asks rather than when it is built. The items of FilterState
 * decide the initial state of clickable code components.
 */
class AttachAdditionalDataUseCase(
    private val productRepository: ProductRepository,
    private val wishlistRepository: WishListStore,
    private val toggleProductOnWisListUseCase: ToggleProductOnWisListUseCase,
    private val screenRepository: ScreenRepository,
    private val analytics: Analytics,
    private val tempValueRepository: FilterState,
) {

    // Kinds that are laid out together with neighbouring buttons.
    private fun isGridKind(it: PageContainerKind?): Boolean = when (it) {
        // The previous and next kinds of a button container are passed through this check, giving
        // two flags for its layout. For example, a SOLID_BUTTON whose prevKind is LINK_BUTTON and
        // whose nextKind is DIVIDER gets true and false. A null kind falls to the else branch and
        // gives false.
        PageContainerKind.SOLID_BUTTON,
        PageContainerKind.OUTLINED_BUTTON,
        PageContainerKind.LABEL_BUTTON,
        PageContainerKind.LINK_BUTTON,
        PageContainerKind.EXTERNAL_LINK,
        -> true
        else -> false
    }

    /**
     * Returns exactly containers.size entries, in the order of containers, with null where a
     * container produces no item. cachedProductsFlow must be non-null whenever the list holds a
     * FRAMES_SLIDER container, because that branch calls requireNotNull on it. The callbacks are
     * not called here; they are only stored in the items that are built.
     */
    suspend operator fun invoke(
        containers: List<PageContainer>,
        source: DataSource,
        analyticsScreenName: AnalyticsScreenName?,
        frameId: String?,
        priceMapper: (Int, Product) -> String,
        onItemClick: (Product) -> Unit,
        onItemClick2: (Product) -> Unit,
        onItemClick3: (PageContainer) -> Unit,
        onLongItemClick: (PageContainer, Any?) -> Unit,
        onTabSelected: (Int) -> Unit = {},
        cachedProductsFlow: MutableStateFlow<List<Product>>? = null,
        onPreviewClick: (String) -> Unit = {},
        onSlideChanged: (Int) -> Unit = {},
    ): List<CmsAdditionalData?> {
        // coroutineScope returns only after every child has finished. If one child throws, for
        // example because a repository call fails, the other children are cancelled and the
        // exception is rethrown from invoke.
        return coroutineScope {
            // The items are built concurrently, so their repository calls overlap. awaitAll
            // returns the results in the order of the Deferred list, not in the order they finish,
            // which keeps each item aligned with its container.
            containers.map { item ->
                async {
                    attachAdditionalData(
                        container = item,
                        dataSource = source,
                        analyticsScreenName = analyticsScreenName,
                        frameId = frameId,
                        priceMapper = priceMapper,
                        onItemClick = onItemClick,
                        onItemClick2 = onItemClick2,
                        onItemClick3 = onItemClick3,
                        onLongItemClick = onLongItemClick,
                        onTabSelected = onTabSelected,
                        cachedProductsFlow = cachedProductsFlow,
                        onPreviewClick = onPreviewClick,
                        onSlideChanged = onSlideChanged,
                    )
                }
            }.awaitAll()
        }
    }

    /**
     * Builds the item for a single container and performs that kind's repository calls inline in
     * the calling coroutine. Returns null for kinds that are deliberately skipped and for product
     * or calendar data that comes back empty or missing.
     */
    private suspend fun attachAdditionalData(
        container: PageContainer,
        dataSource: DataSource,
        analyticsScreenName: AnalyticsScreenName?,
        frameId: String?,
        priceMapper: (Int, Product) -> String,
        onItemClick: (Product) -> Unit,
        onItemClick2: (Product) -> Unit,
        onItemClick3: (PageContainer) -> Unit,
        onLongItemClick: (PageContainer, Any?) -> Unit,
        onTabSelected: (Int) -> Unit,
        cachedProductsFlow: MutableStateFlow<List<Product>>?,
        onPreviewClick: (String) -> Unit,
        onSlideChanged: (Int) -> Unit,
    ): CmsAdditionalData? {
        // This when is used as an expression on a nullable enum and has no else branch, so it must
        // list every constant and null. A new PageContainerKind value will not compile until a
        // branch for it is added here.
        return when (container.kind) {
            PageContainerKind.GRAPHIC_TILE -> GraphicTileItem(container, onItemClick3)
            PageContainerKind.GRAPHIC_TILE_CAROUSEL -> GraphicTileCarouselItem(
                container,
                onItemClick = onLongItemClick,
            )
            // The banner's click callback passes the container itself to onItemClick3.
            PageContainerKind.TEXT_BANNER -> TextBannerItem(container) { onItemClick3(container) }
            PageContainerKind.TEXT_BANNER_IMAGE -> TextBannerImageItem(container, onItemClick3)
            PageContainerKind.TEXT_BANNER_SLIM -> TextBannerSlimItem(container, onItemClick3)
            // The video banner reports a link string. copy swaps it into queryLink, so
            // onItemClick3 receives the clicked link while every other field of the container is
            // kept.
            PageContainerKind.VIDEO_BANNER -> VideoBannerItem(container) { onItemClick3(container.copy(queryLink = it)) }
            PageContainerKind.GRAPHIC_TILE_SMALL -> GraphicTileSmallItem(container, onItemClick3)
            PageContainerKind.GRAPHIC_TILE_SMALL_SLIDER -> GraphicTileSmallSliderItem(
                container,
                onLongItemClick,
            )
            PageContainerKind.PHOTO_BANNER_MEDIUM -> PhotoBannerMediumItem(
                container,
                onItemClick3,
            )
            // If the clicked entry is null, the whole container is passed instead, and the second
            // argument to onLongItemClick is always null.
            PageContainerKind.DISCOVER_MORE -> DiscoverMore(container) { _, link -> onLongItemClick(link ?: container, null) }
            PageContainerKind.SQUARE_BANNER -> SquareBanner(container, onItemClick3)
            PageContainerKind.FRAME_BANNER -> FrameBanner(container, onItemClick3)
            PageContainerKind.PLAY_WITH_COLORS -> {
                // Fetches products by the container's queryLink and keeps only the first. An empty
                // result gives the item a null product instead of dropping the container.
                val products = productRepository.getProducts(
                    queryLink = container.queryLink,
                ).items
                val item = PlayWithColorsItem(
                    container = container,
                    onItemClick = onItemClick3,
                    product = products.firstOrNull(),
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                )
                // A long click toggles the product on the wishlist in the caller's scope; the two
                // lambdas passed alongside it are no-ops.
                item.onItemLongClick = { product, _ ->
                    toggleProductOnWisListUseCase(dataSource, {}, product) {}
                }
                item
            }
            PageContainerKind.PARALAX_BANNER -> ParallaxBannerItem(container, onItemClick3)
            PageContainerKind.DISCOUNT_BANNER -> DiscountBanner(container, onItemClick3)
            // Unlike PRODUCTS_CAROUSEL, this branch does not check for an empty result, so an
            // empty product list still produces a ProductsList item.
            PageContainerKind.PRODUCT_LIST -> {
                val products =
                    productRepository.getProducts(queryLink = container.queryLink).items
                val item = ProductsList(
                    container = container,
                    products = products,
                    onShowAllProductsClick = onItemClick3,
                    onProductClick = onItemClick,
                    onBuyProductClick = onItemClick2,
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                )
                item.listener = { product, _ ->
                    toggleProductOnWisListUseCase(dataSource, {}, product) {}
                }
                item
            }
            PageContainerKind.PRODUCTS_CAROUSEL -> {
                // A null or blank queryLink skips the network call and drops the carousel by
                // returning null for it.
                if (container.queryLink.isNullOrBlank()) {
                        null
                    } else {
                        val cuProducts = productRepository.getProducts(queryLink = container.queryLink)
                        // A null response or an empty item list also drops the carousel. Only a
                        // non-empty result builds an item.
                        if (cuProducts?.items.isNullOrEmpty()) {
                                null
                            } else {
                                // The carousel receives the loaded items and also the repository's
                                // totalCount as productsCount. The second constructor argument is
                                // null.
                                val item = ProductCarouselItem(
                                    container, null,
                                    products = cuProducts.items,
                                    productsCount = cuProducts.totalCount,
                                    onShowAllProductsClick = onItemClick3,
                                    onProductClick = onItemClick,
                                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                                )
                                // onItemClick2 is wired to selection here, the same callback that
                                // ProductsList uses for onBuyProductClick.
                                item.onItemSelected = onItemClick2
                                item.onItemLongClick = { product, _ ->
                                    toggleProductOnWisListUseCase(dataSource, {}, product) {}
                                }
                                item
                                }
                        }
                }
            PageContainerKind.CHOSEN_FOR_YOU -> {
                // The frame is requested for the given analytics screen name, falling back to
                // DASHBOARD when it is null, and frameId is sent as screenAttributes. Only the
                // second component of the result is used. No empty check follows, so an empty
                // recommendation still builds a carousel.
                val (_, carouselData) = productRepository.getRecommendationFrame(
                    QuarticonFrameType.RECOMMENDATION,
                    screenName = analyticsScreenName ?: AnalyticsScreenName.DASHBOARD,
                    screenAttributes = frameId,
                )
                val item = ProductCarouselItem(
                    container, null,
                    products = carouselData.items,
                    productsCount = carouselData.totalCount,
                    onShowAllProductsClick = onItemClick3,
                    onProductClick = onItemClick,
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                )
                // onRetry logs a view-item-list event for the recommended items captured when this
                // item was built.
                item.onRetry = { analytics.logViewItemListEvent(0, null, null, carouselData.items) }
                item.onItemSelected = onItemClick2
                item.onItemLongClick = { product, _ ->
                    toggleProductOnWisListUseCase(dataSource, {}, product) {}
                }
                item
            }
            // Makes the same recommendation request as CHOSEN_FOR_YOU. A page that holds both
            // kinds therefore issues two separate requests, one per container.
            PageContainerKind.CHOSEN_FOR_YOU_LIST -> {
                val (_, carouselData) = productRepository.getRecommendationFrame(
                    QuarticonFrameType.RECOMMENDATION,
                    screenName = analyticsScreenName ?: AnalyticsScreenName.DASHBOARD,
                    screenAttributes = frameId,
                )
                val item = ChosenForYouListItem(
                    container,
                    products = carouselData.items,
                    onProductClick = onItemClick,
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                )
                item.onRetry = { analytics.logViewItemListEvent(0, null, null, carouselData.items) }
                item.onWishlistToggle = { product, _ ->
                    toggleProductOnWisListUseCase(dataSource, {}, product) {}
                }
                item
            }
            PageContainerKind.APP_STORIES -> AppStoriesItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.INSTAGRAM_FEED -> InstagramFeedItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.IMAGE_GALLERY -> ImageGalleryItem(
                container,
                onItemClick = onLongItemClick,
            )
            // The two flags come from the container's prevKind and nextKind, so they are only
            // correct if those fields were filled in before this call. The click callback passes
            // the container itself.
            PageContainerKind.SOLID_BUTTON -> SolidButton(
                container,
                isGridKind(container.prevKind),
                isGridKind(container.nextKind),
                onButtonClick = { onItemClick3(container) },
            )
            PageContainerKind.OUTLINED_BUTTON -> OutlinedButtonItem(
                container,
                isGridKind(container.prevKind),
                isGridKind(container.nextKind),
                onButtonClick = { onItemClick3(container) },
            )
            PageContainerKind.LABEL_BUTTON -> LabelButtonItem(
                container,
                isGridKind(container.prevKind),
                isGridKind(container.nextKind),
                onButtonClick = { onItemClick3(container) },
            )
            PageContainerKind.LINK_BUTTON -> LinkButtonItem(
                container,
                isGridKind(container.prevKind),
                isGridKind(container.nextKind),
                onButtonClick = { onItemClick3(container) },
            )
            // Works like the video banner: the reported string replaces queryLink in a copy of the
            // container.
            PageContainerKind.LAST_CHANCE -> LastChanceItem(container) { onItemClick3(container.copy(queryLink = it)) }
            // MINI_BANNER reuses the slim text banner item, with the same click wiring as
            // TEXT_BANNER_SLIM.
            PageContainerKind.MINI_BANNER -> TextBannerSlimItem(container, onItemClick3)
            PageContainerKind.DIVIDER -> app.ui.pagecontainer.Divider(container)
            // These kinds, and containers with no kind, produce a null entry in the result. The
            // entry still takes its slot in the list.
            PageContainerKind.STICKER, PageContainerKind.PRODUCT_OF_WEEK, PageContainerKind.PRODUCT_OF_MONTH, PageContainerKind.BANNER_SMALL,
            null,
            -> null
            PageContainerKind.EXTERNAL_LINK -> ExternalLink(container, onItemClick3)
            PageContainerKind.TITLED_CAROUSEL -> TitledCarouselItem(
                container,
                onShowAllClick = onItemClick3,
                onElementClick = onLongItemClick,
            )
            // The counter's click callback passes the container to onItemClick3.
            PageContainerKind.COUNTER -> Counter(container) { onItemClick3(container) }
            // As with DISCOVER_MORE, a null link falls back to the whole container, and null is
            // passed as the second argument.
            PageContainerKind.STYLIZATION -> Stylization(container) { _, link -> onLongItemClick(link ?: container, null) }
            PageContainerKind.BASKETBALL_BANNER -> BasketballBannerItem(
                container,
            ) { onItemClick3(container.copy(queryLink = it)) }
            PageContainerKind.WEATHER_WIDGET -> WeatherWidgetItem(container, null, null, onItemClick3)
            // The league table is built with empty lists, null values and no-op callbacks. No
            // results are fetched in this branch.
            PageContainerKind.LEAGUE_TABLE -> BasketballResultsItem(
                container,
                emptyList(), null,
                emptyList(),
                emptyList(), null, {}, {}, {},
            )
            // The teams carousel starts with an empty list and a no-op callback; no teams are
            // loaded here.
            PageContainerKind.TEAMS_LIST -> BasketballTeamsCarouselItem(
                container,
                emptyList(),
            ) {}
            // A tag click looks up the container element whose id equals the tag's elementId. If
            // no element matches, null is passed as the second argument.
            PageContainerKind.TAGS_CAROUSEL -> TagsCarouselItem(
                container,
                onTagClick = { tag -> onLongItemClick(container, container.elements.firstOrNull { it.id == tag.elementId }) },
            )
            PageContainerKind.USEFUL_IN_STORE -> UsefulInStoreItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.PHONE_NUMBER -> PhoneNumberItem(container) { onItemClick3(container) }
            PageContainerKind.AVATAR -> AvatarItem(container)
            // The clicked icon's queryLink and externalUrl replace the container's own in a copy,
            // and the icon's position is passed as the second argument.
            PageContainerKind.SOCIAL_MEDIA -> SocialMedia(
                container,
            ) { icon, position -> onLongItemClick(container.copy(queryLink = icon.queryLink, externalUrl = icon.externalUrl), position) }
            PageContainerKind.CALENDAR -> {
                // A null id, or
                // a null result from the repository, returns null from this function, so the
                // calendar container is dropped.
                val event = container.calendarId?.let {
                    // Each event becomes a CALENDAR-kind PageContainer carrying its id, name as
                    // title, subtitle and queryLink. An empty event list is not null, so it still
                    // builds a CalendarItem.
                    screenRepository.getCalendarEvents(it).map { e ->
                        PageContainer(id = e.id, kind = PageContainerKind.CALENDAR, title = e.name, subtitle = e.subtitle, queryLink = e.queryLink) }
                } ?: return null
                CalendarItem(container, event, onItemClick3)
            }
            // The component starts in its marked state when the container's id is in the
            // FilterState items. The check runs once, when the item is built.
            PageContainerKind.CLICKABLE_CODE_COMPONENT -> ClickableCodeItem(
                container,
                onItemClick3,
                container.id in tempValueRepository.items,
            )
            PageContainerKind.RECTANGLE_BANNER -> RectangleBanner(container, onItemClick3)
            PageContainerKind.ELITE_ACTIVATE_BANNER -> EliteB2BBanner(container, onItemClick3)
            PageContainerKind.APPSTORIES_RECTANGLE -> AppStoriesRectangleItem(
                container,
                onLongItemClick,
            )
            // If cachedProductsFlow is null, requireNotNull throws IllegalArgumentException with
            // the message shown. The exception leaves invoke and cancels the items being built for
            // the other containers.
            PageContainerKind.FRAMES_SLIDER -> {
                val item = FrameSliderItem(
                    container,
                    onItemClick,
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                    cachedProductsFlow = requireNotNull(cachedProductsFlow) {
                        "cachedProductsFlow is required for FrameSlider container"
                    },
                    onTabSelected = onPreviewClick,
                )
                // The slider's slide changes are forwarded to the caller unchanged.
                item.onSlideChanged = onSlideChanged
                // scrollState is given a lambda that toggles the product on the wishlist in the
                // caller's scope.
                item.scrollState = { product ->
                    toggleProductOnWisListUseCase(dataSource, {}, product) {}
                }
                item
            }
            PageContainerKind.EVENT_HEADER -> EventHeader(container)
            PageContainerKind.ROUNDED_BANNER -> RoundedBanner(container, onItemClick3)
            PageContainerKind.ICON_BUTTON -> IconButtonItem(container, onItemClick3)
            PageContainerKind.QR_BANNER -> QrBanner(container)
            // The first callback passes the whole container, and the preview callback is given
            // onItemClick3 directly.
            PageContainerKind.CARD_ACTIVATION -> CardActivationItem(
                container,
                { onItemClick3(container) },
                onPreviewClick = onItemClick3,
            )
            // The sticker banner takes onItemClick3 as its click callback. This is the last kind
            // handled.
            PageContainerKind.STICKER_BANNER -> StickerBanner(container, onItemClick3)
        }
    }
}
