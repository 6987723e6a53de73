package com.renneno.ecommerce.domain.container

import app.ui.pagecontainer.PageContainerItem
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.TextBanner
import app.ui.pagecontainer.Divider
import app.ui.pagecontainer.ExternalLink
import app.ui.pagecontainer.FrameBanner
import app.ui.pagecontainer.ParallaxBannerItem
import app.ui.pagecontainer.GraphicTileSmallItem
import app.ui.pagecontainer.LabelButtonItem
import app.ui.pagecontainer.LinkButtonItem
import app.ui.pagecontainer.OutlinedButtonItem
import app.ui.pagecontainer.PhotoBannerMediumItem
import app.ui.pagecontainer.SolidButton
import app.ui.pagecontainer.SquareBanner
import app.ui.pagecontainer.TextBannerImageItem
import app.ui.pagecontainer.AppStories
import app.ui.pagecontainer.AppStoriesRectangleItem
import app.ui.pagecontainer.AvatarItem
import app.ui.pagecontainer.BasketballBannerItem
import app.ui.pagecontainer.BasketballResultsItem
import app.ui.pagecontainer.BasketballTeamsCarouselItem
import app.ui.pagecontainer.CalendarItem
import app.ui.pagecontainer.CardActivationItem
import app.ui.pagecontainer.ChosenForYouListItem
import app.ui.pagecontainer.FrameSliderItem
import app.ui.pagecontainer.ClickableCodeItem
import app.ui.pagecontainer.Counter
import app.ui.pagecontainer.DiscountBanner
import app.ui.pagecontainer.DiscoverMore
import app.ui.pagecontainer.EliteB2BBanner
import app.ui.pagecontainer.EventHeader
import app.ui.pagecontainer.GraphicTile
import app.ui.pagecontainer.GraphicTileCarousel
import app.ui.pagecontainer.GraphicTileSmallSlider
import app.ui.pagecontainer.IconButton
import app.ui.pagecontainer.ImageGalleryItem
import app.ui.pagecontainer.InstagramFeedItem
import app.ui.pagecontainer.LastChanceItem
import app.ui.pagecontainer.PhoneNumberItem
import app.ui.pagecontainer.PlayWithColorsItem
import app.ui.pagecontainer.ProductsList
import app.ui.pagecontainer.QrBanner
import app.ui.pagecontainer.RectangleBanner
import app.ui.pagecontainer.RoundedBanner
import app.ui.pagecontainer.SocialMedia
import app.ui.pagecontainer.StickerBanner
import app.ui.pagecontainer.Stylization
import app.ui.pagecontainer.TagsCarouselItem
import app.ui.pagecontainer.TextBannerSlim
import app.ui.pagecontainer.TitledCarousel
import app.ui.pagecontainer.UsefulInStore
import app.ui.pagecontainer.VideoBannerItem
import app.ui.pagecontainer.withQueryLink
import app.cart5.WishListStore
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.ScreenRepository
import com.renneno.ecommerce.util.AnalyticsScreenName
import items.EmptyPageContainerItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A page's container as its row (DashboardCategoryViewModel): banners, tiles, buttons and dividers as they are (a
 * button knows whether a button stands above and below it, from the container's neighbours' kinds), a products
 * carousel, list or "play with colours" with the products of its query link, the chosen-for-you carousel and list with the
 * recommendation frame's products, a mini banner as a slim banner, a frame slider over its frames with the page's cached products (required), a
 * calendar with the events of its calendar id. A click hands the container to
 * onContainerClick; an element's click (a tile, a story, a tag, a social icon, a "useful in store" entry...) hands the container retargeted to the
 * element's link or address. The basketball rows (league table, teams) start with empty lists: the team screen
 * fills them. A kind with no row (a weather widget among the containers), a calendar without a calendar id or a carousel
 * without a query link, is an empty row.
 */
class AttachAdditionalDataUseCase(
    private val productRepository: ProductRepository,
    private val wishlistRepository: WishListStore,
    private val screenRepository: ScreenRepository,
) {
    suspend operator fun invoke(
        container: PageContainer,
        onContainerClick: (PageContainer) -> Unit,
        onProductClick: (Product) -> Unit,
        cachedProductsFlow: MutableStateFlow<List<Product>>? = null,
    ): PageContainerItem = when (container.kind) {
        PageContainerKind.TEXT_BANNER -> TextBanner(container) { onContainerClick(container) }
        PageContainerKind.TEXT_BANNER_IMAGE -> TextBannerImageItem(container, onContainerClick)
        PageContainerKind.GRAPHIC_TILE_SMALL -> GraphicTileSmallItem(container, onContainerClick)
        PageContainerKind.PHOTO_BANNER_MEDIUM -> PhotoBannerMediumItem(container, onContainerClick)
        PageContainerKind.SQUARE_BANNER -> SquareBanner(container, onContainerClick)
        PageContainerKind.FRAME_BANNER -> FrameBanner(container, onContainerClick)
        PageContainerKind.PARALAX_BANNER -> ParallaxBannerItem(container, onContainerClick)
        PageContainerKind.DIVIDER -> Divider(container)
        PageContainerKind.EXTERNAL_LINK -> ExternalLink(container, onContainerClick)
        PageContainerKind.SOLID_BUTTON ->
            SolidButton(container, isButton(container.prevKind), isButton(container.nextKind)) { onContainerClick(container) }
        PageContainerKind.OUTLINED_BUTTON ->
            OutlinedButtonItem(container, isButton(container.prevKind), isButton(container.nextKind)) { onContainerClick(container) }
        PageContainerKind.LABEL_BUTTON ->
            LabelButtonItem(container, isButton(container.prevKind), isButton(container.nextKind)) { onContainerClick(container) }
        PageContainerKind.LINK_BUTTON ->
            LinkButtonItem(container, isButton(container.prevKind), isButton(container.nextKind)) { onContainerClick(container) }
        PageContainerKind.PRODUCTS_CAROUSEL -> container.queryLink?.let { link ->
            val result = productRepository.getProducts(queryLink = link)
            ProductCarouselItem(container, null, result.items, result.totalCount, onContainerClick, onProductClick) { id ->
                wishlistRepository.findItemByProductId(id) != null
            }
        } ?: EmptyPageContainerItem
        PageContainerKind.PRODUCT_LIST -> container.queryLink?.let { link ->
            val products = productRepository.getProducts(queryLink = link).items
            ProductsList(container, products, onContainerClick, onProductClick, onProductClick) { wishlistRepository.findItemByProductId(it.id ?: 0) != null }
                // Its wishlist button toggles nothing, as the carousels' (no toggle is handed to this use case)
                .apply { listener = { _, _ -> } }
        } ?: EmptyPageContainerItem
        PageContainerKind.PLAY_WITH_COLORS -> container.queryLink?.let { link ->
            val product = productRepository.getProducts(queryLink = link).items.firstOrNull()
            PlayWithColorsItem(container, onContainerClick, product) { id -> wishlistRepository.findItemByProductId(id) != null }
        } ?: EmptyPageContainerItem
        PageContainerKind.CHOSEN_FOR_YOU -> {
            // A products carousel of the recommendation frame (the other version's RecommendationsCarousel)
            val (_, frame) = productRepository.getRecommendationFrame(QuarticonFrameType.RECOMMENDATION, screenName = AnalyticsScreenName.DASHBOARD)
            ProductCarouselItem(container, null, frame.items, frame.totalCount, onContainerClick, onProductClick) { id ->
                wishlistRepository.findItemByProductId(id) != null
            }
        }
        PageContainerKind.CHOSEN_FOR_YOU_LIST -> {
            val (_, frame) = productRepository.getRecommendationFrame(QuarticonFrameType.RECOMMENDATION, screenName = AnalyticsScreenName.DASHBOARD)
            ChosenForYouListItem(container, frame.items, onProductClick) { wishlistRepository.findItemByProductId(it.id ?: 0) != null }
        }
        PageContainerKind.FRAMES_SLIDER -> FrameSliderItem(container, onProductClick, { wishlistRepository.findItemByProductId(it.id ?: 0) != null },
            requireNotNull(cachedProductsFlow) { "cachedProductsFlow is required for FrameSlider container" }) {}
        PageContainerKind.CALENDAR -> container.calendarId?.let { id ->
            // Each event as a container of its own (its name, subtitle and link), which the row hands on when tapped
            CalendarItem(container, screenRepository.getCalendarEvents(id).map {
                PageContainer(id = it.id, kind = PageContainerKind.CALENDAR, title = it.name, subtitle = it.subtitle, queryLink = it.queryLink)
            }, onContainerClick)
        } ?: EmptyPageContainerItem
        PageContainerKind.USEFUL_IN_STORE -> UsefulInStore(container) { target, _ -> onContainerClick(target) }
        PageContainerKind.GRAPHIC_TILE -> GraphicTile(container, onContainerClick)
        PageContainerKind.GRAPHIC_TILE_CAROUSEL -> GraphicTileCarousel(container) { target, _ -> onContainerClick(target) }
        PageContainerKind.GRAPHIC_TILE_SMALL_SLIDER -> GraphicTileSmallSlider(container) { target, _ -> onContainerClick(target) }
        PageContainerKind.APP_STORIES -> AppStories(container) { target, _ -> onContainerClick(target) }
        PageContainerKind.TITLED_CAROUSEL -> TitledCarousel(container, onContainerClick) { target, _ -> onContainerClick(target) }
        PageContainerKind.TEXT_BANNER_SLIM -> TextBannerSlim(container, onContainerClick)
        // A mini banner is shown as a slim banner (the other version's GridCell)
        PageContainerKind.MINI_BANNER -> TextBannerSlim(container, onContainerClick)
        PageContainerKind.VIDEO_BANNER -> VideoBannerItem(container) { link -> onContainerClick(withQueryLink(container, link)) }
        PageContainerKind.LAST_CHANCE -> LastChanceItem(container) { link -> onContainerClick(withQueryLink(container, link)) }
        PageContainerKind.BASKETBALL_BANNER -> BasketballBannerItem(container) { link -> onContainerClick(withQueryLink(container, link)) }
        PageContainerKind.INSTAGRAM_FEED -> InstagramFeedItem(container) { _, element -> onContainerClick(withQueryLink(container, element.queryLink)) }
        PageContainerKind.IMAGE_GALLERY -> ImageGalleryItem(container) { _, element -> onContainerClick(withQueryLink(container, element.queryLink)) }
        PageContainerKind.APPSTORIES_RECTANGLE -> AppStoriesRectangleItem(container) { _, element -> onContainerClick(withQueryLink(container, element.queryLink)) }
        PageContainerKind.DISCOVER_MORE -> DiscoverMore(container) { _, link -> onContainerClick(link ?: container) }
        PageContainerKind.STYLIZATION -> Stylization(container) { _, link -> onContainerClick(link ?: container) }
        PageContainerKind.COUNTER -> Counter(container) { onContainerClick(it.container) }
        PageContainerKind.TAGS_CAROUSEL -> TagsCarouselItem(container) { tag ->
            onContainerClick(withQueryLink(container, container.elements.firstOrNull { it.id == tag.elementId }?.queryLink))
        }
        PageContainerKind.SOCIAL_MEDIA -> SocialMedia(container) { icon, _ ->
            onContainerClick(container.copy(queryLink = icon.queryLink, externalUrl = icon.externalUrl))
        }
        PageContainerKind.PHONE_NUMBER -> PhoneNumberItem(container) { onContainerClick(container) }
        PageContainerKind.CLICKABLE_CODE_COMPONENT -> ClickableCodeItem(container, onContainerClick, false)
        PageContainerKind.CARD_ACTIVATION -> CardActivationItem(container, { onContainerClick(container) }, onContainerClick)
        PageContainerKind.DISCOUNT_BANNER -> DiscountBanner(container, onContainerClick)
        PageContainerKind.RECTANGLE_BANNER -> RectangleBanner(container, onContainerClick)
        PageContainerKind.ROUNDED_BANNER -> RoundedBanner(container, onContainerClick)
        PageContainerKind.STICKER_BANNER -> StickerBanner(container, onContainerClick)
        PageContainerKind.ELITE_ACTIVATE_BANNER -> EliteB2BBanner(container, onContainerClick)
        PageContainerKind.ICON_BUTTON -> IconButton(container, onContainerClick)
        PageContainerKind.AVATAR -> AvatarItem(container)
        PageContainerKind.EVENT_HEADER -> EventHeader(container)
        PageContainerKind.QR_BANNER -> QrBanner(container)
        PageContainerKind.LEAGUE_TABLE -> BasketballResultsItem(container, emptyList(), null, emptyList(), emptyList(), null, {}, {}, {})
        PageContainerKind.TEAMS_LIST -> BasketballTeamsCarouselItem(container, emptyList()) {}
        else -> EmptyPageContainerItem
    }

    // Kinds laid out together as a group of buttons
    private fun isButton(kind: PageContainerKind?) = when (kind) {
        PageContainerKind.SOLID_BUTTON, PageContainerKind.OUTLINED_BUTTON, PageContainerKind.LABEL_BUTTON,
        PageContainerKind.LINK_BUTTON, PageContainerKind.EXTERNAL_LINK -> true
        else -> false
    }
}
