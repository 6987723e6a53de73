/*
 * Wraps a page container as an app-stories rectangle row whose click callback receives both the
 * container and the clicked PageContainerChildren entry.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class AppStoriesRectangleItem(
    val container: PageContainer,
    val onItemClick: (PageContainer, PageContainerChildren) -> Unit,
) : PageContainerItem(
    container,
    PageContainerItemKind.APPSTORIES_RECTANGLE,
) {
    override fun toString(): String = "AppStoriesRectangle(container=$container, onItemClick=$onItemClick)"
}
