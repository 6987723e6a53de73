/*
 * Wraps a page container as an image gallery row whose callback receives the container and the
 * PageContainerChildren entry that was clicked.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class ImageGalleryItem(
    val container: PageContainer,
    val onItemClick: (PageContainer, PageContainerChildren) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.IMAGE_GALLERY) {
    override fun toString(): String = "ImageGallery(container=$container, onItemClick=$onItemClick)"
}
