package com.renneno.ecommerce.domain.container

import app.ui.pagecontainer.AppStoriesItem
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
import app.ui.pagecontainer.GraphicTileCarouselItem
import app.ui.pagecontainer.GraphicTileItem
import app.ui.pagecontainer.GraphicTileSmallItem
import app.ui.pagecontainer.GraphicTileSmallSliderItem
import app.ui.pagecontainer.IconButtonItem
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
import app.ui.pagecontainer.TextBannerItem
import app.ui.pagecontainer.TextBannerSlimItem
import app.ui.pagecontainer.TitledCarouselItem
import app.ui.pagecontainer.UsefulInStoreItem
import app.ui.pagecontainer.VideoBannerItem
import app.ui.pagecontainer.WeatherWidgetItem
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.domain.product.ToggleProductOnWisListUseCase
import events.ConsentsFieldEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import app.cart5.FilterState
import app.cart5.WishListStore
import source.DataSource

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
        // These kinds are grouped as buttons. A button checks its previous and next neighbour
        // against this list to decide whether it sits in a row of buttons. A null kind counts as
        // not grouped.
        PageContainerKind.Solid,
        PageContainerKind.Outlined,
        PageContainerKind.Label,
        PageContainerKind.Link,
        PageContainerKind.ExternalLink,
        -> true
        else -> false
    }

    /**
     * Maps each container to the data its UI item needs, in parallel, and returns one entry per
     * container in the same order as the input. An entry is null when the container's kind is None
     * or null, or when its content could not be built.
     */
    suspend operator fun invoke(
        containers: List<PageContainer>,
        source: DataSource,
        analyticsScreenName: AnalyticsScreenName?,
        frameId: String?,
        priceMapper: (Int, Product) -> String,
        onItemClick: (Product) -> Unit,
        onItemClick2: (Product) -> Unit,
        onItemClick3: (String) -> Unit,
        onLongItemClick: (PageContainer, Int) -> Unit,
        onTabSelected: (Int) -> Unit = {},
        cachedProductsFlow: MutableStateFlow<List<Product>>? = null,
        onPreviewClick: (Int) -> Unit = {},
        onSlideChanged: (Int) -> Unit = {},
    ): List<CmsAdditionalData?> {
        // coroutineScope waits for every async child to finish. If any child throws, the remaining
        // children are cancelled and the exception propagates, so the caller gets no partial list.
        return coroutineScope {
            // awaitAll keeps the order of the original map, so result index i always belongs to
            // containers[i], even if the fetches finish in a different order.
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
     * One branch per PageContainerKind. The when is used as an expression, so it has to cover
     * every kind, and adding a kind to the enum will not compile until it gets a branch here.
     */
    private suspend fun attachAdditionalData(
        container: PageContainer,
        dataSource: DataSource,
        analyticsScreenName: AnalyticsScreenName?,
        frameId: String?,
        priceMapper: (Int, Product) -> String,
        onItemClick: (Product) -> Unit,
        onItemClick2: (Product) -> Unit,
        onItemClick3: (String) -> Unit,
        onLongItemClick: (PageContainer, Int) -> Unit,
        onTabSelected: (Int) -> Unit,
        cachedProductsFlow: ConsentsFieldEvent?,
        onPreviewClick: (Int) -> Unit,
        onSlideChanged: (Int) -> Unit,
    ): CmsAdditionalData? {
        return when (container.kind) {
            PageContainerKind.GraphicTile -> GraphicTileItem(container, onItemClick3)
            PageContainerKind.GraphicTileCarousel -> GraphicTileCarouselItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.TextBanner -> TextBannerItem(container, onItemClick3)
            PageContainerKind.TextBannerImage -> TextBannerImageItem(container, onItemClick3)
            PageContainerKind.TextBannerSlim -> TextBannerSlimItem(container, onItemClick3)
            PageContainerKind.VideoBanner -> VideoBannerItem(container, onItemClick3)
            PageContainerKind.GraphicTileSmall -> GraphicTileSmallItem(container, onItemClick3)
            PageContainerKind.GraphicTileSmallSlider -> GraphicTileSmallSliderItem(
                container,
                onLongItemClick,
            )
            PageContainerKind.PhotoBannerMedium -> PhotoBannerMediumItem(
                container,
                onItemClick3,
            )
            PageContainerKind.DiscoverMore -> DiscoverMore(container, onLongItemClick)
            PageContainerKind.Square -> SquareBanner(container, onItemClick3)
            PageContainerKind.Frame -> FrameBanner(container, onItemClick3)
            PageContainerKind.PlayWithColors -> {
                val products = productRepository.searchProducts(
                    queryLink = container.queryLink,
                ).items
                // Only the first search result is shown. An empty result still builds the item,
                // with a null product.
                val item = PlayWithColorsItem(
                    container = container,
                    onItemClick = onItemClick3,
                    product = products.firstOrNull(),
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                )
                // The long-click handler is set after construction and toggles the product's
                // wishlist state, using the same dataSource and priceMapper as the rest of the
                // page.
                item.onItemLongClick = { product ->
                    toggleProductOnWisListUseCase(product, dataSource, priceMapper)
                }
                item
            }
            PageContainerKind.ParallaxBanner -> ParallaxBannerItem(container, onItemClick3)
            PageContainerKind.DiscountBanner -> DiscountBanner(container, onItemClick3)
            PageContainerKind.ProductsList -> {
                val products =
                    productRepository.searchProducts(queryLink = container.queryLink).items
                val item = ProductsList(
                    pageContainer = container,
                    products = products,
                    onSeeAllClick = onItemClick3,
                    onItemClick = onItemClick,
                    onSelect = onItemClick2,
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                )
                item.onItemLongClick = { product ->
                    toggleProductOnWisListUseCase(product, dataSource, priceMapper)
                }
                item
            }
            PageContainerKind.ProductsList2 -> {
                // A blank or missing query link skips the search entirely and drops the container,
                // rather than showing an empty carousel.
                if (container.queryLink.isNullOrBlank()) {
                        null
                    } else {
                        val cuProducts = productRepository.searchProducts(queryLink = container.queryLink)
                        // The container is also dropped when the search gives no result or an
                        // empty item list, so a products carousel is only built when it has at
                        // least one product to show.
                        if (cuProducts?.items.isNullOrEmpty()) {
                                null
                            } else {
                                val item = ProductCarouselItem(
                                    container,
                                    products = cuProducts.items,
                                    totalCount = cuProducts.totalCount,
                                    onSeeAllClick = onItemClick3,
                                    onItemClick = onItemClick,
                                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                                )
                                // onItemSelected and onItemLongClick are assigned after
                                // construction because the constructor does not take them.
                                item.onItemSelected = onItemClick2
                                item.onItemLongClick = { product ->
                                    toggleProductOnWisListUseCase(product, dataSource, priceMapper)
                                }
                                item
                                }
                        }
                }
            PageContainerKind.RecommendationsCarousel -> {
                // The first component of the recommendation frame is ignored; only the carousel
                // data is used, for both the items and the total count.
                val (_, carouselData) = productRepository.getRecommendationFrame(
                    QuarticonFrameType.RECOMMENDATION,
                    analyticsScreenName,
                    frameId,
                )
                val item = ProductCarouselItem(
                    container,
                    products = carouselData.items,
                    totalCount = carouselData.totalCount,
                    onSeeAllClick = onItemClick3,
                    onItemClick = onItemClick,
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                )
                // onRetry does not refetch anything. It re-sends the product-list analytics event
                // for the data that was already fetched.
                item.onRetry = { analytics.trackProductList(carouselData) }
                item.onItemSelected = onItemClick2
                item.onItemLongClick = { product ->
                    toggleProductOnWisListUseCase(product, dataSource, priceMapper)
                }
                item
            }
            PageContainerKind.ChosenForYou -> {
                val (_, carouselData) = productRepository.getRecommendationFrame(
                    QuarticonFrameType.RECOMMENDATION,
                    analyticsScreenName,
                    frameId,
                )
                val item = ChosenForYouListItem(
                    container,
                    products = carouselData.items,
                    onItemClick = onItemClick,
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                )
                // ChosenForYou uses the same recommendation frame request as
                // RecommendationsCarousel. The two differ only in the item type and in wiring the
                // wishlist toggle through onWishlistToggle.
                item.onRetry = { analytics.trackProductList(carouselData) }
                item.onWishlistToggle = { product ->
                    toggleProductOnWisListUseCase(product, dataSource, priceMapper)
                }
                item
            }
            PageContainerKind.AppStories -> AppStoriesItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.InstagramFeed -> InstagramFeedItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.ImageGallery -> ImageGalleryItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.Solid -> SolidButton(
                container,
                isGridKind(container.prevKind),
                isGridKind(container.nextKind),
                onItemClick = onItemClick3,
            )
            PageContainerKind.Outlined -> OutlinedButtonItem(
                container,
                isGridKind(container.prevKind),
                isGridKind(container.nextKind),
                onItemClick = onItemClick3,
            )
            PageContainerKind.Label -> LabelButtonItem(
                container,
                isGridKind(container.prevKind),
                isGridKind(container.nextKind),
                onItemClick = onItemClick3,
            )
            PageContainerKind.Link -> LinkButtonItem(
                container,
                isGridKind(container.prevKind),
                isGridKind(container.nextKind),
                onItemClick = onItemClick3,
            )
            PageContainerKind.LastChance -> LastChanceItem(container, onItemClick3)
            // GridCell reuses the slim text banner layout.
            PageContainerKind.GridCell -> TextBannerSlimItem(container, onItemClick3)
            PageContainerKind.None,
            null,
            -> null
            PageContainerKind.ExternalLink -> ExternalLink(container, onItemClick3)
            PageContainerKind.Carousel -> TitledCarouselItem(
                container,
                onSeeAllClick = onItemClick3,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.Counter -> Counter(container, onItemClick3)
            PageContainerKind.Stylization -> Stylization(container, onLongItemClick)
            PageContainerKind.BasketballBanner -> BasketballBannerItem(
                container,
                onItemClick3,
            )
            PageContainerKind.WeatherWidget -> WeatherWidgetItem(container)
            // The basketball items start with empty lists. No data is fetched for them here.
            PageContainerKind.BasketballResults -> BasketballResultsItem(
                pageContainer = container,
                state = emptyList(),
                ongoingState = emptyList(),
                listState = emptyList(),
            )
            PageContainerKind.BasketballTeams -> BasketballTeamsCarouselItem(
                container,
                emptyList(),
            )
            PageContainerKind.TagsCarousel -> TagsCarouselItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.UsefulInStore -> UsefulInStoreItem(
                container,
                onItemClick = onLongItemClick,
            )
            PageContainerKind.PhoneNumber -> PhoneNumberItem(container, onItemClick3)
            PageContainerKind.Avatar -> AvatarItem(container)
            PageContainerKind.SocialMedia -> SocialMedia(
                container,
            ) { position -> onLongItemClick(container, position) }
            PageContainerKind.Calendar -> {
                // toInt throws NumberFormatException when calendarId is not numeric. A null id, or
                // a null result from the repository, returns null from this function, so the
                // calendar container is dropped.
                val event = container.calendarId?.toInt()?.let {
                    screenRepository.getCalendarEvents(it)
                } ?: return null
                CalendarItem(container, event, onTabSelected)
            }
            PageContainerKind.ClickableCode -> ClickableCodeItem(
                container,
                onItemClick3,
                container.id in tempValueRepository.items,
            )
            PageContainerKind.RectangleBanner -> RectangleBanner(container, onItemClick3)
            PageContainerKind.EliteB2BBanner -> EliteB2BBanner(container, onItemClick3)
            PageContainerKind.AppStoriesRectangle -> AppStoriesRectangleItem(
                container,
                onLongItemClick,
            )
            PageContainerKind.FrameSlider -> {
                val item = FrameSliderItem(
                    container,
                    onItemClick,
                    isProductOnWishlist = wishlistRepository::isProductOnWishlist,
                    productsFlow = requireNotNull(cachedProductsFlow) {
                        "cachedProductsFlow is required for FrameSlider container"
                    },
                    onTabSelected = onPreviewClick,
                )
                // Callbacks are moved between slots here: onItemClick2 drives onSlideChanged, and
                // onPreviewClick was passed in as onTabSelected above. The invoke parameter
                // onSlideChanged is not used in this branch.
                item.onSlideChanged = onItemClick2
                // The lambda given to scrollState toggles the product on the wishlist through the
                // shared use case, the same way the long-click handlers do in the product lists.
                item.scrollState = { product ->
                    toggleProductOnWisListUseCase(product, dataSource, priceMapper)
                }
                item
            }
            PageContainerKind.EventHeader -> EventHeader(container)
            PageContainerKind.RoundedBanner -> RoundedBanner(container, onItemClick3)
            PageContainerKind.IconButton -> IconButtonItem(container, onItemClick3)
            PageContainerKind.QrBanner -> QrBanner(container)
            PageContainerKind.CardActivation -> CardActivationItem(
                container,
                onItemClick3,
                onPreviewClick = onSlideChanged,
            )
            PageContainerKind.StickerBanner -> StickerBanner(container, onItemClick3)
        }
    }
}
