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
import app.cart5.WishListStore
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import items.EmptyPageContainerItem

/**
 * A page's container as its row (DashboardCategoryViewModel): banners, tiles, buttons and dividers as they are (a
 * button knows whether a button stands above and below it, from the container's neighbours' kinds), a products
 * carousel with the products of its query link. A kind with no row yet, or a carousel without a query link, is an
 * empty row.
 */
class AttachAdditionalDataUseCase(
    private val productRepository: ProductRepository,
    private val wishlistRepository: WishListStore,
) {
    suspend operator fun invoke(
        container: PageContainer,
        onContainerClick: (PageContainer) -> Unit,
        onProductClick: (Product) -> Unit,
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
        else -> EmptyPageContainerItem
    }

    // Kinds laid out together as a group of buttons
    private fun isButton(kind: PageContainerKind?) = when (kind) {
        PageContainerKind.SOLID_BUTTON, PageContainerKind.OUTLINED_BUTTON, PageContainerKind.LABEL_BUTTON,
        PageContainerKind.LINK_BUTTON, PageContainerKind.EXTERNAL_LINK -> true
        else -> false
    }
}
