/*
 * Wraps a page container as a video banner row whose click callback receives a non-null string.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class VideoBannerItem(
    val container: PageContainer,
    val onItemClick: (String) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.VIDEO_BANNER) {
    override fun toString(): String = "VideoBanner(container=$container, onItemClick=$onItemClick)"
}
