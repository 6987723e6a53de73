/*
 * Wraps a page container as an Instagram feed row whose callback receives the container plus the
 * clicked PageContainerChildren entry.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class InstagramFeedItem(
    val container: PageContainer,
    val onItemClick: (PageContainer, PageContainerChildren) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.INSTAGRAM_FEED) {
    override fun toString(): String = "InstagramFeed(container=$container, onItemClick=$onItemClick)"
}
