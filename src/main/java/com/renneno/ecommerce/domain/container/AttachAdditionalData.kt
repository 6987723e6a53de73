package com.renneno.ecommerce.domain.container

import app.ui.pagecontainer.PageContainerItem
import app.ui.pagecontainer.ProductCarouselItem
import app.ui.pagecontainer.TextBanner
import app.cart5.WishListStore
import com.renneno.ecommerce.data.api.enums.PageContainerKind
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.repositories.ProductRepository
import items.EmptyPageContainerItem

/**
 * A page's container as its row (DashboardCategoryViewModel): a text banner as it is, a products carousel with the
 * products of its query link. A kind with no row yet, or a carousel without a query link, is an empty row.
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
        PageContainerKind.PRODUCTS_CAROUSEL -> container.queryLink?.let { link ->
            val result = productRepository.getProducts(queryLink = link)
            ProductCarouselItem(container, null, result.items, result.totalCount, onContainerClick, onProductClick) { id ->
                wishlistRepository.findItemByProductId(id) != null
            }
        } ?: EmptyPageContainerItem
        else -> EmptyPageContainerItem
    }
}
